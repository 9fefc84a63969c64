/*
 * Lets the user end a partner binding in one of two modes picked by the "remove_type" extra. Mode
 * 1 shows an input view, and the unbind request goes out only after the user types a fixed
 * confirmation text. Any other mode shows the partner's avatar and name with a cancel button that
 * sends a confirm-bind request and a button that opens a confirmation dialog. onCreate must load
 * partner before either init method runs, because both the views and the requests read it. Server
 * results come back through onTaskResult, which posts events, updates the stored lover state,
 * shows toasts and closes or redirects the page.
 */
package com.evvitix.android.ui.home.sweetword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.RequestParams;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.mine.settings.MyPartnerActivity;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.task.TaskType;
import com.evvitix.android.widget.custom.CircleImageView;
import com.evvitix.android.widget.custom.ConfirmDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  主页-解绑情侣页面
 */
public class LoverRemoveActivity extends BaseActivity {

    /**
     * Record id read from the "rec_id" extra, or -1 when it is absent; it is sent with the
     * push-state update and returned to the caller as "m_rec_id".
     */
    private int recId;

    /**
     * A value of 1 selects the input view and stops back presses from posting
     * EVENT_TYPE_ADDSUCCESS; any other value selects the confirm view.
     */
    private int removeType;
    private EditText confirmInput;
    private TextWatcher confirmWatcher = new ConfirmTextWatcher(this);

    /**
     * Partner read from the stored lovers record; its nick, phoneId, headImage and evvitixId feed
     * both the views and the bind requests.
     */
    UserInfo partner;
    /**
     * Set to true only by the cancel button, before its request; onTaskResult uses it to pick the
     * toast text and to decide whether the stored lover state is cleared.
     */
    boolean requestedBreakup;

