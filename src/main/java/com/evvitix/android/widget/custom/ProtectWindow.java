/*
 * An activity that shows, in a WebView over a transparent background, a local HTML tips page
 * chosen by app language and device maker. Pressing back or the bottom button saves the not-remind
 * checkbox as "1" or "0" under protect_window_not_remind. It then leaves with a slide-down exit
 * animation.
 */
package com.evvitix.android.widget.custom;

import com.blankj.utilcode.util.LogUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.WebHelper;

public class ProtectWindow extends BaseActivity {


    private WebView webView;
    private String url;

    // Builds the local tips page URL for the current language and device brand
    private String backWithAnimation() {
        String language = AppDataCache.getLanguage(MyApp.instance);
        String brand = AppUtils.getManufacturer().toLowerCase();
        LogUtils.a("----------------------old , "+language +" , "+brand);

        // Only Chinese locales keep their own folder: zh_CN stays zh_CN, while fr_FR or any other
        // value becomes en_US.
        language = language.startsWith("zh_")?language:"en_US";

        // Matches are substrings of the lowercased manufacturer, tested in this order with the
        // first hit winning. An unmatched maker gets the lg folder, so the path always has a brand
        // folder.
        if (brand.contains("meizu"))
            brand = "meizu";
        else if (brand.contains("huawei"))
            brand = "huawei";
        else if (brand.contains("lenovo"))
            brand = "lenovo";
        else if (brand.contains("lemobile"))
            brand = "leshi";
        else if (brand.contains("oppo"))
            brand = "oppo";
        else if (brand.contains("vivo"))
            brand = "vivo";
        else if (brand.contains("xiaomi"))
            brand = "xiaomi";
        else
            brand = "lg";


        LogUtils.a("----------------------new , "+language +" , "+brand);

        return "file:///android_asset/tips/"+language+"/"+brand+"/index.html";
    }

    public void initAppState() {
        View common_window_outer = findViewById(R.id.common_window_outer);
        common_window_outer.setBackgroundColor(Color.TRANSPARENT);
        webView = findViewById(R.id.protect_instruction_wv);
        WebHelper.configureWebView(webView);

        findViewById(R.id.protect_button_warp).setOnClickListener(this);

        url = backWithAnimation();

        webView.loadUrl(url);
    }

    /**
     * 替换掉物理返回键的行为
     */
    @Override
    public void onBackPressed() {
        // Runs for both the system back key and the button, so the checkbox state is saved on
        // either exit.
        CheckBox notRemindCb = findViewById(R.id.not_remind_in_homepage_cb);
        AppDataCache.putValue(this,"protect_window_not_remind",notRemindCb.isChecked()?"1":"0");
        backDirect();
        // Passing 0 as the enter animation leaves the returning screen unanimated while this one
        // exits with middle_to_down.
        overridePendingTransition(0,R.anim.middle_to_down);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.protect_button_warp:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initAppState, whose findViewById calls would otherwise
        // return null.
        setLayoutWithVisibility( R.layout.activity_protect, -1,false);
        initAppState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
