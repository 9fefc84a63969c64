/*
 * Shows the user's invite records in a vertical RecyclerView. initData creates and attaches the
 * adapter, wires the back and draw-all buttons, and fires the first records request. Its response
 * goes to InviteRecordsCallback. Public static accessors expose the adapter, the loadingMore flag
 * and both private request methods to code outside the instance. Companion.start opens the screen
 * from any Context.
 */
package com.evvitix.android.ui.home.mission;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.InviteRecordAdapter;
import com.evvitix.android.api.ApiManager;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ActivityInviteRecordBinding;
import com.evvitix.android.utils.LanguageUtils;

public final class InviteRecordActivity extends AndiosBaseActivity<ActivityInviteRecordBinding> {

    /**
     * Sole Companion instance, since its constructor is private.
     */
    public static final Companion Companion = new Companion();
    private InviteRecordAdapter adapter;
    /**
     * Only read and written through the static isLoadingMore and setLoadingMore below.
     */
    private boolean loadingMore;

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            // Plain Intent with no extras, so the screen needs no input.
            context.startActivity(new Intent(context, InviteRecordActivity.class));
        }
    }

    private final void requestInviteRecords() {
        // Each call subscribes a new InviteRecordsCallback holding this activity.
        ApiManager.INSTANCE.getInviteRecords().subscribe(new InviteRecordsCallback(this));
    }

    private final void requestInviteInfo() {
        // Sends request 30001 through ApiManager; InviteInfoCallback handles the reply.
        ApiManager.INSTANCE.request(30001).subscribe(new InviteInfoCallback(this));
    }

    public static final void callRequestInviteInfo(InviteRecordActivity activity) {
        activity.requestInviteInfo();
    }

    public static final void setLoadingMore(InviteRecordActivity activity, boolean loadingMore) {
        activity.loadingMore = loadingMore;
    }

    public static final InviteRecordAdapter getAdapter(InviteRecordActivity activity) {
        return activity.adapter;
    }

    public static final boolean isLoadingMore(InviteRecordActivity activity) {
        return activity.loadingMore;
    }

    public static final void callRequestInviteRecords(InviteRecordActivity activity) {
        activity.requestInviteRecords();
    }

    @Override
    public void initData() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.i();
        }
        initBack();
        setLoading(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is created and attached before the first request, so getAdapter is non-null
        // by the time a reply arrives.
        this.adapter = new InviteRecordAdapter(this);
        RecyclerView recyclerView = this.dataBinding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView2 = this.dataBinding.recyclerView;
        recyclerView2.setAdapter(this.adapter);
        requestInviteRecords();
        this.dataBinding.back.setOnClickListener(new OnBackClickListener(this));
        this.dataBinding.drawAllTv.setOnClickListener(new OnDrawAllClickListener(this));
        String language = LanguageUtils.getLanguage(this);
        if (language.contains("")) {
            TextView textView = this.dataBinding.drawAllTv;
            textView.setMaxEms(3);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_record;
    }
}
