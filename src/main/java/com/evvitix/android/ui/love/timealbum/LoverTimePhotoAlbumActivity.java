/*
 * Lets the user pick photos or a video from the device's media folders for a time album entry.
 * Media load on a thread pool behind a progress dialog, then setupAdapters fills a folder list and
 * a grid and opens the grid on all media. The selection lives in MyApp.instance.queuedIds, which
 * other screens also read. This screen clears it on entry unless launched with type 2; in that
 * case it keeps a copy and puts it back if the user leaves without finishing. A finished pick
 * either opens LoverTimePublishActivity (type 1) or goes back to the caller as an activity result.
 */
package com.evvitix.android.ui.love.timealbum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.FolderListAdapter;
import com.evvitix.android.adapter.MediaGridAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.love.heartwrod.view.HWPhotoTipsView;
import com.evvitix.android.ui.love.timealbum.view.PhotoPreviewDialog;
import com.evvitix.android.utils.colors.ThreadPoolManager;
import com.evvitix.android.utils.quote.photoalbum.MediaFolder;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.utils.quote.photoalbum.MediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用系统相册
 */
public class LoverTimePhotoAlbumActivity extends BaseActivity {

    private GridView photoGrid;
    private ListView folderList;
    Handler mHandler;
    MediaLoader mediaLoader;
    List<MediaFolder> albumFolders;
    List<MediaItem> mediaItems;
    PhotoPreviewDialog mediaPicker;
    MediaGridAdapter gridAdapter;
    HWPhotoTipsView tipsView;

    /**
     * Read from the photo_album_type extra, default 1. Type 1 forwards picks to the publish
     * screen, and type 2 keeps and restores an earlier selection.
     */
    public int               launchType;
    /**
     * Copy of queuedIds taken at start for type 2, written back on back or cancel.
     */
    private List<String>     initialSelection;
    /**
     * True while the folder list is showing. Back then leaves the screen; otherwise back returns
     * to the folder list.
     */
    private boolean isAlbumListShown = true;

