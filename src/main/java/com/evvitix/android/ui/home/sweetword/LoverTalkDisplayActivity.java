/*
 * Shows a result screen whose content depends on the "display_type" extra. A value of 1 shows the
 * exchange-success text and the success layout; any other value shows the matched sweet-word text
 * and four star images. The complete button opens LoverAddActivity, and cancel goes back.
 */
package com.evvitix.android.ui.home.sweetword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.utils.DensityUtils;

/**
 *  甜言蜜语-配对成功页面
 */
public class LoverTalkDisplayActivity extends BaseActivity{
    /**
     * Defaults to 1, the success screen, when the extra is absent.
     */
    private int displayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_lover_talk_display, -1, false);

        try {
            displayType = getIntent().getIntExtra("display_type", 1);
        } catch (Exception e) {
            finish();
            return;
        }
        //配对成功
        if(displayType == 1){
            ((TextView) findViewById(R.id.tv_lover_talk_content)).setText(R.string.character_exchange_success);
            findViewById(R.id.layout_lover_success).setVisibility(View.VISIBLE);
        }
        else{
            //匹配的甜言蜜语
            ((TextView) findViewById(R.id.tv_lover_talk_content)).setText(R.string.sweetword_detail_value2);
            findViewById(R.id.ll_lover_talk_stars).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.imgStar0)).setImageResource(
                    DensityUtils.getDrawableId(this, "part01", R.drawable.ic_lover_talk_part01));
            ((ImageView) findViewById(R.id.imgStar1)).setImageResource(
                    DensityUtils.getDrawableId(this, "part02", R.drawable.ic_lover_talk_part02));
            ((ImageView) findViewById(R.id.imgStar2)).setImageResource(
                    DensityUtils.getDrawableId(this, "part03", R.drawable.ic_lover_talk_part03));
            ((ImageView) findViewById(R.id.imgStar3)).setImageResource(
                    DensityUtils.getDrawableId(this, "part04", R.drawable.ic_lover_talk_part04));
        }

        findViewById(R.id.btn_compleat).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);

    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);

        switch (view.getId()) {
            case R.id.btn_compleat:
                // This activity is not finished here, so it stays in the back stack under
                // LoverAddActivity.
                openActivity(new Intent(this, LoverAddActivity.class));
                break;
            case R.id.cancle:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
