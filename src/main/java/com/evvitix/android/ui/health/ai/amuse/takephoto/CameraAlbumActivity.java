/*
 * Builds a date-grouped album of the .jpg and .mp4 files in Constant.SAVE_PIC_PATH. onCreate works
 * out the current year and the strings for today and yesterday, then backWithAnimation scans and
 * sorts the files into the parallel lists photoPaths and photoDates plus the distinct labels in
 * dateHeaders. groupPhotosByDate turns those into a map from label to paths, and buildSections
 * turns the map into AlbumItem rows for AlbumAdapter. Selection state is shared through the static
 * editMode flag and MyApp.instance.historyIds, which onClick changes before refreshing the
 * adapter. An EVENT_TYPE_BACK_TO_ALBUM message returns a "path" result and closes the screen.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.Constant;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.PhotoFileUtils;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.album.AlbumAdapter;
import com.evvitix.android.ui.health.ai.amuse.takephoto.util.album.AlbumItem;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.widget.custom.ConfirmDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class CameraAlbumActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Year from Calendar, set in onCreate. It decides which files keep a full date label.
     */
    private int currentYear;

    /**
     * Maps a label to its paths. The TreeMap sorts keys as strings, so row order comes from
     * dateHeaders, not from this map.
     */
    TreeMap<String, List<String>> groupedPhotos;
    /**
     * Index i here and index i in photoDates describe the same file; both lists are appended
     * together in backWithAnimation.
     */
    List<String> photoPaths;
    List<String> photoDates;
    /**
     * Distinct labels in the order they first appear in the sorted file list.
     */
    private List<String> dateHeaders;

    AlbumAdapter albumAdapter;
    /**
     * Static, so it is shared by every instance and readable through initAppState(). onCreate
     * resets it to false.
     */
    static boolean editMode;
    /**
     * Set in onCreate in yyyy.MM.dd form. While they are empty, no file date matches them.
     */
    private String todayText;
    private String yesterdayText;
    ListView listView;

    public static void setEditMode(boolean flag) {
        editMode = flag;
    }

    /**
     * The lists and map start empty so the scan in onCreate can append to them.
     */
    public CameraAlbumActivity() {
        photoPaths = new ArrayList<String>();
        photoDates = new ArrayList<String>();
        dateHeaders = new ArrayList<String>();
        groupedPhotos = new TreeMap<String, List<String>>();
        todayText = "";
        yesterdayText = "";
    }

    /**
     * Slides bottom_panel by 62dp over 150 ms; visible true slides it in and false slides it out.
     * AlbumPanelAnimationListener sets visibility and clears the animation.
     */
    private void animateBottomBar(boolean visible) {
        Animation translateAnimation;
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(150L);
        if (!visible) {
            translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, AppUtils.dpToPx(this, 62.0f));
        } else {
            translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, AppUtils.dpToPx(this, 62.0f), Animation.ABSOLUTE, 0.0f);
        }
        animationSet.setAnimationListener(new AlbumPanelAnimationListener(this, visible));
        animationSet.addAnimation(translateAnimation);
        findViewById(R.id.bottom_panel).startAnimation(animationSet);
    }

    /**
     * Reuses the inherited loadingDialog if it exists and fills in the confirmation text with the
     * selection count; the title is empty.
     */
    private void showDeleteDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(this, false);
        }
        loadingDialog.setOnClickListener2(new CameraAlbumDeleteListener(this));
        loadingDialog.setAllTexts("", getString(R.string.text_confirm_del_tips, new Object[]{text}), getString(com.tencent.qcloud.tim.uikit.R.string.cancel), getString(R.string.delete));
    }

    // groups the photo paths by their date header
    final void groupPhotosByDate() {
        // A fresh map is built on each call. This relies on photoDates having an entry for every
        // index of photoPaths. For example, paths a, b, c with labels Today, Today, 2022 give
        // {2022=[c], Today=[a, b]}, since digits sort before letters.
        groupedPhotos = new TreeMap<String, List<String>>();
        for (int i = 0; i < photoPaths.size(); i++) {
            String currentGroupDate = photoDates.get(i);
            if (!groupedPhotos.containsKey(currentGroupDate)) {
                List photoByDate = new ArrayList();
                photoByDate.add(photoPaths.get(i));
                groupedPhotos.put(currentGroupDate, photoByDate);
            } else {
                groupedPhotos.get(currentGroupDate).add(photoPaths.get(i));
            }
        }
    }

    /**
     * Despite its name, this method only scans and labels the saved files. It fills photoPaths,
     * photoDates and dateHeaders for onCreate.
     */
    public void backWithAnimation() {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        String savePath = Constant.SAVE_PIC_PATH;
        List videoFiles1 = PhotoFileUtils.listFiles(savePath, ".jpg");
        List videoFiles2 = PhotoFileUtils.listFiles(savePath, ".mp4", "video");
        List sortedFiles = new ArrayList();
        // Videos are added before images, but the single sortByTime call on the combined list
        // decides the final order.
        if (videoFiles2 != null && videoFiles2.size() > 0) {
            sortedFiles.addAll(videoFiles2);
        }
        if (videoFiles1 != null && videoFiles1.size() > 0) {
            sortedFiles.addAll(videoFiles1);
        }
        PhotoFileUtils.sortByTime(sortedFiles, false);
        // Only dateHeaders is reset here; photoPaths and photoDates keep appending.
        dateHeaders = new ArrayList<String>();
        if (sortedFiles.size() > 0) {
            for (Iterator iterator = sortedFiles.iterator(); iterator.hasNext();) {
                File file = (File) iterator.next();
                photoPaths.add(file.getAbsolutePath());
                long timestamp = file.lastModified();
                Date date = new Date(timestamp);
                String dateStr = new SimpleDateFormat("yyyy.MM.dd").format(date);
                // With the yyyy.MM.dd pattern, the first four characters are the year.
                String year = dateStr.substring(0, 4);
                // files of this year keep the full date (or today/yesterday), older ones only the year
                if (Integer.parseInt(year) >= currentYear) {
                    System.currentTimeMillis();
                    if (dateStr.equalsIgnoreCase(todayText)) {
                        dateStr = getResources().getString(R.string.amuse_today);
                    } else if (dateStr.equalsIgnoreCase(yesterdayText)) {
                        dateStr = getResources().getString(R.string.amuse_yesterday);
                    }
                } else {
                    // Every file from an earlier year shares one label per year.
                    dateStr = year;
                }
                photoDates.add(dateStr);
                // The linear contains check keeps the labels distinct while preserving their
                // first-seen order.
                if (!dateHeaders.contains(dateStr)) {
                    dateHeaders.add(dateStr);
                }
            }

        }
    }

    /**
     * Returns null for an empty map. Otherwise it returns one section per label in dateHeaders
     * order, whose count is the group size and whose cover is the group's first path. Every header
     * must be a key of the map, which holds because both are built from the same labels.
     */
    protected List<AlbumItem> buildSections(TreeMap<String, List<String>> map) {
        if (map.size() == 0) {
            return null;
        }
        List<AlbumItem> albumitems = new ArrayList<AlbumItem>();
        // Sections are first built from the last header to the first, then reversed below, so the
        // result follows dateHeaders. For example, headers Today, Yesterday, 2023 are built as
        // 2023, Yesterday, Today and reversed back.
        for (int i = dateHeaders.size() - 1; i >= 0; i--) {
            List<String> paths = map.get(dateHeaders.get(i));
            AlbumItem album = new AlbumItem();
            album.setTitle(dateHeaders.get(i));
            album.setCount(paths.size());
            album.setCoverPath(paths.get(0));
            albumitems.add(album);
        }
        List<AlbumItem> reversed = new ArrayList();
        for(int i = 0; i < albumitems.size(); i ++){
            reversed.add(albumitems.get(albumitems.size() - i - 1));
        }
        return reversed;
    }

    /**
     * Static read of the edit-mode flag for code outside this instance.
     */
    public static boolean initAppState() {
        return editMode;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The delete confirmation is only prepared when at least one item is selected.
            case R.id.bottom_panel:
                if (MyApp.instance.historyIds.size() > 0) {
                    showDeleteDialog(Integer.toString(MyApp.instance.historyIds.size()));
                }
                return;

            // Leaving the album drops the shared selection so it does not carry over.
            case R.id.tv_cancel:
                MyApp.instance.historyIds.clear();
                finish();
                return;

            // Leaves edit mode: the bar slides out, cancel is shown again, the label is restored
            // and the selection is cleared. The break then refreshes the list.
            case R.id.tv_right_back:
                setEditMode(false);
                animateBottomBar(false);
                findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_right_back).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.iv_right_tv)).setText(R.string.amuse_selected_mode);
                MyApp.instance.historyIds.clear();
                break;

            case R.id.tv_right_select:
                // The first tap only enters edit mode and returns, so the adapter is not refreshed
                // here.
                if (!editMode) {
                    setEditMode(true);
                    animateBottomBar(true);
                    findViewById(R.id.tv_cancel).setVisibility(View.GONE);
                    findViewById(R.id.tv_right_back).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.iv_right_tv)).setText(R.string.select_others);
                    MyApp.instance.historyIds.clear();
                    return;
                }
                // Later taps toggle on the current label. While it reads select_others, every path
                // is selected and the label becomes unselect_all; otherwise the selection is
                // cleared.
                if (((TextView) findViewById(R.id.iv_right_tv)).getText().toString().equals(getString(R.string.select_others))) {

                    // Only the counts are compared. With 3 of 3 already selected, the list is not
                    // rebuilt.
                    if (MyApp.instance.historyIds.size() != photoPaths.size()) {
                        MyApp.instance.historyIds.clear();
                        for (int i = 0; i < photoPaths.size(); i++) {
                            MyApp.instance.historyIds.add(photoPaths.get(i));
                        }
                    }
                    ((TextView) findViewById(R.id.iv_right_tv)).setText(R.string.unselect_all);
                    break;
                }

                MyApp.instance.historyIds.clear();
                ((TextView) findViewById(R.id.iv_right_tv)).setText(R.string.select_others);
                break;

            // Other views return without a refresh.
            default:
                return;
        }

        // Redraws the rows so they reflect the new edit mode and selection.
        if (albumAdapter != null) {
            albumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setLayout(R.layout.activity_album, -1);
        listView = (ListView) findViewById(R.id.grid_listview);
        // Both the static flag and the global selection outlive earlier screens, so they are reset
        // on entry.
        setEditMode(false);
        MyApp.instance.historyIds.clear();
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date());
        // Calendar rolls the month and year over when stepping back one day.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        yesterdayText = dateFormat.format(date);
        todayText = dateFormat.format(new Date(System.currentTimeMillis()));
        // This must run after todayText and yesterdayText are set, or no file gets the today or
        // yesterday label.
        backWithAnimation();
        // With no files, no adapter is set and albumAdapter stays null, which onClick checks
        // before refreshing.
        if (photoPaths.size() > 0) {
            groupPhotosByDate();
            List gridItems = buildSections(groupedPhotos);
            albumAdapter = new AlbumAdapter(this, groupedPhotos);
            albumAdapter.setData(gridItems);
            listView.setAdapter(albumAdapter);
        }
        findViewById(R.id.tv_right_select).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_right_back).setOnClickListener(this);
        findViewById(R.id.bottom_panel).setOnClickListener(this);
        // RESULT_OK is set up front, so any later finish reports OK unless the event handler
        // replaces it.
        setResult(RESULT_OK);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        super.onEventMainThread(eventMessage);
        if (eventMessage.type == EventType.EVENT_TYPE_BACK_TO_ALBUM) {
            Intent mIntent = new Intent();
            Bundle bundle = new Bundle();
            // MyApp.instance.deviceToken is returned under the "path" key of the result.
            bundle.putSerializable("path", MyApp.instance.deviceToken);
            mIntent.putExtras(bundle);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }
}
