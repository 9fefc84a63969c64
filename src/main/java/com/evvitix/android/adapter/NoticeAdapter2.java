/*
 * Binding adapter for notification rows: each row shows title, body, time and an avatar chosen
 * from the push type, and unread rows (state 0) get a red dot and darker text. Bodies that parse
 * as JSON are unwrapped to show a nested body or its content field. Taps and long presses go
 * through NoticeItemClickListener2 and NoticeLongClickListener to the OnNoticeActionListener given
 * to the constructor. markRead and markAllRead set state 2 and redraw, and the first unread row
 * ever bound posts one red-point event for the adapter's lifetime.
 */
package com.evvitix.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.ProfileInfoBaseBinding;
import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.widget.ListBindingAdapter;
import com.evvitix.android.widget.custom.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class NoticeAdapter2 extends ListBindingAdapter<AllNoticeBean.DataListBean, ProfileInfoBaseBinding> {
    private final Context context;
    /**
     * Icons cycled through for push types 3005 and above; their order matters because the offset
     * from 3005 picks the index.
     */
    private final int[] iconResIds;
    private final OnNoticeActionListener listener;

    public interface OnNoticeActionListener {
        void onItemClick(AllNoticeBean.DataListBean dataListBean, int position);
        void onItemLongClick(AllNoticeBean.DataListBean dataListBean, int position);
    }

    
    @Override
    @SuppressLint({"SetTextI18n"})
    public void bindItem(ProfileInfoBaseBinding binding, AllNoticeBean.DataListBean dataListBean, int position) {
        TextView nameView = binding.nameTv;
        nameView.setText(dataListBean.getTitle());
        TextView contentView = binding.contentTv;
        contentView.setText(dataListBean.getBody());
        TextView timeView = binding.timeTv;
        timeView.setText(DateUtils.formatDate(dataListBean.getCreateTime(), "yyyy-MM-dd    HH:mm"));
        if (dataListBean.getPushType() >= 3005) {
            CircleImageView circleImageView = binding.avatarView;
            int[] icons = this.iconResIds;
            // Push type minus 3005, modulo the eight icons, picks the avatar: 3005 gives index 0,
            // 3012 gives 7, and 3013 wraps back to 0.
            int pushType = dataListBean.getPushType() - 3005;
            int length = this.iconResIds.length;
            circleImageView.setImageResource(icons[pushType % length]);
        } else if (dataListBean.getPushType() == 3003) {
            binding.avatarView.setImageResource(R.drawable.gzactivity);
        } else {
            binding.avatarView.setImageResource(R.drawable.gzhappy);
        }

        ImageView redPointView = binding.redPoint;
        redPointView.setVisibility(dataListBean.getState() == 0 ? View.VISIBLE : View.GONE);
        if (dataListBean.getState() == 0) {
            binding.nameTv.setTextColor(context.getResources().getColor(R.color.color_3d3e4f));
            binding.contentTv.setTextColor(context.getResources().getColor(R.color.color_3d3e4f));
        } else {
            binding.nameTv.setTextColor(context.getResources().getColor(R.color.color_cccccc));
            binding.contentTv.setTextColor(context.getResources().getColor(R.color.color_cccccc));
        }

        // Non-JSON bodies keep the plain text; JSON bodies overwrite the text set above with their
        // unwrapped body.
        if (!GsonUtils.isValidJson(dataListBean.getBody())) {
            TextView bodyView = binding.contentTv;
            bodyView.setText(dataListBean.getBody());
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(dataListBean.getBody());
                // When the inner body is itself JSON, an object shows its content field; any other
                // JSON value shows the inner body string as is.
                if (GsonUtils.isValidJson(jsonObject.optString("body"))) {
                    TextView bodyView = binding.contentTv;
                    Object nested = new JSONTokener(jsonObject.optString("body")).nextValue();
                    bodyView.setText(nested instanceof JSONObject ? ((JSONObject) nested).optString("content") : jsonObject.optString("body"));
                } else {
                    TextView bodyView = binding.contentTv;
                    bodyView.setText(jsonObject.optString("body"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The flag is never reset, so only the first unread row this adapter binds posts the
        // event, even after markRead, markAllRead or later binds.
        if (dataListBean.getState() == 0 && !this.redPointReported) {
            this.redPointReported = true;
            BluetoothEventDispatcher.post(EventType.EVENT_TYPE_RED_POINT);
        }

        // New listeners on each bind make a recycled view report the bean and position it
        // currently shows.
        binding.nicknameLayout.setOnClickListener(new NoticeItemClickListener2(this, dataListBean, position));
        binding.nicknameLayout.setOnLongClickListener(new NoticeLongClickListener(this, dataListBean, position));


    }

    private boolean redPointReported;

    public final OnNoticeActionListener getListener() {
        return this.listener;
    }

    public NoticeAdapter2(List<? extends AllNoticeBean.DataListBean> list, Context context, OnNoticeActionListener listener) {
        super(R.layout.item_all_notice, list,0);
        this.context = context;
        this.listener = listener;
        this.iconResIds = new int[]{R.drawable.mall_icon, R.drawable.entry_hang_up, R.drawable.club_icon, R.drawable.group_building_icon, R.drawable.more_functions, R.drawable.entry_cook, R.drawable.entry_ask, R.drawable.gzactivity};
    }

    /**
     * An index at or past the list size changes nothing, but the list is redrawn either way.
     */
    public final void markRead(int index) {
        if (getItems() != null) {
            List<AllNoticeBean.DataListBean> items = getItems();
            if (items.size() > index) {
                List<AllNoticeBean.DataListBean> currentItems = getItems();
                currentItems.get(index).setState(2);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Read state is 2, the value markRead also uses; any state other than 0 renders as read.
     */
    public final void markAllRead() {
        if (getItems() != null) {
            List<AllNoticeBean.DataListBean> items = getItems();
            for (AllNoticeBean.DataListBean dataListBean : items) {
                dataListBean.setState(2);
            }
        }
        this.notifyDataSetChanged();
    }
}
