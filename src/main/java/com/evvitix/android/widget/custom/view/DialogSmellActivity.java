/*
 * Small notice dialog that can only be left through one button. Companion.show puts this view in a
 * non-cancelable AlertDialog and shows it. The instance show then narrows the window and wires
 * subtitleText to SmellDismissListener, which gets both the caller's OnCloseListener and the
 * dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.evvitix.android.databinding.AbstractTextPairItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogSmellActivity extends RelativeLayout {
  public static final Companion Companion = new Companion(null);
  private Context context;
  private AbstractTextPairItemBinding binding;
  private final String logTag;

  public interface OnCloseListener {
    void onClose();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void show(Context context, OnCloseListener closeListener) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(closeListener, "closeListener");
      DialogSmellActivity cv = new DialogSmellActivity(context, null, 0, 6, null);
      AlertDialog.Builder dlg = new AlertDialog.Builder(context);
      dlg.setView(cv);
      dlg.setCancelable(false);
      AlertDialog c = dlg.show();
      Intrinsics.checkExpressionValueIsNotNull(c, "AlertDialog.Builder(cont\u2026tCancelable(false).show()");
      // The dialog is already visible when its width and click handler are applied.
      cv.show(c, closeListener);
    }
  }

  public DialogSmellActivity(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public DialogSmellActivity(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.logTag = "DialogSmellActivity-->";
    initView(context);
  }

  private final void initView(Context context) {
    this.context = context;
    // attachToParent true makes the inflated layout a child of this view, which is the dialog's
    // content.
    AbstractTextPairItemBinding inflate = AbstractTextPairItemBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "DialogSmellFunBinding.in\u2026rom(context), this, true)");
    this.binding = inflate;
  }

  public final void show(AlertDialog dialog, OnCloseListener closeListener) {
    Intrinsics.checkParameterIsNotNull(dialog, "dialog");
    Intrinsics.checkParameterIsNotNull(closeListener, "closeListener");
    // The width is the screen width minus 110 pixels, not dp, so a 1080 px screen gives 970 px; -2
    // is WRAP_CONTENT height.
    dialog.getWindow().setLayout(ScreenUtils.getScreenWidth() - 110, -2);
    // Staying non-cancelable means back presses and outside taps do not dismiss it, leaving
    // subtitleText as the exit this view wires.
    dialog.setCancelable(false);
    AbstractTextPairItemBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.subtitleText.setOnClickListener(new SmellDismissListener(closeListener, dialog));
  }
}
