/*
 * Pager dialog that previews a list of MediaItem objects. An integer mode given at construction
 * decides which controls appear: mode 1 shows selection controls, modes 2 and 3 allow removal,
 * mode 4 hides the counter and mode 5 shows only the OK button. showPhotos or showAlbumPhotos
 * fills the adapter, then refreshPage rebuilds the counter, checkbox, buttons and bars for the
 * current page; it runs again on every page change. Selection state lives in the shared
 * MyApp.instance.queuedIds collection, which ActionClickListener also changes. A tap on a photo
 * slides the top and bottom bars out or back in.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.PhotoPagerAdapter;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.love.heartwrod.view.HWPhotoTipsView;
import com.evvitix.android.ui.love.timealbum.a.VideoViewManager;
import com.evvitix.android.utils.AnimationHelper;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.utils.upload.listener.DownloadTask;
import com.evvitix.android.utils.upload.listener.TransferListener;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.LoadingDialog;

import java.util.List;

public class PhotoPreviewDialog extends BaseDialog implements ViewPager.OnPageChangeListener, DialogInterface.OnDismissListener {

    /**
     * Pages on show. ActionClickListener also removes items from it in mode 2.
     */
    PhotoPagerAdapter photoAdapter;
    PhotoViewPager viewPager;
    View bottomBar;
    View topBar;
    /**
     * Called by ActionClickListener in mode 4 just before the dialog closes.
     */
    FinishListener finishListener;
    public ItemDeleteListener deleteListener;
    /**
     * Fixed at construction. It decides which controls are visible and what the action dialog's
     * confirm button does.
     */
    int mode;
    /**
     * Set only by showAlbumPhotos. refreshPage and isDeletable read it in mode 3, so a mode 3
     * preview must be opened through that method.
     */
    TimeAlbumModel.UserTimeAlbum currentAlbum;
    LoadingDialog loadingDialog;
    /**
     * Limit on queued entries when picking photos with ivDrop.
     */
    private int maxSelection;
    private TextView counterText;
    private View.OnClickListener toolbarClickListener = new ActionClickListener(this);
    private TransferListener saveCallback = new MediaSaveCallback(this);
    private DownloadTask saveTask;
    /**
     * Guards hideControls and showControls so an animation runs only when the bars actually change
     * state.
     */
    private boolean controlsHidden = false;
    private long animDuration = 250L;
    /**
     * Recomputed in refreshPage. It decides whether the bottom bar is shown and whether it slides
     * along with the top bar.
     */
    private boolean showExtraBar = false;
    private HWPhotoTipsView tipsView;
    private CheckBox selectCheckBox;
    /**
     * Confirmation dialog whose confirm button is handled by ActionClickListener.
     */
    private ConfirmDialog actionDialog;
    private SelectionListener selectionListener;
    private UserInfo userInfo;

    /**
     * Builds the views once. Visibility here depends only on mode, and refreshPage later adjusts
     * what depends on the current page.
     */
    public PhotoPreviewDialog(Context context, int maxSelection, int mode) {
        super(context, false, true);
        this.maxSelection = maxSelection;
        this.mode = mode;
        this.userInfo = AppDataCache.getCurrentUserInfo(context);
        applyLayout(true, -1, -1);
        photoAdapter = new PhotoPagerAdapter(context, this.mode);
        selectCheckBox = (CheckBox) findViewById2(R.id.ivSelect);
        viewPager = (PhotoViewPager) findViewById2(R.id.pager);
        tipsView = (HWPhotoTipsView) findViewById2(R.id.ivTips);
        topBar = findViewById2(R.id.flExtraBar);
        bottomBar = findViewById2(R.id.llBottomBar);
        viewPager.setAdapter(photoAdapter);
        findViewById2(R.id.ivClose).setOnClickListener(this);
        findViewById2(R.id.ivDrop).setOnClickListener(this);
        findViewById2(R.id.btnOK).setOnClickListener(this);
        findViewById2(R.id.ivDelete).setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        counterText = (TextView) findViewById2(R.id.tvMsg);
        counterText.setVisibility(this.mode == 4 ? View.GONE : View.VISIBLE);
        selectCheckBox.setVisibility(this.mode == 1 ? View.VISIBLE : View.GONE);
        findViewById2(R.id.ivDrop).setVisibility(this.mode == 1 ? View.VISIBLE : View.GONE);
        // mode == 1 || mode != 3 is true for every mode except 3, so ivDelete starts visible
        // unless mode is 3. refreshPage then overrides this through isDeletable.
        findViewById2(R.id.ivDelete).setVisibility(this.mode == 1 || mode != 3 ? View.VISIBLE : View.GONE);
        findViewById2(R.id.btnOK).setVisibility(this.mode == 1 ? View.VISIBLE : View.GONE);
        findViewById2(R.id.rlTopBar).setVisibility(this.mode == 1 ? View.GONE : View.VISIBLE);
        // Mode 5 overrides the settings above: drop, delete and the top bar are hidden, and OK is
        // shown.
        if (this.mode == 5) {
            findViewById2(R.id.ivDrop).setVisibility(View.GONE);
            findViewById2(R.id.ivDelete).setVisibility(View.GONE);
            findViewById2(R.id.btnOK).setVisibility(View.VISIBLE);
            findViewById2(R.id.rlTopBar).setVisibility(View.GONE);
        }

        actionDialog = new ConfirmDialog(context, false);
        findViewById2(R.id.rlTopBar).setOnClickListener(this);
        actionDialog.setOnClickListener2(toolbarClickListener);
        // Only mode 3 gets the centered window animation.
        if (this.mode == 3) {
            setWindowAnimation();
        }
        photoAdapter.setOnItemClickListener(new PhotoViewClickListener(this));
        setOnDismissListener(this);
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * True in mode 2, or in mode 3 only when the current user's evvitixId matches the album's and
     * its timeAlbumId is positive. For example, mode 3 with id 0 gives false.
     */
    private boolean isDeletable() {
        if (mode == 3 && userInfo.evvitixId == currentAlbum.evvitixId && currentAlbum.timeAlbumId > 0) {
            return true;
        }
        if (mode == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slides the top bar up by its own height and, when showExtraBar is set, the bottom bar down
     * by its height. The end listeners then set the bars to GONE.
     */
    private void hideControls() {
        if (controlsHidden) {
            return;
        }
        controlsHidden = true;
        AnimationHelper.translateView(topBar, 0, 0, 0, -1 * topBar.getHeight(), new ShowTipsAnimationEndListener(this, topBar), animDuration);
        if (showExtraBar) {
            AnimationHelper.translateView(bottomBar, 0, 0, 0, 1 * bottomBar.getHeight(), new HideBottomBarAnimationEndListener(this, bottomBar), animDuration);
        }
    }

    private void setWindowAnimation() {
        dialog.getWindow().getAttributes().windowAnimations = R.style.CenterDialogAnimation;
    }

    /**
     * Reverse of hideControls: each bar slides from off-screen back to 0, and its end listener
     * makes it VISIBLE.
     */
    private void showControls() {
        if (!controlsHidden) {
            return;
        }
        controlsHidden = false;
        AnimationHelper.translateView(topBar, 0, 0, -1 * topBar.getHeight(), 0, new ShowTopBarAnimationEndListener(this, topBar), animDuration);
        if (showExtraBar) {
            AnimationHelper.translateView(bottomBar, 0, 0, 1 * bottomBar.getHeight(), 0, new ShowBottomBarAnimationEndListener(this, bottomBar), animDuration);
        }
    }

    /**
     * Called by PhotoViewClickListener when a photo is tapped.
     */
    final void toggleControls() {
        if (!controlsHidden) {
            hideControls();
        } else {
            showControls();
        }
    }

    final void refreshPage() {
        // An empty adapter closes the dialog, which is how removing the last page ends the
        // preview.
        if (viewPager.getAdapter().getCount() == 0) {
            dismiss();
            return;
        }
        // The counter is 1-based. For example, index 2 of 5 pages shows 3/5.
        counterText.setText((viewPager.getCurrentItem() + 1) + "/" + viewPager.getAdapter().getCount());
        String filePath = photoAdapter.getItem(viewPager.getCurrentItem()).dataPath;
        selectCheckBox.setChecked(MyApp.instance.queuedIds.contains(filePath));
        MediaItem item = photoAdapter.getItem(viewPager.getCurrentItem());
        selectCheckBox.setChecked(MyApp.instance.queuedIds.contains(item.dataPath));
        findViewById2(R.id.ivDrop).setVisibility(this.mode == 1 ? View.VISIBLE : View.GONE);
        // The play overlay shows only for a video item (mediaType 1) when at least one entry is
        // queued and the mode is not 3.
        findViewById2(R.id.flVideoPlay).setVisibility(item.mediaType == 1 && MyApp.instance.queuedIds.size() > 0 && mode != 3 ? View.VISIBLE : View.GONE);
        int size = MyApp.instance.queuedIds.size();
        String text = getString(R.string.done);
        // The count is added only on photos. With 3 queued, a photo shows the done text plus (3),
        // while a video shows just the done text.
        if (size > 0 && item.mediaType == 0) {
            text = text + "(" + size + ")";
        }
        ((Button) findViewById2(R.id.btnOK)).setText(text);
        // && binds before ||, so this reads as (mode 3, a photo, and an album with a positive id)
        // or mode 1.
        showExtraBar = mode == 3 && item.mediaType == 0 && currentAlbum.timeAlbumId > 0 || mode == 1;
        bottomBar.setVisibility(showExtraBar ? View.VISIBLE : View.GONE);
        findViewById2(R.id.ivDelete).setVisibility(isDeletable() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onViewClick(View view) {

    }

    /** The mode the preview was opened with (see the constructor). */
    public int getLaunchType() {
        return mode;
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void setDeleteListener(ItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setFinishListener(FinishListener listener) {
        this.finishListener = listener;
    }

    /**
     * Items are set before setCurrentItem so the pager has pages to move to. onPageSelected is
     * called directly so its video release and refresh happen even if the pager reports no page
     * change. showControls animates only if the bars were hidden earlier.
     */
    public void showPhotos(List<MediaItem> listItems, int startingPosition) {
        photoAdapter.setItems(listItems);
        viewPager.setCurrentItem(startingPosition);
        refreshPage();
        onPageSelected(startingPosition);
        super.show2();
        showControls();
    }

    /**
     * Stores the album before showPhotos, because refreshPage reads it in mode 3.
     */
    public void showAlbumPhotos(List<MediaItem> listItems, int startingPosition, TimeAlbumModel.UserTimeAlbum currentAlbum) {
        this.currentAlbum = currentAlbum;
        showPhotos(listItems, startingPosition);
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.dialog_photo_preview, null);
    }

    /**
     * Returns the MediaItem on the pager's current page.
     */
    public com.evvitix.android.utils.quote.photoalbum.MediaItem applyFullScreenWindow() {
        return photoAdapter.getItem(viewPager.getCurrentItem());
    }

    public void showLimitTip() {
        // Formats the video_size_limit string with 50.
        tipsView.showTip(String.format(getString(R.string.video_size_limit), 50L));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivDrop:
                MediaItem item = photoAdapter.getItem(viewPager.getCurrentItem());
                // Videos (mediaType 1) are never queued here. If a selection listener is set, a
                // size of 50000000 or more shows the limit tip; otherwise the checkbox is ticked
                // and the item is passed to the listener. Without a listener, nothing happens.
                if (item.mediaType == 1) {
                    if (selectionListener != null) {
                        if (item.size >= 50000000L) {
                            showLimitTip();
                            return;
                        } else {
                            selectCheckBox.setChecked(true);
                            selectionListener.onPhotoSelected(item);
                        }
                    }
                } else {
                    String filePath = item.dataPath;
                    // A new path is refused once maxSelection entries are queued. A path that is
                    // already queued passes this check, so it can still be toggled off.
                    if (!MyApp.instance.queuedIds.contains(filePath) && MyApp.instance.queuedIds.size() >= maxSelection) {
                        tipsView.showTip(context.getString(R.string.maximum_selected_pics, maxSelection));
                        return;
                    }
                    // refreshPage runs after the toggle so the checkbox and the done count show
                    // the change.
                    PictureManager.toggleSelection(filePath);
                    refreshPage();
                    if (selectionListener != null) {
                        selectionListener.onSelectionReset();
                    }
                }
                break;
            case R.id.ivDelete:
                // In mode 3 the message depends on whether this is the last page (photo or video
                // wording) or not (post wording). Other modes use the remove text for mode 2 and
                // the delete text otherwise.
                if (mode == 3) {
                    String msg;
                    boolean isLastPage = photoAdapter.getCount() == 1;
                    if (isLastPage) {
                        if (photoAdapter.getItem(viewPager.getCurrentItem()).mediaType == 0) {
                            msg = getString(R.string.ta_delete_last_photo);
                        } else {
                            msg = getString(R.string.ta_delete_video);
                        }
                        actionDialog.setAllTexts("", msg, getString(R.string.cancel), getString(R.string.delete_text));
                        break;
                    } else {
                        actionDialog.setAllTexts("", getString(R.string.ta_delete_post), getString(R.string.cancel), getString(R.string.delete_text));
                    }
                } else {
                    actionDialog.setAllTexts("", getString(mode == 2 ? R.string.ta_remove_photo : R.string.ta_delete_photo), getString(R.string.cancel), getString(R.string.ok));
                }
                break;
            case R.id.rlTopBar:
                String path = photoAdapter.getItem(viewPager.getCurrentItem()).dataPath;
                // An existing file gets only a toast. Otherwise a DownloadTask runs with
                // MediaSaveCallback, which closes the loading dialog when the save finishes.
                if (EvvitixFileUtils.photoExists(path)) {
                    showToastRes(R.string.window_pic_exists);
                } else {
                    loadingDialog.showMessageById(R.string.window_pic_saving);
                    saveTask = new DownloadTask(this.saveCallback, 2);
                    saveTask.execute(new String[]{path});
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases every video view held by VideoViewManager.
        VideoViewManager.getInstance().releaseAll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Calls onDismiss with null to release the old page's videos before refreshing for the new
        // page.
        onDismiss(null);
        refreshPage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * ivDrop callbacks: onPhotoSelected for videos under the size limit, and onSelectionReset
     * after a photo's selection is toggled.
     */
    public interface SelectionListener {
        void onSelectionReset();

        void onPhotoSelected(MediaItem item);
    }

    public interface FinishListener {
        void onFinish();
    }

    /**
     * Receives the timeAlbumId of the album when the delete is confirmed in mode 3.
     */
    public interface ItemDeleteListener {
        void onItemDeleted(int albumId);
    }
}
