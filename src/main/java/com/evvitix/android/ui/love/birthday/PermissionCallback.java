/*
 * Permission result callback for the friend birthday choice screen: a grant runs the activity's
 * initAppState, and a denial does nothing, so initAppState is not called.
 */
package com.evvitix.android.ui.love.birthday;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * The permission callback.
 */
class PermissionCallback implements PermissionUtils.SimpleCallback {
  final FriendBirthdayChoiceActivity activity;

  PermissionCallback(FriendBirthdayChoiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    activity.initAppState();
  }

  @Override
  public void onDenied() {
  }
}
