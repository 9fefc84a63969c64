/*
 * Shows the user's sport history as a calendar in a WebView, loaded from a bundled HTML asset with
 * the user's evvitixId and language as query parameters. A j.a.a.b_2 object built with this
 * activity is passed to SportWebChromeClient and also given a share icon click listener. Sharing
 * works in two steps: buildShareUrl stores a month-specific share link and opens a dialog, then
 * share(type) sends that link to the chosen platform.
 */
package com.evvitix.android.ui.health;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.binding.ActivityStatisticsBinding;
import com.evvitix.android.model.SportShareBean;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.Logger;
import com.evvitix.android.utils.WebViewUtils;

/**
 * 功能描述：历史运动统计界面
 */

public final class SportStatisticsActivity extends AndiosBaseActivity<ActivityStatisticsBinding> implements UMShareListener {

    /**
     * Entry point: callers open the screen with SportStatisticsActivity.LAUNCHER.start(activity).
     */
    public static final Launcher LAUNCHER = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Activity activity) {
            activity.startActivity(new Intent(activity, SportStatisticsActivity.class));
        }
    }

    private String shareUrl;
    private SportShareBean shareBean;
    private com.qmuiteam.qmui.widget.dialog.c_2 dialog;
    private ShareAction shareAction;

    /**
     * A new ShareAction and dialog are created each time the dialog opens. Its buttons call back
     * into this activity, which guarantees shareAction exists by the time share runs.
     */
    private void initShareDialog() {
        shareAction = new ShareAction(this);
        dialog = new com.qmuiteam.qmui.widget.dialog.c_2(this);
        View view = View.inflate(this, 2131493187, null);
        dialog.setContentView(view);
        TextView shareWechat = (TextView) view.findViewById(R.id.shareWechat);
        TextView shareMoment = (TextView) view.findViewById(R.id.shareMoment);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        shareWechat.setOnClickListener(new SportShareWechatClickListener(this));
        shareMoment.setOnClickListener(new SportShareMomentClickListener(this));
        cancel.setOnClickListener(new SportShareCancelClickListener(this));
        dialog.show();
    }

    /**
     * The record parameter is the bean's month, type is fixed at "2", and lan comes from
     * LanguageUtils. The dialog is opened only after shareUrl is set.
     */
    private void buildShareUrl(SportShareBean bean) {
        shareUrl = "http://app.example/release/share/sportStatis"+"?evvitixId=" + user.evvitixId
                + "&record=" + bean.getMonth() + "&type=" + "2" + "&lan="+LanguageUtils.getLanguage(getActivity());
        Logger.log("tracer", "shareUrl=" + shareUrl);
        initShareDialog();
    }

    @Override
    public int getLayoutId() {
        return 2131493082;
    }

    @Override
    public void init() {
        j.a.a.b_2 bridge = new j.a.a.b_2(this);

        WebViewUtils.setup(binding.webview);

        binding.webview.setWebChromeClient(new SportWebChromeClient(this, bridge));

        String lan = LanguageUtils.getLanguage(getActivity());
        Logger.log("tracer", "lan="+lan);
        // pro=true is appended after the user id and language as a fixed parameter of the calendar
        // page.
        String url = "file:///android_asset/echarts/sportCalendar.html?evvitixId="+user.evvitixId+"&lan="+lan+
                "&pro=true";
        binding.webview.loadUrl(url);

        bridge.b(2131232562, new SportShareIconClickListener(this));
    }

    /**
     * With no share link built yet, the user gets a toast and nothing is shared. A type of 1
     * targets WEIXIN and 2 targets WEIXIN_CIRCLE. Any other value sets no platform.
     */
    public final void share(int type) {
        if (TextUtils.isEmpty(shareUrl)) {
            showToast(2131756593);
            return;
        }

        switch (type) {
            case 1:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
        String title = getString(2131756175);

        // Appends a flag to the stored link. For example, a link ending in "&lan=en" is shared as
        // "&lan=en&isWechat=true".
        UMWeb web = new UMWeb(shareUrl + "&isWechat=true");

        web.setThumb(new UMImage(this, 2131231505));
        web.setTitle(title);
        web.setDescription(getString(2131756174));
        shareAction.withMedia(web);
        // Results come back through this class's UMShareListener methods, which are empty, so
        // share outcomes are not acted on.
        shareAction.setCallback(this);
        shareAction.share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
