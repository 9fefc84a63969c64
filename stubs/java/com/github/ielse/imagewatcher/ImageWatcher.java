// Stand-in for iielse ImageWatcher (not served): a full-screen pager of pictures that loads each one through the
// given Loader, shows the loading view meanwhile, and closes on a tap.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri,
                                 float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    private final ViewPager pager;
    private final List<OnStateChangedListener> stateListeners = new ArrayList<>();
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private OnPictureLongPressListener longPressListener;
    private int errorImageRes;
    private List<Uri> urls = new ArrayList<>();
    private boolean shown;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider provider) {
        this.loadingUIProvider = provider;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setErrorImageRes(int resId) {
        this.errorImageRes = resId;
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public boolean isShown2() {
        return shown;
    }

    public void show(List<Uri> urlList, int initPos) {
        this.urls = new ArrayList<>(urlList);
        pager.setAdapter(new PictureAdapter());
        pager.setCurrentItem(Math.max(0, Math.min(initPos, urls.size() - 1)), false);
        setVisibility(VISIBLE);
        shown = true;
        // Reports STATE_ENTER_DISPLAYING at once with no opening animation, so onStateChangeUpdate
        // is never called in this stub, unlike the library, which reports the animation's progress
        // through it.
        for (OnStateChangedListener l : stateListeners) {
            l.onStateChanged(this, getCurrentPosition(), urls.isEmpty() ? null : urls.get(getCurrentPosition()),
                    STATE_ENTER_DISPLAYING);
        }
    }

    /** Closes the viewer; true when it was showing. */
    public boolean handleBackPressed() {
        if (!shown) {
            return false;
        }
        shown = false;
        // Hides at once, without the closing animation the library plays back toward the picture.
        setVisibility(GONE);
        for (OnStateChangedListener l : stateListeners) {
            l.onStateChanged(this, getCurrentPosition(), urls.isEmpty() ? null : urls.get(getCurrentPosition()),
                    STATE_EXIT_HIDING);
        }
        return true;
    }

    private final class PictureAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(getContext());
            final ImageView imageView = new ImageView(getContext());
            // Pictures are only fitted to the page, with no pinch or double-tap zoom, unlike the
            // library's viewer.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final View loadingView = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
            if (loadingView != null) {
                page.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));
            }
            final Uri uri = urls.get(position);
            imageView.setOnClickListener(v -> handleBackPressed());
            imageView.setOnLongClickListener(v -> {
                if (longPressListener != null) {
                    longPressListener.onPictureLongPress(imageView, uri, position);
                }
                return true;
            });
            if (loader != null) {
                loader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        imageView.setImageDrawable(resource);
                        if (loadingView != null) loadingUIProvider.stop(loadingView);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (placeholder != null) imageView.setImageDrawable(placeholder);
                        if (loadingView != null) loadingUIProvider.start(loadingView);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorImageRes != 0) imageView.setImageResource(errorImageRes);
                        else if (errorDrawable != null) imageView.setImageDrawable(errorDrawable);
                        if (loadingView != null) loadingUIProvider.stop(loadingView);
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
