/*
 * An Html.TagHandler that records where a bluefont tag opens and, when the tag closes, colours the
 * text added in between.
 */
package com.evvitix.android.widget.custom;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

/**
 * Html tag handler for the "bluefont" tags that HtmlUtils makes of "font" tags: the text inside is
 * coloured blue.
 */
public class FontTagHandler implements Html.TagHandler {
    private int start;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"bluefont".equalsIgnoreCase(tag)) {
            return;
        }
        // Example: for a<bluefont>bc</bluefont>, start is 1 and the span covers 1 to 3. An empty
        // tag adds no span.
        if (opening) {
            start = output.length();
        } else if (output.length() > start) {
            output.setSpan(new ForegroundColorSpan(Color.parseColor("#FF115FE7")), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
