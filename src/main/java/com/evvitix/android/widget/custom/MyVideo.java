package com.evvitix.android.widget.custom;

import com.blankj.utilcode.util.LogUtils;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Video player that, on playback error, opens the current path in the stock browser.
 */
public class MyVideo extends JzvdStd {

    private Context context;

    /**
     * URI string that is handed to Uri.parse when playback fails; null turns the fallback off.
     */
    private String path;

    public MyVideo(Context context) {
        super(context);
        this.context = context;
    }

    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // Playback failed: fall back to opening the path in the browser
    @Override
    public void onStateError() {
        super.onStateError();
        LogUtils.a(new Object[]{"rogue", "onStateError"});
        if (path != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(path);
            intent.setData(content_url);
            // Pins the stock browser component, so no chooser appears; startActivity throws
            // ActivityNotFoundException when that activity is absent, and any viewer is tried instead.
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setComponent(null);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    LogUtils.a(new Object[]{"rogue", "no activity to view path"});
                }
            }
        }
    }
}
