/*
 * Shows a screen that uses R.layout.activity_pay_success with its title bar text set to
 * R.string.noFeelTec. The static Companion.start(context) opens it from any Context.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.base.XBaseActivity;

public final class NoFeelTecActivity extends XBaseActivity {

    @Override public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override public void initViews() {
        app.widget.titlebar.TitleBarHelper builder = new app.widget.titlebar.TitleBarHelper(this);
        builder.setTitleRes(R.string.noFeelTec);
    }

    public static final class Companion {
        private Companion() {
        }
        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker t) {
            this();
        }

        public final void start(Context context) {
            // checkNotNullParameter throws a NullPointerException naming "context" before any
            // Intent is built if the caller passes null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, NoFeelTecActivity.class));
        }
    }

    /**
     * One shared Companion instance; the null marker argument only selects the public constructor,
     * which chains to the private one.
     */
    public static final Companion Companion = new Companion(null);
}
