/*
 * Shows the couple's time album feed. Entries cached on the device are listed at once, then page
 * queries to the server replace or extend them, and comment and delete actions update both the
 * list and the cache. Replies for album pages and comment sends all arrive in onTaskResult, which
 * reads appendMode, isPublishing and isReplying to decide what each reply means, so those flags
 * must be set before the matching request goes out. Entries the user deleted stay in the local
 * cache as operType 3 markers and are filtered out whenever local entries are read. EventBus
 * messages from the publish flow trigger a local list refresh or a silent reload of page 1.
 */
package com.evvitix.android.ui.love.timealbum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.adapter.TimeAlbumAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.model.TimeAlbumModel.UserTimeAlbum;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.UserTimeAlbumCmt;
import com.evvitix.android.ui.love.heartwrod.HeartwordActivity;
import com.evvitix.android.ui.love.timealbum.a.AlbumScrollDispatcher;
import com.evvitix.android.ui.love.timealbum.view.PhotoPreviewDialog;
import com.evvitix.android.ui.love.timealbum.view.TimeAlbumTipDialog;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.TimMessageSender;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.evvitix.android.utils.quote.pulltorefresh.PullToRefreshBase;
import com.evvitix.android.utils.quote.pulltorefresh.PullToRefreshListView;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 时光相册
 */
public class LoverTimeActivity extends BaseActivity {

    /**
     * Stays disabled until a load returns at least one record; setupRefresh attaches its listener.
     */
    private SwipeRefreshLayout refreshLayout;
    private PullToRefreshListView albumListView;

    TimeAlbumAdapter albumAdapter;

    /**
     * Last page requested. It starts at 1, grows on pull-up and is rolled back when that page
     * fails to load.
     */
    int currentPage = 1;
    private int pageSize = 10;
    /**
     * Set by pull-up so the next page reply is added to the adapter instead of replacing it;
     * cleared when that reply arrives or fails.
     */
    boolean appendMode = false;
    /**
     * True between a publish-success event and the reply to its page-1 reload. That reply only
     * refreshes the history cache, and errors in the meantime show no toast.
     */
    private boolean isPublishing = false;

    EditText commentEdit;

    /**
     * Draft for the next new comment. Author and target fields are filled in initViews and carry
     * over to each fresh draft. Each send sets content, time and album id again.
     */
    UserTimeAlbumCmt commentDraft;
    UserTimeAlbumCmt deletingComment;
    /**
     * Text per id. After a comment is sent, both the new comment id and its album id map to an
     * empty string.
     */
    HashMap<Integer, String> commentTexts;
    private View headerView;
    /**
     * When set, the next comment reply is handled as confirming removal of deletingComment instead
     * of adding commentDraft; reset after every reply.
     */
    boolean isReplying = false;
    boolean keyboardShown = false;
    /**
     * Album id that sendDeleteAlbumEvent writes into the delete marker; the preview dialog sets it
     * before deleting.
     */
    int timeAlbumId;
    /**
     * deleteAlbum removes this id from the adapter, while the cached delete marker uses
     * timeAlbumId.
     */
    int pendingAlbumId;
    private AlbumScrollDispatcher scrollDispatcher;
    PhotoPreviewDialog previewDialog;
    ConfirmDialog actionMenu;
    private TimeAlbumTipDialog timeAlbumPopup;

