/*
 * Shows a shareable card for one memorial and sends an image of it to a chosen social platform.
 * The memorial comes from the launch params and decides the card type. A share button renders the
 * card container to a bitmap off the main thread, then hands it to ShareImageHandler on the main
 * looper together with the chosen SHARE_MEDIA.
 */
package com.evvitix.android.ui.love.birthday;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.ui.health.ai.amuse.barturn.BitmapLoadTask;
import com.evvitix.android.ui.health.ai.amuse.barturn.ShareDialog;
import com.evvitix.android.ui.love.birthday.view.AnniversaryCardView;
import com.evvitix.android.ui.love.birthday.view.CardContainerLayout;
import com.evvitix.android.ui.love.birthday.view.DateCardView;
import com.evvitix.android.ui.love.birthday.view.TotalDaysCardView;
import com.evvitix.android.utils.ActivityNavigator;

public class MemorialBirthdayShareActivity extends BaseActivity {

    private MemorialModel memorial;

    CardContainerLayout containerLayout;

    ShareDialog shareDialog;

    /**
     * The progress dialog is shown before the task starts. The handler is built on getMainLooper,
     * so its work runs on the UI thread.
     */
    private void share(SHARE_MEDIA share_media) {
        showProgressDialog(R.string.wait);
        new BitmapLoadTask(this.containerLayout, new ShareImageHandler(this, getMainLooper(), share_media)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    private void initCard() {
        findViewById(R.id.root).setBackgroundColor(Color.TRANSPARENT);
        this.memorial = (MemorialModel) ActivityNavigator.getSerialParams(this);
        // User type 0 with type 0 gives an anniversary card using getDealNick. User type 0 with
        // any other type gives a total-days card. Any other user type, such as holiday entries
        // with 1, gives a date card. The last two use nick.
        if (this.memorial.getUserType() == 0) {
            if (this.memorial.getType() == 0) {
                this.containerLayout.setCard(new AnniversaryCardView(this, this.memorial, this.userInfo.getDealNick()));
            } else {
                this.containerLayout.setCard(new TotalDaysCardView(this, this.memorial, this.userInfo.nick));
            }
        } else {
            this.containerLayout.setCard(new DateCardView(this, this.memorial, this.userInfo.nick));
        }
        this.shareDialog = new ShareDialog(this, 2);
    }

    @Override
    public void onBackPressed() {
        // Leaves through exitWithTransition instead of the default back handling; the close button
        // goes the same way.
        super.exitWithTransition();
    }

    @Override
    public void onClick(View view) {
        SHARE_MEDIA share_media;
        switch (view.getId()) {
            case R.id.membirthshare_btn_close:
                onBackPressed();
                return;
            case R.id.membirthshare_btn_facebook:
                share_media = SHARE_MEDIA.FACEBOOK;
                break;
            case R.id.membirthshare_btn_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.membirthshare_btn_twitter:
                share_media = SHARE_MEDIA.TWITTER;
                break;
            case R.id.membirthshare_btn_wechat:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            // Ids other than close and the four platform buttons return without sharing.
            default:
                return;
        }
        share(share_media);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutWithVisibility(R.layout.activity_memorial_birthday_share, -1, false);
        initCard();
    }
}
