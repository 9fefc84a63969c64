/*
 * Runs a screen where the user pairs one of ten password templates with a message and a target
 * user, then submits the pairing to the server as a new entry or as an edit of an existing one.
 * The integer field state drives everything: onCreate picks the add or edit flow, slot and button
 * clicks in onSingleClick move between modes, and updateSubmitButton and refreshPasswordList read
 * the mode to decide what is enabled. submitPasswordDeal builds the request and keeps the built
 * bean in pendingBean. onTaskResult then stores that bean and the template flags in AppDataCache
 * and finishes with RESULT_OK.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.SimpleUserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.UserEvvitixPasswordBean;
import com.evvitix.android.model.EvvitixPasswordTempateBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ActionMenu;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.MorseCodeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Clicks arrive through onSingleClick and server replies through onTaskResult, both inherited
 * hooks of BaseActivity. The activity passes itself as the listener and the callback wherever it
 * registers them.
 */
public class MorseCodeAddActivity extends BaseActivity {

    /**
     * Add flow: modeIdle means no picker has been opened yet, modeSelect means the picker is open,
     * and modeSend means a template was chosen and its preview is shown. Edit flow: modeEdit shows
     * the picker for an existing entry, and modeFour previews a newly chosen template. Submitting
     * sends operType 1 from modeSend and 2 from either edit mode.
     */
    private final int modeIdle = 0;
    private final int modeSelect = 1;
    private final int modeSend = 2;
    private final int modeEdit = 3;
    private final int modeFour = 4;

    private int state = 0;

    private final int typeNone = 0;
    private final int typeAdd = 1;

    /**
     * updateSubmitButton enables submit only while this is 1. It is set whenever the target panel
     * (reladd) is shown and cleared when the search panel (relchange) replaces it.
     */
    private int loverBound = 0; // 0未绑定，1已绑定

    /**
     * Entries map by position to the views morese_tx_0 to morese_tx_9. ifSetted marks a template
     * that already backs a stored entry.
     */
    private ArrayList<EvvitixPasswordTempateBean> templates;

    /**
     * Template index chosen in the add flow, or -1 when none. It is valid only in modeSend, which
     * is the only mode that reads it.
     */
    private int sendIndex = -1;

    private EditText contentInput;

    /**
     * In the edit flows, selectedIndex is the current choice and originalIndex is the template the
     * edited entry started with. When the two differ, a successful edit swaps their ifSetted
     * flags.
     */
    private int selectedIndex = 0;
    private int originalIndex = 0;

    private UserEvvitixPasswordBean editBean;

    EditText targetIdInput;

    /**
     * Copied into the submitted bean's target info. The nick and id are read back from their
     * TextViews, but the image URL has no view to read it from.
     */
    private String headImageUrl;

    /**
     * Built by submitPasswordDeal and read back in onTaskResult, where it receives the
     * server-assigned id before it is cached.
     */
    private UserEvvitixPasswordBean pendingBean;

