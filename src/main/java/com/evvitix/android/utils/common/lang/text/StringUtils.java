/*
 * An emptiness test that accepts null; text made only of whitespace counts as not empty.
 */
package com.evvitix.android.utils.common.lang.text;

/**
 * String checks.
 */
public class StringUtils {

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
