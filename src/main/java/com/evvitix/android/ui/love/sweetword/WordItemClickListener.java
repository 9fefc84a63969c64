/*
 * Handles a pick in the word dialog. The chosen entry's content goes into both the sweet-word view
 * and the sent-word view, and its id becomes the app-wide command id.
 */
package com.evvitix.android.ui.love.sweetword;

import android.content.DialogInterface;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.CMDBean;

import kotlin.jvm.internal.Intrinsics;

final class WordItemClickListener implements DialogInterface.OnClickListener {
   final WordListClickListener owner;

   WordItemClickListener(WordListClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      TextView view = (TextView)this.owner.parent.activity.findCachedView(R.id.sweetWordTv);
      Intrinsics.checkExpressionValueIsNotNull(view, "sweetWordTv");
      // The which argument is the row index, so it indexes items directly. This only works if
      // items lines up with the words array shown in the dialog; a mismatch picks the wrong entry
      // or throws.
      view.setText(((CMDBean)this.owner.items.get(which)).getContent());
      view = (TextView)this.owner.parent.activity.findCachedView(R.id.sendedWordTv);
      Intrinsics.checkExpressionValueIsNotNull(view, "sendedWordTv");
      view.setText(String.valueOf(((CMDBean)this.owner.items.get(which)).getContent()));
      // The chosen word's id goes into the shared MyApp.commandId, which other screens read.
      MyApp.commandId = ((CMDBean)this.owner.items.get(which)).getId();
   }
}
