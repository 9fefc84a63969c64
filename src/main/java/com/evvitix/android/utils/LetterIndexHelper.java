/*
 * Returns the upper-cased first character of a trimmed name when it is a letter A–Z after
 * upper-casing, otherwise "#". So " bob" gives "B" and a leading Chinese character gives "#"; null
 * or blank names give null.
 */
package com.evvitix.android.utils;

import java.util.Locale;

/** 首字母 */
public class LetterIndexHelper {
    ChineseHelper letterHelper = ChineseHelper.getInstance();
    String chineseCharRegex = "[\\u4E00-\\u9FA5]+";

    public String getFirstLetter(String name) {
        if (name == null || "".equals(name.trim())) {
            return null;
        }
        name = name.trim();
        String firstLetter = name.substring(0, 1).toUpperCase(Locale.CHINESE);
        if (firstLetter.matches("[A-Z]")) {
            firstLetter = firstLetter.toUpperCase(Locale.CHINESE);
        } else {
            firstLetter = "#";
        }
        return firstLetter;
    }

}
