/*
 * Screen listing invite records. initViews hides the action bar, sets up a list with
 * InviteRecordAdapter and starts the record request. The reply to that request is handled by
 * InviteRecordCallback2, and the reply to the finish-task request by InviteRecordCallback. The
 * static helpers expose the private adapter, the pending flag and both request methods to other
 * classes in this package. The launcher starts the screen from any Context.
 */
package com.evvitix.android.ui.mountain;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.InviteRecordAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.RecyclerPageBinding2;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.InviteRecordBean;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

public final class InviteRecordActivity extends AndiosBaseActivity<RecyclerPageBinding2> {
    /**
     * The marker constructor only forwards to the private one, so null is passed.
     */
    public static final InviteRecordLauncher launcher = new InviteRecordLauncher(null);
    private InviteRecordAdapter adapter;
    /**
     * Private, so it is read and written only through isPending and setPending.
     */
    private boolean pending;

    public static final class InviteRecordLauncher {
        private InviteRecordLauncher() {
        }

        public InviteRecordLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, InviteRecordActivity.class));
        }
    }

    private final void finishInviteTask() {
        // Sends finishTask with id 30001 and hands the reply to InviteRecordCallback.
        ApiRequests.instance.finishTask(30001).enqueue(new InviteRecordCallback(this));
    }

    private final void loadInviteRecords() {
        // Requests the invite records; InviteRecordCallback2 handles the reply.
        ApiRequests.instance.getInviteRecords().enqueue(new InviteRecordCallback2(this));
    }

    public static final void callFinishInviteTask(InviteRecordActivity activity) {
        activity.finishInviteTask();
    }

    public static final void setPending(InviteRecordActivity activity, boolean pending) {
        activity.pending = pending;
    }

    public static final InviteRecordAdapter getAdapter(InviteRecordActivity activity) {
        InviteRecordAdapter inviteRecordAdapter = activity.adapter;
        if (inviteRecordAdapter == null) {
            // If called before initViews assigns the adapter, this throws
            // UninitializedPropertyAccessException instead of returning null.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return inviteRecordAdapter;
    }

    public static final boolean isPending(InviteRecordActivity activity) {
        return activity.pending;
    }

    public static final void callLoadInviteRecords(InviteRecordActivity activity) {
        activity.loadInviteRecords();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    protected void initViews() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // getSupportActionBar() returns null when the theme has no action bar, and hiding is
            // skipped in that case.
            supportActionBar.hide();
        }
        setTransparentStatusBar();
        applyFitsSystemWindows(false);
        // LinearLayoutManager lays the records out in a single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.adapter = new InviteRecordAdapter(this);
        RecyclerView recyclerView = dataBinding.listView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "dataBinding.recyclerView");
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = dataBinding.listView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "dataBinding.recyclerView");
        InviteRecordAdapter inviteRecordAdapter = this.adapter;
        // The records request starts only after the adapter is attached to the list view.
        if (inviteRecordAdapter != null) {
            recyclerView2.setAdapter(inviteRecordAdapter);
            loadInviteRecords();
            dataBinding.iconImage.setOnClickListener(new InviteRecordFinishListener(this));
            dataBinding.labelText.setOnClickListener(new InviteRecordInviteClickListener(this));
            String language = AppDataCache.getLanguage(this);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(language, "SPUtils.getLanguage(this)");
            // When the stored language passes this check, labelText is capped at three ems wide,
            // so the label wraps instead of widening.
            if (kotlin.text.StringsKt.contains(language, "", false)) {
                TextView textView = dataBinding.labelText;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.drawAllTv");
                textView.setMaxEms(3);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
