/*
 * Command list screen. initViews sets the title, shows or hides the intro drawer and gives the
 * RecyclerView a vertical linear layout. It then requests the list asynchronously, with
 * CmdListCallback2 handling the reply. A result for request code 3321 with RESULT_OK triggers a
 * reload. Umeng page and event tracking runs in onResume and onPause, and view lookups go through
 * a per-activity cache.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.R;
import app.widget.titlebar.TitleBarHelper;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.ListHeaderBaseBinding;
import com.evvitix.android.utils.AppDataCache;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;

import java.util.HashMap;

public final class LoveCmdActivity extends AndiosBaseActivity<ListHeaderBaseBinding>
{
    /**
     * Each call enqueues a fresh request, so a reload after a result repeats the whole fetch.
     */
    private final void loadCmdList() {
        ApiRequests.instance.getCmdList().enqueue((Callback)(new CmdListCallback2(this)));
    }

    /**
     * Set once in initViews; getBar throws if it is read before then.
     */
    private TitleBarHelper bar;
    /**
     * Created lazily by findCachedView and kept for the activity's lifetime.
     */
    private HashMap viewCache;
    /**
     * Static entry point that LoveCmdClickListener uses to open this screen.
     */
    public static final Companion launcher = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses plain startActivity, so nothing comes back to the caller. Intrinsics throws on a
         * null context.
         */
        public final void launch(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, LoveCmdActivity.class));
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmd_list;
    }

    @Override
    protected void initViews() {
        TitleBarHelper titleBar = new TitleBarHelper(this);
        titleBar.setTitle(this.getString(R.string.love_cmd_title));
        this.bar = titleBar;
        // Runs before the list request, so the drawer state is settled before any rows arrive.
        this.exitWithAnimation();
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(com.evvitix.android.R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.loadCmdList();
    }

    /**
     * Shows the intro drawer only when the cached product list is empty. For example, one cached
     * product gives size 1 and sets the drawer to GONE, so it takes no layout space.
     */
    public final void exitWithAnimation() {
        boolean isDrawerCanShow = AppDataCache.getUserProdList(this.context).size() == 0;
        RelativeLayout drawLayout;
        if (isDrawerCanShow) {
            drawLayout = (RelativeLayout)this.findCachedView(com.evvitix.android.R.id.drawLy);
            Intrinsics.checkExpressionValueIsNotNull(drawLayout, "drawLy");
            drawLayout.setVisibility(View.VISIBLE);
            TextView contentTv = (TextView)this.findCachedView(com.evvitix.android.R.id.contentTv);
            contentTv.setText(R.string.cmd_list_intro);
        } else {
            drawLayout = (RelativeLayout)this.findCachedView(com.evvitix.android.R.id.drawLy);
            Intrinsics.checkExpressionValueIsNotNull(drawLayout, "drawLy");
            drawLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The first lookup of an id calls findViewById and stores the result. Later lookups skip the
     * search. A null result is stored too, but since get then returns null the search simply
     * repeats.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3321 with RESULT_OK reloads; a cancel or any other code leaves the
        // list as is.
        if (requestCode == 3321) {
            if (resultCode == RESULT_OK) {
                this.loadCmdList();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this.getActivity2());
        // The class name is used as the page name, so it must match the one in onPageStart for the
        // pair to close.
        MobclickAgent.onPageEnd(LoveCmdActivity.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this.getActivity2());
        MobclickAgent.onPageStart(LoveCmdActivity.class.getName());
        // Counted on every resume, including returns from other screens, not just the first open.
        MobclickAgent.onEvent(this.getActivity2(), "love_phonetrigger");
    }

    /**
     * Intrinsics throws UninitializedPropertyAccessException when bar is still null.
     */
    public static final TitleBarHelper getBar(LoveCmdActivity activity) {
        TitleBarHelper bar = activity.bar;
        if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bar");
        }

        return bar;
    }

    /**
     * Stores the value as given, without a null check.
     */
    public static final void setBar(LoveCmdActivity activity, TitleBarHelper bar) {
        activity.bar = bar;
    }
}
