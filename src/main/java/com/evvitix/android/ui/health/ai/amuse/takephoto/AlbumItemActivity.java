/*
 * Shows a full-screen pager over the photos and videos saved under Constant.SAVE_PIC_PATH.
 * onCreate wires the views and listeners, strips the extension from an optional "path" extra and
 * calls loadAlbum. loadAlbum lists the filtered files newest-first, selects the page whose name
 * contains that title, and writes a "current/total" counter. The delete, camera album and share
 * clicks are ignored while the counter reads "0/0". A single tap slides both toolbars in or out.
 * MyApp.instance.queuedIds is shared state: loadAlbum resets it and the publish click reads it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.Constant;
import com.evvitix.android.permission.CameraMaskStep;
import com.evvitix.android.ui.health.ai.amuse.barturn.BitmapLoadTask;
import com.evvitix.android.ui.health.ai.amuse.barturn.ShareDialog;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.album.AlbumViewPager;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.album.MatrixImageView;
import com.evvitix.android.ui.health.ai.amuse.takephoto.camera.video.view.VideoPlayerContainer;
import com.evvitix.android.ui.love.timealbum.LoverTimePublishActivity;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.FullScreenDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlbumItemActivity extends BaseActivity implements View.OnClickListener, MatrixImageView.OnSingleTapListener,
        AlbumViewPager.LoadingListener, AlbumViewPager.OnPlayVideoListener {
    private String albumKey;
    private ImageView backButton;
    /**
     * Holds the "current/total" text, which several click handlers also compare against "0/0".
     */
    TextView countText;
    /**
     * Created lazily by initAppState and kept for later share requests.
     */
    ShareDialog thumbnailLoader;
    private VideoPlayerContainer videoContainer;
    /**
     * Matches the literal 11 that onClick and onActivityResult use as the camera album request
     * code.
     */
    public final int cameraRequestCode = 11;
    AlbumViewPager albumPager;
    /**
     * Built while the object is constructed and attached to the pager in onCreate.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new AlbumPageChangeListener(this);
    /**
     * Starts true because the toolbars are visible when the screen opens. onSingleTap flips it
     * before animating.
     */
    boolean toolbarVisible = true;

    /**
     * Reuses a single ConfirmDialog across calls and creates it only the first time. Each call
     * attaches a fresh AlbumItemBackClickListener through setOnClickListener2 and sets an empty
     * title, the delete tip, the cancel label and the confirm label.
     */
    private void backWithAnimation() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new ConfirmDialog(this, false);
        }
        this.loadingDialog.setOnClickListener2(new AlbumItemBackClickListener(this));
        this.loadingDialog.setAllTexts("", getString(R.string.amuse_album_delete_tips), getString(R.string.cancel), getString(R.string.amuse_album_delete_confirm));
    }

    /**
     * Both animations last 150 ms and use fillAfter, so the bars stay where they end up. Hiding
     * moves menu_bottom 46 dp up and bottom_bar_photo_browse 62 dp down from their places. Showing
     * runs the reverse, from those offsets back to zero. Each listener gets isShowing so it can
     * finish the bar's state when the animation ends.
     */
    void animateToolbars(boolean isShowing) {
        AnimationSet animSet = new AnimationSet(true);
        animSet.setFillAfter(true);
        animSet.setDuration(150);
        TranslateAnimation translateAnimation = !isShowing ? new TranslateAnimation(0.0f, 0.0f, 0.0f, AppUtils.dpToPx(this, -46.0f)) : new TranslateAnimation(0.0f, 0.0f, AppUtils.dpToPx(this, -46.0f), 0.0f);
        animSet.setAnimationListener(new AlbumItemBottomAnimListener(this, isShowing));
        animSet.addAnimation(translateAnimation);
        findViewById(R.id.menu_bottom).startAnimation(animSet);
        AnimationSet animSet2 = new AnimationSet(true);
        animSet2.setFillAfter(true);
        animSet2.setDuration(150);
        TranslateAnimation translateAnimation2 = !isShowing ? new TranslateAnimation(0.0f, 0.0f, 0.0f, AppUtils.dpToPx(this, 62.0f)) : new TranslateAnimation(0.0f, 0.0f, AppUtils.dpToPx(this, 62.0f), 0.0f);
        animSet2.setAnimationListener(new AlbumItemTopAnimListener(this, isShowing));
        animSet2.addAnimation(translateAnimation2);
        findViewById(R.id.bottom_bar_photo_browse).startAnimation(animSet2);
    }

    /**
     * Creates the ShareDialog on first use, then decodes the pager's current file in
     * BitmapLoadTask. THREAD_POOL_EXECUTOR runs the task in parallel rather than queuing it behind
     * other AsyncTasks. The result goes to AlbumItemShareHandler on the main looper.
     */
    public void initAppState() {
        if (this.thumbnailLoader == null) {
            this.thumbnailLoader = new ShareDialog(this, 4);
        }
        new BitmapLoadTask(this.albumPager.getCurrentPath(), new AlbumItemShareHandler(this, getMainLooper())).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * If the folder is missing, is not a directory, or has no matching files, the method returns
     * without touching the pager or counter. When several file names contain titleName, the last
     * match in sorted order wins, because the loop keeps overwriting currentID. For example, three
     * files with titleName found at index 1 produce page 1 and the counter "2/3". A null titleName
     * keeps page 0.
     */
    public void loadAlbum(String key, String titleName) {
        String filePath = Constant.SAVE_PIC_PATH;
        File[] files = null;
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            files = file.listFiles(new AlbumItemMediaFilter(this));
        }
        if (files != null && files.length != 0) {
            List<File> mediaList = Arrays.asList(files);
            int currentID = 0;
            PhotoFileUtils.sortByTime(mediaList, false);
            if (mediaList.size() > 0) {
                List<String> fileList = new ArrayList<>();
                for (File f : mediaList) {
                    if (titleName != null && f.getName().contains(titleName)) {
                        currentID = mediaList.indexOf(f);
                    }
                    fileList.add(f.getAbsolutePath());
                }
                this.albumPager.setAdapter(this.albumPager.new AlbumAdapter(fileList));
                if (fileList.size() > 0) {
                    // queuedIds is reset to hold only the first path. The publish click later
                    // reads element 0 as the file to publish.
                    MyApp.instance.queuedIds.clear();
                    MyApp.instance.queuedIds.add(fileList.get(0));
                }
                this.albumPager.setCurrentItem(currentID);
                StringBuilder sb = new StringBuilder();
                sb.append(currentID + 1);
                sb.append("/");
                sb.append(fileList.size());
                this.countText.setText(sb.toString());
                // This is a substring test on the full absolute path, so a folder name containing
                // "video" also hides the share button.
                if (this.albumPager.getCurrentPath().contains("video")) {
                    ((ImageView) findViewById(R.id.shareImg)).setVisibility(View.GONE);
                } else {
                    ((ImageView) findViewById(R.id.shareImg)).setVisibility(View.VISIBLE);
                }
            } else {
                this.countText.setText("0/0");
            }
        }
    }

    @Override
    public void onPlayVideo(String videoPath) {
        // Any exception from setVideoPath is printed and swallowed, so a video that fails to load
        // leaves the browser open.
        try {
            this.videoContainer.setVideoPath(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the camera album request; -1 equals RESULT_OK.
        if (requestCode == 11) {
            String path = null;
            if (resultCode == -1) {
                if (data != null) {
                    String action = data.getAction();
                    // The all-deleted signal is passed up to the caller with RESULT_OK, and this
                    // screen closes so the chain unwinds.
                    if (action != null && action.equals("CAMERAALLDEL")) {
                        Intent resultIntent = new Intent();
                        resultIntent.setAction("CAMERAALLDEL");
                        setResult(RESULT_OK, resultIntent);
                        finish();
                        return;
                    }
                }
                if (!(data == null || data.getExtras() == null)) {
                    path = data.getExtras().getString("path");
                }
                // A missing or empty path closes the browser instead of reloading it.
                if (path == null || TextUtils.isEmpty(path)) {
                    finish();
                    return;
                }
                String temp = new File(path).getName();
                // The extension is stripped so loadAlbum can match by name: "/x/IMG_12.jpg"
                // becomes "IMG_12". Because the test is indexOf greater than 0, a name that starts
                // with its only dot, such as ".nomedia", is kept whole.
                if (temp.indexOf(".") > 0) {
                    temp = temp.substring(0, temp.lastIndexOf("."));
                }
                loadAlbum(this.albumKey, temp);
            }
        } else if (requestCode == 103 && resultCode == -1) {
            showToastRes(R.string.amuse_album_publish_success);
        }
    }

    @Override
    public void onBackPressed() {
        // While a video is showing, back stops it instead of leaving.
        if (this.videoContainer.getVisibility() == View.VISIBLE) {
            this.videoContainer.stop();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only the photoAlbumRl case breaks out to the shared startActivityForResult at the end; every
     * other case returns directly. countText is registered as a click listener but falls to the
     * default case.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        int requestCode = 0;
        switch (v.getId()) {
            case R.id.album_back_iv:
                finish();
                return;
            case R.id.album_delete_btn:
                if (this.countText.getText().toString().equals("0/0")) {
                    return;
                }
                backWithAnimation();
                return;
            case R.id.photoAlbumRl:
                if (this.countText.getText().toString().equals("0/0")) {
                    return;
                }
                intent = new Intent(this, CameraAlbumActivity.class);
                requestCode = 11;
                break;
            case R.id.romanImg:
                Intent intent2 = new Intent(this, LoverTimePublishActivity.class);
                // Relies on loadAlbum having put at least one path into queuedIds. get(0) throws
                // on an empty list.
                String path = MyApp.instance.queuedIds.get(0);
                MediaItem item = new MediaItem();
                // publish_type is 1 when the path contains "video" and 0 otherwise. The same path
                // is used for both the data and the thumbnail.
                intent2.putExtra("publish_type", path.contains("video") ? 1 : 0);
                item.dataPath = path;
                item.thumbnailPath = path;
                Bundle bundle = new Bundle();
                bundle.putSerializable("publish_mediaItem", item);
                intent2.putExtras(bundle);
                startActivityForResult(intent2, 103);
                return;
            case R.id.shareImg:
                if (this.countText.getText().toString().equals("0/0")) {
                    return;
                }
                initAppState();
                return;
            default:
                return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the content layout is applied.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setLayout(R.layout.camera_album_browse, -1);
        new CameraMaskStep(new FullScreenDialog(this)).execute();
        this.albumPager = (AlbumViewPager) findViewById(R.id.albumviewpager);
        this.videoContainer = (VideoPlayerContainer) findViewById(R.id.videoview);
        this.backButton = (ImageView) findViewById(R.id.album_back_iv);
        this.countText = (TextView) findViewById(R.id.album_count_tv);
        this.backButton.setOnClickListener(this);
        this.countText.setOnClickListener(this);
        findViewById(R.id.photoAlbumRl).setOnClickListener(this);
        findViewById(R.id.album_delete_btn).setOnClickListener(this);
        findViewById(R.id.shareImg).setOnClickListener(this);
        findViewById(R.id.romanImg).setOnClickListener(this);
        this.albumKey = "test";
        this.albumPager.setOnPageChangeListener(this.pageChangeListener);
        this.albumPager.setOnSingleTapListener(this);
        this.albumPager.setLoadingListener(this);
        this.albumPager.setOnPlayVideoListener(this);
        // The incoming path is cut to its base name without extension, the same way as in
        // onActivityResult, so loadAlbum can open on that file.
        String editPath = null;
        if (getIntent().getExtras() != null) {
            editPath = getIntent().getExtras().getString("path");
        }
        if (editPath != null) {
            editPath = new File(editPath).getName();
            if (editPath.indexOf(".") > 0) {
                editPath = editPath.substring(0, editPath.lastIndexOf("."));
            }
        }
        loadAlbum(this.albumKey, editPath);
        // OK is the default result, so the caller receives it even on a plain back.
        // onActivityResult can replace it with the CAMERAALLDEL intent before finishing.
        setResult(RESULT_OK);
    }

    @Override
    protected void onStop() {
        // A video that is still showing is stopped when the screen is no longer visible.
        if (this.videoContainer.getVisibility() == View.VISIBLE) {
            this.videoContainer.stop();
        }
        super.onStop();
    }

    @Override
    public void onSingleTap() {
        // The flag is flipped first, so the new state is what gets passed: the first tap passes
        // false and hides the bars.
        this.toolbarVisible = !this.toolbarVisible;
        animateToolbars(this.toolbarVisible);
    }
}
