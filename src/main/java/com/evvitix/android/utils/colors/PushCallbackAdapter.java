/*
 * Implements the push SDK's CommonCallback with empty success and failure handlers, so every push
 * result is dropped; the HttpTask passed in is only stored.
 */
package com.evvitix.android.utils.colors;

import com.alibaba.sdk.android.push.CommonCallback;

/**
 * 推送回调，结果不做处理
 */
class PushCallbackAdapter implements CommonCallback
{
    final HttpUtils.HttpTask listener;
    
    PushCallbackAdapter(HttpUtils.HttpTask listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void onFailed(String errorCode, String errorMessage)
    {
    }
    
    @Override
    public void onSuccess(String response)
    {
    }
}
