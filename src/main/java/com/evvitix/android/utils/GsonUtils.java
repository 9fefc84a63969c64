/*
 * Thin wrappers around one shared Gson instance for reading and writing JSON, plus an org.json
 * check of whether a string parses. The plain variants let parse errors propagate. The OrDefault
 * variants return the caller's default for null, empty or unparsable input.
 */
package com.evvitix.android.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 将 json 字符串反序列化成自定义对象, 序列化失败 抛出异常
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * 将 json 字符串反序列化成自定义对象, 反序列化失败 返回默认值
     */
    public static <T> T fromJsonOrDefault(String json, Class<T> classOfT, T def) {
        // Any exception from Gson, not only a syntax error, yields def. Gson can still return null
        // for input such as "null".
        if (TextUtils.isEmpty(json)) return def;
        try {
            return fromJson(json, classOfT);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * 将 json 字符串反序列化成自定义对象(type), 反序列化失败 抛出异常
     */
    public static <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 将自定义对象序列化成 json 字符串
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 反序列化列表，反序列化失败返回默认值
     */
    public static <T> List<T> fromJsonListOrDefault(String json, Type type, List<T> def) {
        if (TextUtils.isEmpty(json)) return def;
        try {
            return fromJsonType(json, type);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Accepts text that parses as a JSON object or, failing that, as an array. Bare values such as
     * 42 or a quoted string return false.
     */
    public static final boolean isValidJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            try {
                new JSONArray(json);
            } catch (JSONException e2) {
                return false;
            }
        }
        return true;
    }

}
