/*
 * Binds time-album posts into list rows with date, author, expandable text, media preview,
 * relative time, delete button, a loading footer and the post's comments. A post with one media
 * item shows a single image, with a video badge for video. Two or more items use a grid backed by
 * TimeAlbumGridAdapter. Click handlers and comments are set up only once a listener has been set,
 * and each handler gets this adapter so it can reach that listener.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserTimeAlbumCmt;
import com.evvitix.android.ui.love.timealbum.view.ATImageView;
import com.evvitix.android.ui.love.timealbum.view.ExpandableTextView;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.RoundedImageView;

import java.util.List;

public class TimeAlbumAdapter extends BaseListAdapter<TimeAlbumModel.UserTimeAlbum> {
    /**
     * Package-private so the click-handler classes in this package can call it directly.
     */
    TimeAlbumListener listener;
    /**
     * Appended to media URLs that start with http, here and in the grid adapter.
     */
    private String imageSuffix;
    /**
     * Read once at construction and compared with each post's id to decide whether the delete
     * button shows.
     */
    private UserInfo userInfo;
    private String[] monthNames;
    private String[] dateFormats;
    /**
     * Set by setHasMore; when true the last row shows the loading footer.
     */
    private boolean hasMore;

    public TimeAlbumAdapter(Context context, String imageSuffix) {
        super(context);
        this.imageSuffix = imageSuffix;
        this.userInfo = AppDataCache.getCurrentUserInfo(context);
        // Index 0 is used for month 1, so the array needs twelve entries in month order.
        this.monthNames = context.getResources().getStringArray(R.array.month_names);
        this.dateFormats = context.getResources().getStringArray(R.array.date_formats);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_time_album;
    }

    @Override
    public void bindView(final int position, final ViewHolder holder) {
        TimeAlbumModel.UserTimeAlbum item = getItem(position);

        String day = DateUtils.formatDate(item.createTime, "dd");
        ((TextView) holder.findView(R.id.timedateTextView)).setText(day);
        // The two-digit month is parsed to an int, e.g. "03" becomes 3 and picks monthNames[2].
        int month = Integer.parseInt(DateUtils.formatDate(item.createTime, "MM"));
        ((TextView) holder.findView(R.id.timemonthTextView)).setText(monthNames[month - 1]);
        //显示头像和昵称
        PictureManager.displayImage(item.headImage, ((RoundedImageView) holder.findView(R.id.cmt_user_face_imageView)));
        ((TextView) holder.findView(R.id.cmt_user_name_textView)).setText(item.nick);

        ExpandableTextView cmtContentTextView = (ExpandableTextView) holder.findView(R.id.cmt_content_textView);
        // 显示预期收缩后的文字
        cmtContentTextView.setCollapsedText(item.content, holder.getRootView().getWidth(), 0);
        // Null or empty content hides the text view entirely.
        cmtContentTextView.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);

        // All three media views start hidden so a recycled row does not keep the previous post's
        // media.
        holder.findView(R.id.cmt_item_imageView).setVisibility(View.GONE);
        holder.findView(R.id.cmt_items_gridView).setVisibility(View.GONE);
        holder.findView(R.id.video_icon).setVisibility(View.GONE);
        List<TimeAlbumModel.UserTimeAlbumItem> items = item.timeAlbumItemList;
        // A null media list counts as no media and leaves all three views hidden.
        int itemCount = items == null ? 0 : items.size();
        if(itemCount > 0){
            if (itemCount == 1) {
                holder.findView(R.id.cmt_item_imageView).setVisibility(View.VISIBLE);
                TimeAlbumModel.UserTimeAlbumItem userTimeAlbumItem = item.timeAlbumItemList.get(0);
                String firstImg = null;
                // Type 0 uses the resource itself as the image; other types use the item's first
                // image, and the video badge below shows only for type 1.
                if(userTimeAlbumItem.resType == 0){
                    // A value starting with http gets the suffix appended; any other value is used
                    // as it is.
                    if(!userTimeAlbumItem.res.startsWith("http")){
                        firstImg = userTimeAlbumItem.res;
                    }else{
                        firstImg = new StringBuilder().append(userTimeAlbumItem.res).append(imageSuffix).toString();
                    }
                }else{
                    if (!userTimeAlbumItem.firstImg.startsWith("http")) {
                        firstImg = userTimeAlbumItem.firstImg;
                    } else {
                        firstImg = new StringBuilder().append(userTimeAlbumItem.firstImg).append(imageSuffix).toString();
                    }
                }
                //显示第一张图片
                PictureManager.displayImageWithDefault(firstImg, (ATImageView) holder.findView(R.id.cmt_item_view));
                //显示视频标志
                holder.findView(R.id.video_icon).setVisibility(userTimeAlbumItem.resType == 1 ? View.VISIBLE : View.GONE);
            } else {
                holder.findView(R.id.cmt_items_gridView).setVisibility(View.VISIBLE);
                //显示九宫格图片
                ((GridView) holder.findView(R.id.cmt_items_gridView)).setAdapter(new TimeAlbumGridAdapter(context, item.timeAlbumItemList, imageSuffix));
            }
        }
        //显示时间
        ((TextView) holder.findView(R.id.tv_createTime)).setText(DateUtils.formatRelativeTime(item.createTime, dateFormats));
        //显示删除
        holder.findView(R.id.btn_del).setVisibility(userInfo.evvitixId == item.evvitixId ? View.VISIBLE : View.GONE);
        // Matching ids make the delete button both visible and enabled; on anyone else's post it
        // is hidden and cannot be clicked.
        holder.findView(R.id.btn_del).setEnabled(userInfo.evvitixId == item.evvitixId);

        // The loading footer appears only on the last row and only while more pages are expected.
        holder.findView(R.id.layout_loading).setVisibility(hasMore && position == getCount() - 1 ? View.VISIBLE : View.GONE);

        //如果监听为空则返回
        if (listener == null) return;

        // Each handler gets the post and, where needed, its position, so clicks report the row as
        // it was bound.
        holder.getRootView().setOnClickListener(new AlbumClickListener(this, item));
        holder.findView(R.id.btn_del).setOnClickListener(new AlbumIdClickListener(this, item, position));
        ((GridView) holder.findView(R.id.cmt_items_gridView)).setOnItemClickListener(new AlbumItemClickListener(this, item, position));
        holder.findView(R.id.cmt_item_view).setOnClickListener(new AlbumFirstClickListener(this, item, position));
        holder.findView(R.id.layout_cmt).setOnClickListener(new AlbumPhotoClickListener(this, holder, item));
        ((LinearLayout) holder.findView(R.id.cmts_layout)).removeAllViews();
        // Old comment views are removed above because holders are reused; a null comment list then
        // adds nothing.
        int cmtsSize = item.timeAlbumCmtList != null ? item.timeAlbumCmtList.size() : 0;
        if (cmtsSize > 0) {
            for (int i = 0; i < cmtsSize; ++i) {
                // Each comment inflates its own view with no parent, and that view is then
                // appended to the comments layout.
                LinearLayout commentView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.item_time_album_cmt, null);

                CircleImageView reply_cmt_user_face_imageView = (CircleImageView) commentView.findViewById(R.id.reply_cmt_user_face_imageView);
                //显示评论头像
                PictureManager.displayImageWithDefault(item.timeAlbumCmtList.get(i).headImage, reply_cmt_user_face_imageView);
                //显示评论昵称
                ((TextView) commentView.findViewById(R.id.reply_cmt_user_name_textView)).setText(item.timeAlbumCmtList.get(i).nick);
                //显示评论时间
                ((TextView) commentView.findViewById(R.id.tv_cmt_createTime)).setText(DateUtils.formatDate(item.timeAlbumCmtList.get(i).createTime, "MM/dd HH:mm"));
                //显示评论内容
                ((TextView) commentView.findViewById(R.id.reply_cmt_content_textView)).setText(item.timeAlbumCmtList.get(i).content);

                ((LinearLayout) holder.findView(R.id.cmts_layout)).addView(commentView);
                //如果是自己的评论，才能删除
                if (item.timeAlbumCmtList.get(i).evvitixId == AppDataCache.getCurrentUserInfo(context).evvitixId) {
                    // Only the current user's own comments carry the comment as their tag and get
                    // a click handler; CommentClickListener reads that tag back.
                    commentView.setTag(item.timeAlbumCmtList.get(i));
                    commentView.setOnClickListener(new CommentClickListener(this));
                }
            }
        }
    }

    public void setListener(TimeAlbumListener listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh the list; the footer changes on the next bind.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Adds the current items after those in the given list and installs that list, so the given
     * items come first and the caller's list is changed; nothing happens if either list is null.
     */
    public void appendItems(List<TimeAlbumModel.UserTimeAlbum> allItems) {
        if (allItems != null && getItems() != null) {
            allItems.addAll(getItems());
            setItems(allItems);
        }
    }

    public interface TimeAlbumListener {
        void onItemClick(int index);

        void onItemAction(int position, int actionIndex);

        void onCommentClick(UserTimeAlbumCmt cmt);

        void onPhotoClick(List<TimeAlbumModel.UserTimeAlbumItem> items, int type, int position);

        void onLocationClick(int[] rootViewLocation, int timeAlbumId);
    }
}
