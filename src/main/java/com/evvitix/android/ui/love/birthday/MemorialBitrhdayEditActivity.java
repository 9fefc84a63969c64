/*
 * Edits one memorial or birthday record received as a navigator parameter: initData reads the
 * model, fills the views and creates the dialogs, user clicks funnel through onClick, and saving
 * goes through the presenter, whose callbacks show and hide progress and then leave the screen.
 * The memorial field is the shared state: onSuccess replaces it, and the save step copies switch
 * and text values into it just before handing it to the presenter. The view fields must already be
 * bound when initData runs, because it dereferences them immediately.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.ui.love.birthday.presenter.MemorialSavePresenter;
import com.evvitix.android.ui.love.birthday.view.MemorialListView;
import com.evvitix.android.ui.love.birthday.weight.BirthChoiceView;
import com.evvitix.android.ui.love.birthday.weight.LunarSelectorWindow;
import com.evvitix.android.ui.love.schedule.anim.MarginAnimationListener;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AnimationHelper;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.dialog.timepicker.DateTimePickerDialog;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.Date;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

/**
 * Screen for creating, editing and deleting a memorial or a friend's birthday.
 */
public class MemorialBitrhdayEditActivity extends BaseActivity implements MemorialListView {

  /**
   * The toggles only mirror the model on screen; their states are copied back into the model when
   * the user saves.
   */
  ToggleButton tbImportant;

  ToggleButton tbRemind;

  TextView tvSubmit;

  TextView tvRemindTime;

  TextView tvDate;

  BirthChoiceView birthChoiceView;

  EditText birthedit_ed_name;

  ImageView ivLight;

  ToggleButton tbShake;

  /**
   * Container of the remind options; the remind toggle slides it by animDistance, and it starts
   * pulled up when reminders are off.
   */
  View animView;