    private void initConfirmView() {
        findViewById(R.id.confirm_input_lover_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_title_back).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_lover_title)).setText(R.string.lover_break_bind_notice_title);
        ((TextView) findViewById(R.id.tv_lover_content)).setText(R.string.lover_break_bind_notice_content);
        ImageLoader.loadImage(partner.headImage, (CircleImageView) findViewById(R.id.cy_partner_avatar));

        // With no nick, the phone id is shown instead; ids containing "+" or shorter than 11
        // characters are shown whole, others are masked to the first three and characters 7 to
        // 10.
        if(TextUtils.isEmpty(partner.nick) && !TextUtils.isEmpty(partner.phoneId)){
            // For example, an 11-character id "abcdefghijk" becomes "abc****hijk"; any characters
            // after index 10 are dropped.
            if(partner.phoneId.contains("+") || partner.phoneId.length() < 11)
                ((TextView) findViewById(R.id.tv_partner_name)).setText(partner.phoneId);
            else
                ((TextView) findViewById(R.id.tv_partner_name)).setText(partner.phoneId.substring(0, 3) + "****" + partner.phoneId.substring(7, 11));
        }else {
            ((TextView) findViewById(R.id.tv_partner_name)).setText(partner.nick);
        }


        // Each of these clicks is routed to onSingleClick through the base activity.
        findViewById(R.id.btn_title_back).setOnClickListener(this);
        findViewById(R.id.lover_remove_cancel).setOnClickListener(this);
        findViewById(R.id.lover_remove_confirm).setOnClickListener(this);
        confirmDialog = new ConfirmDialog(this, false);
        confirmDialog.setConfirmListener(new ConfirmDialogListener(this));
    }

    private void initInputView() {
        findViewById(R.id.lover_replace_main_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_lover_title)).setText(R.string.sweetword_remove_title);
        ((TextView) findViewById(R.id.tv_lover_content)).setText(R.string.sweetword_detail_time_2_desc);

        confirmInput = (EditText) findViewById(R.id.lover_inputer);
        confirmInput.addTextChangedListener(confirmWatcher);

        findViewById(R.id.layout_title).setOnClickListener(this);
        findViewById(R.id.add_lover_confirm).setOnClickListener(this);
        findViewById(R.id.iv_edit_del).setOnClickListener(this);

    }

    /**
     * Compares the typed text with the R.string.profile_name_invalid_tip3 text, ignoring case;
     * empty input always returns false.
     */
    private boolean isConfirmTextMatch(EditText inputer){
        String confirmText = getString(R.string.profile_name_invalid_tip3);

        String inputValue = inputer.getText().toString();
        if(inputValue.length() > 0){
            return confirmText.equalsIgnoreCase(inputValue.toString());
        }
        return false;
    }

    /**
     * When checked is false, the input and title turn red, the title shows the check tip and the
     * unpressed background is used; when true, the normal colours, title and pressed background
     * are used. This class calls it only with false, after a mismatch.
     */
    private void updateConfirmState(boolean checked){
        confirmInput.setTextColor(getColorById(checked ? R.color.comm_txt_check:R.color.txt_red));
        ((TextView) findViewById(R.id.tv_lover_title)).setText(checked ?R.string.sweetword_remove_title:R.string.lover_remove_input_check_tip);
        ((TextView) findViewById(R.id.tv_lover_title)).setTextColor(getColorById(checked ? R.color.comm_txt_check:R.color.txt_red));
        findViewById(R.id.layout_input_bg).setBackgroundResource(checked ? R.drawable.ic_add_lover_confirm_press:R.drawable.ic_add_lover_confirm_nor);
    }
    /**
     * 发送推送-状态处理
     */
    private void sendDealPushInfo(int recId){
        // A negative id, such as the -1 default, sends nothing, so no DealPushInfo result arrives
        // and the page is not closed along that path.
        if(recId < 0) return;

        List<Map<String, Object>> recList = new ArrayList<>();
        Map<String, Object> rec = new HashMap<>();
        rec.put("recId", recId);//记录ID
        rec.put("state", 2);
        recList.add(rec);

        if(recList.size() > 0){
            RequestParams model = new RequestParams();
            model.put("operType", 2);
            model.put("pushInfoList", recList);
            sendRequest(TaskType.TASK_TYPE_DealPushInfo, model, this);
        }
    }

    /**
     * 请求网络结果透出函数
     * @param taskType
     * @param result
     * @param success
     */
    @Override
    public void onTaskResult(TaskType taskType, Object result, boolean success) {
        // Failures arrive as a Throwable in result; its message is shown and no task branch runs.
        if (result instanceof Throwable) {
            showToast(((Throwable)result).getMessage());
            return;
        }
        switch (taskType) {
            case TASK_TYPE_BindLovers:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_REQUEST_BREAKUP_BIND));
                showToastRes(R.string.lover_break_bind_success);
                LanguageUtils.saveLoverState(LoverRemoveActivity.this, "");
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_LOVER_EVENT));
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                // The static partner callback on MyPartnerActivity runs with mContext after
                // finish() has already been requested.
                MyPartnerActivity.partnerCallback.onLoverRemoved(mContext);
                break;
            case TASK_TYPE_ConfirmeBindLovers:
                // The push-state update is sent first; its DealPushInfo result is what later
                // closes the page, so the toast and setResult below happen while that request is
                // pending.
                sendDealPushInfo(recId);
                int resId = 0;
                Object[] objs = null;
                // A break request from the cancel button keeps the stored lover state and shows
                // the request-sent text; otherwise the state is cleared and the confirm text is
                // shown. Both texts are formatted with the displayed partner name.
                if(requestedBreakup){
                    resId = R.string.sweetword_send_request_break_success;
                    objs = new Object[]{((TextView) findViewById(R.id.tv_partner_name)).getText()};
                }else{
                    LanguageUtils.saveLoverState(LoverRemoveActivity.this, "");
                    resId = R.string.lover_confirm_success;
                    objs = new Object[]{((TextView) findViewById(R.id.tv_partner_name)).getText()};
                }

                showToast(getString(resId, objs));

                Intent data = new Intent();
                data.putExtra("m_rec_id", recId);
                setResult(RESULT_OK, data);   // 通过intent对象返回结果
                break;
            case TASK_TYPE_DealPushInfo:
                finishPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only the confirm mode posts this event before the page closes.
        if(removeType != 1){
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_ADDSUCCESS));
        }
        super.finishPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_lover_remove, -1);

        try {
            // When the extras are missing, recId defaults to -1 and removeType defaults to 1,
            // which selects the input mode.
            recId = getIntent().getIntExtra("rec_id", -1);
            removeType = getIntent().getIntExtra("remove_type", 1);
            partner = LanguageUtils.getUserLovers(this).loversUserInfo;
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        if(removeType == 1){
            initInputView();
        }else{
            // Only the confirm mode sets this window animation.
            getWindow().setWindowAnimations(R.style.anim_push_left_out_push_right_in);
            initConfirmView();
        }
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);

        switch (view.getId()) {
            // The title back button finishes directly and posts no event, while layout_title goes
            // through onBackPressed.
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.iv_edit_del:
                confirmInput.setText(null);
                break;
            case R.id.layout_title:
                onBackPressed();
                break;
            case R.id.add_lover_confirm:
                // On a match, a loading indicator is shown and bindLovers is called with type 2,
                // the current user's id and the partner's id, with this activity as the listener.
                // On a mismatch, the view switches to the red error state.
                if(isConfirmTextMatch(confirmInput)) {
                    showLoading(R.string.menu_mine_submit_ing);
                    SweetWordTimer.bindLovers(2, String.valueOf(UserInfo2.evvitixId), String.valueOf(partner.evvitixId), this);
                }else{
                    updateConfirmState(false);
                }
                break;
            case R.id.lover_remove_cancel:
                // The flag must be set before the request is sent, so that onTaskResult picks the
                // break-request toast.
                requestedBreakup = true;
                showLoading(R.string.menu_mine_submit_ing);
                SweetWordTimer.confirmBindLovers(2, String.valueOf(UserInfo2.evvitixId), String.valueOf(partner.evvitixId), this);
                break;
            case R.id.lover_remove_confirm:
                // The dialog's confirm action is handled by the ConfirmDialogListener attached in
                // initConfirmView.
                confirmDialog.showDialog("", getString(R.string.lover_convert_confirm_break), getString(com.tencent.qcloud.tim.uikit.R.string.cancel), getString(R.string.confirm));
                break;
            default:
                break;
        }
    }
}
