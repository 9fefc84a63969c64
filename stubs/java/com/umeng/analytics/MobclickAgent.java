/*
 * Stand-in for UMeng analytics' MobclickAgent: usage statistics go to a remote service that can't be had
 * here (and the served common 9.3.8 jar fails the JVM's verifier), so page and event reports go nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
