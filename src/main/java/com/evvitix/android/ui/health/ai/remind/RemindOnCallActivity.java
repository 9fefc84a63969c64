/*
 * Runs the incoming-call reminder settings screen. Switch records 1 to 4 from AppDataCache set the
 * call toggle, the interval selector, the icon and the VIP toggle, and the VIP contact list is
 * kept as JSON under the key "vip_contact". onCreate must load the switches (backWithAnimation)
 * before initViews reads them, and initViews must find the views before onResume calls
 * initAppState, which rebuilds the contact grid from the cache on every resume. Contacts picked in
 * the contact list screen come back through onActivityResult, where they are appended and written
 * back to the cache, so the next resume draws them. editMode changes how each cell and the last
 * button are built.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.ColorPickerDialog;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.RadioView;

import java.util.ArrayList;
import java.util.List;

/**
 * 来电提醒
 **/
public class RemindOnCallActivity extends BaseRemindActivity {

    ToggleButton callToggle;
    ToggleButton vipToggle;
    LinearLayout contactPanel;
    List<UserVip> vipContacts;
    SwitchInfo reminderSwitch, callModeSwitch, intervalSwitch, vipSwitch;
    ColorPickerDialog dialog;
    private RadioView radioView;
    private LinearLayout contactContainer;
    boolean editMode = false;
    int requestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the base class's onCreate can already read it.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_remind_oncall, R.string.incoming_call_remind);
        backWithAnimation();
        initViews();
        onBluetoothStatusChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAppState();
    }

    /**
     * Reloads the VIP switch and the cached contact list, then rebuilds contactContainer from
     * scratch. JSON that fails to parse gives an empty list, while an empty key keeps the list
     * from the previous call.
     */
    final void initAppState() {
        vipSwitch = AppDataCache.findSwitchInfo(4);
        String json = AppDataCache.getValueByKey(this, "vip_contact");
        if (!TextUtils.isEmpty(json)) {
            try {
                vipContacts = GsonUtils.fromJsonType(json, new UserVipListTypeToken(this).getType());
            } catch (Exception e) {
                vipContacts = null;
            }
        }
        if (vipContacts == null) vipContacts = new ArrayList<>();

        // The VIP toggle shows on only when the stored switch is exactly 1 and at least one
        // contact exists, and the divider and contact panel follow it.
        vipToggle.setChecked(vipSwitch.switchValue == 1 && vipContacts.size() > 0);
        findViewById(R.id.call_line_vip).setVisibility(vipToggle.isChecked() ? View.VISIBLE : View.GONE);
        contactPanel.setVisibility(vipToggle.isChecked() ? View.VISIBLE : View.GONE);
        contactContainer.removeAllViews();
        LinearLayout line = new LinearLayout(this);
        LinearLayout.LayoutParams vipParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams addParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(this, 40f), AppUtils.dpToPx(this, 40f));
        addParams.setMargins(0, AppUtils.dpToPx(this, 10f), AppUtils.dpToPx(this, 15f), AppUtils.dpToPx(this, 10f));

        // Cells are packed six to a row: a new row starts at each index divisible by 6, and a full
        // row is attached at index 5, 11 and so on. After the last contact the add and edit
        // buttons fill the remaining space. With 3 contacts, one row holds 3 cells plus add and
        // edit. With 5, add takes the sixth slot and edit starts a new row. With 6, the full row
        // is already attached, so add and edit share a fresh row.
        if (vipContacts.size() > 0) {
            int count = 0;
            for (int i = 0; i < vipContacts.size(); i++) {
                // 每行最多 6 个联系人
                if (i % 6 == 0) {
                    line = new LinearLayout(this);
                    line.setLayoutParams(vipParams);
                    count = 0;
                }
                // Each cell is a 40 dp FrameLayout, so in edit mode the delete icon is stacked
                // over the label's top-left corner.
                FrameLayout layout = new FrameLayout(this);
                layout.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPx(this, 40f), AppUtils.dpToPx(this, 40f)));

                TextView textView = new TextView(this);
                // The label is the first two characters of the number when there is no name, the
                // whole name when it is one character, and otherwise its last two characters, so
                // "Alice" shows "ce".
                textView.setText(TextUtils.isEmpty(vipContacts.get(i).userName) ? vipContacts.get(i).phoneId.substring(0, 2) : vipContacts.get(i).userName.length() < 2 ? vipContacts.get(i).userName : vipContacts.get(i).userName.substring(vipContacts.get(i).userName.length() - 2, vipContacts.get(i).userName.length()));
                textView.setTextColor(Color.RED);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(14);
                // The background is picked from the last character's code modulo the icon count,
                // so the same number always gets the same dot colour; a blank number gets the first.
                String phone = vipContacts.get(i).phoneId.trim();
                textView.setBackgroundResource(IconResources.dotIcons[(phone.isEmpty() ? 0 : phone.charAt(phone.length() - 1)) % IconResources.dotIcons.length]);
                layout.addView(textView);
                // Only in edit mode does a cell get the small delete icon and a click listener
                // carrying its list index i.
                if (editMode) {
                    ImageView iv = new ImageView(this);
                    LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(this, 13f), AppUtils.dpToPx(this, 13f));
                    deleteParams.setMargins(0, 0, 0, 0);
                    iv.setLayoutParams(deleteParams);
                    iv.setImageResource(R.mipmap.icon_del_contact);
                    layout.addView(iv);
                    layout.setOnClickListener(new IndexClickListener(this, i));
                }
                LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(this, 40f), AppUtils.dpToPx(this, 40f));
                wrapParams.setMargins(0, AppUtils.dpToPx(this, 10f), AppUtils.dpToPx(this, 15f), 0);
                line.addView(layout, wrapParams);
                count++;
                if (i % 6 == 5) {
                    contactContainer.addView(line);
                }
                if (i == vipContacts.size() - 1) {
                    // With five cells in the row, the add button takes the contact cell's params
                    // and top margin, so it lines up as a sixth cell.
                    if (count == 5) {
                        addAddButton(line, wrapParams);
                        contactContainer.addView(line);
                        line = new LinearLayout(this);
                        line.setLayoutParams(vipParams);
                    } else if (count == 6) {
                        line = new LinearLayout(this);
                        line.setLayoutParams(vipParams);
                        addAddButton(line, addParams);
                    } else {
                        addAddButton(line, addParams);
                        addEditButton(line, addParams);
                        contactContainer.addView(line);
                        // continue only ends the loop, since this is the last index; the shared
                        // edit-button step below serves the other two branches.
                        continue;
                    }
                    addEditButton(line, addParams);
                    contactContainer.addView(line);
                }
            }
        } else {
            // With no contacts, a single row holds just the add and edit buttons.
            LinearLayout line2 = new LinearLayout(this);
            line2.setLayoutParams(vipParams);
            addAddButton(line2, addParams);
            addEditButton(line2, addParams);
            contactContainer.addView(line2);
        }
    }

    /**
     * Loads switch records 1 to 4; this must run before initViews, which dereferences all four.
     */
    private void backWithAnimation() {
        callModeSwitch = AppDataCache.findSwitchInfo(1);
        reminderSwitch = AppDataCache.findSwitchInfo(2);
        intervalSwitch = AppDataCache.findSwitchInfo(3);
        vipSwitch = AppDataCache.findSwitchInfo(4);
    }

    private void initViews() {
        dialog = new ColorPickerDialog(this);
        callToggle = findViewById(R.id.call_toggle_fcpdw);
        contactPanel = findViewById(R.id.vip_panel_fcpdw);
        // The toggles ignore taps: the surrounding rows carry the click listeners, and the toggles
        // only mirror the stored switch values.
        callToggle.setClickable(false);
        findViewById(R.id.call_type_fcpdw).setOnClickListener(new SwitchClickListener(this));
        callToggle.setChecked(reminderSwitch.switchValue != 0);
        dialog.setListener(new SwitchValueCallback(this));
        findViewById(R.id.call_reset_fcpdw).setOnClickListener(new SubmitClickListener(this));
        vipToggle = findViewById(R.id.toggle_vip_fcpdw);
        findViewById(R.id.notice_vip_fcpdw).setOnClickListener(new ToggleClickListener(this));
        vipToggle.setClickable(false);
        // This initial state is replaced in onResume, where initAppState also requires at least
        // one contact.
        vipToggle.setChecked(vipSwitch.switchValue == 0);
        ((TextView) findViewById(R.id.tv_vip_fcpdw)).setText(R.string.reminder_person);
        radioView = findViewById(R.id.msg_select_fcpdw);
        radioView.setUnit(getString(R.string.time_second));
        radioView.setOnItemClickListener(new RadioSelectListener(this));
        // The interval switch's value serves both as the selected item id and as the number of
        // seconds in the delay text.
        radioView.setSelectId(intervalSwitch.switchValue);
        ((TextView) findViewById(R.id.call_tv_delay)).setText(getString(R.string.call_interval, String.valueOf(intervalSwitch.switchValue)));
        ((ImageView) findViewById(R.id.call_btn_color_icon)).setImageResource(IconResources.gridIconsPrimary[callModeSwitch.switchValue]);
        findViewById(R.id.preview).setOnClickListener(new DeviceSearchClickListener(this));
        // contactContainer is found only here, at the end of initViews, so initAppState must not
        // run before this point.
        contactContainer = findViewById(R.id.container_contact_fcpdw);
    }

    /**
     * Slides the contact panel vertically over 150 ms. Opening moves it from 70 dp above its place
     * down into it; closing moves it up by 70 dp. The animation listener is given the same open
     * flag.
     */
    void animateContactPanel(boolean open) {
        AnimationSet as = new AnimationSet(true);
        as.setInterpolator(new AccelerateDecelerateInterpolator());
        as.setDuration(150);
        TranslateAnimation ta = open ? new TranslateAnimation(0, 0, AppUtils.dpToPx(this, -70f), 0) : new TranslateAnimation(0, 0, 0, AppUtils.dpToPx(this, -70f));
        as.setAnimationListener(new VisibilityAnimationListener(this, open));
        as.addAnimation(ta);
        contactPanel.startAnimation(as);
    }

    /**
     * Builds a confirm dialog for the contact at index, named by its userName or by its phone
     * number when the name is empty; the delete listener is given the same index.
     */
    final void showDeleteDialog(final int index) {
        loadingDialog = new ConfirmDialog(this, false);
        loadingDialog.setOnClickListener2(new DeleteVipClickListener(this, index));
        String name = TextUtils.isEmpty(vipContacts.get(index).userName) ? vipContacts.get(index).phoneId : vipContacts.get(index).userName;
        loadingDialog.setAllTexts(getString(R.string.title_reminder), getString(R.string.delete_x, name),
                getString(R.string.cancel), getString(R.string.label_delete));
    }


    /**
     * Appends a round add button with ContactListClickListener to the given row, using the
     * caller's params.
     */
    public void addAddButton(LinearLayout line, LinearLayout.LayoutParams params) {
        // 添加按钮
        CircleImageView circleImageView = new CircleImageView(this);
        circleImageView.setImageResource(R.mipmap.reminder_icon_xy_landing_primary);
        circleImageView.setOnClickListener(new ContactListClickListener(this));
        line.addView(circleImageView, params);
    }

    /**
     * Outside edit mode the row gets an edit icon; in edit mode it gets a "finish" text button
     * instead, each with its own listener, so the last row reflects editMode as of the latest
     * rebuild.
     */
    public void addEditButton(LinearLayout line, LinearLayout.LayoutParams params) {
        // 编辑按钮，编辑模式下显示为完成
        if (!editMode) {
            CircleImageView circleImageView = new CircleImageView(this);
            circleImageView.setImageResource(R.mipmap.background_bg_rectangle_primary);
            circleImageView.setOnClickListener(new OnCallStartClickListener(this));
            line.addView(circleImageView, params);
        } else {
            TextView textView = new TextView(this);
            textView.setText(getResources().getString(R.string.Activity_tv_finish));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            textView.setTextColor(getResources().getColor(R.color.theme_primary));
            textView.setTextSize(12);
            textView.setBackgroundResource(R.mipmap.btn_bg_big);
            textView.setOnClickListener(new OnCallStopClickListener(this));
            line.addView(textView, params);
        }
    }

    /**
     * Only failures are handled, by showing the Throwable's message; any other result is ignored.
     */
    @Override
    public void onTaskResult(TaskType type, Object result, boolean isSuccess) {
        if (result instanceof Throwable) {
            String msg = ((Throwable) result).getMessage();
            showTextAndDismiss(msg);
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode here is the incoming argument, compared with the field value 1001.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            ArrayList<UserVip> vipContactList = (ArrayList<UserVip>) data.getExtras().getSerializable("data");
            if (vipContactList != null) {
                if (vipContactList.size() > 0) {
                    // Picking any contact turns the VIP switch on and submits it, even when the
                    // network check below skips adding the contacts.
                    vipSwitch.switchValue = 1;
                    submitSwitchInfo(vipSwitch);
                }
                // Without network the picked contacts are dropped, but the cache is still
                // rewritten with the current list. Each added contact is stamped with the
                // logged-in user's evvitixId.
                if (AppUtils.isNetworkAvailable(this)) {
                    for (UserVip vip : vipContactList) {
                        vip.evvitixId = userInfo.evvitixId;
                        vipContacts.add(vip);
                    }
                }
                // The grid is not redrawn here; onResume, which Android runs after this callback,
                // rebuilds it from this cached JSON.
                AppDataCache.setCachedValue(this, "vip_contact", GsonUtils.toJson(vipContacts));
            }
        }
    }
}
