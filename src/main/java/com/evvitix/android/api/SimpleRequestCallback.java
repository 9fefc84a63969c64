/*
 * Fixes the data type to BaseRequestBean, so a screen only writes onSuccess; the loading dialog
 * and the error toast come from RequestCallback.
 */
package com.evvitix.android.api;

import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.model.BaseRequestBean;

/**
 * RequestCallback for requests whose answer carries no data of interest.
 */
public abstract class SimpleRequestCallback extends RequestCallback<BaseRequestBean> {

    public SimpleRequestCallback(AndiosBaseActivity<?> activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
