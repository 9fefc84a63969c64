/*
 * Shows the tool recommendation screen. It loads a tool list and banners from ApiHelper when the
 * view is set up and wires up two action buttons. The static refreshBanner and refreshToolList
 * methods let code that holds the activity run the private loads again. The launcher starts the
 * screen for a result with request code 3001.
 */
package com.evvitix.android.ui.home.planet;

import android.app.Activity;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.binding.ToolBinding;
import com.evvitix.android.http.ApiHelper;

/**
 * 工具推荐
 */
public final class ToolActivity extends AndiosBaseActivity<ToolBinding> {

    private final void loadBanner() {
        ApiHelper.ApiManager.getBanners(new ToolBannerCallback(this)).a(new ToolBannerSubscriber(this));
    }

    private final void loadToolList() {

        ApiHelper.ApiManager.getTools().a(new ToolListCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    public void initView() {
        (new j.a.a.b_2(this)).a(2131755643);
        // The tool list is requested before the banner. Each request has its own callback, so
        // neither waits for the other.
        this.loadToolList();
        this.loadBanner();
        dataBinding.primaryAction.setOnClickListener(new ToolPrimaryClickListener(this));
        dataBinding.secondaryAction.setOnClickListener(new ToolSecondaryClickListener(this));
    }

    public static final class Launcher {
        public final void start(Activity context) {
            Intent intent = new Intent(context, ToolActivity.class);
            // Callers must check for request code 3001 in onActivityResult to receive this
            // screen's result.
            context.startActivityForResult(intent, 3001);
        }

        private Launcher() {
        }
    }

    /**
     * Static entry point, taking the activity, to reload the banner.
     */
    public static final void refreshBanner(ToolActivity activity) {
        activity.loadBanner();
    }

    public static final void refreshToolList(ToolActivity activity) {
        activity.loadToolList();
    }

    public static final ToolActivity.Launcher launcher = new ToolActivity.Launcher();

}
