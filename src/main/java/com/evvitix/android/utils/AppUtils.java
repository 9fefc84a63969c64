/*
 * A collection of independent static helpers: unit conversion, language-aware drawable lookup,
 * phone and password validation, URL query parsing, locale switching, and device probes for
 * camera, microphone, network, keyboard, screen size, IP and Wi-Fi MAC. Some read cached settings
 * through AppDataCache or use the application instance MyApp.instance. Several cast the given
 * Context to Activity, so they need an Activity. Callers do not have to call them in any
 * particular order.
 */
package com.evvitix.android.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.StepDistanceCalorie;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserProd;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Shared java.util.logging logger; only the camera probe and the Wi-Fi MAC reader write to it.
     */
    private static Logger log = Logger.getLogger("LogTest");

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Looks up a drawable named name_suffix. The suffix is the cached language, mapped zh_CN to
     * zh, zh_TW to tw and ru_RU to ru, and used as stored otherwise; for example, "logo" under
     * zh_TW resolves "logo_tw".
     */
    public static int getLocalizedDrawableId(Context context, String name, int defaultResourceId) {
        Resources resources = context.getResources();
        String languageCode = AppDataCache.getLanguage(context);

        if ("zh_CN".equalsIgnoreCase(languageCode)) {
            languageCode = "zh";
        } else if ("zh_TW".equalsIgnoreCase(languageCode)) {
            languageCode = "tw";
        } else if ("ru_RU".equalsIgnoreCase(languageCode)) {
            languageCode = "ru";
        }
        String resName = name + "_" + languageCode;
        int resourceId = resources.getIdentifier(resName, "drawable", context.getPackageName());
        LogUtils.a("getResourcesWithLanguage resName = " + resName + " , resId = " + resourceId);
        // getIdentifier returns 0 when no drawable has that name, and that case falls back to
        // defaultResourceId.
        return resourceId > 0 ? resourceId : defaultResourceId;
    }

    /**
     * Any parse failure, such as null or "12a", yields 100 instead of throwing.
     */
    public static int parseIntOrDefault(String text) {
        int value = 100;
        try {
            value = Integer.parseInt(text);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Changes and returns the same object; for example, 3600 steps gives KM 2.0 and calorie 120.
     */
    public static StepDistanceCalorie fillStepCalorie(StepDistanceCalorie sdc) {
        //Assume 1800 steps per km.
        sdc.KM = sdc.step / 1800f;
        //Assume 30 steps burn 1 kCal.
        sdc.calorie = sdc.step / 30;
        return sdc;
    }

    public static String getTrimmedText(TextView textView) {
        CharSequence text = textView.getText();
        String s = text.toString();
        s = "" + s;
        s = s.trim();
        return s;
    }

    /**
     * Needs an Activity context because of the cast; does nothing if the window has no decor view
     * yet.
     */
    public static void hideKeyboard(Context context) {
        View view = ((Activity) context).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    /**
     * Tries to open the default camera and write its parameters back; any exception means false. A
     * camera that was opened is released before returning, and the elapsed time is logged.
     */
    public static boolean canUseCamera() {
        boolean canUse = true;
        long nStart = System.currentTimeMillis();
        android.hardware.Camera mCamera = null;
        try {
            mCamera = android.hardware.Camera.open();
            android.hardware.Camera.Parameters mParameters;
            mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception ex) {
            canUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
                mCamera = null;
            } catch (Exception ex) {
                log.log(Level.SEVERE, "CommUtils", ex);
                LogUtils.i("cameraIsCanUse Exception time：" + (System.currentTimeMillis() - nStart));
                return canUse;
            }
        }
        LogUtils.i("cameraIsCanUse time：" + (System.currentTimeMillis() - nStart));
        return canUse;
    }

    public static boolean isCompactScreen(Window win) {
        int widthPixels = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        // Integer division of height by width. For example, 2340 / 1080 = 2 is never compact,
        // while any screen less than twice as tall as it is wide gives 1 or 0 and counts as
        // compact only when the navigation bar is visible.
        int dpi = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / widthPixels;
        return dpi <= 1 && com.blankj.utilcode.util.BarUtils.isNavBarVisible(win);
    }

    /**
     * Whether the health pages come before the AI device page: true while the user has no bound
     * device.
     */
    public static boolean isHealthTabsFirst(Context context) {
        List<UserProd> prods = AppDataCache.getUserProdList(context);
        // A null cached product list counts as no bound device, the same as an empty one.
        return prods == null || prods.isEmpty();
    }

    /**
     * Only the exact string "+86" matches; a null user or a null code gives false.
     */
    public static boolean isChinaUser(UserInfo userInfo) {
        if (userInfo != null && userInfo.countryCode != null) {
            return userInfo.countryCode.equals("+86");
        }
        return false;
    }

    /**
     * 验证手机号是不是合法的手机号码
     *
     * @param countryCode 国家区号
     * @param phoneNumber 手机号码
     * @return 合法返回true，否则返回false
     */
    public static boolean isValidPhone(String countryCode, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        String regularExpression;
        // For +86, the regex comes from the static config and falls back to the built-in pattern
        // when that value is empty. matches() requires the whole number to fit the pattern. Every
        // other country code, including null, accepts any non-empty number.
        if("+86".equalsIgnoreCase(countryCode)) {
            regularExpression = AppDataCache.getStaticConfigValue(MyApp.instance, "PHONE_VERIFY_REGULAR_EXPRESSION");
            if (TextUtils.isEmpty(regularExpression)) {
                regularExpression = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";
            }

            Pattern p = Pattern.compile(regularExpression);
            Matcher m = p.matcher(phoneNumber);
            return m.matches();
        } else {
            return true;
        }
    }

    /**
     * The id comes from the current time formatted by DateUtils.formatNow, not from any hardware
     * value.
     */
    public static String getUniqueDeviceId() {
        DateUtils dateUtils = new DateUtils();
        return dateUtils.formatNow();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId2(Context context) {
        String deviceId = "";
        if (PermissionUtils2.checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        }

        return deviceId;
    }

    /**
     * 从给定的URL中解析URL参数。
     * 该本方法不支持http://xxx.xxxx/yyy的URL参数。
     * @param url
     * @return
     */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        String query = extractQuery(url);
        if (query == null) {
            return params;
        }

        // Splits the query on '&' and each pair on '='. For example, "a?x=1&y=&z" gives x=1, y=""
        // and z="". Only the first two pieces of a pair are used, so "k=a=b" stores k=a, and a
        // repeated key overwrites the earlier value.
        String[] pairs = query.split("[&]");
        for (String pair : pairs) {
            String[] keyValues = pair.split("[=]");
            if (keyValues.length > 1) {
                params.put(keyValues[0], keyValues[1]);
            } else if (keyValues[0] != "") {
                //Empty value
                params.put(keyValues[0], "");
            }
        }

        return params;
    }

    public static void setAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Only values starting with zh_ or ru_ are applied, split into language and country; for
        // example, "zh_TW" becomes Locale("zh","TW"). Any other value, such as "en_GB", switches
        // to en_US. updateConfiguration then applies the change to these Resources.
        String[] items = language.split("_");
        //告诉设备，我们要切换到哪个国家的语言
        if (language.startsWith("zh_") || language.startsWith("ru_")) {
            configuration.locale = new Locale(items[0], items[1]);
        } else {
            //默认为，英文
            configuration.locale = new Locale("en", "US");
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static double getDefaultRatio() {
        return 0.49066666666666664;
    }

    /**
     * 获取屏幕高度
     *
     * @param activity
     * @return
     */
    public static int getScreenHeight(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 判断应该显示的Activity是不是当前正在显示的Activity
     *
     * @param context
     * @param activityClassName
     * @return
     */
    public static boolean isTopActivity(Context context, String activityClassName) {
        // Checks only the top activity of the most recent task, and its full class name must match
        // exactly.
        if (context == null || TextUtils.isEmpty(activityClassName)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
        if (runningTaskInfoList != null && runningTaskInfoList.size() > 0 &&
                activityClassName.equals(runningTaskInfoList.get(0).topActivity.getClassName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证密码是不是合法的
     *
     * @param password 密码
     * @return 合法返回true，否则返回false
     */
    public static boolean isValidPassword(String password) {
        // The length must be 6 to 20 and the password must not be all digits or all ASCII letters;
        // for example, "abc123" and "abc!@#" pass, while "123456" and "abcdef" fail.
        if (!(password.length() >= 6 && password.length() <= 20)) {
            return false;
        }
        if (password.matches("[0-9]+") || password.matches("[a-zA-Z]+")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity
     * @return
     */
    public static int getScreenWidth(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取无线局域网的MAC地址
     *
     * @return
     */
    public static String getWlanMacAddress() {
        String macAddress = null;
        try {
            String workString;
            // Keeps the first line printed by cat for the wlan0 address file, trimmed. An
            // IOException or an empty result gives "-1".
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            workString = "";
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            do {
                if (workString == null) {
                    break;
                }
                workString = input.readLine();
                if (workString != null) {
                    macAddress = workString.trim();
                    break;
                }
            } while (true);
        } catch (IOException ex) {
            log.log(Level.SEVERE, "CommUtils", ex);
        }

        if (TextUtils.isEmpty(macAddress)) {
            return "-1";
        } else {
            return macAddress;
        }
    }

    /**
     * Same rule as isChinaUser applied to a bare code: only the exact string "+86" is true, and
     * null is false.
     */
    public static boolean isChinaCode(String countryCode) {
        if (countryCode != null) {
            return countryCode.equals("+86");
        }
        return false;
    }

     //获取手机厂商
     //Build.MANUFACTURER
     //@return 当前手机厂商
    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 获取应用版本号
     *
     * @param context 上下文对象
     * @return String 应用版本号
     */
    public static String getVersionName(Context context) {
        // Returns null if the package manager cannot find this app's own package.
        String versionName = null;
        String pkName = context.getPackageName();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkName, PackageManager.GET_CONFIGURATIONS);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.a(e.getMessage());
        }
        return versionName;
    }


     // 在给定字符后加后缀P

    public static String appendPSuffix(String s) {
        return s + "P";
    }

    /**
     * Returns the first non-loopback IPv4 address found while walking all interfaces in
     * enumeration order. Returns "" if there is none or the enumeration throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

    private static String extractQuery(String url) {
        url = url.trim();
        String query = null;
        String[] urlParams = url.split("[?]");
        if (url.length() > 1 && urlParams.length > 1 && urlParams[1] != null) {
            query = urlParams[1];
        }
        return query;
    }

    /**
     * Either coarse or fine location permission is enough to return true.
     */
    public static boolean hasLocationPermission(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean permission1 = packageManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        boolean permission2 = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        return permission1 || permission2;
    }

    /**
     * Uses the application instance instead of a caller's context, and returns true at the first
     * network found in the CONNECTED state.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infoArray = manager.getAllNetworkInfo();
        boolean isAvailable = false;
        for (NetworkInfo info : infoArray) {
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return isAvailable;
    }

    /**
     * Granted permission alone is not enough. The method opens a 44.1 kHz stereo 16-bit microphone
     * recorder and checks that it actually reached the recording state. A failed startRecording is
     * only printed, after which the state check returns false. The recorder is released on both
     * paths.
     */
    public static boolean canRecordAudio(Context context) {
        if (PermissionUtils2.checkPermission(context, Manifest.permission.RECORD_AUDIO)) {
            int bufferSize = AudioRecord.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                    AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.release();
                return false;
            }

            audioRecord.stop();
            audioRecord.release();
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the active network is Wi-Fi; with no active network it returns false.
     */
    public static boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * True only when an active network exists, reports itself connected and is in the CONNECTED
     * state.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any gap between the decor view height and the bottom of the visible frame counts as a shown
     * keyboard; for example, a 2000 px decor with a visible bottom of 1200 gives 800 and returns
     * true. Needs an Activity context.
     */
    public static boolean isKeyboardShowing(Context context) {
        Activity activity = (Activity) context;

        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int heightDiffernet = screenHeight - r.bottom;
        boolean hasKeyboard = heightDiffernet != 0;

        return hasKeyboard;
    }
}
