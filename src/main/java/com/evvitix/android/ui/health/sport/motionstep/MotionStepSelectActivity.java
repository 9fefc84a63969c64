/*
 * Lets the user choose which source counts steps: the phone itself or one of the user's products
 * cached in AppDataCache. Building the list also starts a total-step query on each product whose
 * Bluetooth client is connected. Those StepCounterManager sessions are kept in stepSessions so
 * that onDestroy can release them. The row selected on entry comes from the saved step address. On
 * the toolbar finish button, a changed choice is saved and RESULT_OK is set. The toggle uploads
 * the sport-remind switch state to the server.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ToggleButton;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.step.StepCounterManager;

import com.evvitix.android.R;
import com.evvitix.android.adapter.UserProdAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.SportRemindRecordModel;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.List;

public class MotionStepSelectActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Package-visible because StepItemClickListener and TotalStepUpdater reach the adapter through
     * the activity.
     */
    UserProdAdapter adapter;
    //选中的Position
    private int selectedIndex = 0;
    //listview
    private ListView stepListView;
    ToggleButton toggleButton;
    Context activityContext;
    /**
     * One session per product that was connected when the list was built; none are added later.
     */
    private List<StepCounterManager> stepSessions = new ArrayList<>();
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        uploadRemindSwitch(isChecked);
    }

   /**
    * Also sets selectedIndex, the row chosen on entry, which onSingleClick later compares with the
    * adapter's selection to detect a change.
    */
   private void loadProducts() {
       adapter = new UserProdAdapter(this);
       ArrayList<UserProd> items = new ArrayList<>();
       // Row 0 is always this synthetic phone entry, which supports step counting, so product i
       // sits at row i + 1.
       UserProd userProd = new UserProd();
        userProd.name = "我的手机";
        userProd.supportList = "canCountStep";
        items.add(userProd);
        ArrayList<UserProd> userProds = AppDataCache.getUserProdList(this);
        if(userProds.size()>0){
            int index = 0;
            for (int i = 0; i < userProds.size(); i++) {
                UserProd prod = userProds.get(i);
                items.add(prod);
                // Each cached product is listed whether or not it is connected; only connected
                // ones get a query.
                startMonitoring(prod);
            }

            // An empty address leaves selectedIndex at 0, the phone. A match on the third product
            // (i = 2) gives row 3, and the MAC comparison ignores case.
            String address = AppDataCache.getStepAddress(this);
            if(!TextUtils.isEmpty(address)){
                for (int i = 0; i < userProds.size(); i++) {
                    if(userProds.get(i).macAddress.equalsIgnoreCase(address)){
                        index = i+1;
                        this.selectedIndex = index;
                        break;
                    }
                }
            }
        }
        // If no product matches, the phone row stays selected.
        adapter.setSelectedPosition(selectedIndex);
        adapter.setItems(items);
        stepListView.setAdapter(adapter);
    }

    private void initViews() {
        stepListView = findViewById(R.id.step_listview);
        toggleButton = findViewById(R.id.tb);
        stepListView.setOnItemClickListener(new StepItemClickListener(this));
        loadProducts();
        findViewById(R.id.toolbar_finish).setOnClickListener(this);
        findViewById(R.id.tb).setOnClickListener(this);
        int swich = AppDataCache.getSportRemindSwitch(this);
        // Only a stored value of 1 means on. The listener is attached afterwards, so restoring the
        // saved state does not trigger an upload.
        toggleButton.setChecked(swich == 1 ? true:false);
        toggleButton.setOnCheckedChangeListener(this);
    }

    private void startMonitoring(UserProd userProd) {
        ProdResultCallback prodResultCallback = new ProdResultCallback(this,userProd);
        // Products without a connected client get no StepCounterManager and no query.
        BleDeviceClient bleClient = WenBluetoothManager.getInstance().getClientByAddress(userProd.macAddress);
        if (bleClient != null && bleClient.isConnected()) {
           // Results for this product go to its own ProdResultCallback, and the manager is kept so
           // it can be released later.
           StepCounterManager stepCounterManager =  new StepCounterManager(bleClient, new Handler(), prodResultCallback);
            stepSessions.add(stepCounterManager);
            stepCounterManager.queryTotalSteps();
        }
    }


    private void uploadRemindSwitch(boolean isChecked) {
        // Converted to the string "1" for on and "0" for off before it is sent.
        Byte count = 0;
        if(isChecked){
            count = 1;
        }
        // The user id is read from the cached user info through the application instance, not this
        // activity.
        UserInfo userInfo = AppDataCache.getCurrentUserInfo(MyApp.instance);
        SportRemindRecordModel sportRemindRecordModel = new SportRemindRecordModel();
        sportRemindRecordModel.evvitixId = String.valueOf(userInfo.evvitixId);
        sportRemindRecordModel.switchValue = String.valueOf(count);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("record", sportRemindRecordModel);
        // The count is passed along so the result callback knows which state was sent.
        HttpUtils.execute3(TaskType.TASK_TYPE_DEAL_USER_SPORT_REMIND_SWITCH,
                builder.build(),
                new SwitchResultCallback(this,count));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_motion_step_select, R.string.health_sport_motion_step_count);
        activityContext = this;
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every session created in startMonitoring.
        for (int i = 0; i < stepSessions.size(); i++) {
            StepCounterManager bleDeviceClient = stepSessions.get(i);
            if (bleDeviceClient != null) {
                bleDeviceClient.release();
            }
        }
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);

        switch (v.getId()) {
            case R.id.toolbar_finish:
                // Nothing is saved and no result is set when the selection still equals the row
                // loaded on entry; the screen just closes.
                if (adapter.getSelectedPosition() != selectedIndex) {
                    if (adapter.getSelectedPosition() == 0) {
                        //清除参考步示的地址
                        AppDataCache.saveStepAddress(this, "");
                    } else {
                        // Any row other than 0 is a product, so its MAC address becomes the step
                        // source and a record code is submitted with a default callback.
                        AppDataCache.saveStepAddress(this, ((ArrayList<UserProd>)(adapter.getItems())).get(adapter.getSelectedPosition()).macAddress);
                        ApiRequests.instance.submitRecordCode(30006).enqueue(new BaseCallback<>());
                    }
                    // RESULT_OK is set only when the selection actually changed.
                    setResult(RESULT_OK);
                }
                onBackPressed();
                break;
        }
    }
}
