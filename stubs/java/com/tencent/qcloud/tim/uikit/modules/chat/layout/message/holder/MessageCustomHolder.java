// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** A row whose content layout the subclass names; itemView is the container it is inflated into. */
public abstract class MessageCustomHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
    protected View rootView;
    protected Context mContext;
    protected MessageLayout.OnItemClickListener onItemClickListener;

    public MessageCustomHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        mContext = itemView.getContext();
        LayoutInflater.from(mContext).inflate(getVariableLayout(), (ViewGroup) itemView, true);
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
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