    /**
     * Sets the initial panels for the mode chosen in onCreate and wires the listeners. It loads
     * the templates, preselects the edited entry's template, and fills the target panel from the
     * edited entry, the cached partner, or nothing. It must run after state and editBean are set.
     */
    private void setupViews() {
        // Edit opens directly on the content input and enables submit, because the target and
        // content are already known.
        if(state == modeEdit) {
            findViewById(R.id.morese_tx).setVisibility(View.GONE);
            findViewById(R.id.input_content).setVisibility(View.VISIBLE);
            findViewById(R.id.morse_view).setVisibility(View.GONE);

            ((TextView)this.findViewById(R.id.tdt)).setText(this.getString(R.string.morsecodeadd_title2,editBean.evvitixPassword));

            if(editBean.ifSendSms) {
                ((CheckBox)this.findViewById(R.id.checkbox)).setChecked(true);
            }else {
                ((CheckBox)this.findViewById(R.id.checkbox)).setChecked(false);
            }

            this.findViewById(R.id.xyb).setEnabled(true);

        }else {
            findViewById(R.id.morese_tx).setVisibility(View.VISIBLE);
            findViewById(R.id.input_content).setVisibility(View.GONE);
            findViewById(R.id.morse_view).setVisibility(View.GONE);
            ((TextView)this.findViewById(R.id.tdt)).setText(R.string.morsecodeadd_title1);
        }

        findViewById(R.id.morese_tx).setOnClickListener(this);

        findViewById(R.id.get_code).setOnClickListener(this);

        // The ten slot views are found by resource name, so the layout must define morese_tx_0
        // through morese_tx_9.
        for(int i=0;i<10;i++) {
            findViewById(this.getResources().getIdentifier(("morese_tx_"+i), "id", this.getPackageName())).setOnClickListener(this);
        }

        // An empty or unparsable cache yields an empty list, which the next step then seeds.
        String data = AppDataCache.getMorseTemplate(this);
        if(TextUtils.isEmpty(data)){
            templates = new ArrayList<>();
        }else{
            try{
                templates = GsonUtils.fromJsonType(data, new TemplateListType(this).getType());
            }catch (Exception e){
                templates = new ArrayList<>();
            }
        }

        // The seeded templates use the layout's current slot texts as passwords. They are only
        // written back to the cache after a successful submit.
        if(templates.size()==0) {
            for(int i=0;i<10;i++) {
                EvvitixPasswordTempateBean newItem = new EvvitixPasswordTempateBean();
                newItem.evvitixPassword = ((TextView)findViewById(this.getResources().getIdentifier(("morese_tx_"+i), "id", this.getPackageName()))).getText().toString();
                templates.add(newItem);
            }
        }

        contentInput = (EditText) findViewById(R.id.et_content);
        // Matches the edited entry's password against the templates. If several match, the last
        // match wins. If none match, both indexes stay 0 and the content input is left empty.
        if(state == modeEdit || state == modeFour) {
            for(int i=0;i<templates.size();i++){
                if(editBean != null && templates.get(i).evvitixPassword.equals(editBean.evvitixPassword)) {
                    selectedIndex = i;
                    originalIndex = i;
                    contentInput.setText(editBean.content);
                }
            }
        }

        // Must follow the index search, because the rendering of each slot depends on
        // selectedIndex and originalIndex.
        refreshPasswordList();

        contentInput.addTextChangedListener(new ContentTextWatcher(this));

        // In edit, the target from the entry counts as bound without any server query.
        if(state == modeEdit || state == modeFour) {
            loverBound = 1;
            findViewById(R.id.reladd).setVisibility(View.VISIBLE);
            findViewById(R.id.relchange).setVisibility(View.GONE);
            TextView nickText = this.findViewById(R.id.nick);
            TextView idText = this.findViewById(R.id.wwid);
            headImageUrl = editBean.targetUserInfo.headImage;
            PictureManager.displayImage(editBean.targetUserInfo.headImage, (CircleImageView) this.findViewById(R.id.pic));
            // A phone id with "+", or shorter than 11 characters, is shown whole. The masking
            // branch keeps characters 0-2 and 7-10, so "13812345678" shows as "138****5678".
            nickText.setText(!TextUtils.isEmpty(editBean.targetUserInfo.nick) ? editBean.targetUserInfo.nick : !TextUtils.isEmpty(editBean.targetUserInfo.phoneId) ? (editBean.targetUserInfo.phoneId.contains("+") || editBean.targetUserInfo.phoneId.length() < 11 ? editBean.targetUserInfo.phoneId : (editBean.targetUserInfo.phoneId.substring(0, 3) + "****" + editBean.targetUserInfo.phoneId.substring(7, 11))) : editBean.targetUserInfo.nick);
            idText.setText(String.valueOf(editBean.targetUserInfo.evvitixId));

        }else {
            // In add, a cached partner is preselected only when both the user info is present and
            // loverSts is nonzero. Otherwise the id search panel is shown and submit stays
            // blocked.
            UserLovers userLover = AppDataCache.getUserLovers(this);
            if(userLover!=null && userLover.loversUserInfo!=null && userLover.loverSts!=0) {
                loverBound = 1;
                findViewById(R.id.reladd).setVisibility(View.VISIBLE);
                findViewById(R.id.relchange).setVisibility(View.GONE);
                TextView nickText = this.findViewById(R.id.nick);
                TextView idText = this.findViewById(R.id.wwid);
                headImageUrl = userLover.loversUserInfo.headImage;
                PictureManager.displayImage(userLover.loversUserInfo.headImage, (CircleImageView) this.findViewById(R.id.pic));
                // Same masking rule as the edit branch.
                nickText.setText(!TextUtils.isEmpty(userLover.loversUserInfo.nick) ? userLover.loversUserInfo.nick : !TextUtils.isEmpty(userLover.loversUserInfo.phoneId) ? (userLover.loversUserInfo.phoneId.contains("+") || userLover.loversUserInfo.phoneId.length() < 11 ? userLover.loversUserInfo.phoneId : (userLover.loversUserInfo.phoneId.substring(0, 3) + "****" + userLover.loversUserInfo.phoneId.substring(7, 11))) : userLover.loversUserInfo.nick);
                idText.setText(String.valueOf(userLover.loversUserInfo.evvitixId));

            }else {
                loverBound = 0;
                this.findViewById(R.id.reladd).setVisibility(View.GONE);
                this.findViewById(R.id.relchange).setVisibility(View.VISIBLE);
            }

        }

        findViewById(R.id.findtarget).setOnClickListener(this);

        findViewById(R.id.iv_customerdele).setOnClickListener(this);

        targetIdInput = (EditText) findViewById(R.id.et_wwid);
        targetIdInput.addTextChangedListener(new InputTextWatcher(this));
        findViewById(R.id.query).setOnClickListener(this);

        findViewById(R.id.xyb).setOnClickListener(this);
        findViewById(R.id.menu).setOnClickListener(this);
        findViewById(R.id.leftbtn).setOnClickListener(this);

        // Created once here and shown by the menu button.
        menu = new ActionMenu(this);

        findViewById(R.id.morse_down_layout).setOnClickListener(new CheckBoxToggleListener(this));
    }

