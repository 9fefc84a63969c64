/*
 * Builds and publishes a time album post from typed text plus either the app-wide queuedIds list
 * of photo paths or a single media item passed in through the intent. onCreate reads publish_type
 * and publish_mediaItem, then initViews wires the three-column grid, drag reordering and the
 * scroll and text listeners before initPickers creates the pickers. refreshState reruns after
 * picker dismissal and activity results so that the title colour, the tv_right enable state and
 * the visible layout follow the current content. publish turns that state into a UserTimeAlbum,
 * stores it in AppDataCache, posts a completion event on EventBus and clears queuedIds.
 */
package com.evvitix.android.ui.love.timealbum;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.PhotoGridAdapter2;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.ui.love.heartwrod.drag.DragSwipeCallback;
import com.evvitix.android.ui.love.sweetword.SpaceItemDecoration;
import com.evvitix.android.ui.love.timealbum.view.PhotoPreviewDialog;
import com.evvitix.android.utils.AnimationHelper;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class LoverTimePublishActivity extends BaseActivity {

    private ConfirmDialog dialog;
    private RecyclerView recyclerView;
    ItemTouchHelper itemTouchHelper;
    int dragPosition;
    /**
     * 1 selects the single-media layout and the media item branch of publish, 0 builds items from
     * queuedIds, and a missing extra gives 0.
     */
    int publishType;
    /**
     * Single media item shown as the cover and, outside mode 0, published as the only item. It may
     * be null.
     */
    MediaItem mediaItem;
    PhotoGridAdapter2 adapter;
    PhotoPreviewDialog mediaPicker;
    private PhotoPreviewDialog videoPicker;
    View publishBar;
    private ImageView publishIcon;
    private TextView publishText;
    /**
     * Chooses which background colour, text and icon updatePublishButton applies.
     */
    boolean isHighlighted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lover_timealbum_publish);
        publishType = getIntent().getIntExtra("publish_type", 0);
        mediaItem = (MediaItem) getIntent().getSerializableExtra("publish_mediaItem");
        // Views are set up first because initViews calls refreshState, which reads the views, the
        // adapter and mediaItem but not the pickers.
        initViews();
        initPickers();
    }

    private void initPickers() {
        dialog = new ConfirmDialog(this, false);
        // The confirm dialog reports clicks to this activity's onSingleClick.
        dialog.setOnClickListener2(this);
        //多张照片选择
        mediaPicker = new PhotoPreviewDialog(this, 9, 2);
        // Dismissing the multi-photo picker reruns refreshState, so tv_right and the title colour
        // follow the new selection.
        mediaPicker.setOnDismissListener(dismissListener);
        //单个媒体文件选择
        videoPicker = new PhotoPreviewDialog(this, 1, 4);
        videoPicker.setFinishListener(pickerListener);
    }


    private void initViews() {
        (findViewById(R.id.tv_right)).setOnClickListener(this);
        ((TextView) findViewById(R.id.titleId)).setText(R.string.i_aide_formatting_series_tips4);
        (findViewById(R.id.tv_right)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.titleId)).setTextColor(getColorCompat(R.color.ad393f));
        ((EditText) findViewById(R.id.edit_content)).addTextChangedListener(inputWatcher);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        publishBar = findViewById(R.id.publish_bar);
        publishIcon = findViewById(R.id.publish_icon);
        publishText = findViewById(R.id.publish_text);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(AppUtils.dpToPx(this, 7.5F), 2);
        recyclerView.addItemDecoration(spaceItemDecoration);
        // The grid adapter is built from MyApp.instance.queuedIds, the same app-wide list that
        // hasPublishContent counts and publish reads and clears.
        adapter = new PhotoGridAdapter2(this, MyApp.instance.queuedIds);
        findViewById(R.id.avatar).setOnClickListener(this);
        recyclerView.setAdapter(adapter);

        DragSwipeCallback callback = new DragSwipeCallback(adapter);
        // DragSwipeCallback moves grid items, and its move events go to PhotoDragListener.
        callback.setMoveListener(adapterListener);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        PhotoItemListener itemClickListener = new PhotoItemListener(this, recyclerView);

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnItemTouchListener(itemClickListener);
        // Runs once here so tv_right starts disabled when there is no text, no queued photo and no
        // mode 1 media item.
        refreshState();
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.button_2:
                // Calls the base back handling directly, so this path leaves without the
                // unsaved-content check in this class's onBackPressed.
                super.onBackPressed();
                break;
            case R.id.tv_right:
                publish();
                break;
            case R.id.avatar:
                List<MediaItem> mediaItems = new ArrayList<>();
                // The single item is wrapped in a one-element list so the single-item picker can
                // preview it at index 0.
                mediaItems.add(mediaItem);
                videoPicker.showPhotos(mediaItems, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Any text, any queued photo or a mode 1 media item makes leaving show the quit dialog
        // instead.
        if (hasPublishContent()) {
            dialog.setAllTexts("", getString(R.string.quit_edit), getString(R.string.cancel), getString(R.string.exit));
        } else
            super.onBackPressed();
    }

    final void showBottomBar() {
        // Slides publishBar from one bar height down back to its resting place. hideBottomBar runs
        // the opposite move and hides the bar when the animation ends.
        AnimationHelper.translateView(publishBar, 0, 0, publishBar.getHeight(), 0, null, 200);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so the bar comes back when scrolling stops and
            // is hidden during drags and flings.
            if (newState == 0) {
                showBottomBar();
            } else {
                hideBottomBar();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    final void hideBottomBar() {
        AnimationHelper.translateView(publishBar, 0, 0, 0, publishBar.getHeight(), new HideOnAnimationEndListener(this, publishBar), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A returned result replaces both the mode and the media item, and then the grid and
            // the derived state are refreshed.
            publishType = data.getIntExtra("publish_type", 0);
            mediaItem = (MediaItem) data.getSerializableExtra("publish_mediaItem");
            adapter.notifyDataSetChanged();
            refreshState();
        }
    }

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            refreshState();
        }
    };
    private DragSwipeCallback.DragListener adapterListener = new PhotoDragListener(this);

    final void refreshState() {
        boolean hasContent = hasPublishContent();
        ((TextView) findViewById(R.id.titleId)).setTextColor(getColorCompat(hasContent ? R.color.ad393f : R.color.adb2bc));
        findViewById(R.id.tv_right).setEnabled(hasContent);
        // The video layout and the media grid layout are exclusive: mode 1 shows only the first,
        // and every other mode shows only the second.
        findViewById(R.id.layout_publish_video).setVisibility(publishType == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_media_publish).setVisibility(publishType == 1 ? View.GONE : View.VISIBLE);
        PictureManager.displayImageWithDefault(mediaItem != null ? mediaItem.dataPath : null, (ImageView) findViewById(R.id.iv_cover));
        // Only logs the bottom edge of the child at the last adapter index. When no view is
        // attached at that index, it logs that the view is null.
        View lastView = recyclerView.getChildAt(adapter.getItemCount() - 1);
        if (lastView != null) {
            com.blankj.utilcode.util.LogUtils.a("lastView height = " + lastView.getBottom());
        } else
            com.blankj.utilcode.util.LogUtils.a("lastView null");
    }

    private PhotoPreviewDialog.FinishListener pickerListener = new PublishResetListener(this);

    final void updatePublishButton() {
        // Colour, text and icon all switch together on isHighlighted, so the three always describe
        // the same state.
        publishBar.setBackgroundColor(Color.parseColor(isHighlighted ? "#BA2235" : "#F72E47"));
        publishText.setText(isHighlighted ? R.string.release_community_cancel : R.string.release_community);
        publishIcon.setImageResource(isHighlighted ? R.drawable.icon_community_times : R.drawable.icon_topic_r);
    }

    private boolean hasPublishContent() {
        String content = getContent();
        // For example, empty text with two queued paths gives true. In mode 1, empty text with
        // mediaItem null and no queue gives false.
        return (MyApp.instance.queuedIds.size() > 0 || !TextUtils.isEmpty(content) || (publishType == 1 && mediaItem != null));
    }

    /**
     * 发布恋爱相册
     */
    private void publish() {
        TimeAlbumModel.UserTimeAlbum timeAlbum = new TimeAlbumModel.UserTimeAlbum();
        timeAlbum.content = getContent();
        timeAlbum.createTime = System.currentTimeMillis();
        timeAlbum.operType = 1;
        timeAlbum.nick = userInfo.nick;
        timeAlbum.headImage = userInfo.headImage;
        List<TimeAlbumModel.UserTimeAlbumItem> timeAlbumItemList = new ArrayList<TimeAlbumModel.UserTimeAlbumItem>();
        // Photo mode publishes each queued path as its own item with resType 0.
        if (publishType == 0) {
            TimeAlbumModel.UserTimeAlbumItem albumItem;
            for (int i = 0; i < MyApp.instance.queuedIds.size(); i++) {
                albumItem = new TimeAlbumModel.UserTimeAlbumItem();
                albumItem.resType = 0;
                albumItem.res = MyApp.instance.queuedIds.get(i);
                // sortId follows the list index, so three queued paths get 0, 1 and 2 and keep the
                // queue order, including any drag reordering.
                albumItem.sortId = i;
                timeAlbumItemList.add(albumItem);
            }
        } else if (this.mediaItem != null) {
            TimeAlbumModel.UserTimeAlbumItem timeAlbumItem = new TimeAlbumModel.UserTimeAlbumItem();
            timeAlbumItem.sortId = 0;
            // Mode 1 adds an item only when mediaItem is set. tv_right is enabled by text alone, so
            // a post can be started without one.
            timeAlbumItem.res = this.mediaItem.dataPath;
            timeAlbumItem.firstImg = this.mediaItem.dataPath;
            timeAlbumItem.resType = 1;
            // Whole units after dividing by 1000, with a floor of 1: a duration of 2500 gives 2,
            // and 400 gives 0, which is raised to 1.
            int length = (int) (this.mediaItem.duration / 1000);
            timeAlbumItem.mediaLength = length < 1 ? 1 : length;
            timeAlbumItem.mediaType = "mp4";
            timeAlbumItemList.add(timeAlbumItem);
        }
        timeAlbum.timeAlbumItemList = timeAlbumItemList;
        // The post is stored locally before the event is posted, so listeners of the completion
        // event can read it.
        AppDataCache.addUserTimeAlbum(this, timeAlbum);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_TIMEABLUM_PUBLISH_COMPLETE));
        // The shared queue is cleared only after the items were built from it. super.onBackPressed
        // then skips the quit dialog that remaining text would otherwise show.
        MyApp.instance.queuedIds.clear();
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private TextWatcher inputWatcher = new PublishTextWatcher(this);

    private String getContent() {
        String content = ((EditText) findViewById(R.id.edit_content)).getText().toString();
        // Always returns a string, with "" for an empty field, so callers never receive null.
        if (TextUtils.isEmpty(content))
            return "";
        return content;
    }

}