    /**
     * Static config value read under USER_TIME_ALBUM_ZOOM and handed to the adapter.
     */
    private String thumbnailParams;
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A swipe refresh always restarts at page 1 without appendMode. Its reply replaces the
            // list through onAlbumsLoaded, or only updates the cache if a publish reload is
            // pending.
            currentPage = 1;
            loadAlbumPage(1);
        }
    };
    private PullToRefreshBase.OnRefreshListener2<ListView> loadMoreListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            currentPage = 1;
            loadAlbumPage(1);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // appendMode is set before the request so the reply is appended. If the request fails,
            // onTaskResult decrements currentPage so the next pull retries the same page: page 3
            // fails, the counter returns to 2, and the next pull asks for 3 again.
            appendMode = true;
            currentPage++;
            loadAlbumPage(currentPage);
        }
    };
    private PhotoPreviewDialog.ItemDeleteListener previewDeleteListener = new PhotoPreviewDialog.ItemDeleteListener() {
        @Override
        public void onItemDeleted(int albumId) {
            // Launch type 3 is the value initPopups passes when it builds this dialog, and other
            // types do not delete here. Only timeAlbumId is updated, so the adapter removal uses
            // whatever pendingAlbumId was last set.
            if (previewDialog.getLaunchType() == 3) {
                timeAlbumId = albumId;
                deleteAlbum();
            }
        }
    };
    private AlbumScrollDispatcher.SlideListener slideListener = new AlbumScrollDispatcher.SlideListener() {
        @Override
        public void onSlide(float alpha) {
            // The circle layout is visible only at full opacity. Any alpha below 1, such as 0.6,
            // hides it with GONE, though its alpha is still updated.
            if (alpha < 1.0f) {
                findViewById(R.id.layout_circle).setVisibility(View.GONE);
            } else {
                findViewById(R.id.layout_circle).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.layout_circle).setAlpha(alpha);
        }
    };
    private TimeAlbumAdapter.TimeAlbumListener albumAdapterCallback = new LoverTimeAdapterCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loginRequired = true;
        super.onCreate(savedInstanceState);

        setLayoutWithVisibility(R.layout.activity_time_album, -1, false);
        setStatusBarTranslucent();
        setStatusBarFit(false);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
    }

    private void initViews() {
        thumbnailParams = AppDataCache.getStaticConfigValue(this, "USER_TIME_ALBUM_ZOOM");
        LogUtils.a("mTimealbumThumbnailParams = " + thumbnailParams);
        albumAdapter = new TimeAlbumAdapter(this, thumbnailParams);

        findViewById(R.id.btnAlbumPlus).setOnClickListener(this);
        findViewById(R.id.btnAlbumPlus1).setOnClickListener(this);
        findViewById(R.id.btnHeartWord).setOnClickListener(this);
        findViewById(R.id.btnHeartWord1).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);

        // Starts fully transparent; slideListener changes the alpha later.
        findViewById(R.id.layout_circle).setAlpha(0f);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        albumListView = findViewById(R.id.time_album_list);
        // Pull-up loading stays off until a reply carries a full page.
        albumListView.setMode(PullToRefreshBase.Mode.DISABLED);
        albumListView.setShowIndicator(false);
        albumListView.setOnRefreshListener(loadMoreListener);

        headerView = LayoutInflater.from(this).inflate(R.layout.layout_love_time_header, null, false);
        headerView.setOnClickListener(new CommentSaveClickListener(this));
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        albumListView.getRefreshableView().addHeaderView(headerView);
        // Image loading pauses while the list is dragged but continues during a fling.
        albumListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, false));
        albumListView.setAdapter(albumAdapter);

        scrollDispatcher = new AlbumScrollDispatcher(albumListView.getRefreshableView());
        scrollDispatcher.setSlideListener(slideListener, headerView);
        scrollDispatcher.setExternalScrollListener(new CommentScrollListener(this));
        // An offset of 45 dp, converted to pixels for the dispatcher.
        scrollDispatcher.setOffset(AppUtils.dpToPx(this, 45.0f));
        albumAdapter.setListener(albumAdapterCallback);
        commentEdit = findViewById(R.id.edt_comment);
        commentEdit.addTextChangedListener(new InputEnableWatcher(this));

        // Cached entries appear before any network reply arrives.
        reloadAlbums();

        // RefreshRunnable runs about 200 ms later on this thread's looper, after the views above
        // exist.
        new Handler().postDelayed(new RefreshRunnable(this), 200);

        // The draft's author fields come from the logged-in user. toId is set only when the
        // partner's info is cached; otherwise it keeps its default.
        commentDraft = new UserTimeAlbumCmt();
        commentDraft.evvitixId = userInfo.evvitixId;
        commentDraft.nick = userInfo.nick;
        commentDraft.headImage = userInfo.headImage;
        UserLovers userLover = AppDataCache.getUserLovers(this);
        if (userLover != null && userLover.loversUserInfo != null) {
            commentDraft.toId = userLover.loversUserInfo.evvitixId;
        }
        loadingDialog = new ConfirmDialog(this, false);
        loadingDialog.setOnClickListener2(new ActionClickListener(this));
        // Created here; the comment reply handler in onTaskResult writes into it.
        commentTexts = new HashMap<>();
    }

    /**
     * Builds the preview dialog with launch type 3, the action menu whose clicks reach
     * onSingleClick, and the tip popup. onAlbumsLoaded uses the popup, so this must run before a
     * non-empty load is applied.
     */
    final void initPopups() {
        previewDialog = new PhotoPreviewDialog(this, 0, 3);
        previewDialog.setDeleteListener(previewDeleteListener);
        actionMenu = new ConfirmDialog(this, false);
        actionMenu.setOnClickListener2(this);
        timeAlbumPopup = new TimeAlbumTipDialog(this);
    }

    private void reloadAlbums() {
        // Local entries go in first through appendItems, then the cached server history through
        // addItems. The empty view follows the combined count.
        refreshLocalList();
        albumAdapter.addItems(AppDataCache.getUserHistoryTimeAlbums(this));
        updateEmptyView();
    }

    private void refreshLocalList() {
        List<UserTimeAlbum> localAlbums = loadLocalAlbums();
        albumAdapter.appendItems(localAlbums);
    }

    /**
     * Reads the locally cached entries and drops delete markers (operType 3), so a deleted entry
     * disappears from the list without a server round trip. The list returned by the cache is
     * filtered in place.
     */
    private List<UserTimeAlbum> loadLocalAlbums() {
        List<UserTimeAlbum> localAlbums = AppDataCache.getUserTimeAlbums(this);
        List<UserTimeAlbum> deletedAlbums = new ArrayList<>();
        for (UserTimeAlbum localAlbum : localAlbums) {
            if (localAlbum.operType == 3) {
                deletedAlbums.add(localAlbum);
            }
        }
        localAlbums.removeAll(deletedAlbums);
        return localAlbums;
    }

    /**
     * The swipe layout is left disabled here; onAlbumsLoaded turns it on only when records came
     * back. The dispatcher also receives a reference to it.
     */
    final void setupRefresh() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setSize(AppUtils.dpToPx(this, 50.0f));
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setEnabled(false);
        scrollDispatcher.setRefreshLayout(refreshLayout);
    }

    private void updateEmptyView() {
        // The count includes local entries, so a device holding only unsent entries still shows
        // the list buttons.
        if (albumAdapter.getCount() > 0) {
            findViewById(R.id.btnAlbumPlus1).setVisibility(View.VISIBLE);
            findViewById(R.id.btnHeartWord1).setVisibility(View.VISIBLE);
            findViewById(R.id.empty_view).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btnAlbumPlus1).setVisibility(View.GONE);
            findViewById(R.id.btnHeartWord1).setVisibility(View.GONE);
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole adapter content with local entries followed by the given server records,
     * and saves those records as the history cache. Pull-up is enabled when 10 or more records
     * arrive: 10 gives PULL_FROM_END and 7 gives DISABLED. The tip popup shows when records exist
     * and the stored flag is "0", which is also the default when none is stored.
     */
    private void onAlbumsLoaded(List<UserTimeAlbum> records) {
        refreshLayout.setEnabled(records != null && records.size() > 0);
        AppDataCache.saveUserHistoryTimeAlbums(this, records);
        List<UserTimeAlbum> localAlbums = loadLocalAlbums();
        localAlbums.addAll(records);
        albumAdapter.setItems(localAlbums);
        albumListView.setMode(records.size() >= 10 ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
        String windowFlag = AppDataCache.getValue(this, "timeablum_window_flag", "0");
        if (records.size() > 0 && "0".equalsIgnoreCase(windowFlag)) {
            timeAlbumPopup.show2();
        }
    }

    /**
     * The parameter hides the currentPage field. Pull-down resets the field and passes 1.
     */
    final void loadAlbumPage(int currentPage) {
        CommonParams commonParams = new CommonParams();
        commonParams.put("currentPage", currentPage);
        commonParams.put("pageSize", pageSize);
        HttpUtils.execute3(TaskType.TASK_TYPE_QryUserTimeAlbum, commonParams, this);
    }

    /**
     * Sends one comment wrapped in a one-item records list; the send button uses operType 1. When
     * offline it only shows a toast, so no reply reaches onTaskResult. Otherwise onTaskResult
     * closes the progress dialog on either outcome.
     */
    public void sendComment(int operType, UserTimeAlbumCmt albumCmt) {
        if (!AppUtils.isNetworkConnected()) {
            showToastRes(R.string.service_busy);return;
        }
        showProgressDialog(R.string.loading);
        CommonParams commonParams = new CommonParams();
        List<UserTimeAlbumCmt> userTimeAlbumCmts = new ArrayList<>();
        userTimeAlbumCmts.add(albumCmt);
        commonParams.put("operType", operType);
        commonParams.put("records", userTimeAlbumCmts);
        sendRequest(TaskType.TASK_TYPE_DoTimeAlbumComment, commonParams, this);
    }

    /**
     * Hides the keyboard using v's window token and clears keyboardShown even when the input
     * manager is unavailable.
     */
    public void hideKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        keyboardShown = false;
    }

    @Override
    protected void onSingleClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.button_2:
                deleteAlbum();
                break;
            case R.id.btnAlbumPlus:
            case R.id.btnAlbumPlus1:
                intent = new Intent(this, LoverTimePhotoAlbumActivity.class);
                this.startActivity(intent);
                break;
            case R.id.btnHeartWord:
            case R.id.btnHeartWord1:
                intent = new Intent(this, HeartwordActivity.class);
                this.startActivity(intent);
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btn_send:
                // Empty text sends nothing. The shared draft gets the text and a millisecond
                // timestamp. Its album id is not set here, so it keeps the value assigned earlier.
                if (!TextUtils.isEmpty(commentEdit.getText().toString())) {
                    commentDraft.content = commentEdit.getText().toString();
                    commentDraft.createTime = System.currentTimeMillis();
                    sendComment(1, commentDraft);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes pendingAlbumId from the adapter, records a delete marker for timeAlbumId in the
     * local cache and updates the empty view. No server request is made here.
     */
    final void deleteAlbum() {
        albumAdapter.removeItem(pendingAlbumId);
        sendDeleteAlbumEvent();
        updateEmptyView();
    }

    private void sendDeleteAlbumEvent() {
        UserTimeAlbum userTimeAlbum = new UserTimeAlbum();
        userTimeAlbum.operType = 3;
        userTimeAlbum.timeAlbumId = timeAlbumId;
        // The operType 3 marker makes loadLocalAlbums hide this entry on later reads.
        AppDataCache.addUserTimeAlbum(LoverTimeActivity.this, userTimeAlbum);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_TIMEABLUM_DELETE_COMPLETE));
    }

    @Override
    public void onTaskResult(TaskType type, Object result, boolean success) {
        // Both refresh indicators stop on every reply, whichever request it answers.
        refreshLayout.setRefreshing(false);
        albumListView.onRefreshComplete();
        // While a publish reload is pending, errors show no toast.
        if (result instanceof Throwable) {
            if (!isPublishing) {
                showToast(((Throwable) result).getMessage());
            }
            if (type == TaskType.TASK_TYPE_QryUserTimeAlbum) {
                // A failed pull-up rolls currentPage back; any other failed page load ends a
                // pending publish reload.
                if (appendMode) {
                    appendMode = false;
                    currentPage--;
                } else {
                    isPublishing = false;
                }
            } else if (type == TaskType.TASK_TYPE_DoTimeAlbumComment) {
                dismissProgress();
            }
            // isReplying is cleared after every failed request.
            isReplying = false;
            return;
        }
        switch (type) {
            case TASK_TYPE_QryUserTimeAlbum:
                TimeAlbumModel timeAlbumModel = GsonUtils.fromJson(result.toString(), TimeAlbumModel.class);
                // A full page means more may exist. With records at least pageSize, such as 10 of
                // 10, pull-up is enabled; 9 or fewer disables it.
                albumAdapter.setHasMore(timeAlbumModel.records.size() >= pageSize);
                albumListView.setMode(timeAlbumModel.records.size() >= pageSize ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
                // Exactly one branch runs: append for pull-up, cache-only for a publish reload,
                // otherwise a full replace.
                if (appendMode) {
                    appendMode = false;
                    albumAdapter.addItems(timeAlbumModel.records);
                } else if (isPublishing) {
                    isPublishing = false;
                    AppDataCache.saveUserHistoryTimeAlbums(this, timeAlbumModel.records);
                } else {
                    onAlbumsLoaded(timeAlbumModel.records);
                }
                updateEmptyView();
                break;
            case TASK_TYPE_DoTimeAlbumComment:
                // The reply's records field is parsed as a JSON list of numbers. A blank or
                // unparsable value gives an empty list, and then only the progress dialog is
                // closed below.
                String recordsValue = ((JSONObject)result).optString("records");
                List<Number> commentIds;
                if (TextUtils.isEmpty(recordsValue)) {
                    commentIds = new ArrayList<>();
                } else {
                    try {
                        commentIds = GsonUtils.fromJsonType(recordsValue,
                                new NumberListToken(this).getType());
                    } catch (Exception e) {
                        commentIds = new ArrayList<>();
                    }
                }
                if (commentIds.size() > 0) {
                    List<UserTimeAlbum> historyAlbums = AppDataCache.getUserHistoryTimeAlbums(LoverTimeActivity.this);
                    // Only the first returned id is used.
                    int commentId = commentIds.get(0).intValue();
                    if (!isReplying) {
                        // For a new comment, the draft receives the server id, the input is
                        // cleared and hidden, and the draft is added to its album in the history
                        // cache.
                        commentDraft.commentId = commentId;
                        commentEdit.setText("");
                        commentTexts.put(commentDraft.commentId, "");
                        findViewById(R.id.layout_send).setVisibility(View.GONE);
                        hideKeyboard(this, commentEdit);
                        // The input was just cleared, so this stores an empty string for the album
                        // id.
                        commentTexts.put(commentDraft.timeAlbumId, commentEdit.getText().toString());

                        if (historyAlbums.size() > 0) {
                            for (int i = 0; i < historyAlbums.size(); i++) {
                                if (historyAlbums.get(i).timeAlbumId == commentDraft.timeAlbumId) {
                                    if (historyAlbums.get(i).timeAlbumCmtList == null) {
                                        historyAlbums.get(i).timeAlbumCmtList = new ArrayList<>();
                                    }
                                    // The draft object is appended, and a fresh draft takes its
                                    // place for later sends.
                                    historyAlbums.get(i).timeAlbumCmtList.add(commentDraft);
                                    // Author, target and album are copied, so the next send on the
                                    // same album only needs content and time.
                                    UserTimeAlbumCmt nextDraft = new UserTimeAlbumCmt();
                                    nextDraft.evvitixId = commentDraft.evvitixId;
                                    nextDraft.nick = commentDraft.nick;
                                    nextDraft.headImage = commentDraft.headImage;
                                    nextDraft.toId = commentDraft.toId;
                                    nextDraft.timeAlbumId = commentDraft.timeAlbumId;
                                    commentDraft = nextDraft;
                                    break;
                                }
                            }
                        }
                    } else {
                        // For a removal, comments matching deletingComment's album id and comment
                        // id are taken out of the cached list.
                        if (historyAlbums.size() > 0) {
                            for (int i = 0; i < historyAlbums.size(); i++) {
                                if (historyAlbums.get(i).timeAlbumId == deletingComment.timeAlbumId
                                        && historyAlbums.get(i).timeAlbumCmtList != null
                                        && historyAlbums.get(i).timeAlbumCmtList.size() > 0) {
                                    for (int j = 0; j < historyAlbums.get(i).timeAlbumCmtList.size(); j++) {
                                        if (historyAlbums.get(i).timeAlbumCmtList.get(j).commentId == deletingComment.commentId) {
                                            historyAlbums.get(i).timeAlbumCmtList.remove(j);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The edited history is shown by rebuilding the adapter through
                    // onAlbumsLoaded, then saved to the cache again.
                    onAlbumsLoaded(historyAlbums);
                    AppDataCache.saveUserHistoryTimeAlbums(this, historyAlbums);
                }
                dismissProgress();
                isReplying = false;
                break;
            default:
                break;
        }
    }

    /**
     * Flips the soft keyboard state with toggleSoftInput and records keyboardShown as true, which
     * hideKeyboard clears.
     */
    public void showKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        keyboardShown = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case EVENT_TYPE_TIMEABLUM_PUBLISH_COMPLETE:
                // On publish complete, local entries are appended and the list scrolls to the top.
                refreshLocalList();
                albumListView.getRefreshableView().setSelection(0);
                updateEmptyView();
                break;
            case EVENT_TYPE_TIMEABLUM_PUBLISH_SUCCESS:
                // isPublishing is set before the page-1 request so its reply only updates the
                // history cache. event.data must hold an Integer image count, and a message is
                // sent only when that count is above zero.
                isPublishing = true;
                loadAlbumPage(1);
                final int count = (Integer) event.data;
                LogUtils.a("时光相册发送了" + count + "张图片");
                if (count > 0) {
                    TimMessageSender.sendTimeAlbum(context, count);
                }
                break;
            default:
                break;
        }
    }
}
