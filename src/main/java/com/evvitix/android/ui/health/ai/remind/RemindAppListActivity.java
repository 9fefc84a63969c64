/*
 * Shows the user's app reminders in a swipe-menu list that is loaded from a JSON cache and written
 * back to it on pause. onCreate parses the cache into appRmdList, and initViews sorts that list
 * and binds it to the adapter. From then on the adapter, not the list field, holds what is shown
 * and saved. Either add button opens RemindAddAppActivity for a result. The picked items are added
 * to the adapter, sent to the server with operType 1, and the empty view is refreshed.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.AppRmdAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.AppSortComparator;
import com.evvitix.android.model.UserAppRmd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemindAppListActivity extends BaseActivity implements View.OnClickListener {
    AppRmdAdapter adapter;
    private final int requestCode = 1000;
    private List<UserAppRmd> appRmdList;
    private SwipeMenuListView appListView;

    /**
     * Switches between the list with its add button and the no_data view, based on the adapter's
     * count. Call it after anything that changes that count, as onCreate and onActivityResult do.
     */
    final void updateEmptyView() {
        if (adapter.getCount() == 0) {
            appListView.setVisibility(View.GONE);
            findViewById(R.id.button1).setVisibility(View.GONE);
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.no_data).setVisibility(View.GONE);
            appListView.setVisibility(View.VISIBLE);
            findViewById(R.id.button1).setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        appListView = (SwipeMenuListView)
                findViewById(R.id.lv_app_list);
        // step 1. create a MenuCreator
        RemindAppSwipeMenuCreator creator = new RemindAppSwipeMenuCreator(this);
        appListView.setMenuCreator(creator);
        // step 2. listener item click event
        appListView.setOnMenuItemClickListener(new RemindAppListSwipeListener(this));
        // The list is sorted only here, once, before the adapter takes it. Items added later go
        // through adapter.addItems and are not passed through this sort.
        Collections.sort(appRmdList, new AppSortComparator());
        adapter = new AppRmdAdapter(this, appRmdList);
        appListView.setAdapter(adapter);

        ((TextView) findViewById(R.id.right_btn_tv)).setText(R.string.str_app_add);
        ((TextView) findViewById(R.id.right_btn)).setText(R.string.str_settings_app);
        findViewById(R.id.right_btn_bg).setBackgroundResource(R.drawable.btn_oval_default);
        findViewById(R.id.right_btn).setOnClickListener(this);
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.right_btn_iv).setVisibility(View.VISIBLE);
    }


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

        // Only a successful return carrying requestCode 1000, the code onClick launched with, is
        // handled. A cancelled pick leaves both the list and the server unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                Bundle bundle = data.getExtras();
                ArrayList<UserAppRmd> appList = (ArrayList<UserAppRmd>) bundle.getSerializable("data");
                for (UserAppRmd item : appList) {
                    // Each picked item is stamped with the signed-in user's evvitixId before it is
                    // shown locally and sent to the server.
                    item.evvitixId = userInfo.evvitixId;
                }
                adapter.addItems(appList);
                // The request carries operType 1 and only the newly picked items, not the whole
                // list.
                CommonParams params = new CommonParams();
                params.put("operType", 1);
                params.put("appRmdInfoList", appList);
                sendRequest(TaskType.TASK_TYPE_DealUserAppRmd, params, this);
                updateEmptyView();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button1 || id == R.id.right_btn) {
            Intent intent = new Intent(this, RemindAddAppActivity.class);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.layout_swipe_menu_list, R.string.str_settings_app);
        // A missing, empty or unparsable cache all end in an empty list, so initViews and
        // updateEmptyView can rely on appRmdList being non-null.
        String jsonString = AppDataCache.getAppInfo(this);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                appRmdList = GsonUtils.fromJsonType(jsonString, new RemindAppListActivityTypeToken(this).getType());
            } catch (Exception e) {
                appRmdList = new ArrayList<UserAppRmd>();
            }
        } else {
            appRmdList = new ArrayList<UserAppRmd>();
        }
        initViews();
        updateEmptyView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the adapter's items, including additions from onActivityResult, so the next
        // onCreate reloads them. Saving on every pause keeps the cache current even if the
        // activity is later destroyed.
        AppDataCache.saveAppInfo(this, GsonUtils.toJson(adapter.getItems()));
    }


}
