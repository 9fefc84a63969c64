/*
 * Forwards each internal client callback, unchanged, to every ManagerListener in the manager's
 * list; the manager installs one instance as the event listener of each client it creates.
 * Connection-related events also call onAdapterStateChanged on each listener right after the
 * forwarded call: 0 for client data and device disconnect, 1 for connect, 2 for client disconnect.
 * onCharacteristicChange is the only callback that can stop early, returning true as soon as any
 * listener does.
 */
package app.bluetooth.manager;

import app.bluetooth.device.AlarmModel;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.device.StepRecord;
import app.bluetooth.device.WearStatus;
import app.bluetooth.action.DeviceActions;
import app.bluetooth.util.AdvertiseData;

import java.util.List;
import java.util.UUID;

/**
 * Fans each client event out to every registered ManagerListener in the order they were added. The
 * listeners list is copy-on-write, so a listener may add or remove listeners (itself too) from
 * inside a callback; the event still reaches the listeners registered when it began.
 */
class ListenerDispatcher implements ClientEventListener {

    /**
     * manager.listeners is read afresh on each event, so a listener added now takes part from the
     * next event on.
     */
    final WenBluetoothManager manager;

    ListenerDispatcher(WenBluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClientData(BleDeviceClient client, int eventCode, String eventName, DeviceInfo deviceInfo) {
        // Each listener gets its data call and then its state call before the next listener runs:
        // with A and B registered, the order is A data, A state 0, B data, B state 0.
        for (ManagerListener l : manager.listeners) {
            l.onClientData(client, eventCode, eventName, deviceInfo);
            l.onAdapterStateChanged(0);
        }
    }

    @Override
    public void onClientConnected(BleDeviceClient client, DeviceInfo deviceInfo) {
        // Same interleaving as onClientData, with state code 1.
        for (ManagerListener l : manager.listeners) {
            l.onClientConnected(client, deviceInfo);
            l.onAdapterStateChanged(1);
        }
    }

    @Override
    public void onDeviceFound(DeviceInfo deviceInfo) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceFound(deviceInfo);
        }
    }

    @Override
    public void onDeviceRssi(DeviceInfo deviceInfo, int rssi) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceRssi(deviceInfo, rssi);
        }
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, AdvertiseData data) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceAdvertise(deviceInfo, data);
        }
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType result) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceAdvertise(deviceInfo, result);
        }
    }

    @Override
    public void onDeviceWearStatus(DeviceInfo deviceInfo, WearStatus wearStatus) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceWearStatus(deviceInfo, wearStatus);
        }
    }

    @Override
    public void onDeviceAlarm(DeviceInfo deviceInfo, AlarmModel status) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceAlarm(deviceInfo, status);
        }
    }

    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo, StepRecord stepRecord) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceInfo(deviceInfo, stepRecord);
        }
    }

    @Override
    public void onDeviceFlag(DeviceInfo deviceInfo, Boolean flag) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceFlag(deviceInfo, flag);
        }
    }

    @Override
    public void onDeviceText(DeviceInfo deviceInfo, String text) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceText(deviceInfo, text);
        }
    }

    @Override
    public void onDeviceItems(DeviceInfo deviceInfo, List<SleepDay> items) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceItems(deviceInfo, items);
        }
    }

    @Override
    public void onDeviceCharacteristics(DeviceInfo deviceInfo, DeviceActions.ClickType[] characteristics) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceCharacteristics(deviceInfo, characteristics);
        }
    }

    /**
     * Listeners are asked in registration order. If A returns false and B returns true, true is
     * returned and no later listener is asked. With no listeners, or none claiming the change, the
     * result is false.
     */
    @Override
    public boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuid, byte[] data, int rssi) {
        for (ManagerListener l : manager.listeners) {
            if (l.onCharacteristicChange(deviceInfo, uuid, data, rssi)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClientDisconnected(BleDeviceClient client, DeviceInfo deviceInfo) {
        // State code 2 follows each listener's disconnect call.
        for (ManagerListener l : manager.listeners) {
            l.onClientDisconnected(client, deviceInfo);
            l.onAdapterStateChanged(2);
        }
    }

    @Override
    public void onDeviceDisconnected(DeviceInfo deviceInfo) {
        // Uses code 0, the same value sent after client data.
        for (ManagerListener l : manager.listeners) {
            l.onDeviceDisconnected(deviceInfo);
            l.onAdapterStateChanged(0);
        }
    }

    @Override
    public void onDeviceValue(DeviceInfo deviceInfo, int value) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceValue(deviceInfo, value);
        }
    }

    @Override
    public void onDeviceName(DeviceInfo deviceInfo, String name) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceName(deviceInfo, name);
        }
    }

    @Override
    public void onDeviceServices(DeviceInfo deviceInfo, List<SleepCounterModel> services) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceServices(deviceInfo, services);
        }
    }

    @Override
    public void onDeviceAttribute(DeviceInfo deviceInfo, int attribute) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceAttribute(deviceInfo, attribute);
        }
    }

    @Override
    public void onDeviceEvent(DeviceInfo deviceInfo, int eventCode) {
        for (ManagerListener l : manager.listeners) {
            l.onDeviceEvent(deviceInfo, eventCode);
        }
    }
}
