// Stand-in for iielse ImageWatcherHelper (not served): puts an ImageWatcher over the activity's content on show().
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class ImageWatcherHelper {

    /** Implemented by screens that share one helper with their fragments. */
    public interface Provider {
        ImageWatcherHelper iwHelper();
    }

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private final List<ImageWatcher.OnStateChangedListener> stateListeners = new ArrayList<>();
    private final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<>();
    private ImageWatcher.LoadingUIProvider loadingUIProvider;
    private ImageWatcher.OnPictureLongPressListener longPressListener;
    private View otherView;
    private int statusBarHeight;
    private int errorImageRes;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int resId) {
        this.errorImageRes = resId;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    public ImageWatcherHelper addOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        stateListeners.add(listener);
        return this;
    }

    /** A view shown on top of the pictures (captions, page numbers). */
    public ImageWatcherHelper setOtherView(View view) {
        this.otherView = view;
        return this;
    }

    public ImageWatcherHelper addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListeners.add(listener);
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider provider) {
        this.loadingUIProvider = provider;
        return this;
    }

    public void show(List<Uri> urlList, int initPos) {
        init().show(urlList, initPos);
    }

    /** Opens the pictures starting at the clicked one. */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        // The clicked view only picks the start page here, and a view not in the group gives -1,
        // which opens page 0; the library also animates the picture out of the clicked view's
        // bounds.
        int pos = imageGroupList == null ? 0 : Math.max(0, imageGroupList.indexOfValue(clicked));
        show(urlList, pos);
    }

    public boolean handleBackPressed() {
        return watcher != null && watcher.handleBackPressed();
    }

    private ImageWatcher init() {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setPadding(0, statusBarHeight, 0, 0);
            watcher.setLoader(loader);
            watcher.setLoadingUIProvider(loadingUIProvider);
            watcher.setOnPictureLongPressListener(longPressListener);
            watcher.setErrorImageRes(errorImageRes);
            for (ImageWatcher.OnStateChangedListener l : stateListeners) watcher.addOnStateChangedListener(l);
            for (ViewPager.OnPageChangeListener l : pageListeners) watcher.addOnPageChangeListener(l);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (otherView != null) {
                if (otherView.getParent() instanceof ViewGroup) ((ViewGroup) otherView.getParent()).removeView(otherView);
                watcher.addView(otherView);
            }
        }
        return watcher;
    }
}
