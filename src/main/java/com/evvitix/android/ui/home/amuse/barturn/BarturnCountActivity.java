/*
 * Lists per-player counts for the turntable screen and opens a count dialog from the title bar's
 * edit text. Players are read through the static BarturnActivity.instance, so that activity must
 * have run onCreate first; the list gets an adapter only when there is at least one player.
 */
package com.evvitix.android.ui.home.amuse.barturn;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.CountAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.widget.custom.CountDialog;

/**
 *  点灯次数界面
 */
public class BarturnCountActivity extends BaseActivity {

    private ListView listView;
    CountAdapter adapter;//次数列表适配器
    BarturnActivity barturnActivity;//转盘主界面
    CountDialog countDialog;//计数dialog

    /**
     * The dialog and its listener are created on first use and reused on later taps.
     */
    private void showCountDialog() {
        if (null == countDialog) {
            countDialog = new CountDialog(this, false);
            countDialog.setOnSelectListener(new CountSelectListener(this));
        }
        countDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveMode = true;
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.activity_barturn_count, R.string.barturn_number);

        // Relies on BarturnActivity having set this static field in its own onCreate.
        barturnActivity = BarturnActivity.instance;
        listView = (ListView) findViewById(R.id.listview);

        if (barturnActivity.getPlayers().size() > 0) {
            adapter = new CountAdapter(this);
            listView.setAdapter(adapter);
        }

        // The edit text and its icon are hidden by default in this layout and shown here; only the
        // text gets the click listener.
        findViewById(R.id.tv_edit).setVisibility(View.VISIBLE);
        findViewById(R.id.edit_img).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_edit).setOnClickListener(this);
    }

    /**
     * Only the edit text is handled; onCreate registered this activity as its click listener.
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit: {
                showCountDialog();
                break;
            }
            default:
                break;
        }
    }

}
