/*
 * Shows one album's items, received as the "imagelist" extra, in a selectable grid. onCreate wires
 * the confirm and close buttons and schedules a ReloadRunnable 100 ms later. refreshData builds
 * the adapter from imageList and the ToastHandler, then attaches the selection-count and
 * item-click listeners.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

import com.evvitix.android.R;

import java.util.List;

public class PhotoAlbumChildActivity extends Activity {

    PhotoGridAdapter photoAdapter;
    GridView gridView;
    Button confirmButton;
    List<MediaItem> imageList;
    Handler handler = new ToastHandler(this);
    MediaLoader manager;

    /**
     * Builds a fresh adapter on every call; imageList must already be read from the intent.
     */
    final void refreshData() {
        gridView = findViewById(R.id.gridView);
        // A transparent selector hides the default press highlight.
        gridView.setSelector(new ColorDrawable(0));
        photoAdapter = new PhotoGridAdapter(this, imageList, handler);
        gridView.setAdapter(photoAdapter);
        photoAdapter.setSelectionListener(new SelectionCountListener(this));
        gridView.setOnItemClickListener(new BucketClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo_album_child);
        manager = MediaLoader.getInstance();
        manager.init(this.getApplicationContext(), 1);
        // Unchecked cast; the result is null if the extra is missing.
        imageList = (List<MediaItem>) this.getIntent().getSerializableExtra("imagelist");
        confirmButton = findViewById(R.id.photoalbumConfirm);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.photoAlbumBack).setOnClickListener(new CloseClickListener(this));
        new Handler().postDelayed(new ReloadRunnable(this), 100L);
    }
}
