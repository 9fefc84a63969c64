// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): a plain stand-in; a local device id, messages arrive as broadcasts.
package com.alibaba.sdk.android.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ChannelService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // An empty service here that does no work; the SDK's own service carries the push work in
        // the background.
        return null;
    }
}
