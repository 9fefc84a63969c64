/*
 * A full-screen picture viewer built in code. onCreate reads an ImagePagerConfig from the intent
 * and stacks a ViewPager, a counter text and an optional save button in a black frame. It then
 * starts the pager at the clamped position. The pager adapter loads each image with Glide into a
 * fresh ImageView, and page changes refresh the counter. saveCurrent copies the current image from
 * Glide's file cache into a folder under the app's external files directory on a worker thread. It
 * then toasts the result on the UI thread.
 */
package com.evvitix.android.widget.pictureviewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Full-screen viewer: swipes through the configured images, shows "n/total" when asked, and with
 * download on saves the shown image into the configured folder of the app's pictures. A tap closes
 * it.
 */
public class ImagePagerActivity extends AppCompatActivity {

    private static final String EXTRA_CONFIG = "image_pager_config";

    private ImagePagerConfig config;
    private ViewPager pager;
    private TextView indicator;

    /**
     * The config travels as a Serializable extra, so everything it holds must be serializable.
     */
    public static void start(Activity activity, ImagePagerConfig config) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ImagePagerConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // A missing extra falls back to a default config rather than failing.
        if (config == null) {
            config = new ImagePagerConfig();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // The counter is always created and updated; it is only hidden when not wanted.
        indicator.setVisibility(config.showIndicator ? View.VISIBLE : View.GONE);
        if (config.needDownload) {
            TextView download = new TextView(this);
            download.setText(com.evvitix.android.R.string.pictureviewer_save);
            download.setTextColor(Color.WHITE);
            download.setOnClickListener(v -> saveCurrent());
            root.addView(download, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
        // The adapter and listener are in place before the start page is chosen.
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // Example with 5 images: position 7 starts at 4, and -2 starts at 0.
        int start = Math.max(0, Math.min(config.position, config.imageList.size() - 1));
        pager.setCurrentItem(start, false);
        // Called directly because the listener may not report the start page, for example when it
        // is 0.
        updateIndicator(start);
    }

    private void updateIndicator(int position) {
        // Positions are 0-based, so position 2 of 5 shows 3/5.
        indicator.setText((position + 1) + "/" + config.imageList.size());
    }

    /** Copies the current image from Glide's cache into the save folder, off the main thread. */
    private void saveCurrent() {
        if (config.imageList.isEmpty()) return;
        // The URL is taken on the UI thread before the worker starts.
        final String url = config.imageList.get(pager.getCurrentItem());
        final File folder = new File(getExternalFilesDir(null), config.saveFolder);
        new Thread(() -> {
            boolean ok;
            try {
                // get blocks until Glide has the file in its cache, which is why this runs off the
                // main thread.
                File source = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                folder.mkdirs();
                // The file is named by the current time with a .jpg ending, whatever the source
                // format.
                File target = new File(folder, System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                ok = true;
            } catch (Exception e) {
                // Any failure, whether in Glide, the folder or the copy, gives the failure toast.
                ok = false;
            }
            // An effectively final copy for the UI-thread lambda.
            final boolean saved = ok;
            runOnUiThread(() -> Toast.makeText(this, saved ? getString(com.evvitix.android.R.string.pictureviewer_saved,
                    folder.getAbsolutePath()) : getString(com.evvitix.android.R.string.pictureviewer_save_failed),
                    Toast.LENGTH_SHORT).show());
        }).start();
    }

    private final class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its ImageView itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            Glide.with(ImagePagerActivity.this).load(config.imageList.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages leaving the pager's window are removed from the container.
            container.removeView((View) object);
        }
    }
}
