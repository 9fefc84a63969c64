/*
 * Shows one paired jewelry device's card: its name, image and battery level, plus three action
 * buttons and three status panels that follow its Bluetooth client's state. The device details
 * arrive as JSON in the fragment arguments, written by the nested factory. onCreateView parses
 * them, then initBluetooth finds the client by MAC address and builds the electricity poller and
 * two effect runners, and initViews fills the views; showDevice repeats those two steps for
 * another device. updateConnection and onConnectFailed rebuild the helpers when the link changes,
 * and onConnectFailed also clears app-wide device models with a matching address and broadcasts a
 * failure event. The view-updating methods read binding, so they rely on onCreateView having
 * inflated it first.
 */
package com.evvitix.android.ui.health.ai;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.AbstractBatteryBinding;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.DeviceShowInfo;
import com.evvitix.android.ui.mine.deviceinfo.ElectricityPoller;
import com.evvitix.android.ui.mine.deviceinfo.LightEffectRunner;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.widget.custom.BatteryGreenViewNew;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public final class JewelryFragment extends BaseFragment {
    /**
     * Static entry point for newInstance; the marker-taking constructor only delegates to the
     * private one.
     */
    public static final JewelryFragment.Companion FACTORY = new JewelryFragment.Companion((DefaultConstructorMarker) null);
    private AbstractBatteryBinding binding;
    private BleDeviceClient deviceClient;
    private WenBluetoothManager wenBluetoothManager;
    private int defaultPower = 100;
    public DeviceShowInfo deviceShowInfo;
    private ElectricityPoller clientStateNotifier;
    private LightEffectRunner lightManager;
    private LightEffectRunner shakeManager;
    private Handler handler;
    /**
     * One listener instance, attached to both runners and reattached to the fresh runners each
     * time initBluetooth or updateConnection rebuilds them.
     */
    private final LightEffectRunner.StateListener managerCallback = new ButtonEnableListener(this);
    /**
     * Starts true; updateConnection sets it true, onConnectFailed sets it false, and
     * setConnectedFlag lets outside callers overwrite it.
     */
    private boolean connectedFlag = true;
    private HashMap viewCache;

    /**
     * Returns null until onCreateView has inflated the layout.
     */
    public static final AbstractBatteryBinding getBinding(JewelryFragment fragment) {
        return fragment.binding;
    }

    /**
     * The runner is null before initBluetooth and is replaced on every non-null updateConnection,
     * so fetch it again after a reconnect rather than keeping an old reference.
     */
    public static final LightEffectRunner getLightManager(JewelryFragment fragment) {
        return fragment.lightManager;
    }

    public static final LightEffectRunner getShakeManager(JewelryFragment fragment) {
        return fragment.shakeManager;
    }

    /**
     * Needs deviceShowInfo set and binding inflated. The name label is the localized title, " : ",
     * then the device name, for example "Name : Ring".
     */
    private final void initViews() {
        TextView nameTv = binding.percentText;
        nameTv.setText(getString(R.string.settings_deviceNameTitle) + " : " + deviceShowInfo.name);
        binding.iconRight.setOnClickListener(new FirstActionClickListener(this));
        binding.arrowLeft.setOnClickListener(new SecondActionClickListener(this));
        CharSequence storePath = deviceShowInfo.storePath;
        // A non-empty storePath is loaded into the image through Glide with the host activity;
        // otherwise a bundled drawable is chosen by product type.
        if (storePath != null && storePath.length() > 0) {
            FragmentActivity activity = getActivity();
            RequestManager requestManager = Glide.with(activity);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(deviceShowInfo.storePath);
            requestBuilder.into(binding.iconLeft);
        } else {
            ImageView img = binding.iconLeft;
            int[] jewelImgBig = Constant.jewelImgBig;
            // prodType is used directly as an array index, so prodType 2 picks jewelImgBig[2], and
            // a value outside the array throws ArrayIndexOutOfBoundsException.
            img.setImageResource(jewelImgBig[deviceShowInfo.prodType]);
        }

        binding.chartLayout.setOnClickListener(new DeviceSettingsClickListener(this));
        // The literal text "null" is treated like an empty value, so only a real value shows the
        // smell button. INVISIBLE keeps the button's layout space.
        if (!TextUtils.isEmpty(deviceShowInfo.blackOrWhiteDevice)
                && !deviceShowInfo.blackOrWhiteDevice.equals("null")) {
            ImageView smellBtn = binding.arrowRight;
            smellBtn.setVisibility(View.VISIBLE);
        } else {
            ImageView smellBtn = binding.arrowRight;
            smellBtn.setVisibility(View.INVISIBLE);
        }

        // Attached whether or not the button is visible.
        binding.arrowRight.setOnClickListener(new SmellActivityClickListener(this));
    }

    /**
     * Three panel states come out of this: client found and connected shows topLayout, found but
     * disconnected shows bottomLayout, no client shows statusLayout. The three buttons are enabled
     * only for a connected client, and with no client their enabled state is left untouched.
     */
    private final void initBluetooth() {
        wenBluetoothManager = WenBluetoothManager.getInstance();
        deviceClient = wenBluetoothManager.getClientByAddress(deviceShowInfo.macAddress);
        if (deviceClient != null) {
            Activity activity = getActivity();
            Looper mainLooper = activity.getMainLooper();
            // The poller's handler is bound to the activity's main looper, so its callbacks run on
            // the UI thread.
            handler = new Handler(mainLooper);
            clientStateNotifier = new ElectricityPoller(deviceClient, handler);
            ImageView button = binding.arrowLeft;
            button.setEnabled(deviceClient != null && deviceClient.isConnected());
            button = binding.iconRight;
            button.setEnabled(deviceClient != null && deviceClient.isConnected());
            button = binding.arrowRight;
            button.setEnabled(deviceClient != null && deviceClient.isConnected());
            LinearLayout layout;
            if (!deviceClient.isConnected()) {
                layout = binding.topLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.statusLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.bottomLayout;
                layout.setVisibility(View.VISIBLE);
            } else {
                layout = binding.topLayout;
                layout.setVisibility(View.VISIBLE);
                layout = binding.statusLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.bottomLayout;
                layout.setVisibility(View.INVISIBLE);
            }
        } else {
            LinearLayout layout = binding.topLayout;
            layout.setVisibility(View.INVISIBLE);
            layout = binding.statusLayout;
            layout.setVisibility(View.VISIBLE);
            layout = binding.bottomLayout;
            layout.setVisibility(View.INVISIBLE);
        }

        // The no-arg Handler binds to the calling thread's looper. The runners are built even when
        // deviceClient is null, and they differ only in the last argument, 1 for the light runner
        // and 2 for the shake runner.
        Handler managerHandler = new Handler();
        lightManager = new LightEffectRunner(deviceClient, managerHandler, 1);
        lightManager.setListener(managerCallback);
        shakeManager = new LightEffectRunner(deviceClient, managerHandler, 2);
        shakeManager.setListener(managerCallback);
    }

    /**
     * For a non-null client this marks the fragment connected and rebuilds the poller and both
     * runners against the new client. It then applies the same three-state panel rule as
     * initBluetooth. For null only the status panel shows, and the old poller and runners stay in
     * place. The no-arg Handlers require the calling thread to have a Looper.
     */
    public final void updateConnection(BleDeviceClient deviceClient) {
        if (deviceClient != null) {
            connectedFlag = true;
            handler = new Handler();
            Handler managerHandler = new Handler();
            clientStateNotifier = new ElectricityPoller(deviceClient, handler);
            lightManager = new LightEffectRunner(deviceClient, managerHandler, 1);
            lightManager.setListener(managerCallback);
            shakeManager = new LightEffectRunner(deviceClient, managerHandler, 2);
            shakeManager.setListener(managerCallback);
            ImageView button = binding.arrowLeft;
            button.setEnabled(deviceClient.isConnected());
            button = binding.iconRight;
            button.setEnabled(deviceClient.isConnected());
            button = binding.arrowRight;
            button.setEnabled(deviceClient.isConnected());
            LinearLayout layout;
            if (!deviceClient.isConnected()) {
                layout = binding.topLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.statusLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.bottomLayout;
                layout.setVisibility(View.VISIBLE);
            } else {
                layout = binding.topLayout;
                layout.setVisibility(View.VISIBLE);
                layout = binding.statusLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.bottomLayout;
                layout.setVisibility(View.INVISIBLE);
            }
        } else {
            LinearLayout layout = binding.topLayout;
            layout.setVisibility(View.INVISIBLE);
            layout = binding.statusLayout;
            layout.setVisibility(View.VISIBLE);
            layout = binding.bottomLayout;
            layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike updateConnection, this rebuilds only the poller and keeps the existing runners, and
     * it clears connectedFlag. model is dereferenced only in the non-null client branch, so there
     * it must not be null.
     */
    public final void onConnectFailed(BleDeviceClient deviceClient, DeviceInfo model) {
        if (deviceClient != null) {
            connectedFlag = false;
            Activity activity = getActivity();
            Looper mainLooper = activity.getMainLooper();
            handler = new Handler(mainLooper);
            clientStateNotifier = new ElectricityPoller(deviceClient, handler);
            ImageView button = binding.arrowLeft;
            button.setEnabled(deviceClient.isConnected());
            button = binding.iconRight;
            button.setEnabled(deviceClient.isConnected());
            button = binding.arrowRight;
            button.setEnabled(deviceClient.isConnected());

            LogUtils.d("rogue", "model   address==" + model.getMacAddress());
            LogUtils.d("rogue", "myApp   address==" + (MyApp.wenDeviceModel != null ? MyApp.wenDeviceModel.getMacAddress() : null));
            LogUtils.d("rogue", "onConnectFailed   deviceClient.isConnect==" + deviceClient.isConnected());
            // Each app-wide model is checked on its own, so if both hold the failing address, both
            // are cleared and both events are posted. TextUtils.equals treats two null addresses
            // as equal.
            if (MyApp.wenDeviceModel != null) {
                String macAddress = model.getMacAddress();
                DeviceInfo wenDeviceModel = MyApp.wenDeviceModel;
                if (TextUtils.equals(macAddress, wenDeviceModel.getMacAddress())) {
                    MyApp.wenDeviceModel = null;
                    LogUtils.d("rogue", "\u624b\u73af\u65ad\u5f00\u4e86");
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_CUFF_CONNECT_FAILED));
                }
            }

            if (MyApp.watchWithTemperatureDeviceModel != null) {
                String macAddress = model.getMacAddress();
                DeviceInfo watchModel = MyApp.watchWithTemperatureDeviceModel;
                if (TextUtils.equals(macAddress, watchModel.getMacAddress())) {
                    MyApp.watchWithTemperatureDeviceModel = null;
                    LogUtils.d("rogue", "\u4f53\u6e29\u624b\u8868\u65ad\u5f00\u4e86");
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_TEMP_WATCH_CONNECT_FAILED));
                }
            }

            // Panels follow the client's actual state, not the failure report. For example, a late
            // failure callback for a client that has since reconnected still shows topLayout.
            LinearLayout layout;
            if (deviceClient.isConnected()) {
                layout = binding.topLayout;
                layout.setVisibility(View.VISIBLE);
                layout = binding.statusLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.bottomLayout;
                layout.setVisibility(View.INVISIBLE);
            } else {
                layout = binding.topLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.statusLayout;
                layout.setVisibility(View.INVISIBLE);
                layout = binding.bottomLayout;
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            LinearLayout layout = binding.topLayout;
            layout.setVisibility(View.INVISIBLE);
            layout = binding.statusLayout;
            layout.setVisibility(View.VISIBLE);
            layout = binding.bottomLayout;
            layout.setVisibility(View.INVISIBLE);
            LogUtils.d("rogue", "onConnectFailed   deviceClient==null");
        }
    }

    /**
     * deviceShowInfo must be assigned first because initBluetooth reads its MAC address and
     * initViews reads its name, image and type fields.
     */
    public final void showDevice(DeviceShowInfo showInfo) {
        deviceShowInfo = showInfo;
        initBluetooth();
        initViews();
    }

    public final void setConnectedFlag(boolean connectedFlag) {
        this.connectedFlag = connectedFlag;
    }

    /**
     * While the fragment is detached getActivity returns null, so the value is dropped with no
     * retry.
     */
    public final void postPower(int power) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ElectricityChangeTask(this, power));
        }

    }

    /**
     * The arguments must hold the "showInfo" JSON that newInstance writes, because onCreateView
     * parses it before building anything. The layout is inflated without the container as parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AbstractBatteryBinding.inflate(inflater);
        Bundle arguments = getArguments();
        deviceShowInfo = GsonUtils.fromJson(arguments.getString("showInfo"), DeviceShowInfo.class);
        LogUtils.d("rogue", "deviceShowInfo name = " + getArguments().getString("showInfo"));
        initBluetooth();
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the cached views when the view hierarchy goes away.
        tryLazyLoad();
    }

    public void tryLazyLoad() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    public final DeviceShowInfo getDeviceShowInfo() {
        return deviceShowInfo;
    }

    /**
     * The battery view always gets the raw electricity value. Only the text label applies the
     * special cases, and 254 and 253 are tested before the upper clamp because both are at least
     * 100.
     */
    public void updatePower() {
        BatteryGreenViewNew batteryView = binding.batteryView;
        batteryView.setPower(deviceShowInfo.electricity);
        int electricity = deviceShowInfo.electricity;
        TextView powerTv;
        // 254 shows "0%". 253 blanks the label and hides it with GONE, returning before the label
        // is made visible again.
        if (electricity == 254) {
            powerTv = binding.dateText;
            powerTv.setText((CharSequence) "0%");
        } else if (electricity == 253) {
            powerTv = binding.dateText;
            powerTv.setText((CharSequence) "");
            powerTv = binding.dateText;
            powerTv.setVisibility(View.GONE);
            return;
        } else if (electricity >= 100) {
            powerTv = binding.dateText;
            powerTv.setText((CharSequence) "100%");
        } else {
            powerTv = binding.dateText;
            // The string prefix makes '%' append as text, so 57 shows "57%". A negative value
            // prints unchanged, for example -1 shows "-1%".
            powerTv.setText((CharSequence) ("" + deviceShowInfo.electricity + '%'));
        }

        powerTv = binding.dateText;
        powerTv.setVisibility(View.VISIBLE);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the info as JSON under "showInfo", the key onCreateView reads, so only fields
         * that survive the Gson round trip reach the fragment.
         */
        public final JewelryFragment newInstance(DeviceShowInfo showInfo) {
            JewelryFragment fragment = new JewelryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("showInfo", GsonUtils.toJson(showInfo));
            fragment.setArguments(bundle);
            LogUtils.d("rogue", "new JewelryFragment");
            return fragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
