/*
 * Full-screen minutes picker with a SeekBar, shown by Companion.show in a Dialog that stays
 * non-cancelable. The constructor inflates the layout and registers TimeLimitSeekBarListener,
 * which reaches the private binding and context through the static getBinding and getContext
 * methods. The instance show makes the dialog visible, fills unitText with the starting value and
 * the minute suffix, and sets the bar's progress to it. It connects labelStart to
 * DismissDialogCloseListener2 and statusText to TimeLimitConfirmClickListener with this view, the
 * callback and the dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.SeekBarBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogTimeLimitTips extends RelativeLayout {
  public static final Companion Companion = new Companion(null);
  private Context context;
  private SeekBarBinding binding;
  private final String logTag;

  public interface OnMinuteSelectedListener {
    void onSelected(int minute);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void show(Context context, String min, OnMinuteSelectedListener callback) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(min, "min");
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      DialogTimeLimitTips cv = new DialogTimeLimitTips(context, null, 0, 6, null);
      Dialog dialog = new Dialog(context, R.style.Dialog_Tips);
      dialog.setContentView(cv);
      // The instance show does not reset this, so back presses leave the dialog open.
      dialog.setCancelable(false);
      cv.show(dialog, min, callback);
    }
  }

  public DialogTimeLimitTips(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public DialogTimeLimitTips(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.logTag = "DialogTimeLimitTips-->";
    initView(context);
  }

  /**
   * Static entry to the private binding for the listener classes; a null field raises
   * UninitializedPropertyAccessException.
   */
  public static final SeekBarBinding getBinding(DialogTimeLimitTips tips) {
    SeekBarBinding binding = tips.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return binding;
  }

  public static final Context getContext(DialogTimeLimitTips tips) {
    Context context = tips.context;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mContext");
      throw null;
    }
    return context;
  }

  private final void initView(Context context) {
    this.context = context;
    SeekBarBinding inflate = SeekBarBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "DialogTimeLimitBinding.i\u2026rom(context), this, true)");
    this.binding = inflate;
    // Registered at construction, so the listener is in place before show moves the bar.
    this.binding.seekBar.setOnSeekBarChangeListener(new TimeLimitSeekBarListener(this));
  }

  public final void show(Dialog dialog, String min, OnMinuteSelectedListener callback) {
    Intrinsics.checkParameterIsNotNull(dialog, "dialog");
    Intrinsics.checkParameterIsNotNull(min, "min");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // MATCH_PARENT in both directions makes the window cover the screen.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.show();
    SeekBarBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    TextView textView = binding.unitText;
    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.minuteTv");
    StringBuilder sb = new StringBuilder();
    sb.append(min);
    Context context = this.context;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mContext");
      throw null;
    }
    sb.append(context.getString(R.string.minute));
    // unitText reads the raw min string followed by the localized minute string, for example "15"
    // plus the suffix.
    textView.setText(sb.toString());
    SeekBar seekBar = binding.seekBar;
    Intrinsics.checkExpressionValueIsNotNull(seekBar, "binding.seekBar");
    // Integer.parseInt requires digits only: "15" sets progress 15, while an empty or non-numeric
    // string throws NumberFormatException after the dialog is visible. A changed progress is
    // reported to the seek listener.
    seekBar.setProgress(Integer.parseInt(min));
    binding.labelStart.setOnClickListener(new DismissDialogCloseListener2(dialog));
    binding.statusText.setOnClickListener(new TimeLimitConfirmClickListener(this, callback, dialog));
  }
}
