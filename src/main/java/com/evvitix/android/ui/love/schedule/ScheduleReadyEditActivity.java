/*
 * Creates or edits one schedule item. It shows the model passed through ActivityNavigator, or a
 * blank one, and lets the user set the content, remind time, light color, vibration and remind
 * flag, then sends the result through SchedulePresenter. The schedule id picks the behaviour: a
 * negative id gives the add title and a leave confirmation on back, a positive id shows the finish
 * and delete buttons, and saving uses action 2 for a positive id and 1 otherwise. A successful
 * presenter result is posted as a submit-success event, which ScheduleReadyActivity handles, and
 * the screen then goes back.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.ScheduleModel;
import com.evvitix.android.ui.love.schedule.anim.MarginAnimationListener;
import com.evvitix.android.ui.love.schedule.presenter.SchedulePresenter;
import com.evvitix.android.ui.love.schedule.view.ScheduleView;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AnimationHelper;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.utils.dialog.timepicker.DateTimePickerDialog;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import com.evvitix.android.widget.custom.ColorPickerDialog;
import com.evvitix.android.widget.custom.ConfirmDialog;

/**
 * 待办事项编辑
 */
public class ScheduleReadyEditActivity extends BaseActivity implements ScheduleView {
    /**
     * The item being edited; onSuccess may replace it with the presenter's result.
     */
    ScheduleModel scheduleModel;
    SchedulePresenter presenter;

    /**
     * This field and the view fields below are assigned by ScheduleReadyEditActivity_ViewBinding
     * and must be set before backWithAnimation runs, or its calls throw NullPointerException.
     */
    EditText etContent;

    ToggleButton tbRemind;
    ToggleButton tbShake;
    ImageView ivLight;
    TextView tvRemindTime;
    TextView tvSubmit;
    private ColorPickerDialog colorPickerDialog;
    private ConfirmDialog deleteWindow;
    private ConfirmDialog finishWindow;
    private ConfirmDialog backWindow;

    /**
     * Pixel distance of the remind panel slide, computed from 137 dp in backWithAnimation. It is
     * used for the initial negative top margin and for the toggle animation distance.
     */
    private int animOffset;

