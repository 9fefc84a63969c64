/*
 * Sleep music entry screen with two panels. The right panel gets SnapMusicStartListener and the
 * left gets SnapMusicOpenListener, each given this activity. The title bar shows the sleep_music
 * string, and Companion.start opens the screen with a plain explicit intent carrying no extras.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.DualImageBinding;

public final class SnapActivity extends AndiosBaseActivity<DualImageBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snap;
    }

    @Override
    protected void initViews() {
        app.widget.titlebar.TitleBarHelper mTitleBar = new app.widget.titlebar.TitleBarHelper(SnapActivity.this);
        mTitleBar.setTitleRes(R.string.sleep_music);
        dataBinding.rightPanel.setOnClickListener(new SnapMusicStartListener(this));

        dataBinding.leftPanel.setOnClickListener(new SnapMusicOpenListener(this));
    }


    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, SnapActivity.class);
            context.startActivity(intent);
        }

    }
}
