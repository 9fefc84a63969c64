/*
 * Chat screen with the user's partner. initViews registers for EventBus events, builds a ChatInfo
 * from the cached UserLovers and hands the layout to ChatLayoutHelper for styling and click
 * handling. A static shouldRefresh flag, set by the input bar's listeners, decides whether
 * onRestart rebuilds the chat info. Views are looked up through a memo map, and a location-send
 * success event closes the screen. onResume and onPause report page start and end to
 * MobclickAgent.
 */
package com.evvitix.android.ui.notice.im;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.ChatLayoutBinding;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.widget.titlebar.TitleBarHelper;

import java.util.HashMap;

public final class TestChatActivity extends AndiosBaseActivity<ChatLayoutBinding> {

    /**
     * Static, so it is shared by every instance. SweetWordClickListener sets it to true and
     * PicClickListener to false, and onRestart reads it. Nothing here resets it, so it keeps its
     * last value until the next tap.
     */
    private static boolean shouldRefresh=false;
    public static final void setShouldRefresh(boolean shouldRefresh)
    {
        TestChatActivity.shouldRefresh=shouldRefresh;
    }

        @Override
    protected int getLayoutId() {
        return R.layout.activity_test_chat;
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy. Without that, EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        TitleBarHelper titleBarHelper = new TitleBarHelper(TestChatActivity.this);
        ((ChatLayout) findCachedView(R.id.chat_layout)).initDefault();

        ((ChatLayout) findCachedView(R.id.chat_layout)).getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDrawer());
        // initDefault runs before the chat info is set and before the layout is decorated.
        ChatInfo chatInfo = new ChatInfo();
        UserLovers userLovers = AppDataCache.getUserLovers(context);
        titleBarHelper.setTitle(userLovers.loversUserInfo.nick);
        chatInfo.setChatName(userLovers.loversUserInfo.nick);
        chatInfo.setId(String.valueOf(userLovers.loversUserInfo.evvitixId));
        // The chat id is the partner's evvitixId followed by "P", so id 12345 becomes "12345P".
        // onRestart builds the id the same way, and the two places must stay in step.
        chatInfo.setId(chatInfo.getId() + "P");
        ((ChatLayout) findCachedView(R.id.chat_layout)).setChatInfo(chatInfo);
        // Runs last, after initDefault, so the default item click listener exists when
        // ChatLayoutHelper wraps it.
        ChatLayoutHelper.decorateLayout(this,(ChatLayout) findCachedView(R.id.chat_layout));
    }


    private HashMap viewCache;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // exitChat runs after EventBus unregistration, on the cached ChatLayout.
        EventBus.getDefault().unregister(this);
        ((ChatLayout) findCachedView(R.id.chat_layout)).exitChat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EventMessage event) {
        // Only a successful location send reacts, and it closes this chat screen. Every other
        // event type is ignored.
        if (event.type == EventType.EVENT_TYPE_IM_SEND_LOCATION_SUCCEED) {
            LogUtils.a("刷新IM页面");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this.getActivity2());
        MobclickAgent.onPageEnd(TestChatActivity.class.getName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the chat info only when the flag is true. Unlike initViews, it leaves the title
        // bar unchanged.
        if(shouldRefresh){
            ChatInfo chatInfo = new ChatInfo();
            UserLovers userLovers = AppDataCache.getUserLovers(context);
            chatInfo.setChatName(userLovers.loversUserInfo.nick);
            chatInfo.setId(String.valueOf(userLovers.loversUserInfo.evvitixId));
            chatInfo.setId(chatInfo.getId() + "P");
            ((ChatLayout) findCachedView(R.id.chat_layout)).setChatInfo(chatInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this.getActivity2());
        MobclickAgent.onPageStart(TestChatActivity.class.getName());
        MobclickAgent.onEvent(this.getActivity2(), "love_im");

    }

    /**
     * Memoises findViewById by id in a lazily created map. A null result is stored, but get then
     * returns null, so a missing view is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View contentView = (View) this.viewCache.get(id);
        if (contentView == null) {
            contentView = findViewById(id);
            this.viewCache.put(id, contentView);
        }

        return contentView;
    }

    public static final class Companion {
        public final Intent createIntent(Context context) {
            return new Intent(context, TestChatActivity.class);
        }

        public final void setShouldRefresh(boolean shouldRefresh) {
            TestChatActivity.setShouldRefresh(shouldRefresh);
        }

        private Companion() {
        }

        /**
         * Builds the same intent as createIntent and starts it right away.
         */
        public final void start(Context context) {
            context.startActivity(new Intent(context, TestChatActivity.class));
        }

    }

    public static final Companion Companion = new Companion();
}
