/*
 * Renames every "font" substring, text included, to "bluefont" so Html.fromHtml passes those tags
 * to FontTagHandler.
 */
package com.evvitix.android.utils;

import android.text.Html;
import android.text.Spanned;

import com.evvitix.android.widget.custom.FontTagHandler;

public class HtmlUtils {
    public static Spanned toSpanned(String source){
        source = source.replaceAll("font","bluefont");
        return Html.fromHtml(source,null,new FontTagHandler());
    }
}
