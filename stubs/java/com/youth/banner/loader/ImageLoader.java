// Stand-in for com.youth.banner 1.4.x (loader.ImageLoader); only banner 2.x is served, without this package.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * The banner shows each page through this call; it also passes every image path and every page
     * view, so a loader can open the whole set on a click. By default it shows the one image.
     */
    public void displayImage(Context context, ImageView imageView, String path, List<String> urlPath,
                             List<ImageView> imageViews) {
        displayImage(context, path, imageView);
    }
}
