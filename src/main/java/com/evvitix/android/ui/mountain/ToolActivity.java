/*
 * Prop-card screen. On start it sets the title and loads the tool list through ToolListCallback.
 * It preloads the energy number through ToolEnergyNumberListener with EnergyCallback, and attaches
 * the energy-intro and sign-in click listeners. The static accessors let callbacks in the same
 * package rerun those private loads. The Companion opens the screen for a result with request code
 * 3001.
 */
package com.evvitix.android.ui.mountain;

import android.app.Activity;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.LayoutSleepStatusBinding;
import com.evvitix.android.model.BaseBean;
import com.evvitix.android.model.ToolBean;

import java.util.List;

/**
 * 道具卡页面
 */

public final class ToolActivity extends AndiosBaseActivity<LayoutSleepStatusBinding> {
    public static final Companion Companion = new Companion(null);

    /** Same as Companion.start, for Kotlin callers (adapter/ToolClickListener). */
    public static void start(Activity activity) {
        Companion.start(activity);
    }

    private final void exitWithAnimation() {
        // This only sends the energy request; it neither finishes the activity nor plays an
        // animation.
        ApiRequests.instance.preloadEnergy(new ToolEnergyNumberListener(this)).enqueue(new EnergyCallback(this));
    }

    private final void loadToolList() {
        ApiRequests.instance.getToolList().enqueue(new ToolListCallback(this));
    }

    // 供同包的回调类调用私有方法
    public static final void accessExitWithAnimation(ToolActivity activity) {
        activity.exitWithAnimation();
    }

    public static final void accessLoadToolList(ToolActivity activity) {
        activity.loadToolList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }


    @Override
    protected void initViews() {
        new app.widget.titlebar.TitleBarHelper(this).setTitleRes(R.string.tool_cards_title);
        // Both requests are enqueued one after the other without waiting, so their callbacks may
        // arrive in either order.
        loadToolList();
        exitWithAnimation();
        this.binding.labelTwo.setOnClickListener(new EnergyIntroClickListener(this));
        this.binding.valueText.setOnClickListener(new SignClickListener(this));
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Activity activity) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "context");
            // When this screen returns, the caller's onActivityResult receives request code 3001.
            activity.startActivityForResult(new Intent(activity, ToolActivity.class), 3001);
        }
    }
}
