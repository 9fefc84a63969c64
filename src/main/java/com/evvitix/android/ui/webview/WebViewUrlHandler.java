/*
 * Decides how the web view treats each navigation URL; returning true means the view does not load
 * it itself. Web links update the activity's current URL, then open externally, open a new screen
 * or load in place. Custom-scheme links are decoded, their parameters are stored on the activity,
 * and they are sent on to share setup, token requests, image saving or native pages. Any other
 * scheme is ignored.
 */
package com.evvitix.android.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.WebHelper;
import com.evvitix.android.widget.custom.view.Dialog365DeviceChoose;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

class WebViewUrlHandler implements UrlInterceptor {
    final WebViewActivity activity;

    WebViewUrlHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        Intent intent;
        LogUtils.a("onUrlLoad url = " + url);

        // For web links, currentUrl and cookies are updated before routing. target=client opens an
        // outside viewer through the VIEW intent at the end, target=new opens a separate screen,
        // and anything else loads here.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            this.activity.currentUrl = url;
            WebHelper.syncCookies(this.activity);
            if (url.contains("target=client")) {
                intent = new Intent("android.intent.action.VIEW");
            } else {
                if (url.contains("target=new")) {
                    ActivityNavigator.openUrlWithLine(this.activity.context, url, true);
                    return true;
                }
                this.activity.webViewLayout.loadUrl(url);
                return false;
            }
        } else if (!url.startsWith("evvitix://")) {
            return true;
        } else {

            // Percent-escapes are decoded first, so parameter values such as a share title reach
            // native code readable. If decoding fails, the raw URL is kept.
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // keep the undecoded url
            }

            this.activity.urlParams = AppUtils.parseUrlParams(url);

            // A share link needs all of pic, title and content. If one is missing, the link falls
            // through and is consumed at the page check.
            if (url.startsWith("evvitix://share")
                    && this.activity.urlParams.containsKey("pic")
                    && this.activity.urlParams.containsKey("title")
                    && this.activity.urlParams.containsKey("content")) {
                this.activity.setShareInfo(this.activity.urlParams.get("pic"), this.activity.urlParams.get("title"),
                        this.activity.urlParams.get("content"));
                return true;
            }

            if (url.startsWith("evvitix://getToken")) {
                this.activity.initAppState();
                return true;
            }

            // A savePic link without a url parameter falls through in the same way.
            if (url.startsWith("evvitix://savePic")
                    && this.activity.urlParams.containsKey("url")) {
                this.activity.imageSaver.savePic(this.activity.urlParams.get("url"));
                return true;
            }

            // Every custom-scheme link other than a page link is consumed with no action.
            if (!url.startsWith("evvitix://page")) {
                return true;
            }


            Map<String, String> pageParams = AppUtils.parseUrlParams(url);
            // A link without a type is consumed, as an unknown type is.
            if (pageParams.get("type") == null) {
                return true;
            }
            switch (pageParams.get("type")) {
                // gotoMall opens activityUrl in an outside viewer through the VIEW intent below.
                // An empty value shows an expired-request toast instead.
                case "gotoMall":
                    url = pageParams.get("activityUrl");
                    LogUtils.a("rogue", "activityUrl=" + url);
                    if (TextUtils.isEmpty(url)) {
                        this.activity.showLongToastRes(R.string.request_expired);
                        return true;
                    }

                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    break;
                case "join365":
                    // join365 needs a bound device. With none, a toast is shown; otherwise a
                    // device picker opens and DeviceChoiceCallback sends the code with the chosen
                    // device.
                    final String code = pageParams.get("code");
                    if (AppDataCache.getUserProdList(this.activity.context).size() == 0) {
                        this.activity.showLongToastRes(R.string.binding_need_device);
                        return true;
                    }
                    Dialog365DeviceChoose.companion.show(this.activity.context, new DeviceChoiceCallback(this, code));
                    return true;
                default:
                    return true;
            }


        }
        // Reached only by target=client web links and gotoMall. For gotoMall, url now holds
        // activityUrl rather than the link itself.
        intent.setData(Uri.parse(url));
        this.activity.startActivity(intent);
        return true;
    }
}
