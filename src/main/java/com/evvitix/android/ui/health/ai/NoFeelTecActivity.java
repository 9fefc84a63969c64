package com.evvitix.android.ui.health.ai;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.base.XBaseActivity;

public final class NoFeelTecActivity extends XBaseActivity {

    @Override public int getLayoutId() {
        return 2131493014;
    }

    @Override public void initViews() {
        j.a.a.b_2 builder = new j.a.a.b_2(this);
        builder.a(2131756269);
    }

    public static final class Companion {
        private Companion() {
        }
        public /* synthetic */ Companion(f.c.b.b_2 t) {
            this();
        }

        public final void start(Context context) {
            f.c.b.d_2.b(context, "context");
            // Launching from a non-activity context without FLAG_ACTIVITY_NEW_TASK fails at
            // runtime, so callers should pass an activity context.
            context.startActivity(new Intent(context, NoFeelTecActivity.class));
        }
    }

    /**
     * Single shared entry point; the private constructor keeps other instances from being made.
     */
    public static final Companion Companion = new Companion(null);
}
