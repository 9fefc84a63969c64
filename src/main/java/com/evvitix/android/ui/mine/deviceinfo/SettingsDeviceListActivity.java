/*
 * Lists the user's cached products and opens the device search screen so the user can add one. The
 * list is reloaded from AppDataCache on every resume and on receiver-notification events.
 * Bluetooth-status events only redraw the existing rows. After each reload, the empty-state view,
 * the bara view and the bind button are shown or hidden according to the adapter's count.
 */
package com.evvitix.android.ui.mine.deviceinfo;


import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.UserProdAdapter2;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.utils.AppDataCache;

import java.util.ArrayList;

public class SettingsDeviceListActivity extends BaseActivity {

    private ListView listView;

    UserProdAdapter2 adapter;

    /**
     * Created during field initialisation with this activity; row taps go to
     * ProdItemClickListener, not to onClick.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ProdItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_settings_device_list, R.string.device_list);
        initViews();
    }

    private void updateDeviceList() {
        ArrayList<UserProd> userProds = AppDataCache.getUserProdList(this);
        adapter.setItems(userProds);

        // Read after setItems, so the count reflects the freshly loaded list; an empty list shows
        // no_device and hides bara.
        boolean hasDevices = adapter.getCount() > 0;

        findViewById(R.id.bara).setVisibility(hasDevices ? View.VISIBLE : View.GONE);
        findViewById(R.id.no_device).setVisibility(hasDevices ? View.GONE : View.VISIBLE);

        // The bind button disappears once the list holds five or more products, e.g. 5 cached
        // products hide it and 4 show it.
        findViewById(R.id.bindDevice).setVisibility(adapter.getCount() >= 5 ? View.GONE : View.VISIBLE);
    }


    private void initViews() {
        listView = findViewById(R.id.lv_device_list);
        adapter = new UserProdAdapter2(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        findViewById(R.id.add_device).setOnClickListener(this);
        findViewById(R.id.bindDevice).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_device:
            case R.id.bindDevice:
                // Without cached user info a confirm dialog is shown instead, and the search
                // screen is not opened.
                if (AppDataCache.getCurrentUserInfo(this) == null) {
                    MainActivity.showConfirmDialog(this);
                    return;
                }
                Intent intent = new Intent(this, DeviceSearchListActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        switch (event.type) {
            case EVENT_TYPE_WENBLUETOOTH_STATUS:
                // Rows are redrawn without reloading the list from the cache.
                adapter.notifyDataSetChanged();
                break;
            case EVENT_TYPE_RECEIVER_NOTIFICATION:
                updateDeviceList();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up products added while another screen was on top, such
        // as the search screen opened by onClick.
        updateDeviceList();
    }

}
