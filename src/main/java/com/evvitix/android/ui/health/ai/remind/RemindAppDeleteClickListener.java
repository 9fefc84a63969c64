/*
 * Click listener for one icon in RemindAppActivity's edit-mode grid; it asks the activity to
 * confirm deleting the item at the index captured when the grid was built.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class RemindAppDeleteClickListener implements View.OnClickListener {
   
   final RemindAppActivity activity;
   /**
    * Index into the activity's appList at build time; it stays valid because the grid is rebuilt
    * from the list.
    */
   final int position;
   
   RemindAppDeleteClickListener(RemindAppActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }
   
   @Override
   public void onClick(View view) {
      activity.showDeleteDialog(position);
   }
}
