/*
 * Turns the share card layout into a bitmap and then either saves it to a file or passes it to the
 * share action, depending on the flag given at construction. It uses the layout's existing drawing
 * cache when there is one. When the cache is null, it measures, lays out and draws the layout into
 * a new ARGB_8888 bitmap of the layout's current size. As a Runnable, it runs on whatever thread
 * or handler the caller posts it to.
 */
package com.evvitix.android.widget.custom.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import com.evvitix.android.model.BountyShareInfoBean;

import kotlin.jvm.internal.Intrinsics;

final class BountyShareCaptureTask implements Runnable {
    final DialogBountyShare share;
    /**
     * True saves the bitmap to a file named after the group id; false shares it instead.
     */
    final boolean saveToFile;
    final BountyShareInfoBean info;

    BountyShareCaptureTask(DialogBountyShare dialogBountyShare, boolean saveToFile, BountyShareInfoBean bountyShareInfoBean) {
        this.share = dialogBountyShare;
        this.saveToFile = saveToFile;
        this.info = bountyShareInfoBean;
    }

    @Override
    public final void run() {
        Bitmap drawingCache = DialogBountyShare.getBinding(this.share).cardLayout.getDrawingCache();
        if (drawingCache == null) {
            // No drawing cache: render the share layout into a new bitmap
            Bitmap createBitmap = Bitmap.createBitmap(DialogBountyShare.getBinding(this.share).cardLayout.getWidth(), DialogBountyShare.getBinding(this.share).cardLayout.getHeight(), Bitmap.Config.ARGB_8888);
            if (createBitmap == null) {
                Intrinsics.throwNpe();
            }
            Canvas canvas = new Canvas(createBitmap);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // MeasureSpec.EXACTLY makes the layout keep its on-screen size and
                // position.
                DialogBountyShare.getBinding(this.share).cardLayout.measure(View.MeasureSpec.makeMeasureSpec(DialogBountyShare.getBinding(this.share).cardLayout.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DialogBountyShare.getBinding(this.share).cardLayout.getHeight(), View.MeasureSpec.EXACTLY));
                DialogBountyShare.getBinding(this.share).cardLayout.layout((int) DialogBountyShare.getBinding(this.share).cardLayout.getX(), (int) DialogBountyShare.getBinding(this.share).cardLayout.getY(), (int) DialogBountyShare.getBinding(this.share).cardLayout.getX() + DialogBountyShare.getBinding(this.share).cardLayout.getMeasuredWidth(), (int) DialogBountyShare.getBinding(this.share).cardLayout.getY() + DialogBountyShare.getBinding(this.share).cardLayout.getMeasuredHeight());
            } else {
                // On older platforms the layout is measured with no size limits and placed at the
                // origin, so its natural size may differ from the bitmap made from its current
                // size.
                DialogBountyShare.getBinding(this.share).cardLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                DialogBountyShare.getBinding(this.share).cardLayout.layout(0, 0, DialogBountyShare.getBinding(this.share).cardLayout.getMeasuredWidth(), DialogBountyShare.getBinding(this.share).cardLayout.getMeasuredHeight());
            }
            DialogBountyShare.getBinding(this.share).cardLayout.draw(canvas);
            drawingCache = createBitmap;
        }
        Bitmap bitmap = drawingCache;
        if (this.saveToFile) {
            DialogBountyShare dialogBountyShare = this.share;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("wen_share_pic");
            stringBuilder.append(this.info.getGroupId());
            stringBuilder.append(".jpg");
            // Example: group id 42 gives the file name wen_share_pic42.jpg, so saving the same
            // group again reuses the same name.
            dialogBountyShare.saveBitmap(bitmap, stringBuilder.toString());
            // Returning here means a bitmap is either saved or shared, never both.
            return;
        }
        this.share.shareBitmap(bitmap);
    }
}
