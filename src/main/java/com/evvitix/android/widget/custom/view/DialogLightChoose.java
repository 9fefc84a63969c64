/*
 * Bottom-sheet list dialog for picking one of the given int values. Companion.show builds the
 * view, wraps it in a Dialog and calls the instance show. That method sizes and pins the window,
 * fills a RecyclerView through LightAdapter with a preselected row, and shows the dialog. A row
 * pick reaches OnChooseListener through LightChooseItemListener, which also holds the dialog, and
 * the close button goes through DismissDialogOkListener. Each call creates a fresh view and
 * dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.LightAdapter;
import com.evvitix.android.databinding.ImageListBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogLightChoose extends RelativeLayout {
  public static final Companion Companion = new Companion(null);
  private Context context;
  private ImageListBinding binding;
  private final String logTag;

  /**
   * Callback the caller supplies; it is handed to LightChooseItemListener together with the
   * dialog.
   */
  public interface OnChooseListener {
    void onChoose(int item);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final void show(Context context, int selected, int[] intArray, OnChooseListener listener) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(intArray, "intArray");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      // Mask 6 sets bits 2 and 4, so the delegating constructor replaces both attrs and
      // defStyleAttr with null and 0.
      DialogLightChoose cv = new DialogLightChoose(context, null, 0, 6, null);
      Dialog dialog = new Dialog(context, R.style.Dialog_Tips_Bottom);
      dialog.setContentView(cv);
      // The instance show later sets cancelable back to true, so this false only holds until then.
      dialog.setCancelable(false);
      cv.show(dialog, selected, intArray, listener);
    }
  }

  public DialogLightChoose(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public DialogLightChoose(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.logTag = "DialogLightChoose-->";
    initView(context);
  }

  private final void initView(Context context) {
    this.context = context;
    // Inflating with attachToParent true adds the layout as this view's child, so the view itself
    // becomes the dialog content.
    ImageListBinding inflate = ImageListBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "DialogChoseLightBinding.\u2026rom(context), this, true)");
    this.binding = inflate;
  }

  public final void show(Dialog dialog, int selected, int[] intArray, OnChooseListener listener) {
    Intrinsics.checkParameterIsNotNull(dialog, "dialog");
    Intrinsics.checkParameterIsNotNull(intArray, "intArray");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    // Full width, wrap-content height; Gravity.BOTTOM pins the list to the bottom edge.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    dialog.setCancelable(true);
    ImageListBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    RecyclerView recyclerView = binding.recyclerView;
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.recyclerView");
    Context context = this.context;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mContext");
      throw null;
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    LightAdapter adapter = new LightAdapter(context, intArray, new LightChooseItemListener(listener, dialog));
    // The adapter gets one less than the caller's value, so selected 3 marks adapter position 2
    // and selected 0 passes -1.
    adapter.setSelected(selected - 1);
    recyclerView.setAdapter(adapter);
    dialog.show();
    // Wiring the close button after show still works, since the listener only runs on a later
    // click.
    binding.closeButton.setOnClickListener(new DismissDialogOkListener(dialog));
  }
}
