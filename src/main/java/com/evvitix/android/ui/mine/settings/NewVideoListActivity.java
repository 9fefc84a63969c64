/*
 * Shows a vertical list of new videos fetched from the API and stops playback around lifecycle and
 * system events. initViews binds the RecyclerView to a NewVideoAdapter, enqueues getNewVideoList
 * with a NewVideoListCallback, and registers InnerRecevier for the close-system-dialogs broadcast,
 * which onDestroy unregisters. The receiver passes home-key presses to the same adapter instance,
 * while onPause and onBackPressed hand control to the Jzvd player first. getAdapter returns a
 * given activity's adapter and throws if initViews has not yet created it.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.evvitix.android.R;
import com.evvitix.android.adapter.NewVideoAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ActivityNewVideoListBinding;
import com.evvitix.android.http.ApiManager;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.NewVideoBean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;

import app.widget.titlebar.TitleBarHelper;

public final class NewVideoListActivity extends AndiosBaseActivity<ActivityNewVideoListBinding> {
	/**
	 * Shared launcher that starts this screen from any Context.
	 */
	public static final Launcher launcher = new Launcher(null);

	public static final class Launcher {
		private Launcher() {
		}

		public Launcher(DefaultConstructorMarker marker) {
			this();
		}

		public final void start(Context context) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			context.startActivity(new Intent(context, NewVideoListActivity.class));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_new_video_list;
	}

	@Override
	public void initViews() {
		TitleBarHelper titleBar = new TitleBarHelper(this);
		titleBar.setTitle(this.getString(R.string.new_video_list_title));
		// A LinearLayoutManager built this way lays the list out vertically.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		RecyclerView recyclerView = this.dataBinding.recyclerView;
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "dataBinding.recyclerView");
		recyclerView.setLayoutManager(layoutManager);
		// Created before both setAdapter and the receiver, and the two must share this one
		// instance so that home-key events reach the adapter showing the videos.
		this.adapter = new NewVideoAdapter(this);
		RecyclerView adapterRecyclerView = this.dataBinding.recyclerView;
		Intrinsics.checkExpressionValueIsNotNull(adapterRecyclerView, "dataBinding.recyclerView");
		NewVideoAdapter currentAdapter = this.adapter;
		if (currentAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
		}

		adapterRecyclerView.setAdapter(currentAdapter);
		// The request runs asynchronously; NewVideoListCallback receives this activity so it can
		// act on the response later.
		ApiManager.service.getNewVideoList().enqueue((Callback<BaseBean<List<NewVideoBean>>>) (Callback) new NewVideoListCallback(this));
		NewVideoAdapter receiverAdapter = this.adapter;
		if (receiverAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
		}

		this.innerReceiver = new InnerRecevier(receiverAdapter);
		// The system sends CLOSE_SYSTEM_DIALOGS when it dismisses dialogs, for example on the Home
		// or recent-apps key, and puts the cause in the "reason" extra.
		IntentFilter intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
		InnerRecevier receiver = this.innerReceiver;
		if (this.innerReceiver == null) {
			Intrinsics.throwUninitializedPropertyAccessException("innerReceiver");
		}

		// Registered here and unregistered in onDestroy; without that pairing the receiver would
		// outlive the activity.
		this.registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Releases every player, so videos stop whenever the screen leaves the foreground.
		Jzvd.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		// The player sees the back key first; when it reports that it handled the press, the
		// activity stays open.
		if (Jzvd.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		InnerRecevier receiver = this.innerReceiver;
		if (this.innerReceiver == null) {
			Intrinsics.throwUninitializedPropertyAccessException("innerReceiver");
		}

		// unregisterReceiver throws for a receiver that was never registered, so this relies on
		// initViews having run.
		this.unregisterReceiver(receiver);
	}

	/**
	 * Static accessor that takes the instance as an argument; it throws an uninitialized-property
	 * exception rather than returning null, so the throw null after it is never reached.
	 */
	public static final NewVideoAdapter getAdapter(NewVideoListActivity ctl) {
		NewVideoAdapter current = ctl.adapter;
		if (current == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		} else {
			return current;
		}
	}

	private NewVideoAdapter adapter;
	private InnerRecevier innerReceiver;

	/**
	 * Sorts close-system-dialogs broadcasts by their reason extra; only the "homekey" reason
	 * causes any action.
	 */
	public final class InnerRecevier extends BroadcastReceiver {
		public InnerRecevier(NewVideoAdapter adapter) {
			super();
			Intrinsics.checkParameterIsNotNull(adapter, "adapter");
			this.adapter = adapter;
			this.reasonKey = "reason";
			this.recentAppsValue = "recentapps";
			this.homeKeyValue = "homekey";
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Intrinsics.checkParameterIsNotNull(context, "context");
			Intrinsics.checkParameterIsNotNull(intent, "intent");
			// Any other action is ignored, even though only this action is registered.
			if (Intrinsics.areEqual("android.intent.action.CLOSE_SYSTEM_DIALOGS", intent.getAction())) {
				String reason = intent.getStringExtra(reasonKey);
				// Broadcasts that carry no reason extra do nothing.
				if (reason != null) {
					if (Intrinsics.areEqual(reason, homeKeyValue)) {
						adapter.onHomeKeyPressed();
					} else if (Intrinsics.areEqual(reason, recentAppsValue)) {
					}
				}
			}

		}

		private final NewVideoAdapter adapter;
		private final String reasonKey;
		private final String recentAppsValue;
		private final String homeKeyValue;
	}
}
