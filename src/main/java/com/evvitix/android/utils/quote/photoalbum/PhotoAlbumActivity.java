/*
 * Album list screen that asks the shared MediaLoader for mode 1 (images) and reloads the albums
 * from the media store. It shows them in a grid whose taps open PhotoAlbumChildActivity. When that
 * child returns RESULT_OK for request 4096, this screen also returns RESULT_OK, with an empty
 * intent, and closes.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.evvitix.android.R;

import java.util.List;

public class PhotoAlbumActivity extends Activity {
    MediaLoader manager;
    List<MediaFolder> albumList;
    GridView gridView;
    AlbumBucketAdapter adapter;

    private void loadAlbums() {
        // true forces fresh media-store queries each time the screen is created.
        this.albumList = manager.getAlbums(true);
    }

    private void initGrid() {
        gridView = findViewById(R.id.gridView);
        adapter = new AlbumBucketAdapter(this, albumList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 4096 from AlbumItemClickListener, returning RESULT_OK, closes this screen
        // too.
        if (resultCode == RESULT_OK && resultCode != RESULT_CANCELED && requestCode == 4096) {
            Intent intent = new Intent();

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo_album);

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        this.manager = MediaLoader.getInstance();
        this.manager.init(this.getApplicationContext(), 1);

        // Albums must be loaded before initGrid hands albumList to the adapter.
        loadAlbums();

        initGrid();
    }
}
