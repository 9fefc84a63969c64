// Stand-in for com.bm.photoview (Info), not served: where a picture sits on screen, for the open/close animation.
package com.bm.library;

import android.graphics.RectF;
import android.widget.ImageView;

public class Info {
    final RectF rect = new RectF();
    final ImageView.ScaleType scaleType;

    Info(RectF rect, ImageView.ScaleType scaleType) {
        this.rect.set(rect);
        this.scaleType = scaleType;
    }
}
