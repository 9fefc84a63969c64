/*
 * Activity that inflates the safety-center layout and lets ButterKnife bind its cards, text views
 * and option images, routing their clicks to onViewClicked.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvitix.android.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public class TestActivity extends Activity {
    QMUIRelativeLayout findDeviceLy;
    QMUIRelativeLayout phoneLy;
    QMUIRelativeLayout sosLy;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        // Must come after setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        // The switch has only a default branch, so each click returns without any action.
        switch (view.getId()) {
            default:
                return;
        }
    }
}