    private ActionMenu menu;

    /**
     * Redraws every slot's text and its enabled/selected state from templates. Used templates are
     * disabled, except the original one in the edit flows. The selectedIndex slot is then forced
     * enabled and selected in the edit flows. Example in modeEdit with originalIndex 2 and
     * selectedIndex 5: slot 2 is enabled but not selected, slot 5 is enabled and selected, and
     * other used slots are disabled.
     */
    void refreshPasswordList() {
        if(templates.size()>=0){
            for(int i=0;i<templates.size();i++) {

                int id = this.getResources().getIdentifier(("morese_tx_"+i), "id", this.getPackageName());

                ((TextView)findViewById(id)).setText(templates.get(i).evvitixPassword);

                if(templates.get(i).ifSetted){

                    findViewById(id).setEnabled(false);
                    findViewById(id).setSelected(false);
                    ((TextView)findViewById(id)).setTextIsSelectable(false);

                    // This exception lets the user keep the edited entry's own template, even
                    // though it is flagged as used.
                    if((state == modeEdit || state == modeFour) && i == originalIndex) {
                        findViewById(id).setEnabled(true);
                        findViewById(id).setSelected(false);
                        ((TextView)findViewById(id)).setTextIsSelectable(false);
                    }
                }else{
                    findViewById(id).setEnabled(true);
                    findViewById(id).setSelected(false);
                    ((TextView)findViewById(id)).setTextIsSelectable(false);
                }

                // Applied after the ifSetted branches, so it overrides them for the current
                // choice.
                if((state == modeEdit || state == modeFour) && i == selectedIndex) {
                    findViewById(id).setEnabled(true);
                    findViewById(id).setSelected(true);
                    ((TextView)findViewById(id)).setTextIsSelectable(true);
                }

                // Click listeners are reattached on every redraw.
                findViewById(id).setOnClickListener(this);
            }
        }

    }

    /**
     * Example: in modeSelect the button stays disabled even with content typed. In modeSend it
     * needs non-empty content and a bound target.
     */
    public void updateSubmitButton() {
        if((state == modeSend || state == modeEdit || state == modeFour) && contentInput.getText().toString().length()>0
                && loverBound == 1) {
            findViewById(R.id.xyb).setEnabled(true);
        }else {
            findViewById(R.id.xyb).setEnabled(false);
        }
    }

