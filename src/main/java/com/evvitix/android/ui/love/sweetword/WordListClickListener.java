/*
 * On a tap, shows a titled dialog listing the words. A picked row goes to WordItemClickListener,
 * and a cancel button only dismisses the dialog.
 */
package com.evvitix.android.ui.love.sweetword;

import android.view.View;
import com.evvitix.android.R;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

final class WordListClickListener implements View.OnClickListener {
   final SweetWordCallback parent;
   /**
    * These are the labels shown in the dialog; label i must match element i of items, because the
    * item listener reads items by index.
    */
   final String[] words;
   final List items;

   WordListClickListener(SweetWordCallback parent, String[] words, List items) {
      this.parent = parent;
      this.words = words;
      this.items = items;
   }

   @Override
   public final void onClick(View view) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.activity);
      builder.setTitle(R.string.lovetalk_choose_word);
      builder.setItems(this.words, new WordItemClickListener(this));
      builder.setNegativeButton(R.string.lovetalk_cancel, DismissClickListener.INSTANCE);
      builder.show();
   }
}
