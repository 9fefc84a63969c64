/*
 * Reports the result of sending a message: the sent message, or an error code and description.
 */
package com.evvitix.android.ui.notice.im;

import com.tencent.imsdk.TIMMessage;

public interface SendCallback {

    /**
     * 发送成功
     */
    void onSuccess(TIMMessage message);

    /**
     * 发送失败
     */
    void onError(int code, String desc);
}
