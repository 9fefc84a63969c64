/*
 * Runs on the UI thread after a photo load to show the chosen picture for one safety option and
 * reveal that option's mask view. The option id held by the PhotoLoadThread selects which image
 * view and which mask are used. It is the counterpart of SafeCenterActivity.resetMask, which
 * restores the default drawable and hides the mask.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.view.View;
import android.widget.ImageView;

import com.evvitix.android.utils.PictureManager;
import kotlin.jvm.internal.Intrinsics;

final class MaskUpdateRunnable implements Runnable {
    final PhotoLoadThread loader;

    MaskUpdateRunnable(PhotoLoadThread loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        int optionId=this.loader.optionId;
        ImageView mask;
        String maskName;
        if(optionId==SafeCenterActivity.getFindDeviceOptionId(this.loader.activity)){
            PictureManager.displayImageWithDefault(this.loader.photoUri.toString(), this.loader.activity.binding.iconTop);
            mask=this.loader.activity.binding.badgeOne;
            maskName="dataBinding.findMask";
        } else if(optionId==SafeCenterActivity.getPhoneOptionId(this.loader.activity)){
            PictureManager.displayImageWithDefault(this.loader.photoUri.toString(), this.loader.activity.binding.badgeFour);
            mask=this.loader.activity.binding.badgeSix;
            maskName="dataBinding.phoneMask";
        } else{
            // An id that matches none of the three options leaves every view untouched.
            if(optionId!=SafeCenterActivity.getHelpOptionId(this.loader.activity)){
                return;
            }
            PictureManager.displayImageWithDefault(this.loader.photoUri.toString(), this.loader.activity.binding.badgeTwo);
            mask=this.loader.activity.binding.badgeThree;
            maskName="dataBinding.helpMask";
        }
        // Throws at once if the chosen binding view is null.
        Intrinsics.checkExpressionValueIsNotNull(mask, maskName);
        mask.setVisibility(View.VISIBLE);
    }
}
