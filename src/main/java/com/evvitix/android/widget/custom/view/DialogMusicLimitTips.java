/*
 * Full-screen minute picker dialog built around a SeekBar. Companion.show creates the view and a
 * Dialog, and the constructor inflates the layout and attaches MinuteSeekListener. That listener
 * reads the private binding and context through the static getBinding and getContext accessors.
 * The instance show displays the dialog, writes the starting minutes plus the minute suffix into
 * unitText and moves the bar to that value. It wires titleText to DismissDialogLaterListener and
 * maxText to MusicLimitConfirmClickListener, which receives this view, the callback and the
 * dialog.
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
import com.evvitix.android.databinding.DialogSeekBarBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogMusicLimitTips extends RelativeLayout {
  public static final Companion Companion = new Companion(null);
  private Context context;
  private DialogSeekBarBinding binding;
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
      DialogMusicLimitTips cv = new DialogMusicLimitTips(context, null, 0, 6, null);
      Dialog dialog = new Dialog(context, R.style.Dialog_Tips);
      dialog.setContentView(cv);
      // The instance show does not change this, so back presses never close this dialog.
      dialog.setCancelable(false);
      cv.show(dialog, min, callback);
    }
  }

  public DialogMusicLimitTips(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public DialogMusicLimitTips(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.logTag = "DialogMusicLimitTips-->";
    initView(context);
  }

  /**
   * Static so the separate listener classes can read the private binding; throws
   * UninitializedPropertyAccessException if it is null.
   */
  public static final DialogSeekBarBinding getBinding(DialogMusicLimitTips tips) {
    DialogSeekBarBinding binding = tips.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return binding;
  }

  public static final Context getContext(DialogMusicLimitTips tips) {
    Context context = tips.context;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mContext");
      throw null;
    }
    return context;
  }

  private final void initView(Context context) {
    this.context = context;
    DialogSeekBarBinding inflate = DialogSeekBarBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "DialogMusicLimitBinding.\u2026rom(context), this, true)");
    this.binding = inflate;
    // The seek listener is attached during construction, before show sets the starting progress.
    this.binding.seekBar.setOnSeekBarChangeListener(new MinuteSeekListener(this));
  }

  public final void show(Dialog dialog, String min, OnMinuteSelectedListener callback) {
    Intrinsics.checkParameterIsNotNull(dialog, "dialog");
    Intrinsics.checkParameterIsNotNull(min, "min");
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The dialog is shown before the label and bar are filled, so a parse failure below leaves it
    // already on screen.
    dialog.show();
    DialogSeekBarBinding binding = this.binding;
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
    textView.setText(sb.toString());
    SeekBar seekBar = binding.seekBar;
    Intrinsics.checkExpressionValueIsNotNull(seekBar, "binding.seekBar");
    // min must be a decimal integer: "30" gives progress 30, while "abc" throws
    // NumberFormatException. SeekBar clamps the value to its range and calls the attached seek
    // listener when the progress changes.
    seekBar.setProgress(Integer.parseInt(min));
    binding.titleText.setOnClickListener(new DismissDialogLaterListener(dialog));
    binding.maxText.setOnClickListener(new MusicLimitConfirmClickListener(this, callback, dialog));
  }
}
