/*
 * Renders voice replies as chat bubbles, all on the side chosen by bubbleSide at construction.
 * Side 0 uses the incoming bubble with the avatar hidden and the duration label outside it. Any
 * other value uses the sending bubble with the sender's avatar, right alignment and the duration
 * inside. Shown durations are capped at 30.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.view.VoiceView;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;

import java.util.List;

public class HeartWordReplyAdapter extends BaseListAdapter<HeartWordBean.HeartWordReplyBean> {
    private int bubbleSide = 0;

    @Override
    public int getLayoutId() {
        return R.layout.item_reply;
    }

    public HeartWordReplyAdapter(Context context, List<HeartWordBean.HeartWordReplyBean> list, int bubbleSide) {
        super(context, list);
        this.bubbleSide = bubbleSide;
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder) {
        HeartWordBean.HeartWordReplyBean item = getItem(position);
        if (this.bubbleSide == 0) {
            viewHolder.findView(R.id.layout_bubble).setBackgroundResource(R.drawable.chat_from_voice_play);
            // INVISIBLE rather than GONE keeps the avatar's space in the row while hiding it.
            viewHolder.findView(R.id.iv_head).setVisibility(View.INVISIBLE);
            ((VoiceView) viewHolder.findView(R.id.voiceView)).setDirection(2);
            viewHolder.findView(R.id.tv_in_length).setVisibility(View.GONE);
            viewHolder.findView(R.id.tv_out_length).setVisibility(View.VISIBLE);
            // Lengths above 30 are shown as 30, so 45 displays as 30; smaller values, including 0
            // and negatives, pass through unchanged.
            int mediaLength = item.getMediaLength();
            if (mediaLength > 30) {
                mediaLength = 30;
            }
            ((TextView) viewHolder.findView(R.id.tv_out_length)).setText(mediaLength + "");
            ((LinearLayout) viewHolder.findView(R.id.layout_bubble)).setGravity(Gravity.CENTER_VERTICAL);
            return;
        }
        viewHolder.findView(R.id.layout_bubble).setBackgroundResource(R.drawable.chat_send_voice_play);
        viewHolder.findView(R.id.iv_head).setVisibility(View.VISIBLE);
        // Reads headImage from the reply's user info, so every reply in the sending style needs a
        // non-null user info.
        PictureManager.displayImage(item.getUserInfo().headImage, (CircleImageView) viewHolder.findView(R.id.iv_head));
        ((VoiceView) viewHolder.findView(R.id.voiceView)).setDirection(1);
        ((LinearLayout) viewHolder.findView(R.id.layout_bubble)).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Exactly one length label is visible in each style: tv_in_length here, tv_out_length in
        // the other.
        viewHolder.findView(R.id.tv_in_length).setVisibility(View.VISIBLE);
        viewHolder.findView(R.id.tv_out_length).setVisibility(View.GONE);
        int mediaLength = item.getMediaLength();
        if (mediaLength > 30) {
            mediaLength = 30;
        }
        ((TextView) viewHolder.findView(R.id.tv_in_length)).setText(mediaLength + "");
    }
}
