package com.evvitix.android.base;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the screens that inflate a plain layout: getLayoutId() and initViews() as in
 * AndiosBaseActivity, without a binding type.
 */
public abstract class XBaseActivity extends AndiosBaseActivity<ViewDataBinding> {
}
