/*
 * Privacy screen, opened for a result with request code 3231. initViews sets the title, starts the
 * privacy request handled by PrivacyInfoCallback, and wires remindStartTv to
 * LoverInfoClickListener. Static accessors let those helpers show a message, send the gender
 * message, and read or write the sentGreeting flag.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.R;
import app.widget.titlebar.TitleBarHelper;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.InfoPanelBinding;
import com.evvitix.android.utils.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PrivacyActivity extends AndiosBaseActivity<InfoPanelBinding>
{
    /**
     * Starts false and is read and written only through the static accessors.
     */
    private boolean sentGreeting;

    /**
     * Builds the gender custom message and sends it in a one-to-one conversation. The peer id is
     * the receiver id passed through AppUtils.appendPSuffix, and the send result goes to
     * PrivacyImCallback.
     */
    private final void sendGenderMessage(final int receiverId, final int gender) {
        MessageInfo message = MessageInfoUtil.buildGenderCustomMessage(gender);
        String peerId = AppUtils.appendPSuffix(String.valueOf(receiverId));
        // Intrinsics throws if the builder returned null, before any conversation is opened.
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);

        conversation.sendMessage(message.getTIMMessage(), new PrivacyImCallback(this));
    }

    /**
     * Shows the given string resource through showMessageRes.
     */
    public static final void selectGender(PrivacyActivity activity, int messageRes) {
        activity.showMessageRes(messageRes);
    }

    /**
     * Lets helper classes in this package reach the private send method.
     */
    public static final void sendGenderMessageTo(PrivacyActivity activity, int receiverId, int gender) {
        activity.sendGenderMessage(receiverId, gender);
    }

    public static final void setSentGreeting(PrivacyActivity activity, boolean sentGreeting) {
        activity.sentGreeting = sentGreeting;
    }

    public static final boolean isSentGreeting(PrivacyActivity activity) {
        return activity.sentGreeting;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        (new TitleBarHelper(this)).setTitleRes(R.string.love_privacy_title);
        // The request is asynchronous, so the views set up after it are ready before its callback
        // runs.
        ApiRequests.instance.getPrivacy().enqueue(new PrivacyInfoCallback(this));
        TextView remindStartTv = (TextView)this.findCachedView(com.evvitix.android.R.id.remindStartTv);
        remindStartTv.setOnClickListener(new LoverInfoClickListener(this));
    }

    /**
     * Looks up each id with findViewById once and reuses it afterwards. A null result is stored
     * but searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    private HashMap viewCache;
    public static final PrivacyActivity.Companion launcher = new PrivacyActivity.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        /**
         * Takes an Activity because it opens the screen with startActivityForResult; the result
         * returns to that activity with code 3231.
         */
        public final void launch(Activity context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivityForResult(new Intent(context, PrivacyActivity.class), 3231);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