    /**
     * Reuses the inherited loadingDialog field, creating it only on first use. It attaches
     * BackClickListener for the confirm action, with an empty title and the exit prompt.
     */
    private void showExitDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new ConfirmDialog(MorseCodeAddActivity.this, false);
        }
        this.loadingDialog.setOnClickListener2(new BackClickListener(this));
        this.loadingDialog.setAllTexts("", this.getString(R.string.exit_title1), this.getString(R.string.cancel), this.getString(R.string.confirm));
    }

    @Override
    public void onTaskResult(TaskType type, Object result, boolean isBackground) {
        this.dismissProgress();

        if (result instanceof Throwable) {
            Throwable error = (Throwable)result;
            this.showTextAndDismiss(error.getMessage());
        } else {
            JSONObject json;
            switch(type) {
                // Only the first matched user is shown. An empty or unparsable userInfoList takes
                // the not-found branch.
                case TASK_TYPE_QryUser:
                    json = (JSONObject)result;
                    String dataStr = json.optString("userInfoList");
                    List<SimpleUserInfo> users;
                    if(TextUtils.isEmpty(dataStr)){
                        users = new ArrayList<>();
                    }else{
                        try{
                            users = GsonUtils.fromJsonType(dataStr, new SimpleUserListType(this).getType());
                        }catch (Exception e){
                            users = new ArrayList<>();
                        }
                    }
                    if(users.size()>0) {
                        loverBound = 1;
                        findViewById(R.id.reladd).setVisibility(View.VISIBLE);
                        this.findViewById(R.id.relchange).setVisibility(View.GONE);
                        TextView nickText = this.findViewById(R.id.nick);
                        TextView idText = this.findViewById(R.id.wwid);
                        headImageUrl = users.get(0).headImage;
                        PictureManager.displayImage(users.get(0).headImage, (CircleImageView) this.findViewById(R.id.pic));
                        // Only the first matched user is used. The nick falls back to the masked
                        // phone id under the same rule as in setupViews.
                        nickText.setText(!TextUtils.isEmpty(users.get(0).nick) ? users.get(0).nick :  !TextUtils.isEmpty(users.get(0).phoneId) ? (users.get(0).phoneId.contains("+") || users.get(0).phoneId.length() < 11 ? users.get(0).phoneId : (users.get(0).phoneId.substring(0, 3) + "****" + users.get(0).phoneId.substring(7, 11))) : users.get(0).nick );
                        idText.setText(String.valueOf(users.get(0).evvitixId));

                        this.updateSubmitButton();
                    }else{
                        // Not found: the hint and the input turn red, the query button is
                        // disabled, and the wrong-id notice appears. The target stays unbound.
                        this.findViewById(R.id.wwid_hint).setBackgroundColor(this.getResources().getColor(R.color.m_red));
                        this.targetIdInput.setTextColor(this.getResources().getColor(R.color.m_red));
                        this.findViewById(R.id.query).setEnabled(false);
                        this.findViewById(R.id.wrongid).setVisibility(View.VISIBLE);
                    }

                    break;
                case TASK_TYPE_MorseWenwnePasswordDeal:
                    // Add result: the template just sent becomes used, and the flags are saved
                    // before the entry itself.
                    if(state == modeSend) {
                        templates.get(sendIndex).ifSetted = true;

                        AppDataCache.saveMorseTemplate(this,GsonUtils.toJson(templates));

                        List<Number> dataIdList;
                        // The reply must carry at least one id in successIdList. The first one
                        // becomes the local id of the new entry.
                        String ids = ((JSONObject)result).optString("successIdList");
                        if(TextUtils.isEmpty(ids)){
                            dataIdList = new ArrayList<>();
                        }else{
                            try{
                                dataIdList = GsonUtils.fromJsonType(ids, new NumberListType(this).getType());
                            }catch (Exception e){
                                dataIdList = new ArrayList<>();
                            }
                        }
                        pendingBean.id = dataIdList.get(0).intValue();

                        ArrayList<UserEvvitixPasswordBean> dataList = null;
                        String passwordsJson = AppDataCache.getMorsePassword(this);
                        if(TextUtils.isEmpty(passwordsJson)){
                            dataList = new ArrayList<>();
                        }else{
                            try{
                                dataList = GsonUtils.fromJsonType(passwordsJson, new PasswordListType2(this).getType());
                            }catch (Exception e){
                                dataList = new ArrayList<>();
                            }
                        }

                        // The new entry is appended to the cached password list. The caller
                        // receives RESULT_OK with no data.
                        dataList.add(pendingBean);

                        AppDataCache.saveMorsePassword(this,GsonUtils.toJson(dataList));

                        setResult(Activity.RESULT_OK);

                        this.finish();

                    }else if(state == modeEdit || state == modeFour) {

                        // Flags change only when the template was switched. Example: original 2,
                        // selected 5 means slot 5 becomes used, slot 2 is freed, and the list is
                        // saved.
                        if(originalIndex != selectedIndex) {
                            templates.get(selectedIndex).ifSetted = true;
                            templates.get(originalIndex).ifSetted = false;

                            AppDataCache.saveMorseTemplate(this,GsonUtils.toJson(templates));
                        }

                        List<Number> dataIdList;
                        String ids = ((JSONObject)result).optString("successIdList");
                        if(TextUtils.isEmpty(ids)){
                            dataIdList = new ArrayList<>();
                        }else{
                            try{
                                dataIdList = GsonUtils.fromJsonType(ids, new NumberListType2(this).getType());
                            }catch (Exception e){
                                dataIdList = new ArrayList<>();
                            }
                        }
                        pendingBean.id = dataIdList.get(0).intValue();

                        ArrayList<UserEvvitixPasswordBean> dataList = null;
                        String passwordsJson = AppDataCache.getMorsePassword(this);
                        if(TextUtils.isEmpty(passwordsJson)){
                            dataList = new ArrayList<>();
                        }else{
                            try{
                                dataList = GsonUtils.fromJsonType(passwordsJson, new PasswordListType3(this).getType());
                            }catch (Exception e){
                                dataList = new ArrayList<>();
                            }
                        }

                        // Finds the cached copy of the edited entry by id, with the last match
                        // winning. If it is absent, the list is saved back without the edit.
                        int tmptposition = -1;
                        for(int i=0; i< dataList.size(); i++) {
                            if(dataList.get(i).id == editBean.id) {
                                tmptposition = i;
                            }
                        }

                        if(tmptposition >= 0) {
                            dataList.set(tmptposition,pendingBean);
                        }

                        AppDataCache.saveMorsePassword(this,GsonUtils.toJson(dataList));

                        // The edited bean goes back to the caller under the same extra key that
                        // onCreate reads.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("userEvvitixPasswordBean", pendingBean);
                        intent.putExtras(bundle);
                        setResult(   Activity.RESULT_OK, intent);
                        this.finish();

                    }
                    break;
                default:
            }

        }

    }

    /**
     * Rejects the user's own id by comparing its string form with the typed text, showing a toast
     * and sending nothing. Otherwise it starts a QryUser request whose reply arrives in
     * onTaskResult.
     */
    private void queryUser() {

        AppUtils.hideKeyboard(this);

        if (String.valueOf(userInfo.evvitixId).equalsIgnoreCase(((EditText)findViewById(R.id.et_wwid)).getText().toString())) {
            showToast(("不能设自己为发送对象"));
            return;
        }

        CommonParams params = new CommonParams();
        params.put("evvitixId", ((EditText)findViewById(R.id.et_wwid)).getText().toString());
        this.showProgressDialog(R.string.dialog_title2);
        this.sendRequest(TaskType.TASK_TYPE_QryUser, params, this);
    }

    /**
     * operType is 1 for a new entry from modeSend and 2 for an edit. When offline it only shows a
     * toast and returns. Otherwise it sends a single-item dealList and keeps the item in
     * pendingBean for onTaskResult.
     */
    public void submitPasswordDeal(int operType) {
        if (!AppUtils.isNetworkConnected()) {
            this.showToastRes(R.string.network_error);
            return;
        }
        this.showProgressDialog(R.string.loading);

        CommonParams params = new CommonParams();

        ArrayList<UserEvvitixPasswordBean> pendingList = new ArrayList<>();

        UserEvvitixPasswordBean newItem = new UserEvvitixPasswordBean();
        newItem.evvitixId = userInfo.evvitixId;
        // Add takes the password from sendIndex. Edit takes it from selectedIndex and keeps the
        // entry's id, so the server updates that entry rather than creating a new one.
        if(state == modeSend) {
            newItem.evvitixPassword = templates.get(sendIndex).evvitixPassword;
        }else {
            newItem.evvitixPassword = templates.get(selectedIndex).evvitixPassword;
            newItem.id = editBean.id;
        }
        // The target id is parsed from the displayed id text. Submit is enabled only while a
        // target is bound, and every path that shows the target panel sets that text from a
        // numeric id.
        newItem.targetEvvitixId = Integer.parseInt(((TextView)findViewById(R.id.wwid)).getText().toString());
        newItem.content = contentInput.getText().toString();
        // Sent as the checkbox shows.
        newItem.ifSendSms = ((CheckBox)this.findViewById(R.id.checkbox)).isChecked();
        // Stamps the entry with the current time in milliseconds.
        newItem.settedTime = System.currentTimeMillis();

        SimpleUserInfo info = new SimpleUserInfo();
        info.evvitixId = Integer.parseInt(((TextView)findViewById(R.id.wwid)).getText().toString());
        info.nick = ((TextView)findViewById(R.id.nick)).getText().toString();
        info.headImage = headImageUrl;

        newItem.targetUserInfo = info;

        pendingBean = newItem;

        pendingList.add(newItem);

        params.put("dealList", pendingList);
        params.put("operType", operType);
        this.sendRequest(TaskType.TASK_TYPE_MorseWenwnePasswordDeal, params, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutWithVisibility(R.layout.morse_code_add_lay, -1, false);
        setStatusBarTranslucent();
        setStatusBarFit(false);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);

        Intent intent = this.getIntent();
        // Any other action is treated as edit. This requires the "userEvvitixPasswordBean" extra,
        // or the later editBean reads throw.
        if ("MORSEADD".equals(intent.getAction())) {
            state = modeIdle;
        }else {
            state = modeEdit;
            Bundle bundle = intent.getExtras();
            editBean = (UserEvvitixPasswordBean) bundle.getSerializable("userEvvitixPasswordBean");
        }

        this.setupViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Edit modes go straight back, while add modes ask for confirmation and consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(state == modeEdit || state == modeFour) {
                onBackPressed();
            }else {
                this.showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles fixed buttons in the switch first, then checks the clicked view against the ten slot
     * ids.
     */
    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);

        switch(v.getId()){
            case R.id.leftbtn:
            {
                if(state == modeEdit || state == modeFour) {
                    onBackPressed();
                }else {
                    this.showExitDialog();
                }
                break;
            }
            // In modeIdle or modeSelect this does nothing, although the button is normally
            // disabled in those modes.
            case R.id.xyb:
            {
                if(state == modeSend) {
                    submitPasswordDeal(1);
                }else if(state == modeEdit || state == modeFour) {
                    submitPasswordDeal(2);
                }
                break;
            }
            // Switches to the id search panel and unbinds the target, which disables submit until
            // a user is found or restored.
            case R.id.findtarget:
            {
                this.findViewById(R.id.reladd).setVisibility(View.GONE);
                this.findViewById(R.id.relchange).setVisibility(View.VISIBLE);
                loverBound = 0;
                this.updateSubmitButton();
                targetIdInput.setGravity(Gravity.LEFT);

                break;
            }
            // Restores the last shown target, but only if one was ever displayed (its id text is
            // non-empty). Example: after tapping findtarget on a bound partner, this brings the
            // partner back and re-enables submit.
            case R.id.iv_customerdele:
            {
                if(((TextView)findViewById(R.id.wwid)).getText().toString().length()>0) {
                    this.findViewById(R.id.reladd).setVisibility(View.VISIBLE);
                    this.findViewById(R.id.relchange).setVisibility(View.GONE);
                    loverBound = 1;
                    this.updateSubmitButton();
                }
                break;
            }
            // Opens the template picker in the add flow.
            case R.id.morese_tx:
            {
                findViewById(R.id.morese_tx).setVisibility(View.GONE);
                findViewById(R.id.input_content).setVisibility(View.VISIBLE);
                findViewById(R.id.morse_view).setVisibility(View.GONE);
                state = modeSelect;
                Animation translate = AnimationUtils.loadAnimation(this, R.anim.translate);
                findViewById(R.id.contentbackground).startAnimation(translate);
                break;
            }
            case R.id.menu:
            {
                menu.show2();
                break;
            }
            case R.id.get_code:
            {
                // Back from the add preview to the picker. The content is cleared only if it still
                // equals the template's default text, so text the user typed survives. sendIndex
                // is reset to -1.
                if(state == modeSend) {
                    findViewById(R.id.morese_tx).setVisibility(View.GONE);
                    findViewById(R.id.input_content).setVisibility(View.VISIBLE);
                    findViewById(R.id.morse_view).setVisibility(View.GONE);
                    state = modeSelect;

                    if(contentInput.getText().toString().equalsIgnoreCase(templates.get(sendIndex).content) ) {
                        contentInput.setText("");
                    }
                    sendIndex = -1;
                    this.updateSubmitButton();
                }else if(state == modeFour) {
                    findViewById(R.id.morese_tx).setVisibility(View.GONE);
                    findViewById(R.id.input_content).setVisibility(View.VISIBLE);
                    findViewById(R.id.morse_view).setVisibility(View.GONE);
                    state = modeEdit;

                    this.updateSubmitButton();
                    refreshPasswordList();
                }
                // The slide animation plays in every mode, including when neither branch above
                // changed anything.
                Animation translate = AnimationUtils.loadAnimation(this, R.anim.translate);
                findViewById(R.id.contentbackground).startAnimation(translate);
                break;
            }
            case R.id.query:
            {
                // An empty id field sends no query.
                if(((EditText)findViewById(R.id.et_wwid)).getText().toString().length()>0) {
                    this.queryUser();
                }
                break;
            }
        }

        for(int i=0;i<10;i++) {
            int id = this.getResources().getIdentifier(("morese_tx_"+i), "id", this.getPackageName());
            if(id == v.getId()) {
                // In modeSelect, a slot tap picks that template, switches to modeSend and shows
                // its preview. Slots disabled because they are used do not deliver clicks. In
                // modeSend and modeFour, slot taps do nothing.
                if(state == modeSelect) {
                    sendIndex = i;
                    state = modeSend;
                    findViewById(R.id.morese_tx).setVisibility(View.GONE);
                    findViewById(R.id.input_content).setVisibility(View.GONE);
                    findViewById(R.id.morse_view).setVisibility(View.VISIBLE);

                    ((TextView)this.findViewById(R.id.morse_view_tx)).setText(templates.get(i).evvitixPassword);

                    RelativeLayout codeCon = findViewById(R.id.morse_code_con);
                    // Cleared first so the container only ever holds the preview for the latest
                    // pick.
                    codeCon.removeAllViews();
                    MorseCodeView mcq = new MorseCodeView(this,
                            3 , 22 ,
                            4 ,  6, 16
                            ,templates.get(i).evvitixPassword);
                    codeCon.addView(mcq);

                    // The template's default content fills the input only when the input is empty,
                    // so text the user typed is never overwritten.
                    if(contentInput.getText().toString().length() == 0) {
                        contentInput.setText(templates.get(i).content);
                    }

                    // The SMS checkbox follows the template's default on every pick, replacing any
                    // earlier choice.
                    if(templates.get(i).ifDefaultSendSms) {
                        ((CheckBox)this.findViewById(R.id.checkbox)).setChecked(true);
                    }else {
                        ((CheckBox)this.findViewById(R.id.checkbox)).setChecked(false);
                    }

                    this.updateSubmitButton();

                }else if(state == modeEdit) {
                    selectedIndex = i;
                    state = modeFour;
                    findViewById(R.id.morese_tx).setVisibility(View.GONE);
                    findViewById(R.id.input_content).setVisibility(View.GONE);
                    findViewById(R.id.morse_view).setVisibility(View.VISIBLE);

                    ((TextView)this.findViewById(R.id.morse_view_tx)).setText(templates.get(i).evvitixPassword);

                    RelativeLayout codeCon = findViewById(R.id.morse_code_con);
                    codeCon.removeAllViews();
                    MorseCodeView mcq = new MorseCodeView(this,
                            3 , 22 ,
                            4 ,  6, 16
                            ,templates.get(i).evvitixPassword);
                    codeCon.addView(mcq);
                }
            }
        }
    }
}
