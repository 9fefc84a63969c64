/*
 * Shows the user's sport statistics in a web view built from a local calendar page, and shares
 * them. The title-bar share icon asks the page for share info. Once ShareInfoCallback stores a
 * bean, showShare builds the share URL from the user id, the bean's month and the language, then
 * shows a bottom sheet whose buttons copy the link or share it through a ShareAction. Static
 * accessors let the click classes read and write the private share fields. shareTo relies on
 * prepareShare having set shareUrl and shareAction first.
 */
package com.evvitix.android.ui.health.sport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.WebViewBinding;
import com.evvitix.android.model.SportShareBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.WebHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.widget.titlebar.TitleBarHelper;

public final class SportStatisticsActivity extends AndiosBaseActivity<WebViewBinding> implements UMShareListener {
    /**
     * Holds the start method. The DefaultConstructorMarker constructor is the one used to create
     * this single instance.
     */
    public static final SportStatisticsActivity.Launcher Companion = new Launcher(null);
    /**
     * Created anew each time the share sheet is built. shareTo throws
     * UninitializedPropertyAccessException if it is called before then.
     */
    private ShareAction shareAction;
    /**
     * Also rebuilt on every share. getShareDialog throws if no sheet has been built yet.
     */
    private QMUIBottomSheet shareDialog;
    /**
     * Written by ShareInfoCallback. Null means the last share-info attempt produced nothing, and
     * ShareLinkClick then copies nothing.
     */
    private SportShareBean shareBean;
    /**
     * Built by prepareShare. It stays null until the first share-info result that yields a bean,
     * and shareTo checks it before sharing.
     */
    private String shareUrl;

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "context");
            // Starts the screen with no extras. initViews takes the user id and language from the
            // activity itself, not from the intent.
            activity.startActivity(new Intent(activity, SportStatisticsActivity.class));
        }
    }

    /**
     * Builds a fresh share sheet and ShareAction on every call, so earlier sheets and their
     * listeners are not reused. The null checks cannot fire, because both fields were just
     * assigned.
     */
    private final void exitWithAnimation() {
        this.shareAction = new ShareAction(this);
        this.shareDialog = new QMUIBottomSheet(this);
        View inflate = View.inflate(this, R.layout.share_view, null);
        QMUIBottomSheet dialog = this.shareDialog;
        if (dialog != null) {
            dialog.addContentView(inflate);
            TextView textView = (TextView) inflate.findViewById(R.id.share_post_wechat);
            TextView textView2 = (TextView) inflate.findViewById(R.id.share_post_moment);
            TextView textView3 = (TextView) inflate.findViewById(R.id.share_post_copy);
            // Each button's listener calls back into this activity and then dismisses the sheet
            // through getShareDialog.
            textView.setOnClickListener(new ShareWeChatClick(this));
            textView2.setOnClickListener(new ShareMomentsClick(this));
            textView3.setOnClickListener(new ShareLinkClick(this));
            dialog = this.shareDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    /**
     * Lets the sheet's button listeners dismiss the current sheet. Before any sheet exists, it
     * throws UninitializedPropertyAccessException instead of returning null.
     */
    public static final QMUIBottomSheet getShareDialog(SportStatisticsActivity sportStatisticsActivity) {
        QMUIBottomSheet dialog = sportStatisticsActivity.shareDialog;
        if (dialog != null) {
            return dialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    private final void prepareShare(SportShareBean sportShareBean) {
        StringBuilder stringBuilder = new StringBuilder();
        // Example result: ...sportStatis?evvitixId=42&record=3&type=2&lan=en for user 42, month 3.
        stringBuilder.append("http://app.example/release/share/sportStatis?evvitixId=");
        stringBuilder.append(userInfo.evvitixId);
        stringBuilder.append("&record=");
        stringBuilder.append(sportShareBean.getMonth());
        stringBuilder.append("&type=2&lan=");
        stringBuilder.append(AppDataCache.getLanguage(getActivity2()));
        // shareUrl is set before the sheet is built, so every button on the sheet finds it
        // present.
        this.shareUrl = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append("shareUrl=");
        stringBuilder.append(this.shareUrl);
        LogUtils.a("rogue", stringBuilder.toString());
        exitWithAnimation();
    }

    /**
     * Entry point for ShareInfoCallback. Callers must pass a non-null bean, because prepareShare
     * reads its month.
     */
    public static final void showShare(SportStatisticsActivity sportStatisticsActivity, SportShareBean sportShareBean) {
        sportStatisticsActivity.prepareShare(sportShareBean);
    }

    public static final SportShareBean getShareBean(SportStatisticsActivity sportStatisticsActivity) {
        return sportStatisticsActivity.shareBean;
    }

    public static final void setShareBean(SportStatisticsActivity sportStatisticsActivity, SportShareBean sportShareBean) {
        sportStatisticsActivity.shareBean = sportShareBean;
    }

    public static final String getShareUrl(SportStatisticsActivity sportStatisticsActivity) {
        return sportStatisticsActivity.shareUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_web;
    }

    @Override
    protected void initViews() {
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        WebHelper.configureWebView(this.dataBinding.webView);
        WebView webView = this.dataBinding.webView;
        Intrinsics.checkExpressionValueIsNotNull(webView, "dataBinding.webview");
        webView.setWebChromeClient(new StatisticsWebChromeClient(this, titleBarHelper));
        String language = AppDataCache.getLanguage(getActivity2());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("lan=");
        stringBuilder.append(language);
        LogUtils.a("rogue", stringBuilder.toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        // For user 42 and language en, the page receives the query evvitixId=42&lan=en&pro=true
        // and reads the user and language from it.
        stringBuilder2.append("file:///android_asset/echarts/sportCalendar.html?evvitixId=");
        stringBuilder2.append(userInfo.evvitixId);
        stringBuilder2.append("&lan=");
        stringBuilder2.append(language);
        stringBuilder2.append("&pro=true");
        this.dataBinding.webView.loadUrl(stringBuilder2.toString());
        // The share icon starts the whole share flow: page script, ShareInfoCallback,
        // prepareShare, then the sheet.
        titleBarHelper.setRightIcon(R.drawable.ic_share_icon, new ShareButtonClick(this));
    }

    // 1 shares to WeChat, 2 to WeChat moments
    public final void shareTo(int i) {
        CharSequence charSequence = this.shareUrl;
        // An empty or missing URL means no share info has been turned into a link yet, so a toast
        // appears instead of a share.
        if (charSequence == null || charSequence.length() == 0) {
            showToastRes(R.string.share_link_error);
            return;
        }
        ShareAction shareAction;
        SHARE_MEDIA share_media;
        // Any code other than 1 or 2 sets no platform, but still attaches the media and calls
        // share.
        if (i != 1) {
            if (i == 2) {
                shareAction = this.shareAction;
                if (shareAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareAction");
                    throw null;
                }
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                shareAction.setPlatform(share_media);
            }
        } else {
            shareAction = this.shareAction;
            if (shareAction == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareAction");
                throw null;
            }
            share_media = SHARE_MEDIA.WEIXIN;
            shareAction.setPlatform(share_media);
        }
        String string = getString(R.string.share_post);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.shareUrl);
        // Shared links carry isWechat=true, while the copied link carries isWechat=false. A URL
        // ending in &lan=en is shared as one ending in &lan=en&isWechat=true.
        stringBuilder.append("&isWechat=true");
        UMWeb uMWeb = new UMWeb(stringBuilder.toString());
        uMWeb.setThumb(new UMImage(this, R.mipmap.alpha_login_logo));
        uMWeb.setTitle(string);
        uMWeb.setDescription(getString(R.string.share_screens_content));
        ShareAction shareAction1 = this.shareAction;
        if (shareAction1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareAction");
            throw null;
        }
        shareAction1.withMedia(uMWeb);
        ShareAction shareAction2 = this.shareAction;
        if (shareAction2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareAction");
            throw null;
        }
        // This activity is the share listener, and its four callbacks below are empty, so no
        // message follows the start, result, error or cancel of a share.
        shareAction2.setCallback(this);
        ShareAction shareAction3 = this.shareAction;
        if (shareAction3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareAction");
            throw null;
        }
        shareAction3.share();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable th) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }
}
