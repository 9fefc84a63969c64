/*
 * Shows one NoFeelTec entry passed in the "detail" extra, with its image, title, content and day
 * count, and ties it to one of the user's saved Bluetooth devices. initViews wires the views and
 * restores the saved font size. It then draws the entry and picks a device: the one whose address
 * came in the "mac" extra, or else the first connected one. Helper classes such as
 * DetailClickListener, DetailDeviceCallback, ShopsCallback and SubmitCallback call back into the
 * package-private methods. toggleRunning starts and stops a session; while one runs, finish is
 * blocked, and stopping uploads dayNum. EventBus delivers device updates and newly added entries
 * between initViews and onDestroy.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.DeviceSettingsBinding;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.model.TecChoiceDeviceBean;
import com.evvitix.android.model.UploadCountBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.widget.custom.ConfirmDialog;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import java.util.ArrayList;
import java.util.List;

public class TecDetailActivity extends AndiosBaseActivity<DeviceSettingsBinding> {
    /**
     * Entry on screen. It is replaced when an add-succeeded event brings a non-null entry.
     */
    NoFeelTecBean.DataListBean noFeelBean;
    /**
     * Shared Glide options for the entry image: a placeholder while it loads, then a centre crop.
     */
    private com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.discover_pic_nofoun).centerCrop();
    /**
     * Saved device picked for this screen. It is null when there are no saved devices or when the
     * mac extra matched none, and refreshChoiceDevices uses it to tick the matching row.
     */
    UserProd selectedDevice = null;
    /**
     * Bluetooth client for the picked device. It can be null or disconnected, and the panels are
     * shown to match.
     */
    BleDeviceClient device = null;
    /**
     * Day counter shown in dateText. showDetail sets it from the entry, increaseDayNum raises it,
     * and stopping a session uploads it.
     */
    private int dayNum = 0;
    /**
     * True between the start tap and the stop tap in toggleRunning.
     */
    boolean isRunning = false;
    /**
     * Created on the first showOperationMenu call and reused after that.
     */
    private ConfirmDialog dialog = null;
    /**
     * Address from the "mac" extra. Null or empty means the first connected device is picked
     * instead.
     */
    private String mac = "";
    WenBluetoothManager bluetoothManager;
    /**
     * Rows offered by the device chooser, rebuilt from the saved devices by refreshChoiceDevices.
     */
    List<TecChoiceDeviceBean> choiceDevices = new ArrayList();
    /**
     * initViews sets this one debounced listener on all seven clickable views.
     */
    private DebouncedClickListener clickListener = new DetailClickListener(this);
    /**
     * Tracks which layout is shown. updateLayoutMode flips it and saves it, and
     * onWindowFocusChanged reads the saved value.
     */
    private boolean fullScreen = false;
    /**
     * Receives the Bluetooth events that onEventMainThread forwards.
     */
    private EmptyDrmSessionListener bluetoothCallback = new DetailDeviceCallback(this);


    @Override
    public int getLayoutId() {
        return R.layout.activity_tec_detail;
    }


    @Override
    public void initViews() {
        setupImmersiveLayout();
        // Registered before any state is read. From here on, device and add-succeeded events
        // arrive in onEventMainThread until onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // A missing extra leaves noFeelBean null, and showDetail then draws nothing.
        this.noFeelBean = (NoFeelTecBean.DataListBean) getIntent().getSerializableExtra("detail");
        this.mac = getIntent().getStringExtra("mac");
        // Lets the content text scroll inside its box.
        this.binding.titleText.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.binding.leftIcon.setOnClickListener(this.clickListener);
        this.binding.badgeIcon.setOnClickListener(this.clickListener);
        this.binding.checkIcon.setOnClickListener(this.clickListener);
        this.binding.valueText.setOnClickListener(this.clickListener);
        this.binding.avatarIcon.setOnClickListener(this.clickListener);
        this.binding.thumbIcon.setOnClickListener(this.clickListener);
        this.binding.actionButton.setOnClickListener(this.clickListener);
        // Font-size options are offsets from 0 to 8 in steps of 2, added to a base of 14.
        this.binding.radioView.setTexts(new int[]{0, 2, 4, 6, 8});
        this.binding.radioView.setOnItemClickListener(new FontSizeChangeListener(this));
        // The saved offset selects the radio option and sets the text size; for example an offset
        // of 4 gives a size of 18.
        int global_text_size = AppDataCache.getFontValue(MyApp.instance);
        this.binding.radioView.setSelectId(global_text_size);
        this.binding.titleText.setTextSize((float) (global_text_size + 14));
        // Must be set before refreshDeviceList, because every device lookup goes through it.
        this.bluetoothManager = WenBluetoothManager.getInstance();
        showDetail(this.noFeelBean);
        refreshDeviceList();
    }

    // Closing is ignored while a session is running.
    @Override
    public void finish() {
        // Every call to finish() is dropped while a session runs, so toggleRunning has to stop the
        // session before the screen can close.
        if (!this.isRunning) {
            super.finish();
        }
    }

    /**
     * Adds one to the counter and shows it at once. The server only gets the value when
     * toggleRunning stops a session.
     */
    void increaseDayNum() {
        this.dayNum++;
        // Appending "" turns the int into text; TextView.setText with a bare int would treat it as
        // a string resource id.
        this.binding.dateText.setText(this.dayNum + "");
    }

    /**
     * Asks the picked device for its status, but only if its client exists and is connected;
     * otherwise it does nothing. toggleRunning calls it when a session starts and when it stops.
     */
    private void clearOfflineData() {
        BleDeviceClient bleDeviceClient = this.device;
        if (bleDeviceClient != null && bleDeviceClient.isConnected()) {
            com.blankj.utilcode.util.LogUtils.d("清除离线数据");
            this.device.queryStatus();
        }
    }

    // Switches between the expanded and the compact content layout.
    void updateLayoutMode() {
        // The flag is flipped first, so the branches below lay out the new mode, and that mode is
        // saved for the next visit.
        this.fullScreen = !this.fullScreen;
        float sideMargin = getResources().getDimension(R.dimen.dimen_20);
        float topMargin = getResources().getDimension(R.dimen.dimen_9);
        AppDataCache.saveShowMoreContextFlag(MyApp.instance, this.fullScreen);
        if (this.fullScreen) {
            this.binding.radioView.setVisibility(View.VISIBLE);
            this.binding.actionButton.setBackgroundResource(R.mipmap.select_bg);
            this.binding.rowTwo.setBackgroundResource(0);
            LinearLayout.LayoutParams paramsFive = new LinearLayout.LayoutParams(this.binding.rowFive.getLayoutParams());
            int sideMarginPx = (int) sideMargin;
            paramsFive.setMargins(sideMarginPx, 0, sideMarginPx, 0);
            this.binding.rowFive.setLayoutParams(paramsFive);
            // padding is dimen_17 passed through px2dp, and it is kept as the gap below rowOne in
            // expanded mode.
            int padding = com.blankj.utilcode.util.ConvertUtils.px2dp(getResources().getDimension(R.dimen.dimen_17));
            LinearLayout.LayoutParams paramsOne = new LinearLayout.LayoutParams(this.binding.rowOne.getLayoutParams());
            // rowOne runs from the bottom of timeText to the screen height minus padding. For
            // example, a 2000px screen, timeText ending at 600 and padding 10 give 1390. The
            // result depends on timeText already being laid out, which is why the saved mode is
            // reapplied from onWindowFocusChanged.
            paramsOne.height = (getDisplayMetrics(this).heightPixels - this.binding.timeText.getBottom()) - padding;
            paramsOne.setMargins(sideMarginPx, (int) topMargin, sideMarginPx, 0);
            this.binding.rowOne.setLayoutParams(paramsOne);
            LinearLayout.LayoutParams pditToText = new LinearLayout.LayoutParams(this.binding.statusText.getLayoutParams());
            pditToText.setMargins(0, (int) getResources().getDimension(R.dimen.dimen_13), 0, 0);
            this.binding.statusText.setLayoutParams(pditToText);
        } else {
            float height = getResources().getDimension(R.dimen.dimen_25);
            this.binding.radioView.setVisibility(View.INVISIBLE);
            this.binding.actionButton.setBackgroundResource(R.mipmap.diff_bg);
            this.binding.rowTwo.setBackgroundResource(R.mipmap.no_feel_diff_bg);
            LinearLayout.LayoutParams paramsFive2 = new LinearLayout.LayoutParams(this.binding.rowFive.getLayoutParams());
            // In compact mode a negative top margin of dimen_25 pulls rowFive up over the view
            // before it, and statusText gets the same amount as a positive top margin.
            paramsFive2.setMargins((int) sideMargin, -((int) height), (int) sideMargin, 0);
            this.binding.rowFive.setLayoutParams(paramsFive2);
            float rowHeight = getResources().getDimension(R.dimen.dimen_39);
            LinearLayout.LayoutParams paramsOne2 = new LinearLayout.LayoutParams(this.binding.rowOne.getLayoutParams());
            // Compact mode fixes rowOne at dimen_39 instead of sizing it from the screen.
            paramsOne2.height = (int) rowHeight;
            paramsOne2.setMargins((int) sideMargin, (int) topMargin, (int) sideMargin, 0);
            this.binding.rowOne.setLayoutParams(paramsOne2);
            LinearLayout.LayoutParams pditToText2 = new LinearLayout.LayoutParams(this.binding.statusText.getLayoutParams());
            pditToText2.setMargins(0, (int) height, 0, 0);
            this.binding.statusText.setLayoutParams(pditToText2);
        }
        // Expanded mode pins rowSix to the bottom-right corner, dimen_22 from the right edge and
        // dimen_39 from the bottom.
        if (this.fullScreen) {
            float right = getResources().getDimension(R.dimen.dimen_22);
            float bottom = getResources().getDimension(R.dimen.dimen_39);
            RelativeLayout.LayoutParams paramsSix = new RelativeLayout.LayoutParams(this.binding.rowSix.getLayoutParams());
            paramsSix.setMargins(0, 0, (int) right, (int) bottom);
            paramsSix.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            paramsSix.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            this.binding.rowSix.setLayoutParams(paramsSix);
        } else {
            float right2 = getResources().getDimension(R.dimen.dimen_52);
            RelativeLayout.LayoutParams paramsSix2 = new RelativeLayout.LayoutParams(this.binding.rowSix.getLayoutParams());
            // Compact mode keeps rowSix dimen_52 above the bottom, with no side margin.
            paramsSix2.setMargins(0, 0, 0, (int) right2);
            // Together with ALIGN_PARENT_BOTTOM the row sits centred at the bottom.
            paramsSix2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            paramsSix2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            this.binding.rowSix.setLayoutParams(paramsSix2);
        }
        // Requests a redraw of the content text after its box has changed.
        this.binding.titleText.invalidate();
    }

    /**
     * Requests the shop list from the server; ShopsCallback handles the reply.
     */
    void fetchDevices() {
        ApiRequests.instance.getShopList().enqueue(new ShopsCallback(this));
    }

    /**
     * Opens AddTecActivity for the shown entry with operType 2, a record copied from noFeelBean,
     * the entry image as customImg, and isEmty set to false.
     */
    void openEditPage() {
        // Only id, title, content and imageIndex go into the record; the image is sent on its own
        // as customImg.
        UploadCountBean record = new UploadCountBean();
        record.setId(this.noFeelBean.getId());
        record.setTitle(this.noFeelBean.getTitle());
        record.setContent(this.noFeelBean.getContent());
        record.setImageIndex(this.noFeelBean.getImageIndex());
        Intent intent = new Intent(this.context, AddTecActivity.class);
        intent.putExtra("operType", 2);
        intent.putExtra("record", record);
        intent.putExtra("customImg", this.noFeelBean.getImage());
        intent.putExtra("isEmty", false);
        this.context.startActivity(intent);
    }

    /**
     * Picks which device row to show: rowFour when the user has no saved devices, otherwise
     * rowThree plus a device chosen by the mac extra or by connection. The chooser rows are
     * rebuilt in both cases, so with no devices choiceDevices ends up empty.
     */
    private void refreshDeviceList() {
        List<UserProd> userProdList = AppDataCache.getUserProdList(this.context);
        if (userProdList == null || userProdList.size() == 0) {
            this.binding.rowFour.setVisibility(View.VISIBLE);
            this.binding.rowThree.setVisibility(View.GONE);
        } else {
            this.binding.rowFour.setVisibility(View.GONE);
            this.binding.rowThree.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats a null mac, meaning the extra was absent, the same as an
            // empty one.
            if (TextUtils.isEmpty(this.mac)) {
                connectFirstDevice(userProdList);
            } else {
                selectDeviceByMac(userProdList, this.mac);
            }
        }
        refreshChoiceDevices(userProdList);
    }

    /**
     * Hides both device panels and leaves only footerPanel visible, the same layout used when
     * there is no client.
     */
    void showDisconnectedState() {
        this.binding.topPanel.setVisibility(View.GONE);
        this.binding.bottomPanel.setVisibility(View.GONE);
        this.binding.footerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses one ConfirmDialog and refills its four option texts on each call. SubmitClickListener
     * handles the choice.
     */
    void showOperationMenu() {
        if (this.dialog == null) {
            this.dialog = new ConfirmDialog(this, true);
            this.dialog.setOnClickListener2(new SubmitClickListener(this));
        }
        this.dialog.setAllTexts(getString(R.string.check_this_machine), getString(R.string.change_task), getString(R.string.edit), getString(R.string.cancel));
    }

    /**
     * Each tap flips the session. Starting shows timeText, hides the menu, badge and check icons,
     * and disables ActionGroupAnalysis. Stopping restores those views, enables ActionGroupAnalysis
     * again and uploads dayNum for this entry, with SubmitCallback handling the reply. The device
     * status query runs first in both directions.
     */
    void toggleRunning() {
        clearOfflineData();
        if (this.isRunning) {
            this.isRunning = false;
            this.binding.nameText.setText(this.context.getString(R.string.start_work_btn));
            this.binding.thumbIcon.setImageResource(R.mipmap.btn_start_icon);
            this.binding.leftIcon.setVisibility(View.VISIBLE);
            this.binding.badgeIcon.setVisibility(View.VISIBLE);
            this.binding.checkIcon.setVisibility(View.VISIBLE);
            this.binding.timeText.setVisibility(View.INVISIBLE);
            ActionGroupAnalysis.getInstance().setEnabled(true);
            // dayNum is sent as the new count, so any increaseDayNum calls made during the session
            // are included.
            ApiRequests.instance.updateCount(userInfo.evvitixId, this.noFeelBean.getId(), this.dayNum).enqueue(new SubmitCallback(this));
            return;
        }
        // isRunning is set before the views change, so finish() is blocked from this point on.
        this.isRunning = true;
        this.binding.nameText.setText(this.context.getString(R.string.end_word_btn));
        this.binding.thumbIcon.setImageResource(R.mipmap.btn_stop_icon);
        ActionGroupAnalysis.getInstance().setEnabled(false);
        this.binding.leftIcon.setVisibility(View.INVISIBLE);
        this.binding.badgeIcon.setVisibility(View.GONE);
        this.binding.checkIcon.setVisibility(View.GONE);
        this.binding.timeText.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the colour resource through the context's resources and applies it to the text.
     */
    private void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(this.context.getResources().getColor(colorRes));
    }

    /**
     * Stores the new client and sets the panels from it: topPanel when connected, bottomPanel when
     * the client exists but is disconnected, and footerPanel alone when it is null.
     */
    void updateConnectionState(BleDeviceClient newDevice) {
        this.device = newDevice;
        BleDeviceClient bleDeviceClient = this.device;
        if (bleDeviceClient != null) {
            if (bleDeviceClient.isConnected()) {
                this.binding.topPanel.setVisibility(View.VISIBLE);
                this.binding.bottomPanel.setVisibility(View.GONE);
            } else {
                this.binding.topPanel.setVisibility(View.GONE);
                this.binding.bottomPanel.setVisibility(View.VISIBLE);
            }
            this.binding.footerPanel.setVisibility(View.GONE);
            return;
        }
        this.binding.topPanel.setVisibility(View.GONE);
        this.binding.bottomPanel.setVisibility(View.GONE);
        this.binding.footerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Draws an entry: loads its image into arrowIcon, picks the theme, then copies dayNum, title
     * and content into the views. A null entry leaves everything as it was.
     */
    private void showDetail(NoFeelTecBean.DataListBean dataListBean) {
        if (dataListBean != null) {
            // An imageIndex of 1 forces applyTheme(true) and 2 forces applyTheme(false). Any other
            // value leaves the theme to ImageLoadListener, which is attached as Glide's request
            // listener.
            if (dataListBean.getImageIndex() == 1) {
                com.bumptech.glide.Glide.with(this.context).load(dataListBean.getImage()).apply(this.requestOptions).into(this.binding.arrowIcon);
                applyTheme(true);
            } else if (dataListBean.getImageIndex() == 2) {
                com.bumptech.glide.Glide.with(this.context).load(dataListBean.getImage()).apply(this.requestOptions).into(this.binding.arrowIcon);
                applyTheme(false);
            } else {
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this.context).load(dataListBean.getImage()).apply(this.requestOptions);
                requestBuilder.listener(new ImageLoadListener(this));
                requestBuilder.into(this.binding.arrowIcon);
            }
            // dayNum is reset from the entry, so a replacement entry brings its own stored count.
            this.dayNum = dataListBean.getDayNum();
            this.binding.extraText.setText(dataListBean.getTitle());
            this.binding.titleText.setText(dataListBean.getContent());
            this.binding.dateText.setText(this.dayNum + "");
        }
    }

    /**
     * Finds the saved device whose address equals mac, shows its name and picks a panel: topPanel
     * plus a battery query when its client is connected, footerPanel otherwise. The first match
     * wins. With no match nothing changes and selectedDevice stays null.
     */
    private void selectDeviceByMac(List<UserProd> list, String mac) {
        for (int i = 0; i < list.size(); i++) {
            // The address comparison is exact and case-sensitive.
            if (list.get(i).macAddress.equals(mac)) {
                this.selectedDevice = list.get(i);
                String deviceName = this.selectedDevice.name;
                this.device = this.bluetoothManager.getClientByAddress(mac);
                String deviceNameTxt = String.format(getResources().getString(R.string.en_device_name), new Object[]{deviceName});
                this.binding.summaryText.setText(deviceNameTxt);
                BleDeviceClient bleDeviceClient = this.device;
                if (bleDeviceClient == null || !bleDeviceClient.isConnected()) {
                    this.binding.topPanel.setVisibility(View.GONE);
                    this.binding.bottomPanel.setVisibility(View.GONE);
                    this.binding.footerPanel.setVisibility(View.VISIBLE);
                    return;
                }
                this.binding.topPanel.setVisibility(View.VISIBLE);
                this.binding.bottomPanel.setVisibility(View.GONE);
                this.binding.footerPanel.setVisibility(View.GONE);
                // The battery level is only requested while the link is up.
                this.device.queryElectricity();
                return;
            }
        }
    }

    /**
     * Applies the same panel rules as updateConnectionState to the new client: topPanel when
     * connected, bottomPanel when disconnected, footerPanel alone when null.
     */
    void updateDeviceConnection(BleDeviceClient newDevice) {
        this.device = newDevice;
        BleDeviceClient bleDeviceClient = this.device;
        if (bleDeviceClient != null) {
            if (bleDeviceClient.isConnected()) {
                this.binding.topPanel.setVisibility(View.VISIBLE);
                this.binding.bottomPanel.setVisibility(View.GONE);
            } else {
                this.binding.topPanel.setVisibility(View.GONE);
                this.binding.bottomPanel.setVisibility(View.VISIBLE);
            }
            this.binding.footerPanel.setVisibility(View.GONE);
            return;
        }
        this.binding.topPanel.setVisibility(View.GONE);
        this.binding.bottomPanel.setVisibility(View.GONE);
        this.binding.footerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds choiceDevices from the saved devices and ticks the row whose address matches
     * selectedDevice. It then asks each connected device for its battery level. A null or empty
     * list leaves choiceDevices empty.
     */
    private void refreshChoiceDevices(List<UserProd> list) {
        this.choiceDevices.clear();
        if (list != null && list.size() > 0) {
            // i drives the second loop and i2 the first; each one covers the whole list.
            int i = 0;
            int i2 = 0;
            while (true) {
                if (i2 >= list.size()) {
                    break;
                }
                TecChoiceDeviceBean bean = new TecChoiceDeviceBean(list.get(i2));
                // If the given mac matched no device, selectedDevice stays null and no entry is
                // checked.
                if (this.selectedDevice != null && this.selectedDevice.macAddress.equals(list.get(i2).macAddress)) {
                    bean.setCheck(true);
                }
                this.choiceDevices.add(bean);
                i2++;
            }
            // Ask every connected device for its battery level.
            while (i < list.size()) {
                BleDeviceClient bc = this.bluetoothManager.getClientByAddress(list.get(i).macAddress);
                if (bc != null && bc.isConnected()) {
                    bc.queryElectricity();
                }
                i++;
            }
        }
    }

    /**
     * Picks the first saved device whose client is connected, shows it as active and queries its
     * battery. If none is connected, it falls back to the first saved device, keeps that device's
     * client even when it is null or disconnected, and shows footerPanel. refreshDeviceList only
     * calls it with a non-empty list, so list.get(0) always has an entry.
     */
    private void connectFirstDevice(List<UserProd> list) {
        String connectedMac;
        int i = 0;
        while (true) {
            if (i >= list.size()) {
                break;
            }
            connectedMac = list.get(i).macAddress;
            BleDeviceClient bleClient = this.bluetoothManager.getClientByAddress(connectedMac);
            if (bleClient != null && bleClient.isConnected()) {
                this.device = bleClient;
                this.selectedDevice = list.get(i);
                String deviceName = list.get(i).name;
                String deviceNameTxt = String.format(getResources().getString(R.string.en_device_name), new Object[]{deviceName});
                this.binding.summaryText.setText(deviceNameTxt);
                this.binding.topPanel.setVisibility(View.VISIBLE);
                this.binding.bottomPanel.setVisibility(View.GONE);
                this.binding.footerPanel.setVisibility(View.GONE);
                this.device.queryElectricity();
                return;
            }
            i++;
        }
        // For example, with three saved devices that are all offline, the first one is selected
        // and its name is shown, but only the footer panel appears.
        this.selectedDevice = list.get(0);
        String deviceName2 = this.selectedDevice.name;
        connectedMac = this.selectedDevice.macAddress;
        this.device = this.bluetoothManager.getClientByAddress(connectedMac);
        String deviceNameTxt2 = String.format(getResources().getString(R.string.en_device_name), new Object[]{deviceName2});
        this.binding.summaryText.setText(deviceNameTxt2);
        this.binding.topPanel.setVisibility(View.GONE);
        this.binding.bottomPanel.setVisibility(View.GONE);
        this.binding.footerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Shows ChoiceDeviceDialog for the given rows, with DeviceBindListener handling the pick. A
     * null or empty list only logs and returns.
     */
    void showDeviceChooser(List<TecChoiceDeviceBean> list) {
        if (list == null || list.size() <= 0) {
            com.blankj.utilcode.util.LogUtils.d("获取设备");
            return;
        }
        ChoiceDeviceDialog choiceDeviceDialog = new ChoiceDeviceDialog(this.context, list, false);
        choiceDeviceDialog.setOnSelectListener(new DeviceBindListener(this));
        choiceDeviceDialog.show(getSupportFragmentManager(), "TecChoiceDeviceDialog");
    }

    /**
     * true applies white text, the white icon variants, the outline_with_area_bg box and QMUI
     * status-bar dark mode. false applies global_color text, the ex icon variants, outline_bg and
     * status-bar light mode.
     */
    void applyTheme(boolean isCustom) {
        if (isCustom) {
            this.binding.leftIcon.setImageResource(R.mipmap.message_icon_menu);
            setTextColorRes(this.binding.extraText, R.color.white);
            this.binding.badgeIcon.setImageResource(R.mipmap.ic_white_red_badge);
            this.binding.checkIcon.setImageResource(R.mipmap.ic_white_checked_icon);
            setTextColorRes(this.binding.titleText, R.color.white);
            setTextColorRes(this.binding.statusText, R.color.white);
            setTextColorRes(this.binding.dateText, R.color.white);
            setTextColorRes(this.binding.timeText, R.color.white);
            this.binding.rowOne.setBackgroundResource(R.drawable.outline_with_area_bg);
            com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
            return;
        }
        this.binding.leftIcon.setImageResource(R.mipmap.global_more_menu);
        setTextColorRes(this.binding.extraText, R.color.global_color);
        this.binding.badgeIcon.setImageResource(R.mipmap.ic_ex_red_badge);
        this.binding.checkIcon.setImageResource(R.mipmap.ic_ex_checked_icon);
        setTextColorRes(this.binding.titleText, R.color.global_color);
        setTextColorRes(this.binding.statusText, R.color.global_color);
        setTextColorRes(this.binding.dateText, R.color.global_color);
        setTextColorRes(this.binding.timeText, R.color.global_color);
        this.binding.rowOne.setBackgroundResource(R.drawable.outline_bg);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Passes the raw value to batteryView, then sets the percentage label. 254 shows "0%", 253
     * hides the label, values below 100 are shown as they are (37 gives "37%"), and anything else
     * shows "100%". The two special values are tested first because they would otherwise fall into
     * the "100%" case.
     */
    void updatePower(int power) {
        this.binding.batteryView.setPower(power);
        if (power == 254) {
            this.binding.detailText.setText("0%");
            this.binding.detailText.setVisibility(View.VISIBLE);
        } else if (power == 253) {
            this.binding.detailText.setText("");
            this.binding.detailText.setVisibility(View.GONE);
        } else if (power < 100) {
            this.binding.detailText.setText(power + "%");
            this.binding.detailText.setVisibility(View.VISIBLE);
        } else {
            this.binding.detailText.setText("100%");
            this.binding.detailText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Unregisters from EventBus so a closed screen gets no more events; this pairs with the
     * register call in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    /**
     * ThreadMode.MAIN delivers events on the UI thread, so views can be updated directly. The
     * three Bluetooth event types go to bluetoothCallback through handleBluetoothCallbackEvent. An
     * add-succeeded event with a non-null entry replaces noFeelBean and redraws it. Other types
     * are ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        EventType eventType = event.type;
        if (eventType == EventType.EVENT_TYPE_WENBLUETOOTH_ElectricityChange || eventType == EventType.EVENT_TYPE_WENBLUETOOTH_STATUS || eventType == EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedAction) {
            BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, this.bluetoothCallback);
        } else if (eventType == EventType.EVENT_TYPE_NO_FEEL_ADD_SUCCEED) {
            // The cast expects the data type that AddTecCallback passes with this event type, a
            // DataListBean.
            NoFeelTecBean.DataListBean data = (NoFeelTecBean.DataListBean) event.data;
            if (data != null) {
                this.noFeelBean = data;
                showDetail(this.noFeelBean);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the saved expanded mode once views are laid out; each call toggles, so this
        // only fires while the compact layout is still shown.
        if (hasFocus && AppDataCache.isShowMoreContext(MyApp.instance) && !this.fullScreen) {
            updateLayoutMode();
        }
    }
}
