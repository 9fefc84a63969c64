/*
 * Shows a 280 dp wide AlertDialog with intro text in which two keyword strings are coloured pink.
 * The constructor inflates the binding and immediately builds the highlighted text from
 * energy_intro and its two keywords through highlightText, setting it on titleView. The launcher
 * shows the dialog as non-cancelable and then calls setDialog. setDialog sizes the window and
 * makes the dialog cancelable again. It attaches DismissAlertListener to iconView and
 * DismissAlertSecondListener to subtitleView, both built from the dialog.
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
import com.evvitix.android.databinding.ItemViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogEnergyIntro extends RelativeLayout {

    /**
     * Stateless launcher made with a null marker; show() is reached through it.
     */
    public static final DialogEnergyIntroLauncher launcher = new DialogEnergyIntroLauncher(null);

    /**
     * Set during construction by inflateBinding, so setDialog's throwing branch is not reached for
     * a constructed view.
     */
    private Context mContext;

    private ItemViewBinding binding;

    private final String tag = "DialogChallengeIntro-->";

    public DialogEnergyIntro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflateBinding(context);

    }

    public static final class DialogEnergyIntroLauncher {

        private DialogEnergyIntroLauncher() {
        }

        public DialogEnergyIntroLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 显示 体力介绍
         * @param context 上下文
         */
        public final void show(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0.
            DialogEnergyIntro layout = new DialogEnergyIntro(context, null, 0, 6, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont\u2026tCancelable(false).show()");

            layout.setDialog(dialog);
        }

    }

    // 默认参数构造：mask & 2 时 attrs 取 null，mask & 4 时 defStyleAttr 取 0
    public DialogEnergyIntro(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void inflateBinding(Context context) {
        this.mContext = context;
        ItemViewBinding _binding = ItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkExpressionValueIsNotNull(_binding, "DialogEnergyIntroBinding\u2026rom(context), this, true)");
        binding = _binding;

        // Colouring runs in the constructor, before the launcher hands the view to
        // builder.setView.
        String totalString = context.getString(R.string.energy_intro);
        TextView contentView = binding.titleView;
        Intrinsics.checkExpressionValueIsNotNull(contentView, "binding.contentTv");
        Intrinsics.checkExpressionValueIsNotNull(totalString, "totalString");

        CharSequence pink1 = context.getString(R.string.energy_intro_pink1);
        Intrinsics.checkExpressionValueIsNotNull(pink1, "mContext.getString(R.string.energy_intro_pink1)");

        CharSequence pink2 = context.getString(R.string.energy_intro_pink2);
        Intrinsics.checkExpressionValueIsNotNull(pink2, "mContext.getString(R.string.energy_intro_pink2)");

        // Both keywords must occur verbatim in energy_intro, since highlightText searches for each
        // one in it.
        String[] pinkWords = new String[]{pink1.toString(), pink2.toString()};
        highlightText(contentView, totalString, R.color.pink, pinkWords);
    }

    // 将 text 中每个关键字首次出现处染成 colorId 的颜色
    private final void highlightText(TextView view, String text, int colorId, String... words) {
        SpannableString spannableString = new SpannableString(text);
        int count = words.length;

        for(int i = 0; i < count; ++i) {
            String word = words[i];
            // Case-sensitive search from index 0. A keyword that is not found gives -1, and
            // setSpan then throws. Example: text "Energy refills daily" with word "daily" gives
            // start 15 and end 20.
            int startIndex = StringsKt.indexOf(text, word, 0, false);
            int endIndex = word.length() + startIndex;
            // A new span each pass is needed, because reusing one span object on this text would
            // move it rather than add a range.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getResources().getColor(colorId));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge.
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Set once, after all spans are in place.
        view.setText(spannableString);
    }

    public final void setDialog(AlertDialog dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        Context context = this.mContext;
        if (context != null) {
            // 280 dp in pixels is 560 px at density 2.0; -2 wraps the height.
            window.setLayout(QMUIDisplayHelper.dp2px(context, 280), -2);
            // Overrides the launcher's setCancelable(false), so the back key can close this
            // dialog.
            dialog.setCancelable(true);
            binding.iconView.setOnClickListener(new DismissAlertListener(dialog));
            binding.subtitleView.setOnClickListener(new DismissAlertSecondListener(dialog));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

}
