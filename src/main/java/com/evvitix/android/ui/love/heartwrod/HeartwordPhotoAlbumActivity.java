/*
 * Lets the user pick photos for a heartword from the device albums. onCreate either keeps the
 * shared MyApp queue (album type 2) or empties it. It then scans folders on a thread pool through
 * HeartwordPhotoAlbumLoadRunnable, with a progress dialog showing. The screen switches between the
 * folder list and one folder's photo grid, and onAlbumList tracks which is visible. Confirming
 * needs 6 to 18 queued entries, while backing out of the folder list puts back the queue as it
 * stood when the screen opened.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.FolderListAdapter;
import com.evvitix.android.adapter.MediaGridAdapter;
import com.evvitix.android.adapter.TimeAlbumAdapter2;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.love.heartwrod.view.HWPhotoTipsView;
import com.evvitix.android.ui.love.heartwrod.view.PhotoAlbumPreviewView;
import com.evvitix.android.utils.colors.ThreadPoolManager;
import com.evvitix.android.utils.quote.photoalbum.MediaFolder;
import com.evvitix.android.utils.quote.photoalbum.MediaLoader;

import java.util.ArrayList;
import java.util.List;

public class HeartwordPhotoAlbumActivity extends BaseActivity {

    /**
     * True while the folder list is visible. onBackPressed uses it to choose between returning to
     * the list and leaving the screen.
     */
    private boolean onAlbumList = true;
    MediaLoader albumScanner;
    private GridView photoGrid;
    List<MediaFolder> albumFolders;
    private ListView albumList;
    Handler mHandler;
    MediaGridAdapter photoAdapter;
    TimeAlbumAdapter2 previewAdapter;
    GridView previewGrid;
    private HWPhotoTipsView tipsView;
    private PhotoAlbumPreviewView previewView;
    /**
     * Copy of the shared queue taken in onCreate, empty unless the album type is 2. Backing out
     * restores the queue from it, so picks made during this visit are discarded.
     */
    private List<String> selectedPhotos;
    /**
     * Read from the photo_album_type extra, defaulting to 1. On confirm, type 1 opens
     * HeartwordEditActivity and every other type returns RESULT_OK to the caller.
     */
    private int albumType;

    /**
     * Puts back the 6–18 counter text in place of the folder name and shows the logo row instead
     * of the button row.
     */
    private void showAlbumList() {
        // 最少 6 张、最多 18 张照片
        ((TextView) findViewById(R.id.album_counter)).setText(String.format(getString(R.string.txt_heartword_photo_sum), 6, 18));
        onAlbumList = true;
        findViewById(R.id.layoutBtn).setVisibility(View.GONE);
        findViewById(R.id.layoutLogo).setVisibility(View.VISIBLE);
        this.photoGrid.setVisibility(View.INVISIBLE);
        this.albumList.setVisibility(View.VISIBLE);
    }

    /**
     * The progress dialog is shown here, and the folder scan runs on the pool in
     * HeartwordPhotoAlbumLoadRunnable, which receives this activity.
     */
    private void loadAlbums() {
        showProgressDialog(R.string.loading_media);
        ThreadPoolManager.getInstance().execute(new HeartwordPhotoAlbumLoadRunnable(this));
    }

    /**
     * Binds views and adapters. The folder adapter is handed albumFolders, so the field should
     * hold the scanned folders before this runs. Grid taps go to
     * HeartwordPhotoAlbumSelectionListener and preview taps go to HeartwordPhotoAlbumPickCallback.
     */
    final void initViews() {
        findViewById(R.id.iv_photo_back).setOnClickListener(this);
        findViewById(R.id.iv_photo_choose_ok).setOnClickListener(this);
        this.albumList = findViewById(R.id.lv_abum_list);
        this.photoGrid = findViewById(R.id.album_grid);
        this.previewGrid = findViewById(R.id.rv_album_select);
        this.tipsView = findViewById(R.id.hw_photo_tips);
        this.previewView = findViewById(R.id.pap_preview_view);

        this.albumList.setAdapter(new FolderListAdapter(this, this.albumFolders));
        this.albumList.setOnItemClickListener(new HeartwordPhotoAlbumItemClickListener(this));

        this.photoAdapter = new MediaGridAdapter(this);
        this.photoAdapter.setOnItemClickListener(new HeartwordPhotoAlbumSelectionListener(this));

        this.photoGrid.setAdapter(this.photoAdapter);

        this.previewAdapter = new TimeAlbumAdapter2(this);
        this.previewGrid.setAdapter(this.previewAdapter);
        this.previewAdapter.setOnPhotoClickListener(new HeartwordPhotoAlbumPickCallback(this));
        ((TextView) findViewById(R.id.album_num)).setText(String.format(getString(R.string.txt_heartword_album), this.previewAdapter.getCount()));

        // Scrolling to the count, one past the last index, brings the latest picked photo into
        // view; with 4 picks it targets position 4.
        this.previewGrid.smoothScrollToPosition(this.previewAdapter.getCount());
    }

    /**
     * Fills the grid with one folder's images and uses the folder's bucketName as the header in
     * place of the counter text.
     */
    final void showFolderPhotos(MediaFolder folder) {
        ((TextView) findViewById(R.id.album_counter)).setText(folder.bucketName);
        onAlbumList = false;
        this.photoAdapter.setItems(folder.images);
        findViewById(R.id.layoutBtn).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutLogo).setVisibility(View.GONE);
        this.albumList.setVisibility(View.INVISIBLE);
        this.photoGrid.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // If the preview view returns true from startAnimation, that consumes the back press and
        // nothing else happens.
        if (this.previewView.startAnimation()) {
            return;
        }
        if (onAlbumList) {
            // Leaving from the folder list replaces the shared queue with the copy taken in
            // onCreate. Leaving through the confirm button does not do this, so confirmed picks
            // survive.
            MyApp.instance.queuedIds.clear();
            MyApp.instance.queuedIds.addAll(this.selectedPhotos);
            super.exitWithTransition();
            return;
        }
        // Inside a folder, back returns to the folder list instead of closing the screen.
        showAlbumList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_heartword_photo_album, -1, false);
        setStatusBarColor(Color.parseColor("#FF343642"));
        this.albumType = getIntent().getIntExtra("photo_album_type", 1);
        this.selectedPhotos = new ArrayList<>();
        // Type 2 continues an earlier selection, so the queue is kept and copied. Any other type
        // starts from an empty queue.
        if (this.albumType == 2) {
            this.selectedPhotos.addAll(MyApp.instance.queuedIds);
        } else {
            MyApp.instance.queuedIds.clear();
        }
        ((TextView) findViewById(R.id.album_counter)).setText(String.format(getString(R.string.txt_heartword_photo_sum), 6, 18));
        this.mHandler = new HeartwordPhotoAlbumHandler(this);
        loadAlbums();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both grids are refreshed on return, so their display follows the current contents of the
        // shared queue.
        if (this.photoAdapter != null) {
            this.photoAdapter.notifyDataSetChanged();
        }
        if (this.photoAdapter != null) {
            this.previewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        switch (view.getId()) {
            case R.id.iv_photo_back:
                onBackPressed();
                break;
            case R.id.iv_photo_choose_ok:
                // Both bounds are inclusive, so 6 and 18 pass. A count of 5 or 19 shows a toast
                // and keeps the screen open.
                if (MyApp.instance.queuedIds.size() < 6) {
                    showLongToast(String.format(getString(R.string.txt_heartword_photo_limit_min), 6));
                    return;
                } else if (MyApp.instance.queuedIds.size() > 18) {
                    showLongToast(String.format(getString(R.string.txt_heartword_photo_limit_max), 18));
                    return;
                } else {
                    // Type 1 moves on to the editor. Otherwise the caller gets RESULT_OK, and
                    // either way this screen then exits.
                    if (this.albumType == 1) {
                        startActivity(new Intent(this, HeartwordEditActivity.class));
                    } else {
                        setResult(RESULT_OK);
                    }
                    super.exitWithTransition();
                    return;
                }
            default:
                return;
        }
    }
}
