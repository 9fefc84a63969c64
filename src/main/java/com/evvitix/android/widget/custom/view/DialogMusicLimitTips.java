package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvitix.android.databinding.DialogSeekBarBinding;
import f.c.b.DefaultConstructorMarker;
import f.c.b.Intrinsics;

/**
 * Full-screen dialog with a seek bar for picking a minute limit, confirmed through
 * OnMinuteSelectedListener.
 */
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
      Intrinsics.b(context, "context");
      Intrinsics.b(min, "min");
      Intrinsics.b(callback, "callback");
      DialogMusicLimitTips cv = new DialogMusicLimitTips(context, null, 0, 6, null);
      Dialog dialog = new Dialog(context, 2131820774);
      dialog.setContentView(cv);
      dialog.setCancelable(false);
      cv.show(dialog, min, callback);
    }
  }

  public DialogMusicLimitTips(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public DialogMusicLimitTips(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.b(context, "context");
    this.logTag = "DialogMusicLimitTips-->";
    initView(context);
  }

  /**
   * Static accessors used by the listeners in this package; each throws if initView has not yet
   * run.
   */
  public static final DialogSeekBarBinding getBinding(DialogMusicLimitTips tips) {
    DialogSeekBarBinding binding = tips.binding;
    if (binding == null) {
      Intrinsics.b("binding");
      throw null;
    }
    return binding;
  }

  public static final Context getContext(DialogMusicLimitTips tips) {
    Context context = tips.context;
    if (context == null) {
      Intrinsics.b("mContext");
      throw null;
    }
    return context;
  }

  private final void initView(Context context) {
    this.context = context;
    DialogSeekBarBinding inflate = DialogSeekBarBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.a(inflate, "DialogMusicLimitBinding.\u2026rom(context), this, true)");
    this.binding = inflate;
    // The seek bar listener is attached here, before show() sets the initial progress, so that
    // setProgress call also reaches the listener.
    this.binding.seekBar.setOnSeekBarChangeListener(new MusicLimitSeekBarListener(this));
  }

  public final void show(Dialog dialog, String min, OnMinuteSelectedListener callback) {
    Intrinsics.b(dialog, "dialog");
    Intrinsics.b(min, "min");
    Intrinsics.b(callback, "callback");
    dialog.getWindow().setLayout(-1, -1);
    dialog.show();
    DialogSeekBarBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.b("binding");
      throw null;
    }
    TextView textView = binding.unitText;
    Intrinsics.a(textView, "binding.minuteTv");
    StringBuilder sb = new StringBuilder();
    sb.append(min);
    Context context = this.context;
    if (context == null) {
      Intrinsics.b("mContext");
      throw null;
    }
    // The label reads as the given minutes followed by a unit string, e.g. "30" plus the suffix.
    sb.append(context.getString(2131756157));
    textView.setText(sb.toString());
    SeekBar seekBar = binding.seekBar;
    Intrinsics.a(seekBar, "binding.seekBar");
    // min must be a decimal integer; any other text makes parseInt throw NumberFormatException
    // after the dialog is already showing.
    seekBar.setProgress(Integer.parseInt(min));
    // The title text dismisses without reporting; the max text confirms through the callback and
    // dismisses.
    binding.titleText.setOnClickListener(new DismissDialogLaterListener(dialog));
    binding.maxText.setOnClickListener(new MusicLimitConfirmClickListener(this, callback, dialog));
  }
}
