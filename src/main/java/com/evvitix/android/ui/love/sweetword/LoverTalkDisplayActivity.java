/*
 * Shows an introduction page chosen by display_type. With 1 it shows the first highlighted text
 * and the invite image. Any other value shows the second text and four images, each from a name
 * key with a mipmap default. In both cases the invite button opens LoverAddActivity and the close
 * icon goes back.
 */
package com.evvitix.android.ui.love.sweetword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.AppUtils;

/**
 * 展示伴侣功能介绍并可邀请伴侣的页面
 */

public class LoverTalkDisplayActivity extends BaseActivity {
    private int displayType;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutWithVisibility(R.layout.activity_lover_talk_display, -1, false);
        try {
            // A missing extra gives 1; any exception while reading the extra finishes the activity
            // before any views are set up.
            displayType = getIntent().getIntExtra("display_type", 1);
        } catch (Exception e) {
            finish();
            return;
        }
        if (displayType == 1) {
            ((TextView) findViewById(R.id.tvContentHighlighted)).setText(R.string.lovers_share_title_CH_part1);
            findViewById(R.id.ivInvite).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.tvContentHighlighted)).setText(R.string.lovers_share_title_CH_part2);
            findViewById(R.id.rlTalksStumble).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.ivStumble1)).setImageResource(AppUtils.getLocalizedDrawableId(this, "part01", R.mipmap.image_task_read));
            ((ImageView) findViewById(R.id.ivStumble2)).setImageResource(AppUtils.getLocalizedDrawableId(this, "part02", R.mipmap.image_task_listen));
            ((ImageView) findViewById(R.id.ivStumble3)).setImageResource(AppUtils.getLocalizedDrawableId(this, "part03", R.mipmap.image_task_shake));
            ((ImageView) findViewById(R.id.ivStumble4)).setImageResource(AppUtils.getLocalizedDrawableId(this, "part04", R.mipmap.image_task_speak));
        }
        // Bound after either branch, so both display types respond to invite and close.
        findViewById(R.id.rbInviteLover).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        switch (view.getId()) {
            case R.id.rbInviteLover:
                // Opens the add-partner screen with the base class's animated start-for-result.
                startActivityForResultAnim(new Intent(this, LoverAddActivity.class));
                break;
            case R.id.ivClose:
                onBackPressed();
                break;
        }
    }
}
