/*
 * Shows a picked or stored picture on one option card and turns that card's mask on.
 * PhotoLoadThread posts it to the UI thread, and it reads the activity, the option code and the
 * URI from that thread's fields.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.view.View;
import android.widget.ImageView;

import com.evvitix.android.utils.PictureManager;

class ImageMaskRunnable implements Runnable {

    final PhotoLoadThread loadThread;

    ImageMaskRunnable(PhotoLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    // Run on UI thread
    @Override
    public void run() {
        ImageView maskImage;
        // Each code maps to one background and its mask, e.g. 1005 draws the URI into clubBg and
        // shows clubMask; an unknown code returns before any view changes.
        switch (loadThread.option) {
            case 1001:
                PictureManager.displayImageWithDefault(loadThread.imageUri.toString(), loadThread.activity.photoBg);
                maskImage = loadThread.activity.photoMask;
                break;
            case 1003:
                PictureManager.displayImageWithDefault(loadThread.imageUri.toString(), loadThread.activity.kissBg);
                maskImage = loadThread.activity.kissMask;
                break;
            case 1005:
                PictureManager.displayImageWithDefault(loadThread.imageUri.toString(), loadThread.activity.clubBg);
                maskImage = loadThread.activity.clubMask;
                break;
            case 1002:
                PictureManager.displayImageWithDefault(loadThread.imageUri.toString(), loadThread.activity.colorBg);
                maskImage = loadThread.activity.colorMask;
                break;
            case 1004:
                PictureManager.displayImageWithDefault(loadThread.imageUri.toString(), loadThread.activity.pwdBg);
                maskImage = loadThread.activity.pwdMask;
                break;
            default:
                return;
        }
        // A visible mask marks a card with a custom background; hideOptionMask reverses this step.
        maskImage.setVisibility(View.VISIBLE);
    }
}
