/*
 * Share screen where one button opens the share panel of the social sharing library with the app's
 * share text. This activity receives the outcome as its UMShareListener. Success and error each
 * show a toast, while starting and cancelling show nothing.
 */
package com.evvitix.android.ui.mine.settings;

import android.os.Bundle;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享 App（中国以外的用户；中国用户走邀请好友页）：打开分享面板，分享下载说明。
 */
public class SettingsSharedActivity extends BaseActivity implements UMShareListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_settings_shared, R.string.share_app);
        findViewById(R.id.share_app_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from resources at every click, so it follows the current
                // language. The activity is passed as the callback for the result.
                new ShareAction(SettingsSharedActivity.this).withText(getString(R.string.share_app_text))
                        .setCallback(SettingsSharedActivity.this).open();
            }
        });
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToastRes(R.string.share_success);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        showToastRes(R.string.share_failed);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
