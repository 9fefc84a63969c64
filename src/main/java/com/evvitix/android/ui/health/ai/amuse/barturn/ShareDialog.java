/*
 * Shows a dialog of social-platform buttons and sends content through one Umeng ShareAction built
 * in the constructor and reused by every share. shareWithTitle primes that action with media, text
 * and callback and then shows the dialog; a button tap in onViewClick sets the platform and
 * shares. With shareType 1 the dialog also holds a disabled list, and a tap instead passes that
 * list to BitmapLoadTask, whose bitmap is shared from ShareImageHandler. shareMedia skips the
 * dialog and shares straight to a given platform.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.evvitix.android.R;
import com.evvitix.android.adapter.PlayerListAdapter;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.utils.AppDataCache;

public class ShareDialog extends BaseDialog {
    private ListView listView;
    private PlayerListAdapter adapter;
    /**
     * 1 turns on the player list and the bitmap share path; at 5, taps on the content view no
     * longer close the dialog.
     */
    int shareType = 1;
    /**
     * Media, text and callback set on it persist across later shares from this dialog until
     * overwritten.
     */
    ShareAction shareAction;

    /**
     * The context must be an Activity because it is cast for the ShareAction; any other context
     * throws ClassCastException here.
     */
    public ShareDialog(Context context, int type) {
        super(context);
        this.shareType = type;
        this.context = context;
        initViews(context);
        this.shareAction = new ShareAction((Activity) context);
    }

    private void initViews(Context context) {
        // Only type 1 creates the adapter, which matches show2 touching the adapter only for type
        // 1.
        if (this.shareType == 1) {
            this.listView = (ListView) getContentView().findViewById(R.id.listview);
            this.listView.setEnabled(false);
            this.adapter = new PlayerListAdapter(context);
            this.listView.setAdapter(this.adapter);
        } else {
            getContentView().findViewById(R.id.listview).setVisibility(View.GONE);
        }
        getContentView().setOnClickListener(new DismissClickListener(this));
        applyLayout(true, 0, 0);
        findViewById2(R.id.share_wechat_circle_tv).setOnClickListener(this);
        findViewById2(R.id.share_wechat_tv).setOnClickListener(this);
        findViewById2(R.id.share_qq_tv).setOnClickListener(this);
        findViewById2(R.id.share_sina_tv).setOnClickListener(this);
        findViewById2(R.id.facebook_tv).setOnClickListener(this);
        findViewById2(R.id.share_twitter_tv).setOnClickListener(this);
        // The QQ button is the view forced visible at the end, except for a language starting with
        // ru_, where QQ is hidden, the VK button is shown and the VK title is forced visible
        // instead.
        int themeId = R.id.share_qq_tv;
        if (AppDataCache.getLanguage(this.context).startsWith("ru_")) {
            findViewById2(R.id.share_qq_tv).setVisibility(View.GONE);
            findViewById2(R.id.share_vk_tv).setVisibility(View.VISIBLE);
            themeId = R.id.vk_title_tv;
        }
        findViewById2(themeId).setVisibility(View.VISIBLE);
    }

    @Override // com.evvitix.android.base.BaseDialog
    public void dismiss() {
        // Cancels only a showing dialog, so a call while hidden or before the dialog exists does
        // nothing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
        }
    }

    @Override // com.evvitix.android.base.BaseDialog
    protected void onViewClick(View view) {
        // An unmatched id leaves the platform from any earlier share in place.
        switch (view.getId()) {
            case R.id.facebook_tv /* 2131297633 */:
                this.shareAction.setPlatform(SHARE_MEDIA.FACEBOOK);
                break;
            case R.id.share_wechat_circle_tv /* 2131297634 */:
                this.shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_qq_tv /* 2131297635 */:
                this.shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.share_twitter_tv /* 2131297636 */:
                this.shareAction.setPlatform(SHARE_MEDIA.TWITTER);
                break;
            case R.id.share_wechat_tv /* 2131297637 */:
                this.shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_sina_tv /* 2131297638 */:
                this.shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
        // Type 1 shares later: BitmapLoadTask runs on the thread pool with the list view, and
        // ShareImageHandler shares once a Bitmap reaches the main looper. Other types share the
        // primed media right away.
        if (this.shareType == 1) {
            new BitmapLoadTask(getListView(), new ShareImageHandler(this, this.context.getMainLooper())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            this.shareAction.share();
        }
        dismiss();
    }

    /**
     * Shares at once to the given platform without showing the dialog, and media other than image,
     * video or web attaches nothing. A web title joins title and text, e.g. Score and 98 give
     * Score - 98.
     */
    public void shareMedia(SHARE_MEDIA platform, String title, String text, String targetUrl, UMediaObject media, UMShareListener listener) {
        if (media instanceof UMImage) {
            UMImage umImage = (UMImage) media;
            umImage.setThumb(umImage);
            this.shareAction.withMedia(umImage);
        } else if (media instanceof UMVideo) {
            UMVideo video = (UMVideo) media;
            video.setTitle(title);
            video.setDescription(text);
            this.shareAction.withMedia(video);
        } else if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            web.setTitle(title + " - " + text);
            web.setDescription(text);
            this.shareAction.withMedia(web);
        }
        this.shareAction.withText(text);
        this.shareAction.setPlatform(platform);
        this.shareAction.setCallback(listener);
        this.shareAction.share();
    }

    /**
     * Leaves the platform unset for a button tap to choose, and keeps a web title exactly as
     * given.
     */
    public void shareWithTitle(String title, String text, String targetUrl, UMediaObject media, UMShareListener listener) {
        if (media instanceof UMImage) {
            UMImage umImage = (UMImage) media;
            umImage.setThumb(umImage);
            this.shareAction.withMedia(umImage);
        } else if (media instanceof UMVideo) {
            UMVideo video = (UMVideo) media;
            video.setTitle(title);
            video.setDescription(text);
            this.shareAction.withMedia(video);
        } else if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            web.setTitle(title);
            web.setDescription(text);
            this.shareAction.withMedia(web);
        }
        this.shareAction.withText(text);
        this.shareAction.setCallback(listener);
        show2();
    }

    @Override // com.evvitix.android.base.BaseDialog
    public View createContentView() {
        return View.inflate(this.context, R.layout.view_scan_share, null);
    }

    @Override // com.evvitix.android.base.BaseDialog
    public void show2() {
        // Cancels any showing dialog first, then refreshes the type 1 list so it reflects current
        // data before showing.
        dismiss();
        if (this.shareType == 1) {
            this.adapter.notifyDataSetChanged();
        }
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    public ListView getListView() {
        return this.listView;
    }
}
