package com.evvitix.android.ui.mine.userinfoset;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvitix.android.utils.QrCodeUtil;

/**
 * Shows the user's QR code with the loaded bitmap drawn over it.
 */
class QrCodeLoadTarget extends SimpleTarget<Bitmap> {
   /**
    * The activity whose user info supplies the code and whose view receives the result.
    */
   final UserPersonalDataActivity activity;

   QrCodeLoadTarget(UserPersonalDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      // The loaded bitmap is only the logo; the QR image is rebuilt from the user's code on every
      // load, at 400 by 400 pixels.
      Bitmap qrCode = QrCodeUtil.createRgb565QrCode(this.activity.userInfo.userQrCode, 400, 400);
      if (resource != null) qrCode = QrCodeUtil.overlayLogo(qrCode, resource);
      this.activity.qrCodeView.setImageBitmap(qrCode);
   }

   /** A user with no picture (or one that can't be loaded) gets the code without the logo. */
   @Override
   public void onLoadFailed(Drawable errorDrawable) {
      onResourceReady(null, null);
   }
}
