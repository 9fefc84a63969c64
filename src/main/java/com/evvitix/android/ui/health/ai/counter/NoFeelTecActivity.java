/*
 * Lists the user's counters page by page and opens a counter's detail screen either on tap or on
 * its own for the item flagged as last opened. EventBus is registered in initViews and
 * unregistered in onDestroy. Add, submit and delete events refresh the list, and Bluetooth
 * battery, status and offline-count events go to eventListener. That listener updates battery and
 * connection on the matching deviceList entry and passes offline counts to addCount, which sends a
 * running total. needRefresh is shared by the loader and addCount: while it is true, the next
 * response only clears it instead of opening a detail screen.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.widget.titlebar.TitleBarHelper;
import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.adapter.NoFeelTecAdapter;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.RequestCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.ListPageBinding3;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.model.NoFeelTecSubmitBean;
import com.evvitix.android.model.TecChoiceDeviceBean;
import com.evvitix.android.model.UploadCountBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.GridSpacingItemDecoration;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoFeelTecActivity extends AndiosBaseActivity<ListPageBinding3> {
    List<NoFeelTecBean.DataListBean> dataList = new ArrayList<>();
    RefreshablePageLoader<NoFeelTecBean, NoFeelTecBean.DataListBean> refreshLayout;
    private NoFeelTecAdapter adapter;
    /**
     * Set by a delete event. While it is true, a finished load or count update clears it instead
     * of opening a detail screen.
     */
    boolean needRefresh = false;

    List<TecChoiceDeviceBean> deviceList = new ArrayList<>();
    boolean devicesLoaded = false;
    /**
     * Position in deviceList picked in the device dialog, -1 until a pick is made; sent with
     * updateCount.
     */
    int selectedIndex = -1;

    /**
     * Running total of offline counts received while this screen is open; each report adds to it.
     */
    int totalCount = 0;
    boolean isSelecting = false;
    /** Page size of the counter list. */
    final int limit = 30;

    /**
     * MAC of the device picked in the dialog, empty until a pick is made; forwarded to the detail
     * screen.
     */
    String mac = "";
    private WenBluetoothManager deviceManager;

    private NoFeelTecAdapter.OnTecItemClickListener adapterListener = new NoFeelTecAdapter.OnTecItemClickListener() {
        @Override
        public void onItemClick(NoFeelTecBean.DataListBean data, final int position) {
            openDetail(data);
        }
    };

    private EmptyDrmSessionListener eventListener = new EmptyDrmSessionListener() {
        @Override
        public void onDeviceValue(DeviceInfo deviceInfo, int power) {
            if (!isFinishing()) {
                // Runs only while the activity is not finishing, so device states are not updated
                // after the screen is closing. A power report means the device is reachable.
                for (TecChoiceDeviceBean device : deviceList) {
                    // Matched by MAC string, so every entry with that address is updated and
                    // marked connected.
                    if (deviceInfo.getMacAddress().equals(device.getUserProd().macAddress)) {
                        device.setElectricity(power);
                        device.setConnect(true);
                    }
                }
            }
        }

        @Override
        public void onDeviceRssi(DeviceInfo deviceInfo, int offlineNum) {
            // The device reports the count it made while offline.
            if (!isFinishing() && offlineNum > 0) {
                addCount(offlineNum);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_no_feel;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        TitleBarHelper annotation = new TitleBarHelper(this);
        annotation.setTitleRes(R.string.noFeelTec);
        // The right-hand title text opens the statistics screen.
        annotation.setRightText(R.string.tecStatistics, context.getResources().getColor(R.color.green), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStatistics();
            }
        });

        deviceManager = WenBluetoothManager.getInstance();
        loadDevices();

        // The "add counter" button opens the add form (a non-empty list, so it returns here).
        binding.titleText.setOnClickListener(new NoFeelTecHideClickListener(this));

        me.leefeng.lfrecyclerview.RecyclerLayoutHelper.setLayoutType(binding.recyclerView, 1);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(QMUIDisplayHelper.dp2px(this, 12), 1);
        binding.recyclerView.addItemDecoration(spacingItemDecoration);

        // Page loader bound to dataList. loadPage requests the given page using limit as the page
        // size, and extractItems returns that page's items, or null for a null response.
        refreshLayout = new RefreshablePageLoader<NoFeelTecBean, NoFeelTecBean.DataListBean>(binding.recyclerView, dataList) {

            @Override
            public void loadPage(int currentPage) {
                ApiRequests.instance.getNoFeelTec(userInfo.evvitixId, currentPage, limit).enqueue(this);
            }

            @Override
            public List<NoFeelTecBean.DataListBean> extractItems(NoFeelTecBean bean) {
                return bean == null ? null : bean.getDataList();
            }

            @Override
            public void onSuccess(NoFeelTecBean bean) {
                super.onSuccess(bean);
                // After a load not triggered by a delete, this opens the first counter flagged as
                // last opened, if there is one. After a delete, it only clears the flag.
                if (!needRefresh) {
                    int lastOpenIndex = bean == null || bean.getDataList() == null ? -1 : findLastOpenIndex(bean.getDataList());
                    if (lastOpenIndex >= 0) {
                        openDetail(bean.getDataList().get(lastOpenIndex));
                    }
                } else
                    needRefresh = false;
            }
        };

        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAutoLoadMore(true);
        binding.recyclerView.setLoadMore(true);
        // The page size matches the limit sent with each request.
        refreshLayout.setPageSize(limit);
        adapter = new NoFeelTecAdapter(context, dataList);
        adapter.setOnItemClickListener(adapterListener);
        RecyclerViewBinder.instance.bind(binding.recyclerView, adapter, refreshLayout);
        // The first load runs on open, so the last-opened counter's detail screen may open
        // straight away.
        refreshLayout.loadPage(1);
    }

    void loadDevices() {
        // The list is rebuilt from the cache on each call, and the first product is pre-checked,
        // so one device is selected whenever any exist.
        deviceList.clear();
        List<UserProd> userProdList = AppDataCache.getUserProdList(context);
        if (userProdList != null && userProdList.size() > 0) {
            for (int i = 0; i < userProdList.size(); i++) {
                TecChoiceDeviceBean device = new TecChoiceDeviceBean(userProdList.get(i));
                if (i == 0) {
                    device.setCheck(true);
                }
                deviceList.add(device);
            }

            for (int i = 0; i < userProdList.size(); i++) {
                // Only clients that exist and are connected are queried. Bluetooth events reach
                // eventListener through onEventMainThread.
                BleDeviceClient deviceClient = deviceManager.getClientByAddress(userProdList.get(i).macAddress);
                if (deviceClient != null && deviceClient.isConnected()) {
                    deviceClient.queryElectricity();
                    deviceClient.queryStatus();
                }
            }

        }
    }

    void exitWithAnimation() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);
    }

    void openStatistics() {
        Intent intent = new Intent(context, NoFeelTecStatisticsActivity.class);
        startActivity(intent);
    }


    /**
     * Returns the index of the first item flagged isLastOpen, or -1 for an empty list or when no
     * item is flagged. For example, flags false, true, true give 1.
     */
    int findLastOpenIndex(List<NoFeelTecBean.DataListBean> dataList) {
        if (dataList.size() == 0) {
            return -1;
        }

        for (int i = 0; i < dataList.size(); i++) {
            NoFeelTecBean.DataListBean bean = dataList.get(i);
            if (bean.isIsLastOpen())
                return i;
        }

        return -1;
    }

    /**
     * Passes the item and the current mac, which is empty if no device was picked.
     */
    void openDetail(NoFeelTecBean.DataListBean bean) {
        Intent intent = new Intent(context, TecDetailActivity.class);
        intent.putExtra("detail", bean);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    /**
     * Shows the device chooser only for a non-empty list. On a choice, selectedIndex becomes the
     * position holding that same UserProd object (compared by reference, last match wins) and mac
     * becomes its address. It then opens the add form if isSelecting is set, or otherwise reloads
     * page 1.
     */
    void showDeviceDialog(List<TecChoiceDeviceBean> deviceList) {
        if (deviceList != null && deviceList.size() > 0) {
            ChoiceDeviceDialog dialog = new ChoiceDeviceDialog(context, deviceList, true);
            dialog.setOnSelectListener(new ChoiceDeviceDialog.SelectListener() {
                @Override
                public void onSelect(UserProd device, boolean selectable, int offlineNumber) {
                    if (device == null) {
                        return;
                    }
                    for (int pos = 0; pos < deviceList.size(); pos++) {
                        if (deviceList.get(pos).getUserProd() == device) {
                            selectedIndex = pos;
                        }
                    }
                    mac = device.macAddress;
                    if (isSelecting) {
                        openAddTec(true);
                        return;
                    }

                    refreshLayout.loadPage(1);
                }
            });

            dialog.show(getSupportFragmentManager(), "TecChoiceDeviceDialog");
        }
    }

    /**
     * Opens the form in add mode (operType 1) with a new empty record, which its submit fills in
     * and sends.
     */
    void openAddTec(boolean isEmpty) {
        UploadCountBean record = new UploadCountBean();

        Intent intent = new Intent(context, AddTecActivity.class);
        intent.putExtra("operType", 1);
        intent.putExtra("record", record);
        intent.putExtra("isEmpty", isEmpty);
        context.startActivity(intent);
    }

    /**
     * Adds value to totalCount and sends the new total for selectedIndex. For example, a total of
     * 10 and an offline value of 5 send 15. A pending needRefresh is cleared and the list
     * refreshed first. Otherwise, a response flagged last open with an empty list opens the add
     * form, and a non-empty list opens the last-opened item's detail.
     */
    void addCount(final int value) {
        LogUtils.d("离线值==" + value);
        totalCount = totalCount + value;
        ApiRequests.instance.updateCount(userInfo.evvitixId, selectedIndex, totalCount)
                .enqueue(new RequestCallback<NoFeelTecSubmitBean>(NoFeelTecActivity.this, false) {
                    @Override
                    public void onSuccess(String resultMsg, NoFeelTecSubmitBean bean) {
                        if (needRefresh) {
                            //刷新列表
                            needRefresh = false;
                            refreshLayout.onRefresh();

                        } else if (bean.isIsLastOpen()) {
                            List<NoFeelTecBean.DataListBean> dataList = bean.getDataList();
                            if (dataList.size() == 0) {
                                openAddTec(true);
                                return;
                            }

                            int lastOpenIndex = findLastOpenIndex(bean.getDataList());
                            if (lastOpenIndex >= 0)
                                openDetail(bean.getDataList().get(lastOpenIndex));
                        }
                    }
                });
    }

    /**
     * Runs on the main thread. Add and submit refresh with needRefresh false, so the reload may
     * open the last-opened counter; delete sets it, so the reload does not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage messageEvent) {
        EventType type = messageEvent.type;

        if (type == EventType.EVENT_TYPE_NO_FEEL_ADD_SUCCEED || type == EventType.EVENT_TYPE_NO_FEEL_SUBMIT_SUCCEED) {
            needRefresh = false;
            refreshLayout.onRefresh();
        } else if (type == EventType.EVENT_TYPE_NO_FEEL_DELETE_SUCCEED) {
            needRefresh = true;
            refreshLayout.onRefresh();
        } else if (type == EventType.EVENT_TYPE_WENBLUETOOTH_ElectricityChange ||
                type == EventType.EVENT_TYPE_WENBLUETOOTH_STATUS ||
                type == EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedOfflineNianzhu) {
            BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(messageEvent,eventListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
