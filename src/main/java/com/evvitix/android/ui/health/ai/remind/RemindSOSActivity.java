/*
 * Runs the SOS settings screen: switch record 12 turns SOS on, the SOS contacts are kept as JSON
 * under "sos_contact", and the help message comes from user ext attribute 11 or a default string.
 * onCreate binds views with ButterKnife before loadSwitchAndName writes to nameTv, and initViews
 * creates loadingDialog before onResume reaches initAppState through backWithAnimation. Each
 * resume reloads the switch, contacts, Morse code and list. Picked contacts and an edited SMS come
 * back through onActivityResult, where the SMS case refreshes the message through a server request
 * handled in onTaskResult.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.VipAdapter;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.location.LocationManager;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserExtInfo;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.ui.love.sweetword.QryLoversScoreDialog;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.TimMessageSender;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.view.MorseLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * SOS 设置
 **/
public class RemindSOSActivity extends BaseRemindActivity implements TaskCallback {

    ToggleButton sosToggle;
    List<UserVip> sosContacts;
    SwitchInfo sosSwitch;
    TextView nameTv;
    View line;
    RecyclerView recyclerView;
    VipAdapter contactAdapter;
    boolean editMode = false;

    private LinearLayout contactLayout;
    private MorseLayout morseLayout;
    private QryLoversScoreDialog sosDialog;
    private int requestCode = 1001;
    private int maxNameLength = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_remind_sos, R.string.sos_setting);
        // Must precede loadSwitchAndName, which sets text on nameTv, a field that only the binding
        // assigns.
        ButterKnife.bind(this);
        loadSwitchAndName();
        initViews();
        onBluetoothStatusChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the switch and contacts and refreshes the title before the Morse code and list
        // are redrawn.
        backWithAnimation();
        morseLayout.setMorseCode(AppDataCache.getSosMorseCode(this));
        showContacts();
    }

    /**
     * Shows the running or stopped title from the switch. Only when SOS is on and location
     * permission is missing are the permission texts put on loadingDialog.
     */
    final void initAppState() {
        if (sosSwitch.switchValue == 1) {
            ((TextView) findViewById(R.id.tv_title_frsdw)).setText(R.string.sos_running_status1);
            ((TextView) findViewById(R.id.tv_title_frsdw)).setTextColor(getColorCompat(R.color.start));
            if (!AppUtils.hasLocationPermission(this)) {
                // 打开定位开关
                loadingDialog.setAllTexts(getString(R.string.tip_location_permission_1), getString(R.string.tip_location_permission_2),
                        getString(R.string.confirm), getString(R.string.label_cancel));
            }
        } else {
            ((TextView) findViewById(R.id.tv_title_frsdw)).setText(R.string.sos_running_status0);
            ((TextView) findViewById(R.id.tv_title_frsdw)).setTextColor(getColorCompat(R.color.text_disable));
        }
    }

    /**
     * sosContacts keeps its previous value when the key is empty and becomes empty when parsing
     * fails. The toggle shows on only with a nonzero switch and at least one contact.
     */
    final void backWithAnimation() {
        loadSwitchAndName();
        String json = AppDataCache.getValueByKey(this, "sos_contact");
        if (!TextUtils.isEmpty(json)) {
            try {
                sosContacts = GsonUtils.fromJsonType(json, new SosVipListToken(this).getType());
            } catch (Exception e) {
                sosContacts = null;
            }
        }
        if (sosContacts == null) sosContacts = new ArrayList<>();

        sosToggle.setChecked(sosSwitch.switchValue != 0 && sosContacts.size() > 0);

        if (sosToggle.isChecked()) {
            AppUtils.dpToPx(this, 71f);
        }
        initAppState();
    }

    /**
     * Parses the same cache again, then shows the separator once there is a contact. The adapter
     * is created on the first call and afterwards only receives the new list.
     */
    private void showContacts() {
        String json = AppDataCache.getValueByKey(this, "sos_contact");
        if (!TextUtils.isEmpty(json)) {
            try {
                sosContacts = GsonUtils.fromJsonType(json, new SosVipSecondListToken(this).getType());
            } catch (Exception e) {
                sosContacts = null;
            }
        }
        if (sosContacts == null) sosContacts = new ArrayList<>();
        if (sosContacts.size() > 0) {
            line.setVisibility(View.VISIBLE);
        }

        if (contactAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(manager);
            contactAdapter = new VipAdapter(this, sosContacts, new SosVipItemClickListener(this));
            recyclerView.setAdapter(contactAdapter);
        } else {
            contactAdapter.setData(sosContacts);
        }
    }

    /**
     * The stored attribute 11 overrides the default help text only when it is non-empty.
     */
    private void loadSosMessage() {
        String sosMsg = getString(R.string.message_help);
        UserExtInfo extInfo = AppDataCache.findUserExtInfo(this, 11);
        if (!TextUtils.isEmpty(extInfo.attrValue)) {
            sosMsg = extInfo.attrValue;
        }
        TextView textView = findViewById(R.id.tv_sms_frsdw);
        textView.setText(sosMsg);
    }


    /**
     * Reads switch record 12; the name view keeps its layout text when there is no user or the
     * name is empty.
     */
    private void loadSwitchAndName() {
        sosSwitch = AppDataCache.findSwitchInfo(12);
        if (userInfo != null && !StringUtils.isEmpty(userInfo.userName)) {
            nameTv.setText(userInfo.userName);
        }
    }

    /**
     * Several rows register the activity itself as listener, and onSingleClick handles their ids;
     * an id it does not list falls to its default and does nothing.
     */
    private void initViews() {
        sosToggle = findViewById(R.id.toggle_switch_frsdw);
        morseLayout = findViewById(R.id.morse_layout_frsdw);
        sosToggle.setClickable(false);
        findViewById(R.id.action_notice_frsdw).setOnClickListener(new SosSwitchClickListener(this));
        sosToggle.setChecked(sosSwitch.switchValue == 1);
        findViewById(R.id.btn_rb_bd_frsdw).setOnClickListener(this);
        findViewById(R.id.other_sos_progress_frsdw).setOnClickListener(this);
        findViewById(R.id.other_sos_tips_frsdw).setOnClickListener(this);
        findViewById(R.id.other_sos_msg_frsdw).setOnClickListener(this);
        findViewById(R.id.other_sos_simulate_frsdw).setOnClickListener(this);
        findViewById(R.id.other_sos_custom_frsdw).setOnClickListener(this);
        findViewById(R.id.other_sos_practice_frsdw).setOnClickListener(this);
        contactLayout = findViewById(R.id.contact_frsdw);

        findViewById(R.id.preview).setOnClickListener(new RemindSosDeviceClickListener(this));
        // 位置信息弹框
        loadingDialog = new ConfirmDialog(this, true);
        loadingDialog.setOnClickListener2(new RemindSosSettingsClickListener(this));
        sosDialog = new QryLoversScoreDialog(this, 3);
        loadSosMessage();

        MorseLayout.MorseColor primaryColor = new MorseLayout.MorseColor(Color.parseColor("#8158D2"), Color.WHITE);
        morseLayout.setMorseColor(primaryColor);

    }

    /**
     * Reached from the ButterKnife binding. The add button opens the contact list for SOS
     * (sos_or_vip 1) under requestCode, as openContactList does. The name row opens the name
     * dialog with isAutoOpen false.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_frsdw:
                Intent intent = new Intent(this, RemindContactListActivity.class);
                intent.putExtra("sos_or_vip", 1);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.setting_frsdw:
                showNameDialog(false);
                break;
        }
    }

    /**
     * Cases that start a plain screen break to the shared startActivity at the end; those that act
     * on their own return. The position screen depends on LocationManager's mode: 1 chooses
     * RemindSOSPositionActivity, any other value the Google variant. The SMS editor gets the text
     * now shown and is started for result with code 1000, which onActivityResult handles.
     */
    @Override
    public void onSingleClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.other_sos_progress_frsdw:
                openContactList();
                return;
            case R.id.other_sos_custom_frsdw:
                intent = new Intent(this, RemindSOSCustomActivity.class);
                break;
            case R.id.other_sos_simulate_frsdw:
                sosDialog.show2();
                return;
            case R.id.btn_rb_bd_frsdw:
                intent = LocationManager.getInstance().getMode() == 1 ? new Intent(this, RemindSOSPositionActivity.class)
                        : new Intent(this, RemindSOSPositionGoogleActivity.class);
                break;
            case R.id.other_sos_practice_frsdw:
                intent = new Intent(this, RemindSOSPracticeActivity.class);
                break;
            case R.id.other_sos_msg_frsdw:
                Intent smsIntent = new Intent(this, RemindSOSSmsActivity.class);
                TextView textView = findViewById(R.id.tv_sms_frsdw);
                smsIntent.putExtra("sos_msg", textView.getText().toString());
                startActivityForResult(smsIntent, 1000);
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    final void openContactList() {
        Intent intent = new Intent(this, RemindContactListActivity.class);
        intent.putExtra("sos_or_vip", 1);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Edits the user name in a non-cancelable dialog. Input is capped at maxNameLength (30)
     * characters and prefilled with the current name, with the cursor at its end. The soft
     * keyboard is toggled open when not already visible. The save listener gets the EditText and
     * isAutoOpen.
     */
    void showNameDialog(final boolean isAutoOpen) {
        final EditText editText = new EditText(this);
        editText.setHint(R.string.settings_user_name);
        InputFilter[] filters = {new InputFilter.LengthFilter(maxNameLength)};
        editText.setFilters(filters);
        if (userInfo != null && !StringUtils.isEmpty(userInfo.userName)) {
            editText.setText(userInfo.userName);
            editText.setSelection(userInfo.userName.length());
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.sos_change_her_name_title);
        builder.setView(editText);
        builder.setPositiveButton(R.string.label_save, new UserNameDialogClickListener(this, editText, isAutoOpen));
        builder.setNegativeButton(R.string.Activity_button_cancel, new ActivityDialogClickListener(this));
        builder.setCancelable(false);
        builder.create().show();
        if (!com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this)) {
            com.blankj.utilcode.util.KeyboardUtils.toggleSoftInput();
        }
    }

    /**
     * Replaces loadingDialog with a delete confirmation for the contact at index, labelled by its
     * userName; the delete listener keeps the index.
     */
    final void showDeleteDialog(final int index) {
        loadingDialog = new ConfirmDialog(this, false);
        loadingDialog.setOnClickListener2(new SosDeleteClickListener(this, index));
        loadingDialog.setAllTexts(getString(R.string.title_reminder), getString(R.string.delete_x, sosContacts.get(index).userName),
                getString(R.string.cancel), getString(R.string.label_delete));
    }

    /**
     * Progress is dismissed for every result, then a Throwable's message is shown. For the SOS SMS
     * task, the "data" string of the JSON reply is sent as an SOS link through TimMessageSender.
     * For the ext-info query, the "extInfoList" string is cached when present and non-empty, then
     * the message view is reloaded.
     */
    @Override
    public void onTaskResult(TaskType type, Object result, boolean isSuccess) {
        dismissProgress();
        if (result instanceof Throwable) {
            String msg = ((Throwable) result).getMessage();
            showTextAndDismiss(msg);
            return;
        }
        switch (type) {
            case TASK_TYPE_DoUserSosSms:
                JSONObject jsonObject = (JSONObject) result;
                String linkUrl = jsonObject.optString("data");
                com.blankj.utilcode.util.LogUtils.d("Sos-linkUrl==" + linkUrl);
                TimMessageSender.sendSos(super.context, linkUrl);
                showTextAndDismiss(getString(R.string.set_success));
                break;
            case TASK_TYPE_QryUserExt:
                JSONObject jsonObject2 = (JSONObject) result;
                if (jsonObject2.has("extInfoList")) {
                    if (!TextUtils.isEmpty(jsonObject2.optString("extInfoList"))) {
                        AppDataCache.saveUserExtInfo(this, jsonObject2.optString("extInfoList"));
                    }
                }
                loadSosMessage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the SMS editor; on success, attribute 11 is fetched again so onTaskResult
        // can show the new message.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("attrCode", Integer.valueOf(11));
            sendRequest(TaskType.TASK_TYPE_QryUserExt, builder.build(), this);
        }
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            ArrayList<UserVip> vipContactList = (ArrayList<UserVip>) data.getExtras().getSerializable("data");
            if (vipContactList != null) {
                // SOS is switched on only when contacts are added to an empty list and the user
                // has a name, so later additions leave the switch alone.
                if (vipContactList.size() > 0 && sosContacts.size() == 0 && !StringUtils.isEmpty(userInfo.userName)) {
                    sosSwitch.switchValue = 1;
                    submitSwitchInfo(sosSwitch);
                }
                // Contacts are appended only with network and stamped with the user's evvitixId,
                // and the cache is rewritten either way; onResume then redraws the list from it.
                if (AppUtils.isNetworkAvailable(this)) {
                    for (UserVip vip : vipContactList) {
                        vip.evvitixId = userInfo.evvitixId;
                        sosContacts.add(vip);
                    }
                }
                AppDataCache.setCachedValue(this, "sos_contact", GsonUtils.toJson(sosContacts));
            }
        }
    }
}
