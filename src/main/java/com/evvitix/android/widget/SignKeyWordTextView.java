/*
 * Builds a new SpannableString from the current text's characters and sets a ForegroundColorSpan
 * over each match of the keyword. The colour used is the one set before the call.
 */
package com.evvitix.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that colours every occurrence of a keyword (the "sign") inside the text it shows.
 */
public class SignKeyWordTextView extends AppCompatTextView {

    private int signColor = Color.parseColor("#FF5469");

    public SignKeyWordTextView(Context context) {
        super(context);
    }

    public SignKeyWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSignColor(int color) {
        this.signColor = color;
    }

    /** Colours each occurrence of sign in the current text; the text itself stays the same. */
    public void setSignText(String sign) {
        CharSequence text = getText();
        // Returning on an empty sign also stops indexOf from matching at every position.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(sign)) return;
        String plain = text.toString();
        // Made from the plain string, so spans already on the text are dropped.
        SpannableString spannable = new SpannableString(plain);
        // Resumes the search after each match, so overlaps are skipped: "aa" in "aaa" colours only
        // the first two characters.
        for (int start = plain.indexOf(sign); start >= 0; start = plain.indexOf(sign, start + sign.length())) {
            // Gives each match its own span object, because setting one object again would only
            // move it.
            spannable.setSpan(new ForegroundColorSpan(signColor), start, start + sign.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
