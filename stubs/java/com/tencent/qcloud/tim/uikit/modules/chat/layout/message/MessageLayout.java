// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.qcloud.tim.uikit.bean.CustomMessageData;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTimeAlbumHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.WenShareHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/** The message list: own messages right, the partner's left; time-album and share messages use the app's holders. */
public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /**
         * This stub never calls onUserIconClick, since its rows draw no avatar, unlike TUIKit,
         * which calls it when a sender's icon is tapped.
         */
        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageClick(View view, int position, MessageInfo messageInfo);
    }

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_TIME_ALBUM = 1;
    private static final int TYPE_SHARE = 2;

    private final List<MessageInfo> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
        }

        @Override
        public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
        }

        @Override
        public void onMessageClick(View view, int position, MessageInfo messageInfo) {
        }
    };
    private int avatar;
    private int avatarRadius;
    private int[] avatarSize;
    private int nameFontSize;
    private int nameFontColor;
    private Drawable chatTimeBubble;
    private int chatTimeFontSize;
    private int chatTimeFontColor;
    private Drawable tipsMessageBubble;
    private int tipsMessageFontSize;
    private int tipsMessageFontColor;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener l) { onCustomMessageDrawListener = l; }
    public OnItemClickListener getOnItemClickListener() { return onItemClickListener; }
    public void setOnItemClickListener(OnItemClickListener l) { onItemClickListener = l; }
    /**
     * This and the avatar, name, time and tips setters below only store values that no row in this
     * stub reads, unlike TUIKit, whose holders apply them when drawing avatars, names, time stamps
     * and tip messages.
     */
    public void setAvatar(int resId) { avatar = resId; }
    public void setAvatarRadius(int radius) { avatarRadius = radius; }
    public void setAvatarSize(int[] size) { avatarSize = size; }
    public void setNameFontSize(int size) { nameFontSize = size; }
    public void setNameFontColor(int color) { nameFontColor = color; }
    public void setChatTimeBubble(Drawable d) { chatTimeBubble = d; }
    public void setChatTimeFontSize(int size) { chatTimeFontSize = size; }
    public void setChatTimeFontColor(int color) { chatTimeFontColor = color; }
    public void setTipsMessageBubble(Drawable d) { tipsMessageBubble = d; }
    public void setTipsMessageFontSize(int size) { tipsMessageFontSize = size; }
    public void setTipsMessageFontColor(int color) { tipsMessageFontColor = color; }

    static int customType(MessageInfo info) {
        return info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && info.getExtra() instanceof Integer ? (Integer) info.getExtra() : -1;
    }

    /** The text of a row: a text message's text, or the content field of a custom message's bean. */
    static String rowText(MessageInfo info) {
        if (info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) return String.valueOf(info.getExtra());
        TIMElem elem = info.getTIMMessage().getElement(0);
        CustomMessageData data = new Gson().fromJson(new String(((TIMCustomElem) elem).getData()), CustomMessageData.class);
        if (data.getMsgInfo() != null) {
            JsonObject bean = new Gson().fromJson(data.getMsgInfo(), JsonObject.class);
            if (bean != null && bean.has("content")) return bean.get("content").getAsString();
            if (bean != null && bean.has("title")) return bean.get("title").getAsString();
        }
        return "[" + data.getType() + "]";
    }

    private static class TextHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final TextView text;

        TextHolder(FrameLayout frame) {
            super(frame);
            text = new TextView(frame.getContext());
            text.setPadding(24, 12, 24, 12);
            frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void addMessageItemView(View view) {
            ((ViewGroup) itemView).addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            ((ViewGroup) itemView).addView(view);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            int type = customType(messages.get(position));
            if (type == MessageInfoUtil.WW_MSG_TYPE_TIME_ALBUM) return TYPE_TIME_ALBUM;
            if (type == MessageInfoUtil.WW_MSG_TYPE_SHARE) return TYPE_SHARE;
            return TYPE_TEXT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == TYPE_TIME_ALBUM) return new MessageTimeAlbumHolder(frame);
            if (viewType == TYPE_SHARE) return new WenShareHolder(frame);
            return new TextHolder(frame);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final MessageInfo info = messages.get(position);
            ((FrameLayout) holder.itemView).setForegroundGravity(info.isSelf() ? Gravity.END : Gravity.START);
            if (holder instanceof MessageCustomHolder) {
                ((MessageCustomHolder) holder).setOnItemClickListener(onItemClickListener);
                ((MessageCustomHolder) holder).layoutVariableViews(info, position);
                return;
            }
            TextHolder h = (TextHolder) holder;
            h.text.setText(rowText(info));
            ((FrameLayout.LayoutParams) h.text.getLayoutParams()).gravity = info.isSelf() ? Gravity.END : Gravity.START;
            if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(h, info);
            }
            h.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onMessageClick(v, position, info);
                }
            });
            h.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onMessageLongClick(v, position, info);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
