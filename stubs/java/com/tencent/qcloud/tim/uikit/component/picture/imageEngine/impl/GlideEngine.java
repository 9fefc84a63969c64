// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {
    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener listener, float radius) {
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(Math.max(1, (int) radius)));
        Glide.with(imageView.getContext()).load(filePath).apply(options).listener(listener).into(imageView);
    }
}
