/*
 * Shows the user's bound products as swipeable pages, one JewelryFragment per product read from
 * AppDataCache, plus a trailing AddDeviceFragment while fewer than five are bound, and routes taps
 * on the fixed views to other screens or help URLs. refreshDevices either updates the existing
 * pages in place through refreshShowInfos or clears and rebuilds the fragments and showInfos lists
 * that AiPagerAdapter reads directly. Both paths ask each device's Bluetooth client for its
 * battery level. Bind, delete and stolen messages trigger a refresh, while Bluetooth status
 * messages are handed to DeviceConnectionCallback. onCreateView must set mContext, pagerAdapter
 * and bluetoothManager before refreshDevices runs, since refreshing uses all three.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.databinding.DetailBinding;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.DeviceShowInfo;
import com.evvitix.android.model.PicInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.health.GeneralFragmentActivity;
import com.evvitix.android.ui.health.ai.amuse.AmuseActivity;
import com.evvitix.android.ui.health.ai.remind.RemindActivity;
import com.evvitix.android.ui.health.ai.safe.SafeCenterActivity;
import com.evvitix.android.ui.love.timealbum.LoverTimeActivity;
import com.evvitix.android.ui.mine.settings.SettingsSharedActivity;
import com.evvitix.android.ui.mountain.InviteFriendsActivity;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AiFragment extends BaseFragment implements View.OnClickListener {

    public static final Companion companion = new Companion();
    /**
     * True while resumed and cleared by onPause. It keeps refreshShowInfos and
     * AiPageChangeListener from touching pages while paused, and lets onResume refresh only after
     * a real pause.
     */
    private boolean visible = true;
    /**
     * Page list shared with AiPagerAdapter, which reads it by position; it is cleared and refilled
     * in place, so the adapter always sees the same list.
     */
    private final ArrayList<Fragment> fragments = new ArrayList();
    /**
     * Page cap: at five products no add-device page is appended, so the pager holds five pages;
     * below the cap it holds the product count plus one.
     */
    private final int maxDevices = 5;
    private DetailBinding binding;
    private Context mContext;
    private AiPagerAdapter pagerAdapter;
    private final Handler handler = new Handler();
    /**
     * One entry per product in cache order, matching the first entries of fragments;
     * refreshShowInfos overwrites entry i from product i.
     */
    private ArrayList<DeviceShowInfo> showInfos = new ArrayList();
    private WenBluetoothManager bluetoothManager;
    private int mIndex;
    private HashMap viewCache;
    private final DeviceConnectionCallback bluetoothCallback = new DeviceConnectionCallback(this);

    /**
     * Chooses between updating and rebuilding by comparing the product count with the page count.
     * Example: three products and four pages (three devices plus the add page) give 3 == 4 - 1, so
     * the pages are updated in place. Five products and five pages also update. A fourth product
     * added to those four pages gives 4 != 3, so everything is rebuilt. With no products the
     * update branch is never taken, and the rebuild leaves only the add page.
     */
    private final void refreshDevices() {
        Context context = this.mContext;
        ArrayList prodList = AppDataCache.getUserProdList(context);
        // Only update the existing pages while the device count still matches them
        if (prodList.size() == maxDevices) {
            if (prodList.size() == fragments.size()) {
                refreshShowInfos();
                return;
            }
        } else if (prodList.size() == fragments.size() - 1 && prodList.size() > 0) {
            refreshShowInfos();
            return;
        }

        // Both lists are emptied together so that showInfos index i keeps matching fragments index
        // i after the rebuild.
        fragments.clear();
        showInfos.clear();

        Iterator iterprodList = prodList.iterator();
        while (iterprodList.hasNext()) {
            UserProd prod = (UserProd) iterprodList.next();
            DeviceShowInfo deviceShowInfo = new DeviceShowInfo();
            deviceShowInfo.deviceID = prod.evvitixSn;
            deviceShowInfo.name = prod.name;
            deviceShowInfo.macAddress = prod.macAddress;
            deviceShowInfo.prodType = prod.prodType;
            deviceShowInfo.version = prod.firmwareVersion;
            deviceShowInfo.blackOrWhiteDevice = prod.blackOrWhiteDevice;

            PicInfo iconInfo = prod.icon;
            if (iconInfo != null) {
                deviceShowInfo.storePath = iconInfo.storePath;
            } else {
                deviceShowInfo.storePath = null;
            }

            showInfos.add(deviceShowInfo);

            // A device with no client known to the manager, or any device when there is no
            // manager, is shown without a battery query.
            BleDeviceClient client = null;
            if (bluetoothManager != null) {
                client = bluetoothManager.getClientByAddress(deviceShowInfo.macAddress);
            }
            if (client != null) {
                client.queryElectricity();
            }
        }

        int count = showInfos.size();
        for (int i = 0; i < count; ++i) {
            JewelryFragment fragment = JewelryFragment.FACTORY.newInstance(showInfos.get(i));
            fragments.add(fragment);
        }

        // Example: two products give pages [device, device, add]; five give five device pages and
        // no add page.
        if (showInfos.size() < maxDevices) {
            AddDeviceFragment addFragment = new AddDeviceFragment();
            fragments.add(addFragment);
        }

        // With no products the only page is the add page, so the indicator is hidden.
        if (fragments.size() > 1) {
            binding.pageIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.pageIndicator.setVisibility(View.GONE);
        }

        // Setting the adapter again makes the pager reload the rebuilt list. An offscreen limit
        // equal to the page count keeps every page alive, and mIndex restores the last selected
        // page.
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(mIndex);
        binding.pageIndicator.setViewPager(this.binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new IndicatorPageListener(this));
    }

    /**
     * Most fixed views go to onClick below, while the rating text, header and map have their own
     * listener classes. The action layout, which opens the jewelry help page, is shown only when
     * AppUtils.isChinaUser accepts the inherited userInfo.
     */
    private final void bindListeners() {
        binding.reviewText.setOnClickListener(this);
        binding.addressText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.tagText.setOnClickListener(this);
        binding.descriptionText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.bodyLayout.setOnClickListener(this);
        binding.actionLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.phoneText.setOnClickListener(this);
        binding.ratingText.setOnClickListener(new NoFeelTecClickListener(this));
        binding.viewPager.addOnPageChangeListener(new AiPageChangeListener(this));
        if (AppUtils.isChinaUser(userInfo)) {
            binding.actionLayout.setVisibility(View.VISIBLE);
        } else {
            binding.actionLayout.setVisibility(View.GONE);
        }

        binding.headerLayout.setOnClickListener(new GeneralClickListener(this));
        binding.mapLayout.setOnClickListener(new SmellWhiteClickListener(this));
    }

    /**
     * Overwrites the existing showInfos entries from the cached products and re-shows each one on
     * the JewelryFragment whose device has the same MAC address. Entry i is taken by position, so
     * this relies on refreshDevices calling it only when showInfos holds at least as many entries
     * as there are products.
     */
    private final void refreshShowInfos() {
        Context context = this.mContext;
        int i = 0;
        ArrayList prodList = AppDataCache.getUserProdList(context);
        int count = prodList.size();
        for (; i < count; ++i) {
            UserProd prod = (UserProd) prodList.get(i);
            BleDeviceClient client = null;
            if (bluetoothManager != null) {
                client = bluetoothManager.getClientByAddress(prod.macAddress);
            }
            if (client != null) {
                client.queryElectricity();
            }
            DeviceShowInfo deviceShowInfo = showInfos.get(i);
            deviceShowInfo.deviceID = prod.evvitixSn;
            deviceShowInfo.name = prod.name;
            deviceShowInfo.macAddress = prod.macAddress;
            deviceShowInfo.prodType = prod.prodType;
            deviceShowInfo.version = prod.firmwareVersion;
            deviceShowInfo.blackOrWhiteDevice = prod.blackOrWhiteDevice;

            // The entry object is reused, so the path is set to null explicitly when the product
            // has no icon; otherwise the previous picture path would remain.
            PicInfo iconInfo = prod.icon;
            if (iconInfo != null) {
                deviceShowInfo.storePath = iconInfo.storePath;
            } else {
                deviceShowInfo.storePath = null;
            }

            // While paused, or before any page exists, only the data is updated; the refresh from
            // the next onResume pushes it to the pages.
            if (fragments.size() <= 0 || !this.visible) {
                continue;
            }

            int size = fragments.size();
            for (int i1 = 0; i1 < size; ++i1) {
                Fragment fragment = fragments.get(i1);
                if (fragment instanceof JewelryFragment) {
                    // Pages are matched by MAC address rather than by position; the first match is
                    // updated and the search stops.
                    if (TextUtils.equals(((JewelryFragment) fragment).getDeviceShowInfo().macAddress, (deviceShowInfo).macAddress)) {
                        JewelryFragment jewelryFragment = (JewelryFragment) fragment;
                        jewelryFragment.showDevice(deviceShowInfo);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Dispatches by comparing the tapped view with the binding's views by identity; a view that
     * matches no branch does nothing.
     */
    public void onClick(View v) {
        Intent intent;
        if (v == binding.reviewText) {
            intent = new Intent(getActivity(), RemindActivity.class);
            startActivity(intent);
        } else if (v == binding.addressText) {
            intent = new Intent(getActivity(), SafeCenterActivity.class);
            startActivity(intent);
        } else if (v == binding.titleText) {
            intent = new Intent(getActivity(), AmuseActivity.class);
            startActivity(intent);
        } else if (v == binding.tagText) {
            intent = new Intent(getActivity(), LoverTimeActivity.class);
            startActivity(intent);
        } else if (v == binding.footerLayout) {
            String url = AppDataCache.getStaticConfigValue(getActivity(), "H5_APP_HELP_CENTER_URL");
            ActivityNavigator.openUrlWithLine(getActivity(), url, true);
        } else if (v == binding.actionLayout) {

            String url = AppDataCache.getStaticConfigValue(getActivity(), "H5_APP_INTELLIGENT_JEWELRY_HELP");
            ActivityNavigator.openUrlWithOptions(getActivity(), url, true, true);
        } else if (v == binding.bodyLayout) {

            GeneralFragmentActivity.Companion.start(mContext, 5);

        } else if (v != binding.phoneText) {
            if (v == binding.subtitleText) {
                InnerFunActivity.Companion.start(getActivity());
            }
        } else if (AppUtils.isChinaUser(this.userInfo)) {
            InviteFriendsActivity.Companion.start(getActivity());
        } else {
            intent = new Intent(getActivity(), SettingsSharedActivity.class);
            startActivity(intent);
        }
    }

    /**
     * An unattached fragment throws NullPointerException here, before anything that needs the
     * context runs.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailBinding.inflate(inflater);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        mContext = activity;
        pagerAdapter = new AiPagerAdapter(getChildFragmentManager());
        bluetoothManager = WenBluetoothManager.getInstance();
        bindListeners();
        refreshDevices();
        binding.viewPager.setAdapter(pagerAdapter);
        return binding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        tryLazyLoad();
    }

    /**
     * A null type is ignored. The four Bluetooth message types are decoded by
     * BluetoothCallbackEventBusTransmit into calls on bluetoothCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EventMessage event) {
        if (event.type == null) {
            return;
        }

        switch (event.type) {
            case EVENT_TYPE_DEVICES_BIND_SUCCESS:
            case EVENT_TYPE_DELETE_PROD:
            case EVENT_TYPE_JEWELRY_WAS_STOLEN:
                refreshDevices();
                break;
            case EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureSupport:
            case EVENT_TYPE_WENBLUETOOTH_STATUS:
            case EVENT_TYPE_WENBLUETOOTH_ElectricityChange:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedFirmwareVersion:
                BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, bluetoothCallback);
            default:
                break;
        }
    }

    public void onPause() {
        super.onPause();
        this.visible = false;
    }

    public void onResume() {
        super.onResume();
        String[] str = {"rogue", "aifragment onResume"};
        LogUtils.d(str);
        // The first resume after creation skips this, because visible starts true and onCreateView
        // has already refreshed.
        if (!this.visible) {
            visible = true;
            refreshDevices();
        }
    }

    public void tryLazyLoad() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Package-private accessors through which the separate listener classes in this package reach
     * the fragment's state.
     */
    ArrayList<Fragment> getFragments() {
        return fragments;
    }

    void setCurrentIndex(int index) {
        mIndex = index;
    }

    Context getHostContext() {
        return mContext;
    }

    WenBluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    boolean isShowing() {
        return visible;
    }

    /**
     * Serves pages straight from fragments. Instead of being notified of changes, it is reattached
     * by refreshDevices after each rebuild.
     */
    private final class AiPagerAdapter extends FragmentStatePagerAdapter {

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        public int getCount() {
            return fragments.size();
        }

        public AiPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final AiFragment newInstance() {
            return new AiFragment();
        }
    }
}
