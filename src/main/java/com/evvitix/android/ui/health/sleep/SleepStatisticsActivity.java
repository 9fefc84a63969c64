/*
 * Shows a sleep statistics calendar in a WebView and lets the user share it. initViews loads a
 * chart page from the app's assets with the current user's id and language, and adds a title bar
 * share control handled by ShareClickHandler. Helper classes reach this activity's share state
 * through the static accessors. prepareShare builds the share link and opens a bottom sheet with
 * two share targets and a cancel option. shareTo sends the link as a web card through ShareAction,
 * with this activity as the result listener.
 */
package com.evvitix.android.ui.health.sleep;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.WebViewBinding;
import com.evvitix.android.model.SleepShareBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.WebHelper;

public final class SleepStatisticsActivity extends AndiosBaseActivity<WebViewBinding> implements UMShareListener {

    /**
     * Created fresh each time the share sheet is shown; shareTo uses it, so shareTo must not run
     * before showShareDialog has run.
     */
    private ShareAction shareAction;
    private com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet dialog;
    private SleepShareBean shareBean;
    /**
     * Null until prepareShare runs; shareTo treats null and empty the same and shows a toast
     * instead of sharing.
     */
    private String shareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_web;
    }

    @Override
    protected void initViews() {
        app.widget.titlebar.TitleBarHelper titleBar = new app.widget.titlebar.TitleBarHelper(this);

        WebHelper.configureWebView(dataBinding.webView);
        dataBinding.webView.setWebChromeClient(new SleepWebChromeClient(this, titleBar));
        // The same language code goes into both the chart page query and, later, the share link,
        // so both pages use one language.
        String lan = AppDataCache.getLanguage(getActivity());
        LogUtils.a("rogue", "lan=" + lan);
        // The calendar chart is rendered by a page bundled in the assets
        String statUrl = "file:///android_asset/echarts/sleepCalendar.html?evvitixId=" + AppDataCache.getCurrentUserInfo(this).evvitixId +
            "&lan=" + lan +
            "&pro=true";
        dataBinding.webView.loadUrl(statUrl);

        // The title bar action asks the page for its share info (ShareClickHandler), then shares it.
        titleBar.setRightIcon(R.drawable.evvitix, new ShareClickHandler(this));
        // The share art carries its word, so the control is wider than the bar's 40dp icons
        View share = findViewById(R.id.right_first_icon);
        share.getLayoutParams().width = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 72);
        share.setContentDescription(getString(R.string.l2_share));
    }

    private void prepareShare(SleepShareBean bean) {
        // The link combines the current user id, the bean's month as the record parameter, type 2
        // and the language. It is rebuilt on every prepareShare call, and the sheet is shown only
        // after it is set.
        shareUrl = "http://app.example/release/share/sleepStatis?evvitixId=" + AppDataCache.getCurrentUserInfo(this).evvitixId + "&record=" +
                bean.getMonth() + "&type=2&lan=" + AppDataCache.getLanguage(getActivity());
        LogUtils.a("rogue", "shareUrl=" + shareUrl);
        showShareDialog();
    }

    private void showShareDialog() {
        shareAction = new ShareAction(this);
        dialog = new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet(this);

        View contentView = View.inflate(this, R.layout.bottom_sheet_dialog_selected, null);
        dialog.addContentView(contentView);

        TextView optionOneTv = contentView.findViewById(R.id.to_wx);
        TextView optionTwoTv = contentView.findViewById(R.id.to_wx_zs);
        TextView cancelTv = contentView.findViewById(R.id.to_wb);

        optionOneTv.setOnClickListener(v -> shareTo(1));
        optionTwoTv.setOnClickListener(v -> shareTo(2));
        // Cancel only dismisses the sheet; shareUrl and shareAction keep their values.
        cancelTv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public final void shareTo(int shareType) {
        if (!TextUtils.isEmpty(shareUrl)) {
            // Any type other than 1 or 2 sets no platform on the fresh ShareAction but still goes
            // on to share.
            switch (shareType) {
                case 1:
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                    break;
                case 2:
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
            }

            // 分享风格
            String title = getString(R.string.sleep_health_report);
            // The isWechat parameter is added only to the shared copy; the stored shareUrl is left
            // unchanged.
            UMWeb umWeb = new UMWeb(shareUrl + "&isWechat=true");
            umWeb.setThumb(new UMImage(SleepStatisticsActivity.this, R.drawable.share_sleep_icon));
            umWeb.setTitle(title);
            umWeb.setDescription(getString(R.string.statistics_share_desc));
            shareAction.withMedia(umWeb);
            // Start, result, error and cancel all come back to this activity, whose handlers below
            // are empty.
            shareAction.setCallback(SleepStatisticsActivity.this);
            shareAction.share();


        } else {
            showToastRes(R.string.can_not_built_share_link);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {

    }


    /**
     * Instance getter and setter; the static pair further down reads and writes the same field.
     */
    public SleepShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(SleepShareBean shareBean) {
        this.shareBean = shareBean;
    }

    // Accessors for the share helper classes of this screen.
    public static SleepShareBean getShareBean(SleepStatisticsActivity activity) {
        return activity.shareBean;
    }

    public static void setShareBean(SleepStatisticsActivity activity, SleepShareBean shareBean) {
        activity.shareBean = shareBean;
    }

    /**
     * Gives code outside the class access to the private prepareShare.
     */
    public static void prepareShare(SleepStatisticsActivity activity, SleepShareBean bean) {
        activity.prepareShare(bean);
    }

    public static String getShareUrl(SleepStatisticsActivity activity) {
        return activity.shareUrl;
    }

    public static com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet getDialog(SleepStatisticsActivity activity) {
        return activity.dialog;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Starts the screen with a plain explicit intent and no extras; the page content comes
         * from cached user data read in initViews.
         */
        public final void start(Activity context) {
            Intent intent = new Intent(context, SleepStatisticsActivity.class);
            context.startActivity(intent);
        }
    }
}
