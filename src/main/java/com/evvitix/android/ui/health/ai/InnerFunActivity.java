/*
 * Shows a screen with a titled bar and two tappable rows. The first row opens a
 * TipDialogClickListener and the second a TipDialogFlagClickListener, and both are given this
 * activity. initViews reads binding, so it depends on the base class having bound the layout from
 * getLayoutId first.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.databinding.TwoRelativeBinding;
import com.evvitix.android.base.AndiosBaseActivity;

public final class InnerFunActivity extends AndiosBaseActivity<com.evvitix.android.databinding.TwoRelativeBinding> {
    public static final Companion Companion = new Companion(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inner_fun;
    }

    @Override
    protected void initViews() {
        app.widget.titlebar.TitleBarHelper helper = new app.widget.titlebar.TitleBarHelper(this);
        helper.setTitleRes(R.string.inner_function);
        binding.firstLayout.setOnClickListener(new TipDialogClickListener(this));
        binding.secondLayout.setOnClickListener(new TipDialogFlagClickListener(this));
    }

    /**
     * A static entry point: start builds an explicit Intent for this activity and launches it from
     * the given context.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        /**
         * The marker argument is ignored. This constructor only hands off to the private one,
         * which is how the static Companion field gets built.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intent intent;
            intent = new Intent(context, InnerFunActivity.class);
            context.startActivity(intent);
        }
    }
}
