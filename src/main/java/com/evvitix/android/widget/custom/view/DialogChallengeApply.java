/*
 * Shows a 246 dp wide, non-cancelable AlertDialog that displays a caller-supplied title.
 * Launcher.show rejects a null context or title and builds the view, whose constructor inflates
 * the binding and stores the context. It then shows the dialog and calls setupDialog. setupDialog
 * sizes the window, writes the title into thirdText and gives secondText a DialogDismissClickAlt
 * built from the dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.databinding.TextTripleBinding2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogChallengeApply extends RelativeLayout {

    /**
     * Stateless launcher created once with a null marker; callers reach show() through it.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Set with binding in inflateBinding during construction, so the throwing branches in
     * setupDialog are not reached for a constructed view.
     */
    private Context mContext;

    private TextTripleBinding2 binding;

    private final String tag = "DialogChallengeApply-->";

    public DialogChallengeApply(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        inflateBinding(context);
    }

    public static final class Launcher {

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 显示 挑战发起
         * @param context 上下文
         */
        public final void show(Context context, String title) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(title, "title");

            // Mask 6 sets bits 2 and 4, so attrs is replaced by null and defStyleAttr by 0.
            DialogChallengeApply layout = new DialogChallengeApply(context, null, 0, 6, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont\u2026tCancelable(false).show()");

            // Runs only after builder.show(), so setupDialog works on a dialog that is already
            // displayed.
            layout.setupDialog(dialog, title);
        }

    }

    // 默认参数构造：mask & 2 时 attrs 取 null，mask & 4 时 defStyleAttr 取 0
    public DialogChallengeApply(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void inflateBinding(Context context) {
        this.mContext = context;
        // attachToRoot true places the inflated views directly under this layout.
        TextTripleBinding2 _binding = TextTripleBinding2.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkExpressionValueIsNotNull(_binding, "DialogChallengeApplyBind\u2026rom(context), this, true)");
        binding = _binding;
    }

    public final void setupDialog(AlertDialog dialog, String title) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(title, "title");

        Window window = dialog.getWindow();
        Context context = this.mContext;
        if (context != null) {
            // dp2px turns 246 dp into pixels, e.g. 492 px at density 2.0; -2 is WRAP_CONTENT for
            // the height.
            window.setLayout(QMUIDisplayHelper.dp2px(context, 246), -2);

            TextTripleBinding2 currentBinding = this.binding;
            if (currentBinding != null) {
                TextView titleView = currentBinding.thirdText;
                Intrinsics.checkExpressionValueIsNotNull(titleView, "binding.titleTv");
                // The title has already been checked non-null by both show and setupDialog.
                titleView.setText(title);

                currentBinding = this.binding;
                if (currentBinding != null) {
                    currentBinding.secondText.setOnClickListener(new DialogDismissClickAlt(dialog));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

}