    /**
     * Passed to the preview dialog when it is built.
     */
    int maxSelectCount = 9;

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Grid clicks here only refresh the count on the done button.
            updateSelectedCount();
        }
    };
    private PhotoPreviewDialog.SelectionListener pickerCallback = new AlbumSelectionListener(this);
    private MediaGridAdapter.SelectionListener gridAdapterCallback = new PhotoSelectionCallback(this);

    private void showFolderList() {
        isAlbumListShown = true;
        ((TextView) findViewById(R.id.album_name)).setText(R.string.all_photos);
        photoGrid.setVisibility(View.INVISIBLE);
        findViewById(R.id.btnBack).setVisibility(View.GONE);
        folderList.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once the media are loaded. It closes the progress dialog, builds both adapters and
     * opens the grid on all media, which marks the folder list as hidden.
     */
    final void setupAdapters() {
        dismissProgress();

        gridAdapter = new MediaGridAdapter(this);
        gridAdapter.setOnItemClickListener(itemClickListener);
        gridAdapter.setSelectionListener(gridAdapterCallback);
        photoGrid.setAdapter(gridAdapter);

        FolderListAdapter folderAdapter = new FolderListAdapter(this, albumFolders);
        folderList.setAdapter(folderAdapter);
        showMediaList(mediaItems, getString(R.string.all_photos));
    }

    private void loadMedia() {
        showProgressDialog(R.string.please_wait);
        // The grid adapter only exists after setupAdapters, so showMediaList cannot run before
        // loading completes.
        ThreadPoolManager.getInstance().execute(new AlbumLoadRunnable(this));
    }

    private void initViews() {
        // Any launch type other than 2 starts with an empty shared selection.
        if (launchType != 2) {
            MyApp.instance.queuedIds.clear();
        } else {
            initialSelection.addAll(MyApp.instance.queuedIds);
            updateSelectedCount();
        }
        mediaPicker = new PhotoPreviewDialog(this, maxSelectCount, 1);
        mediaPicker.setSelectionListener(pickerCallback);

        photoGrid = (GridView) findViewById(R.id.photo_grid);
        folderList = (ListView) findViewById(R.id.folder_list);
        tipsView = (HWPhotoTipsView) findViewById(R.id.tips_view);
        mediaPicker.findViewById2(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnExit).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);

        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped folder's images in the grid, titled with the name shown in its
                // row.
                showMediaList(albumFolders.get(position).images, ((TextView) view.findViewById(R.id.folder_name)).getText().toString());
            }
        });

        photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));

        mHandler = new RefreshHandler(this);
    }

    final void updateSelectedCount() {
        // The label becomes the done text plus the count in brackets, so 3 selected gives done(3).
        // At 0 the count is dropped and the button is disabled.
        int selectCount = MyApp.instance.queuedIds.size();
        ((Button) findViewById(R.id.btnExit)).setText(getString(R.string.done) + (selectCount > 0 ? "(" + selectCount + ")" : ""));
        findViewById(R.id.btnExit).setEnabled(selectCount > 0);
    }

    /**
     * pickCount 1 means a single item passed in mediaItem and clears the shared selection first; 0
     * means the queued selection, with a null item. Type 1 opens the publish screen with the count
     * and item, and any other type returns them as RESULT_OK and closes.
     */
    private void publishMediaItem(int pickCount, MediaItem mediaItem) {
        if (pickCount == 1) MyApp.instance.queuedIds.clear();
        Bundle resultExtras = new Bundle();
        resultExtras.putSerializable("publish_mediaItem", mediaItem);
        if (launchType == 1) {
            Intent intent = new Intent(this, LoverTimePublishActivity.class);
            intent.putExtra("publish_type", pickCount);
            Bundle bundle = new Bundle();
            bundle.putSerializable("publish_mediaItem", mediaItem);
            intent.putExtras(bundle);
            this.startActivity(intent);
            runInBackground(200L);
        } else {
            Intent intent = new Intent();
            intent.putExtra("publish_type", pickCount);
            intent.putExtras(resultExtras);
            setResult(RESULT_OK, intent);
            exitWithTransition();
        }
    }

    final void showMediaList(List<MediaItem> photoItems, String name) {
        isAlbumListShown = false;
        ((TextView) findViewById(R.id.album_name)).setText(name);
        findViewById(R.id.btnBack).setVisibility(View.VISIBLE);
        photoGrid.setVisibility(View.VISIBLE);
        folderList.setVisibility(View.INVISIBLE);
        gridAdapter.setItems(photoItems);
    }

    /**
     * Items of 50,000,000 bytes or more are refused with a toast showing 50, so 60,000,000 returns
     * false. Smaller items are published alone and true is returned.
     */
    final boolean checkMediaItem(MediaItem photoItem) {
        if (photoItem.size >= 50000000L) {
            showToast(getString(R.string.video_size_limit, Long.valueOf(50L)));
            return false;
        } else {
            publishMediaItem(1, photoItem);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        if (isAlbumListShown) {
            if (launchType == 1) {
                super.onBackPressed();
            } else {
                // The saved copy is restored only when it is non-empty.
                if (initialSelection.size() > 0) {
                    MyApp.instance.queuedIds.clear();
                    MyApp.instance.queuedIds.addAll(initialSelection);
                }
                super.exitWithTransition();
            }
        } else showFolderList();
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btnOK:
                // With nothing queued, OK acts on the item open in the preview. Type 0 is queued
                // and the screen stays open; anything else goes through the same size check as
                // checkMediaItem and is published alone. With a queue, the whole queue is
                // published.
                if (MyApp.instance.queuedIds.size() == 0) {
                    MediaItem mediaItem = mediaPicker.applyFullScreenWindow();
                    if (mediaItem.mediaType == 0) {
                        MyApp.instance.queuedIds.add(mediaItem.dataPath);
                        return;
                    } else if (mediaItem.size >= 50000000L) {
                        showToast(getString(R.string.video_size_limit, Long.valueOf(50L)));
                        return;
                    } else {
                        publishMediaItem(1, mediaItem);
                        return;
                    }
                }
                publishMediaItem(0, null);
                break;
            // This button is enabled only while something is queued.
            case R.id.btnExit:
                publishMediaItem(0, null);
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            // Cancel leaves the screen from either view, unlike back, which first returns from the
            // grid to the folder list.
            case R.id.btnCancel:
                if (launchType == 1) {
                    super.onBackPressed();
                } else {
                    if (initialSelection.size() > 0) {
                        MyApp.instance.queuedIds.clear();
                        MyApp.instance.queuedIds.addAll(initialSelection);
                    }
                    super.exitWithTransition();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_album_picker_tx, -1, false);
        setStatusBarTranslucent();
        setStatusBarFit(false);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        // initialSelection must exist before initViews, which fills it for type 2.
        launchType = getIntent().getIntExtra("photo_album_type", 1);
        initialSelection = new ArrayList<>();
        initViews();
        loadMedia();
    }
}
