/*
 * Receives the push SDK's registration result through CommonCallback and does nothing on either
 * success or failure.
 */
package com.evvitix.android.ui.startup;

import com.alibaba.sdk.android.push.CommonCallback;

// 回调结果不做处理
public final class PushRegisterCallback implements CommonCallback {
   PushRegisterCallback() {}

   @Override
   public void onSuccess(String response) {
   }

   @Override
   public void onFailed(String errorCode, String errorMessage) {
   }
}
