/*
 * Prepares WebViews for the app's web pages. syncCookies rewrites the cookie store for the
 * .webapp.example domain with common request parameters, current user details, language and token.
 * configureWebView applies JavaScript, storage, cache and zoom settings. Only requests made after
 * syncCookies runs carry the new cookies.
 */
package com.evvitix.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.UserInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * @desc Webview帮助类
 */
public class WebHelper {


    /**
     * 同步Cookies
     *
     * @param context context
     */
    public static void syncCookies(Context context) {
        UserInfo info = AppDataCache.getCurrentUserInfo(context);

        CommonParams params = new CommonParams();
        Set<Map.Entry<String, Object>> set = params.params.entrySet();
        Iterator<Map.Entry<String, Object>> it = set.iterator();

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Every existing cookie, for all domains, is cleared first, so only the values written
        // below remain.
        cookieManager.removeAllCookies(null);

        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            // Each common parameter becomes one key=value cookie, built from the value's string
            // form.
            cookieManager.setCookie(".webapp.example", entry.getKey() + "=" + entry.getValue());
        }

        // Without a cached user the identity cookies are not written at all, and since the store
        // was just cleared, none remain from before.
        if (info != null) {
            cookieManager.setCookie(".webapp.example", "evvitixId=" + info.evvitixId);
            cookieManager.setCookie(".webapp.example", "nickName=" + info.nick);
            cookieManager.setCookie(".webapp.example", "headImage=" + info.headImage);
        }


        String language = AppDataCache.getLanguage(context);
        // Only Chinese and Russian locales pass through; for example zh_CN stays and de_DE becomes
        // en_US.
        if (!(language.startsWith("zh_") || language.startsWith("ru_"))) {
            language = "en_US";
        }
        cookieManager.setCookie(".webapp.example", "localLanguage=" + language);


        String userToken = AppDataCache.getUserToken(context);

        cookieManager.setCookie(".webapp.example", "userToken=" + userToken);

        // flush writes the in-memory cookies to persistent storage.
        cookieManager.flush();
    }

    /**
     * 设置参数与功能
     *
     * @param webView
     */
    public static void configureWebView(WebView webView) {

        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        WebSettings webSettings = webView.getSettings();//WebView的WebSettings
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptEnabled(true); //设置支持Js脚本
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 排版适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(100);
        webSettings.setAllowUniversalAccessFromFileURLs(false); // 支持File同源策略

        // Remote debugging of web contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // This overrides the LOAD_CACHE_ELSE_NETWORK mode set above, so pages always load from the
        // network without the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, such as images, as
            // the system decides.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.requestFocus(); // 触摸焦点起作用
    }
}
