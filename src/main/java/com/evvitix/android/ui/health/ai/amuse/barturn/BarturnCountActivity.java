/*
 * Shows the ranking for the wheel game and reads players from the static BarturnActivity.instance,
 * so that activity must already have run initViews. The list adapter is attached only when players
 * exist, and the right-hand icon opens a menu dialog that is built once and reused.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tencent.imsdk.R;
import com.evvitix.android.adapter.PlayerAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.widget.custom.MenuDialog;

public class BarturnCountActivity extends BaseActivity {

    private ListView listView;

    MenuDialog countDialog;

    /**
     * 数据适配器
     */
    PlayerAdapter countAdapter;

    BarturnActivity barturnActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_count, R.string.mywan_ranking);
        barturnActivity = BarturnActivity.instance;
        listView = findViewById(R.id.lv_count);

        // With no players, the ListView gets no adapter and stays empty.
        if (barturnActivity.getPlayerList().size() > 0) {
            countAdapter = new PlayerAdapter(this);
            listView.setAdapter(countAdapter);
        }

        findViewById(R.id.iv_count_right).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_count_right).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_count_right).setOnClickListener(this);

    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_count_right:
                showCountDialog();
                break;
            default:
                break;
        }
    }

    private void showCountDialog() {
        // Created on first use together with its click listener, then reused on later taps.
        if (countDialog == null) {
            countDialog = new MenuDialog(this, false);
            countDialog.setMenuClickListener(new CountMenuClickListener(this));
        }
        countDialog.showDialog();
    }

}
