/*
 * Edits the sleep reminder settings (on/off switch, reminder time, device vibration and light
 * color) and sends them to the server. onCreate calls super first and then initViews, which builds
 * the time picker and color window and reads the user id. initView copies the stored
 * SleepRemindInfo into the request bean's record and mirrors that record into the views. Listeners
 * change the shared bean, and saveSleepRemind stamps the user id onto bean and record and sends
 * the bean with SaveRemindCallback. The static access$ methods expose private members to other
 * classes that are handed this activity.
 */
package com.evvitix.android.ui.home.sleep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.SleepSettingBinding;
import com.evvitix.android.http.ApiHelper;
import com.evvitix.android.model.SleepRemindBean;
import com.evvitix.android.model.SleepRemindInfo;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.constants.JewelColors;
import com.evvitix.android.utils.picker.timeselector.TimeSelector;
import com.evvitix.android.widget.custom.ColorChoiceWindow;

import lib.titlebar.widget.TitleBar;

public final class SleepSettingActivity extends AndiosBaseActivity<SleepSettingBinding> {
    public static final Companion Companion = new Companion();
    private TimeSelector timeSelector;
    private ColorChoiceWindow colorChoiceWindow;
    /**
     * Set by initViews from stored data and copied into the bean and its record on every save.
     */
    private int evvitixId;
    public SleepRemindInfo sleepRemindInfo;
    /**
     * Shared request object: initView seeds its record, the listeners change it, and
     * saveSleepRemind sends it.
     */
    private SleepRemindBean bean = new SleepRemindBean();
    private final ColorChoiceWindow.ColorChoiceListener colorChoiceListener = new ColorChoiceHandler(this);

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, SleepSettingActivity.class));
        }
    }

    /**
     * Both the bean and its record carry the id, and it is written here just before each send.
     */
    private final void saveSleepRemind() {
        this.bean.setEvvitixId(this.evvitixId);
        SleepRemindBean.RecordBean recordBean = this.bean.record;
        recordBean.setEvvitixId(this.evvitixId);
        // The outcome of the request is handled by SaveRemindCallback, which holds this activity.
        ApiHelper.ApiManager.setSleepRemind(this.bean).execute(new SaveRemindCallback(this));
    }

    /**
     * Static bridges that let classes holding this activity call its private save method and read
     * its private fields.
     */
    public static final void access$saveSleepRemind(SleepSettingActivity activity) {
        activity.saveSleepRemind();
    }

    public static final SleepRemindBean access$getBean$p(SleepSettingActivity activity) {
        return activity.bean;
    }

    public static final ColorChoiceWindow access$getColorChoiceWindow$p(SleepSettingActivity activity) {
        return activity.colorChoiceWindow;
    }

    public static final TimeSelector access$getTimeSelector$p(SleepSettingActivity activity) {
        return activity.timeSelector;
    }

    @Override
    public int getLayoutId() {
        return 2131493072;
    }

    @Override
    public void initView() {
        SleepRemindInfo info = LanguageUtils.getSleepRemindInfo(this);
        this.sleepRemindInfo = info;
        // the stored reminder settings seed the request bean
        if (this.sleepRemindInfo != null) {
            SleepRemindBean.RecordBean recordBean = this.bean.record;
            recordBean.setSwitchValue(this.sleepRemindInfo.getSwitchValue());
            SleepRemindBean.RecordBean recordBean2 = this.bean.record;
            recordBean2.setRemindTime(this.sleepRemindInfo.getRemindTime());
            SleepRemindBean.RecordBean recordBean3 = this.bean.record;
            recordBean3.setIfJewelRemind(this.sleepRemindInfo.getIfJewelRemind());
            SleepRemindBean.RecordBean recordBean4 = this.bean.record;
            recordBean4.setIfJewelShock(this.sleepRemindInfo.getIfJewelShock());
            SleepRemindBean.RecordBean recordBean5 = this.bean.record;
            recordBean5.setJewelLightColor(this.sleepRemindInfo.getJewelLightColor());
        }
        TitleBar titleBar = new TitleBar(this);
        String string = getString(2131756583);
        titleBar.setTitle(string);
        this.dataBinding.timeLayout.setOnClickListener(new RemindTimeClickListener(this));
        ImageView imageView = this.dataBinding.remindColorIv;
        int[] colorIcons = JewelColors.LIGHT_COLOR_ICONS;
        SleepRemindBean.RecordBean recordBean6 = this.bean.record;
        String jewelLightColor = recordBean6.getJewelLightColor();
        // The light color is a numeric string used as an index into the icon array, e.g. "2"
        // selects LIGHT_COLOR_ICONS[2]; a non-numeric value throws NumberFormatException and an
        // out-of-range one ArrayIndexOutOfBoundsException.
        imageView.setImageResource(colorIcons[Integer.parseInt(jewelLightColor)]);
        ToggleButton toggleButton = this.dataBinding.shakeCb;
        SleepRemindBean.RecordBean recordBean7 = this.bean.record;
        String ifJewelShock = recordBean7.getIfJewelShock();
        // Flags are numeric strings where 1 means on; e.g. "1" checks the toggle and "0" leaves it
        // unchecked.
        toggleButton.setChecked(Integer.parseInt(ifJewelShock) == 1);
        ToggleButton toggleButton2 = this.dataBinding.pushTb;
        SleepRemindBean.RecordBean recordBean8 = this.bean.record;
        String switchValue = recordBean8.getSwitchValue();
        toggleButton2.setChecked(Integer.parseInt(switchValue) == 1);
        TextView textView = this.dataBinding.remindTimeTv;
        SleepRemindBean.RecordBean recordBean9 = this.bean.record;
        textView.setText(recordBean9.getRemindTime());
        // Change listeners are attached only after the initial setChecked calls, so filling the
        // toggles from stored values does not trigger them.
        this.dataBinding.shakeCb.setOnCheckedChangeListener(new ShakeCheckedListener(this));
        this.dataBinding.pushTb.setOnCheckedChangeListener(new PushCheckedListener(this));
        this.dataBinding.colorLayout.setOnClickListener(new ColorClickListener(this));
    }

    public final SleepRemindInfo getSleepRemindInfo() {
        return this.sleepRemindInfo;
    }

    public final void initViews() {
        // The picker's range comes from DateUtils with argument 50, and HM mode limits the choice
        // to hours and minutes.
        this.timeSelector = new TimeSelector(this, new RemindTimeSelectHandler(this), DateUtils.getStartDate(50), DateUtils.getEndDate(50));
        this.timeSelector.setMode(TimeSelector.Mode.HM);
        this.colorChoiceWindow = new ColorChoiceWindow(this);
        this.colorChoiceWindow.setColorChoiceListener(this.colorChoiceListener);
        this.evvitixId = LanguageUtils.getEvvitixId(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews runs only after super.onCreate returns, so anything the base class does during
        // onCreate sees timeSelector, colorChoiceWindow and evvitixId still unset.
        initViews();
    }
}
