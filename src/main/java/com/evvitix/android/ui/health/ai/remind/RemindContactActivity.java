/*
 * Manages one of two contact lists, SOS or VIP, chosen by the "sos_or_vip" extra (1 or 2). Each
 * list has its own cache key and its own switch record. onCreate picks the mode and loads the
 * cached contacts, then calls backWithAnimation, which wires the swipe list and adapter and calls
 * initAppState to set the buttons and empty view. New contacts are picked in
 * RemindContactListActivity for a result, then added to the adapter and sent to the server.
 * onPause writes the adapter back to the mode's cache and turns the switch on when any contact
 * exists.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.UserVipAdapter;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class RemindContactActivity extends BaseRemindActivity {
    UserVipAdapter adapter;
    boolean isSos;
    private SwitchInfo switchInfo;
    private List<UserVip> contacts;
    private SwipeMenuListView listView;
    /**
     * Holds 1 for SOS or 2 for VIP. It is forwarded unchanged to RemindContactListActivity so that
     * screen opens in the same mode.
     */
    private int listType;
    private int requestCode = 1001;

    /**
     * 根据联系人数量刷新列表和按钮状态
     */
    final void initAppState() {
        // SOS lists stop at five. With 5 or more contacts the add button is disabled and the limit
        // notice is shown; with 4 the else branch keeps adding enabled. VIP lists have no cap
        // here.
        if (isSos && adapter.getCount() >= 5) {
            findViewById(R.id.tv_add_contact_max).setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            findViewById(R.id.no_data).setVisibility(View.GONE);
            findViewById(R.id.button1).setEnabled(false);
            findViewById(R.id.button1).setVisibility(View.VISIBLE);
            findViewById(R.id.right_btn_iv).setBackgroundResource(R.drawable.btn_disabled);
        } else {
            if (isSos) {
                ((TextView) findViewById(R.id.right_btn_tv)).setText(R.string.str_sos_count);
                ((TextView) findViewById(R.id.right_btn)).setText(R.string.str_contact_add);
            } else {
                ((TextView) findViewById(R.id.right_btn_tv)).setText(R.string.str_contact_count);
                ((TextView) findViewById(R.id.right_btn)).setText(R.string.common_next_step);
            }

            // The empty branch leaves button1's enabled state and the right icon's background as
            // they were; only the non-empty branch resets them.
            if (adapter.getCount() == 0) { //未添加了联系人
                listView.setVisibility(View.GONE);
                findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                findViewById(R.id.button1).setVisibility(View.GONE);
            } else { //添加了部分联系人
                listView.setVisibility(View.VISIBLE);
                findViewById(R.id.no_data).setVisibility(View.GONE);
                findViewById(R.id.button1).setVisibility(View.VISIBLE);
                findViewById(R.id.button1).setEnabled(true);
                findViewById(R.id.right_btn_iv).setBackgroundResource(R.drawable.btn_enabled);
            }
            findViewById(R.id.tv_add_contact_max).setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the list view, swipe menu and adapter from contacts, then calls initAppState.
     * contacts must already be loaded, which onCreate does first.
     */
    private void backWithAnimation() {
        listView = (SwipeMenuListView) findViewById(R.id.lv_app_list);
        findViewById(R.id.button1).setVisibility(View.VISIBLE);
        findViewById(R.id.right_btn_iv).setVisibility(View.VISIBLE);
        // step 1. create a MenuCreator
        RemindContactSwipeMenuCreator creator = new RemindContactSwipeMenuCreator(this);
        listView.setMenuCreator(creator);
        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new RemindContactSwipeListener(this));
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.right_btn).setOnClickListener(this);
        adapter = new UserVipAdapter(this);
        adapter.setItems(contacts);
        listView.setAdapter(adapter);
        initAppState();
    }

    /**
     * 任务结果的回调
     *
     * @param task   任务类型
     * @param result 结果对象
     */
    @Override
    public void onTaskResult(TaskType task, Object result, boolean flag) {
        if (result instanceof Throwable) {
            String message = ((Throwable) result).getMessage();
            showTextAndDismiss(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                Bundle bundle = data.getExtras();
                ArrayList<UserVip> vipList = (ArrayList<UserVip>) bundle.getSerializable("data");
                // A result without a "data" list is ignored, so neither the adapter nor the server
                // changes.
                if(vipList == null){
                    return;
                }
                for (UserVip item : vipList) {
                    item.evvitixId = userInfo.evvitixId;
                }
                // Without a network the picks are not shown locally, but the request below is
                // still sent. The adapter, and therefore the cache written in onPause, gains the
                // picks only when a network is available.
                if (AppUtils.isNetworkAvailable(this)) {
                    adapter.addItems(vipList);
                }
                CommonParams params = new CommonParams();
                params.put("operType", 1);
                TaskType type;
                // The mode chooses both the task and the parameter key: SOS picks go as
                // sosInfoList and VIP picks as vipInfoList.
                if (isSos) {
                    type = TaskType.TASK_TYPE_DealUserSos;
                    params.put("sosInfoList", vipList);
                } else {
                    type = TaskType.TASK_TYPE_DealUserVip;
                    params.put("vipInfoList", vipList);
                }
                sendRequest(type, params, this);
                initAppState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button1 || id == R.id.right_btn) {
            Intent intent = new Intent(this, RemindContactListActivity.class);
            intent.putExtra("sos_or_vip", listType);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_swipe_menu_list);

        try {
            // Defaults to SOS (1) when the extra is absent. Any value other than 1 or 2 leaves
            // cache null, so the list starts empty and isSos stays false.
            listType = getIntent().getIntExtra("sos_or_vip", 1);
        } catch (Exception e) {
            return;
        }
        String cache = null;
        switch (listType) {
            case 1:
                setTitleRes(R.string.str_remind_sos);
                isSos = true;
                cache = AppDataCache.getValueByKey(this, "sos_contact");
                // Switch 12 belongs to the SOS list and switch 4 to the VIP list. onPause updates
                // whichever one is picked here.
                switchInfo = AppDataCache.findSwitchInfo(12);
                break;
            case 2:
                setTitleRes(R.string.str_remind_vip);
                isSos = false;
                cache = AppDataCache.getValueByKey(this, "vip_contact");
                switchInfo = AppDataCache.findSwitchInfo(4);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(cache)) {
            try {
                contacts = GsonUtils.fromJsonType(cache, new RemindContactVipListType(this).getType());
            } catch (Exception e) {
                contacts = new ArrayList<UserVip>();
            }
        } else {
            contacts = new ArrayList<UserVip>();
        }
        backWithAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (isSos) {
            AppDataCache.setCachedValue(this, "sos_contact", GsonUtils.toJson(adapter.getItems()));
        } else {
            AppDataCache.setCachedValue(this, "vip_contact", GsonUtils.toJson(adapter.getItems()));
        }

        // The switch mirrors whether the list has contacts. For example, 2 saved contacts give 1
        // and an emptied list gives 0.
        switchInfo.switchValue = adapter.getItems().size() > 0 ? 1 : 0;
        submitSwitchInfo(switchInfo);
    }

}
