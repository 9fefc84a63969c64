/*
 * Base service around the Bluetooth manager. onCreate initializes the WenBluetoothManager
 * singleton, registers this service as its listener and starts watching adapter state broadcasts;
 * onDestroy removes the listener, then unregisters the receiver. Every listener callback here is a
 * no-op or returns a default, so subclasses override only the events they need. When the adapter
 * reports it is on, the inner receiver asks the manager to connect again. Clients that bind get a
 * LocalBinder with no members of its own.
 */
package com.evvitix.bluetoothsdk.core.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.util.BluetoothLog;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.action.DeviceActions;

import java.util.UUID;

/**
 * Base service that sets up WenBluetoothManager, listens to it with empty callbacks for subclasses to
 * override, and reconnects when the adapter turns on.
 */
public abstract class WenBluetoothCoreService extends Service implements ManagerListener {
    /**
     * Created in onCreate and returned unchanged from every onBind.
     */
    private LocalBinder binder;
    protected WenBluetoothManager bluetoothManager;
    private String logTag = "WenBluetoothCoreServiceTAG";
    protected BluetoothStateReceiver stateReceiver;

    public class LocalBinder extends Binder {
    }

    /**
     * Listens only for adapter state changes; the receiver is kept in a field so onDestroy can
     * unregister it.
     */
    private void registerStateReceiver() {
        BluetoothLog.log(this.logTag, "registBluetoothReceiver");
        this.stateReceiver = new BluetoothStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        try {
            // A failed unregister is caught and logged, so registration below still goes ahead.
            unregisterReceiver(this.stateReceiver);
        } catch (Exception unused) {
            BluetoothLog.log(this.logTag, "bluetoothStatusReceiver be not regist");
        }
        registerReceiver(this.stateReceiver, intentFilter);
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onAdapterStateChanged(int state) {
    }

    /**
     * By default every characteristic change returns false to the manager.
     */
    @Override // app.bluetooth.manager.ManagerListener
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] value, int type) {
        return false;
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onClientConnected(BleDeviceClient bleDeviceClient, DeviceInfo deviceInfo) {
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onClientData(BleDeviceClient bleDeviceClient, int eventCode, String eventName, DeviceInfo deviceInfo) {
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onClientDisconnected(BleDeviceClient bleDeviceClient, DeviceInfo deviceInfo) {
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType clickType) {
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onDeviceAttribute(DeviceInfo deviceInfo, int attribute) {
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onDeviceCharacteristics(DeviceInfo deviceInfo, DeviceActions.ClickType[] clickTypes) {
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onDeviceDisconnected(DeviceInfo deviceInfo) {
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onDeviceName(DeviceInfo deviceInfo, String name) {
    }

    @Override // app.bluetooth.manager.ManagerListener
    public void onDeviceValue(DeviceInfo deviceInfo, int value) {
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        BluetoothLog.log(this.logTag, "onCreate");
        this.binder = new LocalBinder();
        // init runs before getInstance reads the singleton, and the listener is added before the
        // receiver is registered.
        WenBluetoothManager.init(this);
        this.bluetoothManager = WenBluetoothManager.getInstance();
        this.bluetoothManager.addListener(this);
        registerStateReceiver();
    }

    @Override // android.app.Service
    public void onDestroy() {
        // Teardown relies on onCreate having set both bluetoothManager and stateReceiver; the base
        // class cleans up last.
        this.bluetoothManager.removeListener(this);
        unregisterReceiver(this.stateReceiver);
        super.onDestroy();
    }

    private class BluetoothStateReceiver extends BroadcastReceiver {
        private BluetoothStateReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields Integer.MIN_VALUE, which never equals STATE_ON,
            // so it is only logged.
            int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
            BluetoothLog.log(WenBluetoothCoreService.this.logTag, "onReceive == " + intent.getAction() + " , status = " + state);
            // Only the turn-on state triggers onConnect; every other state is logged and ignored.
            if (state == BluetoothAdapter.STATE_ON) {
                WenBluetoothManager bleManager = WenBluetoothCoreService.this.bluetoothManager;
                if (bleManager != null) {
                    bleManager.onConnect();
                }
            }
        }
    }
}
