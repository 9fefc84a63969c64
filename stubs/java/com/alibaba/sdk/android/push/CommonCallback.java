// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): a plain stand-in; a local device id, messages arrive as broadcasts.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
