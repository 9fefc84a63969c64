/*
 * Static helpers that build Intents to open screens. Ordinary targets receive one Serializable
 * under the "serial_params" extra, which getSerialParams and getSerialParamsFromIntent read back.
 * Web pages go to WebViewActivity with the URL under "cust_url" plus display flags. A positive
 * request code sends the launch through the result-returning path, while zero or a negative value
 * starts the screen without expecting a result.
 */
package com.evvitix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.ui.webview.WebViewActivity;

import java.io.Serializable;

public class ActivityNavigator {
    public static Serializable getSerialParams(Activity activity){
        return getSerialParamsFromIntent(activity.getIntent());
    }

    /**
     * Returns null when the intent has no "serial_params" entry, which is the case whenever the
     * sender passed null params.
     */
    public static Serializable getSerialParamsFromIntent(Intent intent){
        return intent.getSerializableExtra("serial_params");
    }

    public static final void startActivityWithCode(Activity activity, Class<?> clazz, int requestCode)
    {
        startActivityWithParams(activity, clazz, null, requestCode);
    }

    public static final void startActivityWithParams(Activity activity, Class<?> clazz, Serializable params, int requestCode)
    {
        Intent intent = new Intent(activity, clazz);
        // The extra is attached only for non-null params, so receivers must handle a null result
        // from getSerialParams.
        if (params != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_params", params);
            intent.putExtras(bundle);
        }

        // Only requestCode > 0 asks for a result; for example, 0 and -1 both fall through to plain
        // startActivity, so onActivityResult will not fire.
        if (requestCode > 0)
        {
            activity.startActivityForResult(intent, requestCode);
        } else
        {
            activity.startActivity(intent);
        }
    }

    public static void openWebViewActivity(Activity activity, String custUrl, boolean showLine){
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("cust_url", custUrl);
        intent.putExtra("show_line", showLine);
        activity.startActivity(intent);
        // Must come right after startActivity so that the right-to-left slide applies to this
        // launch.
        activity.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }

    public static void openUrl(Context context, String url){
        openUrlWithOptions(context, url, false, false);
    }

    public static void openUrlWithLine(Context context, String url, boolean showLine){
        openUrlWithOptions(context, url, showLine, false);
    }

    /**
     * Unlike openWebViewActivity, this takes any Context, sets no transition, and also passes the
     * disableGoBack flag.
     */
    public static void openUrlWithOptions(Context context, String url, boolean showLine, boolean disableGoBack){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("cust_url", url);
        intent.putExtra("show_line", showLine);
        intent.putExtra("disableGoBack", disableGoBack);
        context.startActivity(intent);
    }
    
    /**
     * Handles params the same way as startActivityWithParams, but both branches call
     * BaseActivity's own start methods instead of the platform ones.
     */
    public static final void startBaseActivityWithParams(BaseActivity activity, Class<?> clazz, Serializable params, int requestCode)
    {
        Intent intent = new Intent(activity, clazz);
        if (params != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_params", params);
            intent.putExtras(bundle);
        }

        if (requestCode > 0)
        {
            activity.startActivityWithRequestCode(intent, requestCode);
        } else {
            activity.startActivityForResultAnim(intent);
        }
    }
}
