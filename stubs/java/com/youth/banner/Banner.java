// Stand-in for com.youth.banner 1.4.x (Banner); only banner 2.x is served, with another API. Pages the given
// images in a ViewPager (looping through a copy of the last and first image at the ends) through the image loader.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final List<View> imageViews = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(com.evvitix.android.R.id.bannerViewPager);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    /**
     * Unlike banner 1.4.x, whose start() also begins auto-play and sets up its indicator, start()
     * here only builds the pages and the looping adapter, so pages change only when swiped or set
     * through setCurrentItem.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        imageViews.clear();
        int count = images.size();
        boolean loop = count > 1;
        int pages = loop ? count + 2 : count;
        List<String> paths = new ArrayList<>();
        for (Object image : images) {
            paths.add(String.valueOf(image));
        }
        for (int i = 0; i < pages; i++) {
            imageViews.add(imageLoader == null ? new ImageView(getContext()) : imageLoader.createImageView(getContext()));
        }
        for (int i = 0; i < pages; i++) {
            int real = loop ? (i - 1 + count) % count : i;
            View view = imageViews.get(i);
            if (imageLoader instanceof ImageLoader && view instanceof ImageView) {
                List<ImageView> views = new ArrayList<>();
                for (View v : imageViews) {
                    views.add((ImageView) v);
                }
                ((ImageLoader) imageLoader).displayImage(getContext(), (ImageView) view, paths.get(real), paths, views);
            } else if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(real), view);
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = imageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (loop) {
            viewPager.setCurrentItem(1, false);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    int current = viewPager.getCurrentItem();
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (current == 0) {
                            viewPager.setCurrentItem(count, false);
                        } else if (current == count + 1) {
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                }
            });
        }
        return this;
    }
}
