/*
 * Opens a chat with the user's paired partner inside a chat layout and reports the screen's visits
 * to an analytics agent. initViews reads the partner from AppDataCache, sets the title, chat name
 * and conversation id, and then decorates the layout. onRestart repeats only the ChatInfo step,
 * and only while the static reloadOnRestart flag is on. onDestroy leaves the chat. Every lookup of
 * the chat layout goes through findCachedView, which keeps found views in viewCache by id.
 */
package com.evvitix.android.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.umeng.analytics.MobclickAgent;
import com.evvitix.android.R;
import com.evvitix.android.base.XBaseActivity;
import com.evvitix.android.ui.notice.im.ChatLayoutHelper;
import com.evvitix.android.ui.notice.im.CustomMessageDrawer;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.utils.AppDataCache;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.widget.titlebar.TitleBarHelper;

/**
 * Chat screen for the paired partner; the conversation id is built from the partner's evvitixId
 * with a "P" suffix.
 */
public final class TestChatActivity extends XBaseActivity {
	/**
	 * Shared entry point with no state of its own, so start, createIntent and setReloadOnRestart
	 * behave the same from any caller.
	 */
	public static final Launcher launcher = new Launcher(null);

	public static final class Launcher {
		private Launcher() {
		}

		/**
		 * The marker argument is ignored; this just delegates to the private constructor.
		 */
		public Launcher(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Writes the static flag, so the setting applies to every instance of the screen until it
		 * is changed again.
		 */
		public final void setReloadOnRestart(boolean reload) {
			TestChatActivity.setReloadOnRestart(reload);
		}

		public final void start(Context context) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			context.startActivity(new Intent(context, TestChatActivity.class));
		}

		public final Intent createIntent(Context context) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			return new Intent(context, TestChatActivity.class);
		}
	}

	public static final void setReloadOnRestart(boolean reload) {
		reloadOnRestart = reload;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_test_chat;
	}

	@Override
	public void initViews() {
		TitleBarHelper titleBar = new TitleBarHelper(this);
		((ChatLayout) this.findCachedView(R.id.chat_layout)).initDefault();
		// This is the same cached view as above, typed as ChatLayoutUI to reach its message
		// layout; the check throws with the name chat_layout if the view is null.
		ChatLayoutUI uiOfChatLayout = (ChatLayout) this.findCachedView(R.id.chat_layout);
		Intrinsics.checkExpressionValueIsNotNull(uiOfChatLayout, "chat_layout");
		// Registers CustomMessageDrawer as the draw listener for custom messages in the message
		// list.
		uiOfChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDrawer());
		ChatInfo cht = new ChatInfo();
		// Expects cached lovers data with loversUserInfo present; if either is null, the next line
		// throws.
		UserLovers userLover = AppDataCache.getUserLovers(this.context);
		titleBar.setTitle(userLover.loversUserInfo.nick);
		cht.setChatName(userLover.loversUserInfo.nick);
		cht.setId(String.valueOf(userLover.loversUserInfo.evvitixId));
		// The id gets a "P" suffix, e.g. evvitixId 1234 becomes "1234P"; onRestart must build it
		// the same way or it opens a different conversation.
		cht.setId(cht.getId() + "P");
		((ChatLayout) this.findCachedView(R.id.chat_layout)).setChatInfo(cht);
		// Applies the shared ChatLayoutHelper setup once the layout already has its chat info.
		ChatLayoutHelper.decorateLayout(this, (ChatLayout) this.findCachedView(R.id.chat_layout));
	}

	/**
	 * Static, so all instances share it and it keeps its value while the process lives.
	 */
	private static boolean reloadOnRestart;

	/**
	 * Calls findViewById only the first time an id is requested. For example, the four chat_layout
	 * lookups in initViews cause a single findViewById. A null result is stored as null, so an id
	 * that is not found is searched again on every call.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	@Override
	protected void onDestroy() {
		// The layout is still reachable after the superclass teardown because viewCache is never
		// cleared.
		super.onDestroy();
		((ChatLayout) this.findCachedView(R.id.chat_layout)).exitChat();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same class-name key as onPageStart in onResume, which closes the analytics page
		// for this screen.
		MobclickAgent.onPause(this.getActivity());
		MobclickAgent.onPageEnd(TestChatActivity.class.getName());
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Rebuilds only the ChatInfo from fresh cached data; the title bar keeps the nick set in
		// initViews.
		if (reloadOnRestart) {
			ChatInfo cht = new ChatInfo();
			UserLovers userLover = AppDataCache.getUserLovers(this.context);
			cht.setChatName(userLover.loversUserInfo.nick);
			cht.setId(String.valueOf(userLover.loversUserInfo.evvitixId));
			cht.setId(cht.getId() + "P");
			((ChatLayout) this.findCachedView(R.id.chat_layout)).setChatInfo(cht);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this.getActivity());
		MobclickAgent.onPageStart(TestChatActivity.class.getName());
		// Records a "love_im" event on every resume, including returns from other screens.
		MobclickAgent.onEvent(this.getActivity(), "love_im");
	}

	/**
	 * Created lazily by findCachedView; keys are view ids and values are the views found for them.
	 */
	private HashMap viewCache;
}
