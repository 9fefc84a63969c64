package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.databinding.HomeFragmentBinding;

final class GoodDetailClickListener implements View.OnClickListener {
   final GoodDetailActivity activity;

   GoodDetailClickListener(GoodDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ((HomeFragmentBinding)this.activity.dataBinding).photoView.startAnimation(this.activity.exitWithAnimation());
      // Animate back to the original photo bounds, then hide the overlay
      ((HomeFragmentBinding)this.activity.dataBinding).photoView.animaTo(GoodDetailActivity.getPhotoInfo(this.activity), new HideParentRunnable(this));
   }
}
