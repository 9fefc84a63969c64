// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served; its catalogue is remote): the player plays local files or URLs with MediaPlayer.
package com.ximalaya.ting.android.opensdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context) {
        prefs = context.getSharedPreferences("ximalaya_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) instance = new SharedPreferencesUtil(context.getApplicationContext());
        return instance;
    }

    public String getString(String key) { return prefs.getString(key, ""); }
    public void saveString(String key, String value) { prefs.edit().putString(key, value).apply(); }
    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }
    public void saveBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    public java.util.ArrayList<String> getArrayList(String key) {
        String raw = prefs.getString(key, null);
        if (raw == null) return null;
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        try {
            org.json.JSONArray array = new org.json.JSONArray(raw);
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (org.json.JSONException e) {
            return null;
        }
        return list;
    }

    public void saveArrayList(String key, java.util.ArrayList<String> list) {
        prefs.edit().putString(key, new org.json.JSONArray(list).toString()).apply();
    }

    public int getInt(String key, int def) { return prefs.getInt(key, def); }
    public void saveInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }
}
