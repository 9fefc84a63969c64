/*
 * Inflates the safe_center layout, then lets ButterKnife fill the card and text fields from it.
 * The three cards and three masks are listed in TestActivity_ViewBinding with onViewClicked as
 * their click method.
 */
package com.evvitix.android.ui.home.safe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.evvitix.android.R;

public class TestActivity extends Activity {

    QMUIRelativeLayout findDeviceLy;
    TextView tv1;
    TextView tv2;
    QMUIRelativeLayout phoneLy;
    TextView tv3;
    TextView tv4;
    QMUIRelativeLayout sosLy;
    TextView tv5;
    TextView tv6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.safe_center);
        // Must follow setContentView, because binding looks up the views of the layout that is
        // already inflated.
        ButterKnife.bind(this);
    }

    /**
     * Only the three card ids appear here. A mask id, or any other id, matches no case and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_device_ly:
                break;
            case R.id.phone_ly:
                break;
            case R.id.sos_ly:
                break;
        }
    }
}
