/*
 * Converts text to toneless pinyin one character at a time through an ICU transliterator.
 * Han-Latin writes pinyin with tone marks, and Latin-ASCII then strips the marks. A lazily created
 * shared instance serves getInstance callers, and getPinyin and convert both forward to toPinyin.
 */
package com.evvitix.android.utils;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin without tones (张三 -> "zhangsan"), for sorting and indexing
 * names by their first letter. Other characters pass through unchanged.
 */
public class ChineseHelper {
    private static ChineseHelper instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public ChineseHelper() {
    }

    public static ChineseHelper getInstance() {
        if (instance == null) {
            instance = new ChineseHelper();
        }
        return instance;
    }

    /** The text with each Chinese character written as its pinyin, lower case, without spaces. */
    public String toPinyin(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character is converted alone, so it gets its single-character reading even
            // inside a word. A Han character outside the basic plane arrives as two surrogate
            // halves, which are not HAN, so it is copied as is.
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                out.append(transliterator.transliterate(String.valueOf(c)).replace(" ", "").toLowerCase());
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public String getPinyin(String text) {
        return toPinyin(text);
    }

    public String convert(String text) {
        return toPinyin(text);
    }
}