  private ColorPickerDialog colorPickerDialog;
  private LunarSelectorWindow lunarSelector;
  private DateTimePickerDialog dateTimePicker;
  private ConfirmDialog deleteDialog, backDialog;
  private MemorialSavePresenter presenter;
  /**
   * Slide distance in pixels for the remind section, converted from 137dp for the screen density.
   */
  private int animDistance;
  /**
   * The record being edited; id -1 gives save mode 1 and any other id mode 2, and a negative id
   * makes back ask before leaving.
   */
  MemorialModel memorial;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_memorial_edit);

    initData();
  }

  private void initData() {
    animDistance = AppUtils.dpToPx(this, 137.0F);
    // A MemorialModel parameter is required, since its getters are called right away.
    memorial = (MemorialModel) ActivityNavigator.getSerialParams(this);
    tvSubmit.setText(R.string.memorial_save);
    // Type 0 selects the birthday wording here and in the two labels below; any other type gets
    // the memorial-day wording.
    setTitle(memorial.getType() == 0 ? R.string.memorial_birthday_edit_title : R.string.memorial_day_edit_title);
    ((TextView) findViewById(R.id.birthedit_tv_nickname)).setText(memorial.getType() == 0 ? R.string.memorial_birthday_name_label : R.string.memorial_day_name_label);
    ((TextView) findViewById(R.id.birthedit_tv_title)).setText(memorial.getType() == 0 ? R.string.memorial_birthday_date_label : R.string.memorial_day_date_label);
    tvSubmit.setTextColor(Color.parseColor("#FFFF5469"));
    // Shows the header's right button, whose click is the save action in onClick.
    findViewById(R.id.base_fm_btn_right).setVisibility(View.VISIBLE);
    presenter = new MemorialSavePresenter(this);

    bindMemorialToViews();
    initPickers();
  }

  private void initPickers() {
    this.colorPickerDialog = new ColorPickerDialog(this);
    this.colorPickerDialog.setListener(this.colorListener);

    // This activity is given to the dialog as its click listener, so the dialog's clicks land in
    // onClick.
    this.deleteDialog = new ConfirmDialog(this, false);
    this.deleteDialog.setOnClickListener2(this);

    this.backDialog = new ConfirmDialog(this, false);
    // Confirming the back dialog triggers the save path for id R.id.button_2 in onClick, which saves
    // with mode 3.
    this.backDialog.findViewById2(R.id.button_2).setOnClickListener(new MemorialEditClickListener(this));

    // create the calendar selector.
    this.lunarSelector = new LunarSelectorWindow(this, memorial.getType() == 0);
    // calendarListener is a field initialised during construction, so it is already set when
    // onCreate reaches this.
    this.lunarSelector.setConfirmListener(this.calendarListener);

    // create the remind picker.
    this.dateTimePicker = new DateTimePickerDialog(this, new MemorialDateCallback(this),
            DateUtils.yearStartOffset(50), DateUtils.yearEndOffset(50));
    // The HM picker type is used for the remind time, which tvRemindTime shows as HH:mm.
    this.dateTimePicker.setPickerType(DateTimePickerDialog.PickerType.HM);
  }

  private void bindMemorialToViews() {
    // Content and switches.
    this.birthedit_ed_name.setText(this.memorial.getContent());
    // Puts the cursor after the existing name; the content must not be null here.
    this.birthedit_ed_name.setSelection(this.memorial.getContent().length());

    String[] strings = getResources().getStringArray(R.array.memorial_remind_options);
    this.birthChoiceView.setTextsUnits(strings);
    // The selection is restored from the stored advance-remind value, and saving reads it back
    // through getSelectedText.
    this.birthChoiceView.setSelectId(this.memorial.getAdvanceRemindDay());

    this.tbImportant.setChecked(this.memorial.getIfImportant() == 1);
    this.tbRemind.setChecked(this.memorial.getIfJewelRemind() == 1);
    // The stored light colour is used as an index into the icon array, so it must lie within that
    // array's bounds.
    this.ivLight.setImageResource(IconResources.gridIconsPrimary[this.memorial.getJewelLightColor()]);
    this.tbShake.setChecked(this.memorial.getIfJewelShock() == 1);

    // Delete button and date views.
    this.findViewById(R.id.birthedit_btn_delete).setVisibility(this.memorial.getId() > 0 ? View.VISIBLE : View.GONE);
    updateDateDisplay(this.memorial.getId() > 0);

    // With reminders off, the section starts pulled up by animDistance, the same distance the
    // remind toggle slides it in onClick.
    if (!this.tbRemind.isChecked()) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.animView.getLayoutParams();
      params.topMargin = -1 * this.animDistance;
      this.animView.setLayoutParams(params);
    }
  }

  /**
   * Writes the date line only when showTotal is true: date type 0 uses the gregorian label plus
   * yyyy-MM-dd, and any other type uses the lunar label plus the lunar description of the same
   * timestamp.
   */
  void updateDateDisplay(boolean showTotal) {
    String dateStr = "";
    if (showTotal) {
      if (this.memorial.getDateType() == 0) {
        dateStr = getString(R.string.memorial_gregorian) + " " + DateUtils.formatDate(this.memorial.getMemorialDate(), "yyyy-MM-dd");
      } else {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTime(new Date(this.memorial.getMemorialDate()));
        dateStr = getString(R.string.memorial_lunar) + " " + lunar.getLunarDateDesc();
      }
      this.tvDate.setText(dateStr);
    }
    // Runs even when showTotal is false, so a new record still shows a remind time.
    this.tvRemindTime.setText(DateUtils.formatDate(this.memorial.getMemorialDate(), "HH:mm"));
  }

  /**
   * The progress dialog is shown in onComplete and dismissed in onStart3.
   */
  @Override
  public void onStart3() {
    dismissProgress();
  }

  @Override
  public void onError3(int code, String msg) {
    showToast(msg);
  }

  @Override
  public void onSuccess(final MemorialModel result) {
    // A null result keeps the local model but sets its state to 3; otherwise the returned model
    // replaces it. Either way the event is posted before leaving.
    if (result != null) {
      memorial = result;
    } else {
      memorial.setState(3);
    }
    BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_MEMORIALMODEL_SUBMIT_SUCCESS, memorial);
    // onBackPressed still checks the id, so a model whose id stays negative would get the leave
    // dialog instead of closing.
    this.onBackPressed();
  }

  @Override
  public void onComplete() {
    showProgressDialog(R.string.waiting);
  }

  @Override
  public void onBackPressed() {
    // A negative id means the record was never saved, so the back dialog's texts are set for that
    // case instead of leaving.
    if (memorial.getId() < 0) {
      this.backDialog.setAllTexts("", getString(R.string.memorial_leave_unsaved), getString(R.string.cancel), getString(R.string.ok));
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View view) {
    // Hide the keyboard.
    AppUtils.hideKeyboard(this);

    // Perform the view clicking processing.
    switch (view.getId()) {
      case R.id.base_fm_btn_right: {
        // A date of 0 means none has been picked yet, so saving stops here with a type-specific
        // message.
        if (memorial.getMemorialDate() == 0) {
          showToastRes(memorial.getType() == 0 ? R.string.memorial_birthday_date_empty : R.string.memorial_day_date_empty);
          return;
        }

        // Switch states and the name are copied into the model only at this point, so toggles
        // changed without saving never reach the model.
        this.memorial.setIfImportant(this.tbImportant.isChecked() ? 1 : 0);
        this.memorial.setAdvanceRemindDay(this.birthChoiceView.getSelectedText());
        this.memorial.setIfJewelRemind(this.tbRemind.isChecked() ? 1 : 0);
        this.memorial.setIfJewelShock(this.tbShake.isChecked() ? 1 : 0);
        this.memorial.setContent(this.birthedit_ed_name.getText().toString());

        // For example, id -1 gives mode 1 and id 12 gives mode 2; because back uses id < 0, an id
        // such as -5 would save with mode 2.
        this.presenter.saveMemorial(this.memorial, memorial.getId() == -1 ? 1 : 2);
        break;
      }

      case R.id.birthedit_btn_important: {
        // The row click flips the toggle itself.
        this.tbImportant.setChecked(!this.tbImportant.isChecked());
        break;
      }

      case R.id.remind_btn_light: {
        this.colorPickerDialog.showWithColor(this.memorial.getJewelLightColor());
        break;
      }

      case R.id.remind_btn_remind: {
        this.tbRemind.setChecked(!this.tbRemind.isChecked());
        // The state after the flip sets the direction: on slides the section down by animDistance,
        // off slides it up by the same distance, each over 250 ms.
        if (this.tbRemind.isChecked()) {
          AnimationHelper.translateView(this.animView, 0, 0, 0, this.animDistance,
                  new MarginAnimationListener(this.animView, this.animDistance, true), 250);
        } else {
          AnimationHelper.translateView(this.animView, 0, 0, 0, -1 * this.animDistance,
                  new MarginAnimationListener(this.animView, this.animDistance, false), 250);
        }
        break;
      }

      case R.id.remind_btn_shake: {
        this.tbShake.setChecked(!this.tbShake.isChecked());
        break;
      }

      case R.id.birthedit_btn_delete: {
        // Delete only asks for confirmation here; the dialog's clicks come back through this
        // onClick.
        this.deleteDialog.setAllTexts("", getString(R.string.memorial_delete_confirm),
                getString(R.string.cancel), getString(R.string.ok));
        break;
      }

      case R.id.birthedit_btn_date: {
        // With no date yet the selector opens at the current time; the second argument is true
        // when the date type is 0.
        this.lunarSelector.showDate(memorial.getMemorialDate() == 0 ? System.currentTimeMillis() : memorial.getMemorialDate(),
                this.memorial.getDateType() == 0);
        break;
      }

      case R.id.birthedit_btn_remindtime: {
        // Also falls back to the current time when no date has been set.
        this.dateTimePicker.show(memorial.getMemorialDate() == 0 ? System.currentTimeMillis() : memorial.getMemorialDate());
        break;
      }

      case R.id.button_2: {
        // Reached from a confirm dialog button; the record is saved with mode 3.
        this.presenter.saveMemorial(this.memorial, 3);
        break;
      }

      default: {
        break;
      }
    }
  }

  /**
   * These listeners are created during construction, before onCreate, so initPickers can hand them
   * straight to the dialogs.
   */
  private GregorianLunarCalendarView.OnDateChangedListener calendarListener = new CalendarDateListener(this);
  private ColorPickerDialog.ColorSelectListener colorListener = new JewelColorListener(this);
}
