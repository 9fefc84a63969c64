/*
 * Shows a 280 dp wide, non-cancelable AlertDialog with intro text in which four keyword strings
 * are coloured pink. During construction the view inflates its binding and loads challenge_intro
 * and the four keywords from resources. It passes them to highlightText, which builds one
 * SpannableString with a colour span per keyword and sets it on titleText. The launcher then shows
 * the dialog and calls setDialog. setDialog sizes the window and attaches
 * ChallengeIntroActionClick and ChallengeIntroActionClickAlt, each given this view and the dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.databinding.ImageTextBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogChallengeIntro extends RelativeLayout {

    /**
     * Stateless launcher created with a null marker; show() is reached through it.
     */
    public static final DialogChallengeIntroLauncher launcher = new DialogChallengeIntroLauncher(null);

    private Context mContext;

    private ImageTextBinding binding;

    private final String tag = "DialogChallengeIntro-->";

    public DialogChallengeIntro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflateBinding(context);

    }

    public static final class DialogChallengeIntroLauncher {

        private DialogChallengeIntroLauncher() {
        }

        public DialogChallengeIntroLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 显示 挑战介绍 dialog
         * @param context 上下文
         */
        public final void show(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            DialogChallengeIntro layout = new DialogChallengeIntro(context, null, 0, 6, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont\u2026tCancelable(false).show()");

            layout.setDialog(dialog);
        }

    }

    // 默认参数构造：mask & 2 时 attrs 取 null，mask & 4 时 defStyleAttr 取 0
    public DialogChallengeIntro(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static accessor for an instance's mContext; because inflateBinding sets it during
     * construction, the throwing branch is not reached for a built view.
     */
    public static final Context contextOf(DialogChallengeIntro receiver) {
        Context context = receiver.mContext;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    private final void inflateBinding(Context context) {
        this.mContext = context;
        ImageTextBinding _binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkExpressionValueIsNotNull(_binding, "DialogChallengeIntroBind\u2026rom(context), this, true)");
        binding = _binding;

        // The text is coloured in the constructor, so it is already in place before the launcher
        // passes the view to builder.setView.
        String totalString = context.getString(R.string.challenge_intro);
        TextView contentView = binding.titleText;
        Intrinsics.checkExpressionValueIsNotNull(contentView, "binding.contentTv");
        Intrinsics.checkExpressionValueIsNotNull(totalString, "totalString");

        CharSequence pink1 = context.getString(R.string.challenge_intro_pink1);
        Intrinsics.checkExpressionValueIsNotNull(pink1, "mContext.getString(R.string.challenge_intro_pink1)");
        CharSequence pink2 = context.getString(R.string.challenge_intro_pink2);
        Intrinsics.checkExpressionValueIsNotNull(pink2, "mContext.getString(R.string.challenge_intro_pink2)");
        CharSequence pink3 = context.getString(R.string.challenge_intro_pink3);
        Intrinsics.checkExpressionValueIsNotNull(pink3, "mContext.getString(R.string.challenge_intro_pink3)");
        CharSequence pink4 = context.getString(R.string.challenge_intro_pink4);
        Intrinsics.checkExpressionValueIsNotNull(pink4, "mContext.getString(R.string.challenge_intro_pink4)");
        // Order of the keywords does not matter: each one is searched from the start of the full
        // text independently.
        String[] pinkWords = new String[]{pink1.toString(), pink2.toString(), pink3.toString(), pink4.toString()};
        highlightText(contentView, totalString, R.color.pink, pinkWords);
    }

    // 将 text 中每个关键字首次出现处染成 colorId 的颜色
    private final void highlightText(TextView view, String text, int colorId, String... words) {
        SpannableString spannableString = new SpannableString(text);
        int count = words.length;

        for(int i = 0; i < count; ++i) {
            String word = words[i];
            // Case-sensitive search from index 0. A keyword absent from challenge_intro gives
            // startIndex -1, and setSpan then throws, so each keyword resource must occur verbatim
            // in it. Example: text "Win big prizes" with word "big" gives start 4 and end 7.
            int startIndex = StringsKt.indexOf(text, word, 0, false);
            int endIndex = word.length() + startIndex;
            // A new span object is needed each pass, because setting the same span again on this
            // text would move it instead of adding a second range.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getResources()
                    .getColor(colorId));
            // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncoloured.
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The spanned text is set once, after every keyword has its span.
        view.setText(spannableString);
    }

    public final void setDialog(AlertDialog dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");

        Window window = dialog.getWindow();
        Context context = this.mContext;
        if (context != null) {
            // 280 dp in pixels is 560 px at density 2.0, and -2 wraps the height; the dialog stays
            // non-cancelable as the launcher left it.
            window.setLayout(QMUIDisplayHelper.dp2px(context, 280), -2);

            binding.iconImage.setOnClickListener(new ChallengeIntroActionClick(this, dialog));
            binding.subtitleText.setOnClickListener(new ChallengeIntroActionClickAlt(this, dialog));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

}
