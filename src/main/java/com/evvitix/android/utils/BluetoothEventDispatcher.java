/*
 * Wraps Bluetooth events in EventMessage objects and posts them on the default EventBus. post
 * sends an event type with no payload. postTransmit forwards a payload only for a fixed set of
 * device-callback types. Both end in postEvent, which builds the message and posts it, so
 * EventMessage subscribers see every event from either route.
 */
package com.evvitix.android.utils;

import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙事件统一分发器
 * <p>
 * 将蓝牙相关事件包装为 {@link EventMessage} 后投递到事件中心，
 * 同时提供传输事件（数据类蓝牙回调）专属的分发逻辑。
 * <p>
 * 主要功能：
 * <ul>
 *   <li>纯事件投递 {@link #post(EventType)}</li>
 *   <li>带数据的传输事件投递 {@link #postTransmit(EventType, BluetoothCallbackEventBusTransmit)}</li>
 * </ul>
 */
public class BluetoothEventDispatcher {
    /**
     * The payload is null, so subscribers must not read data from events sent this way.
     */
    public static void post(EventType eventType) {
        postEvent(eventType,null);
    }

    /**
     * 投递携带数据的蓝牙回调事件（如电力变化、开关状态、睡眠数据等）
     * <p>
     * 仅下列白名单中的事件类型会被分发，其余事件类型不处理。
     *
     * @param eventType 事件类型
     * @param data      蓝牙回调数据模型
     */
    public static void postTransmit(EventType eventType,BluetoothCallbackEventBusTransmit data) {
        // A switch on an enum throws NullPointerException when eventType is null; any type not
        // listed below falls to default and is dropped without posting.
        switch (eventType) {
            case EVENT_TYPE_WENBLUETOOTH_STATUS:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedFirmwareVersion:
            case EVENT_TYPE_WENBLUETOOTH_ElectricityChange:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedAction:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedActionGroup:
            case EVENT_TYPE_WENBLUETOOTH_Switch_STATUS_CHANGED:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedSleepSummer:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedSleepDetails:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatMode:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatRate:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedOfflineNianzhu:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureSupport:
            case EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureValue:
            {
                postEvent(eventType,data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Being public, this lets callers post any type with any payload and skip the whitelist in
     * postTransmit.
     */
    public static void postEvent(EventType eventType,Object data) {
        EventMessage eventMessage=new EventMessage(eventType,data);
        EventBus.getDefault().post(eventMessage);
    }
}
