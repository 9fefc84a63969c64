/*
 * On a debounced click, resets the product quantity to 1 and shows it in numberTv. It then opens
 * the activity's bottom-sheet dialog if there is one. The dialog's decor view gets padding on the
 * left, right and bottom, with zero at the top.
 */
package com.evvitix.android.ui.mountain;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evvitix.android.utils.DebouncedClickListener;

public final class GoodDetailQuantityClickListener extends DebouncedClickListener {
  final GoodDetailActivity activity;
  /**
   * Kotlin IntRef shared by reference, so other code holding the same holder sees the reset to 1.
   */
  final kotlin.jvm.internal.Ref.IntRef quantityHolder;
  final TextView numberTv;
  final int padding;

  GoodDetailQuantityClickListener(GoodDetailActivity activity, kotlin.jvm.internal.Ref.IntRef quantityHolder, TextView numberTv, int padding) {
    this.activity = activity;
    this.quantityHolder = quantityHolder;
    this.numberTv = numberTv;
    this.padding = padding;
  }

  @Override
  protected void onSafeClick(View v) {
    this.quantityHolder.element = 1;
    TextView numberTv = this.numberTv;
    numberTv.setText(String.valueOf(this.quantityHolder.element));
    com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet dialog = GoodDetailActivity.getDialog(this.activity);
    if (dialog != null) {
      dialog.show();
    }

    // The dialog is read again, and a null dialog, window or decor view skips the padding step.
    Dialog shownDialog = GoodDetailActivity.getDialog(this.activity);
    Window window;
    View decorView;
    if (shownDialog != null && (window = shownDialog.getWindow()) != null && (decorView = window.getDecorView()) != null) {
      decorView.setPadding(this.padding, 0, this.padding, this.padding);
    }
  }
}