    View animView;
    /**
     * Created during construction, so it exists when backWithAnimation hands it to the color
     * picker.
     */
    private ColorPickerDialog.ColorSelectListener colorListener = new JewelColorCallback(this);
    private DateTimePickerDialog dateTimePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_ready_edit);
        // All screen setup happens in backWithAnimation: the model, title, initial view state,
        // dialogs, date picker and presenter.
        backWithAnimation();
    }

    private void initAppState() {
        etContent.setText(scheduleModel.getContent());
        // Moves the cursor to the end of existing text; this is skipped when the content is empty.
        if (!StringUtils.isEmpty(scheduleModel.getContent())) {
            etContent.setSelection(etContent.getText().length());
        }
        // Only saved items (positive id) get the finish and delete buttons; for an id of 0 or
        // below, the buttons keep their layout visibility.
        if (scheduleModel.getScheduleId() > 0) {
            findViewById(R.id.scheduleedit_btn_finish).setVisibility(View.VISIBLE);
            findViewById(R.id.scheduleedit_btn_delete).setVisibility(View.VISIBLE);
        } else {
            tvRemindTime.setText(null);
        }
        // The remind time is formatted with schedule_remind_time_format, the same pattern onClick
        // uses to parse it back, so the text round-trips.
        tvRemindTime.setText(DateUtils.formatDate(scheduleModel.getRemindTime(), getString(R.string.schedule_remind_time_format)));
        // Flags are stored as 1 for on; any other value shows the toggle off.
        tbRemind.setChecked(scheduleModel.getIfJewelRemind() == 1);
        // The color value indexes gridIconsPrimary, so it must lie within that array's bounds.
        ivLight.setImageResource(IconResources.gridIconsPrimary[scheduleModel.getJewelLightColor()]);
        tbShake.setChecked(scheduleModel.getIfJewelShock() == 1);
        // With remind off, the panel starts shifted up by animOffset through a negative top
        // margin.
        if (!tbRemind.isChecked()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) animView.getLayoutParams();
            layoutParams.topMargin = (-1) * animOffset;
            animView.setLayoutParams(layoutParams);
        }
    }

    private void backWithAnimation() {
        // Computed first because initAppState, called below, reads it for the initial margin.
        animOffset = AppUtils.dpToPx(this, 137.0F);
        scheduleModel = (ScheduleModel) ActivityNavigator.getSerialParams(this);
        // When no parameter was passed, a blank model is created here.
        if (scheduleModel == null) {
            scheduleModel = new ScheduleModel();
        }
        // A negative id selects the add title; zero or a positive id selects the edit title.
        setTitle(scheduleModel.getScheduleId() < 0 ? R.string.schedule_add_title : R.string.schedule_edit_title);
        tvSubmit.setText(R.string.memorial_save);
        tvSubmit.setTextColor(Color.parseColor("#FFFF5469"));
        findViewById(R.id.base_fm_btn_right).setVisibility(View.VISIBLE);
        // initAppState needs scheduleModel and animOffset set above and the bound views in place.
        initAppState();
        colorPickerDialog = new ColorPickerDialog(this);
        colorPickerDialog.setListener(colorListener);
        deleteWindow = new ConfirmDialog(this, false);
        // button_2 is each dialog's confirm action; the delete, finish and back dialogs each get
        // their own listener object.
        deleteWindow.findViewById2(R.id.button_2).setOnClickListener(new ScheduleReadyEditClickListener3(this));

        finishWindow = new ConfirmDialog(this, false);
        finishWindow.findViewById2(R.id.button_2).setOnClickListener(new ScheduleReadyEditClickListener4(this));

        backWindow = new ConfirmDialog(this, false);
        backWindow.findViewById2(R.id.button_2).setOnClickListener(new ScheduleReadyEditClickListener5(this));
        dateTimePicker = new DateTimePickerDialog(this, new RemindTimeCallback(this), DateUtils.currentYearStart(), DateUtils.yearEndOffset(1));
        dateTimePicker.setType(DateTimePickerDialog.PickerType.YMDHM);
        dateTimePicker.setCyclic(false);
        // Created last. This activity is the presenter's callback, so results come back through
        // onStart3, onError3, onComplete and onSuccess.
        presenter = new SchedulePresenter(this);
    }

    // Skips the confirmation that onBackPressed shows for a new schedule.
    static void callSuperOnBackPressed(ScheduleReadyEditActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onStart3() {
        dismissProgress();
    }

    @Override
    public void onError3(int errCode, String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void onComplete() {
        showProgressDialog(R.string.waiting);
    }

    @Override
    public void onSuccess(ScheduleModel result) {
        // A null result keeps the edited model and marks it as state 3; a non-null result replaces
        // it. Either model is then posted with the submit-success event.
        if (result != null) {
            scheduleModel = result;
        } else {
            scheduleModel.setState(3);
        }
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_SCHEDULEMODEL_SUBMIT_SUCCESS, scheduleModel);
        // onBackPressed still checks the id, so if the model's id is negative the leave
        // confirmation is shown instead of the screen closing.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Only a negative id asks before leaving: for example, id -1 shows memorial_leave_unsaved,
        // while id 0 or 12 goes straight back.
        if (scheduleModel.getScheduleId() < 0) {
            backWindow.setAllTexts("", getString(R.string.memorial_leave_unsaved), getString(R.string.cancel), getString(R.string.ok));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = null;
        int resMessage = 0;
        // The keyboard is hidden before every click action, including the ones that return early.
        AppUtils.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.scheduleedit_btn_remindtime:
                // The picker opens at the time currently shown, parsed with the same format used
                // to display it.
                dateTimePicker.showWithTime(DateUtils.parseMillis(AppUtils.getTrimmedText(tvRemindTime), getString(R.string.schedule_remind_time_format)));
                break;
            case R.id.remind_btn_light:
                colorPickerDialog.showWithColor(scheduleModel.getJewelLightColor());
                break;
            case R.id.scheduleedit_btn_delete:
                dialog = deleteWindow;
                resMessage = R.string.memorial_delete_confirm;
                break;
            case R.id.scheduleedit_btn_finish:
                dialog = finishWindow;
                resMessage = R.string.schedule_finish_confirm;
                break;
            case R.id.remind_btn_shake:
                // Tapping the row flips the toggle; the model is updated from the toggles only
                // when saving.
                tbShake.setChecked(!tbShake.isChecked());
                break;
            case R.id.remind_btn_remind:
                // After the flip, a checked toggle slides the panel by +animOffset and an
                // unchecked one by -animOffset, with 250 passed as the duration;
                // MarginAnimationListener gets the same offset and direction.
                tbRemind.setChecked(!tbRemind.isChecked());
                if (tbRemind.isChecked()) {
                    AnimationHelper.translateView(animView, 0, 0, 0, animOffset, new MarginAnimationListener(animView, animOffset, true), 250);
                } else {
                    AnimationHelper.translateView(animView, 0, 0, 0, -animOffset, new MarginAnimationListener(animView, animOffset, false), 250);
                }
                break;
            case R.id.base_fm_btn_right:
                String content = AppUtils.getTrimmedText(etContent);
                String remind = AppUtils.getTrimmedText(tvRemindTime);
                // Validation stops at the first empty field. Content is checked before the remind
                // time, and neither toast saves anything.
                if (StringUtils.isEmpty(content)) {
                    showToastRes(R.string.schedule_content_empty);
                    return;
                }
                if (StringUtils.isEmpty(remind)) {
                    showToast(getString(R.string.schedule_remind_time_empty));
                    return;
                }
                // The toggle states and text are copied into the model only after validation
                // passes, so a failed check leaves the model unchanged.
                scheduleModel.setIfJewelRemind(tbRemind.isChecked() ? 1 : 0);
                scheduleModel.setIfJewelShock(tbShake.isChecked() ? 1 : 0);
                scheduleModel.setContent(content);
                scheduleModel.setRemindTime(DateUtils.parseMillis(remind, getString(R.string.schedule_remind_time_format)));
                // Action 2 for a saved item, 1 otherwise: for example, id 7 sends 2, and id -1 or
                // 0 sends 1.
                presenter.dealSchedule(scheduleModel, scheduleModel.getScheduleId() > 0 ? 2 : 1);
                break;
        }
        if (dialog != null) {
            // Only the delete and finish cases reach this, with an empty title, the chosen message
            // and the cancel and OK labels; the other cases leave dialog null.
            dialog.setAllTexts("", getString(resMessage), getString(R.string.cancel), getString(R.string.ok));
        }
    }

    /**
     * A package-private bridge that lets the static helper reach the superclass back behaviour,
     * since super calls cannot be made on an instance from outside its class.
     */
    void superOnBackPressed() {
        super.onBackPressed();
    }
}
