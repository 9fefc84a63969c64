package com.evvitix.android.utils;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * The result of a time album send is discarded.
 */
final class TimeAlbumMessageCallback implements TIMValueCallBack<TIMMessage>{
    @Override
    public void onError(int arg0, String arg1) {

    }

    @Override
    public void onSuccess(TIMMessage arg0) {

    }
}
