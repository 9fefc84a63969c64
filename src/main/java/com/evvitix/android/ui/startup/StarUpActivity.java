/*
 * Declares an empty final activity that adds no members to BaseActivity.
 */
package com.evvitix.android.ui.startup;

import com.evvitix.android.base.BaseActivity;

public final class StarUpActivity extends BaseActivity {
}
