/*
 * Dialog content view whose body text highlights one phrase. Companion.show builds an AlertDialog
 * holding this view, shows it, then calls setupDialog. setupDialog sizes the window and makes the
 * dialog cancelable. It wires the subtitle text to a SmellDialogClickListener holding the close
 * listener and the dialog. Finally it colours the daily-mission string inside the content string
 * with R.color.pink. Because the window exists only once the dialog is shown, setupDialog must
 * come after show.
 */
package com.evvitix.android.widget.custom.view;

import com.blankj.utilcode.util.ScreenUtils;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.evvitix.android.databinding.Dialog365ActivityBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Dialog365Activity extends RelativeLayout {
    /**
     * Holds show, the entry point for displaying this dialog; created once in the static block.
     */
    public static final Dialog365Activity.Companion companion;
    private Dialog365ActivityBinding binding;
    private Context mContext;
    private final String TAG;


    public Dialog365Activity(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TAG = "Dialog365Activity-->";
        initBinding(context);
    }


    // Applies the default arguments selected by mask.
    public Dialog365Activity(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr 0;
        // bit 1 is not read.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void initBinding(Context context) {
        mContext = context;
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout.
        Dialog365ActivityBinding inflated = Dialog365ActivityBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflated;
    }

    private final void setHighlightText(TextView textView, String text, int textColor, String... values) {
        SpannableString spannableString = new SpannableString(text);
        for (String value : values) {
            // Finds only the first, case-sensitive occurrence. Each value must occur in text,
            // since a missing one yields -1 and setSpan rejects a negative start.
            int index = kotlin.text.StringsKt.indexOf(text, value, 0, false);
            // The colour resource is resolved on every pass; each value gets its own span object.
            spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(textColor)), index, index + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }


    public final void setupDialog(AlertDialog dialog, DialogSmellActivity.OnCloseListener closeListener) {
        // Width is ScreenUtils.getScreenWidth() minus 110. Height -2 is WRAP_CONTENT.
        dialog.getWindow().setLayout(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - 110, -2);
        // Overrides the setCancelable(false) given to the builder in show, so back presses do
        // close the dialog.
        dialog.setCancelable(true);
        // The listener gets both the close callback and the dialog, so a tap on the subtitle can
        // close it.
        binding.subtitleText.setOnClickListener(new SmellDialogClickListener(closeListener, dialog));

        TextView contentTv = binding.contentTv;
        String content = mContext.getString(R.string.activity_365_content);
        String[] values = new String[1];
        values[0] = mContext.getString(R.string.daily_mission);
        // Only the first occurrence of the daily-mission string in the content is coloured.
        setHighlightText(contentTv, content, R.color.pink, values);
    }

    static {
        companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(Context context, DialogSmellActivity.OnCloseListener closeListener) {
            // Mask 6 replaces attributeSet with null and defStyleAttr with 0 before the main
            // constructor runs.
            Dialog365Activity view = new Dialog365Activity(context, null, 0, 6, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setView(view);
            builder.setCancelable(false);
            // show creates and displays the dialog; setupDialog follows so that getWindow is
            // available for setLayout.
            AlertDialog dialog = builder.show();
            view.setupDialog(dialog, closeListener);
        }
    }
}
