/*
 * Holds the ChatLayout found in a chat view tree as a public final field. Subclasses such as
 * ChatBinding fill it through the protected constructor, which passes its other arguments
 * unchanged to ViewDataBinding.
 */
package com.evvitix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ChatLayoutBinding extends ViewDataBinding   {
    @NonNull
    public final ChatLayout chatLayout;
    protected ChatLayoutBinding(@Nullable Object viewBinding, @NonNull View view, int localFieldCount, ChatLayout chatLayout) {
        super(viewBinding, view, localFieldCount);
        this.chatLayout = chatLayout;
    }
}
