package com.evvitix.android.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.UserProd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import bluetooth.command.BaseCommand;
import bluetooth.command.Command;
import bluetooth.command.ConfigCommand;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.manager.BleDeviceClient;

/**
 * 多设备命令群发工具类
 * <p>
 * 提供按条件过滤的设备命令分发能力：
 * <ul>
 *   <li>{@link #broadcast(Command)} —— 向所有已连接设备发送</li>
 *   <li>{@link #sendFiltered(BleDeviceClient, boolean, Command...)} —— 向指定设备发送，可过滤光闪命令</li>
 *   <li>{@link #sendToAllDevices(boolean, Command...)} —— 向所有已连接设备发送</li>
 *   <li>{@link #sendToSwitchedDevices(boolean, int, Command...)} —— 仅向开启了指定开关的设备发送</li>
 *   <li>{@link #sendToSwitchedUsers(Context, int, Command...)} —— 按用户列表中的开关状态发送</li>
 * </ul>
 * <p>
 * {@link #filterRogueCommands} 为 true 时，发送前会移除光闪类命令。
 */
public class DeviceCommandSender {

    /** 光闪命令过滤开关，true 表示发送前移除光闪命令 */
    public static boolean filterRogueCommands = false;

    /**
     * 按指定开关筛选用户后发送命令
     * <p>
     * 通过用户列表中保存的 switch 值判断目标用户是否开启对应开关，
     * 再将命令发送到其对应的蓝牙连接。
     *
     * @param context     Android 上下文
     * @param switchIndex 开关索引
     * @param commands    待发送命令（可变参数）
     */
    public static void sendToSwitchedUsers(Context context,
                                            int switchIndex,
                                            Command... commands) {
        List<UserProd> userProdList = AppDataCache.getUserProdList(context);
        WenBluetoothManager bm = WenBluetoothManager.getInstance();
        for (UserProd userProd : userProdList) {
            // Only a switch value of exactly 1 counts as on; any other value is skipped.
            if (userProd.getSwitchValue(switchIndex) == 1) {
                // The lookup may return null for a user whose device has no client; send then
                // returns without sending.
                BleDeviceClient client = bm.getClientByAddress(userProd.macAddress);
                send(client, commands);
            }
        }
    }

    /**
     * 广播命令到所有已连接设备
     * <p>
     * 针对单条命令通过 {@link #sendToAllDevices(boolean, Command...)} 发送。
     *
     * @param command 待广播的命令
     */
    public static void broadcast(Command command) {
        // Broadcasting always uses the false flag and still applies the light-flash filter.
        sendToAllDevices(false, command);
    }

    /**
     * 向指定设备客户端发送命令
     * <p>
     * 当 {@link #filterRogueCommands} 为 true 时，自动移除 ConfigCommand 和 BaseCommand 实例（光闪命令）。
     * 设备为空或未连接时不发送。
     *
     * @param bc               目标蓝牙设备客户端
     * @param isReDownSampling 传给设备客户端的执行标志
     * @param commands         待发送命令
     */
    public static void sendFiltered(BleDeviceClient bc, boolean isReDownSampling, Command... commands) {
        // A null or disconnected client is skipped silently, so callers may pass the result of an
        // address lookup without checking it.
        if (bc == null || !bc.isConnected()) {
            return;
        }

        if (filterRogueCommands) {
            // Arrays.asList is fixed-size and does not support remove, so it is copied into an
            // ArrayList before the iterator removes entries.
            List<Command> commandList = new ArrayList<>(Arrays.asList(commands));
            for (Iterator<Command> iterator = commandList.iterator(); iterator.hasNext(); ) {
                Command command = iterator.next();
                // ConfigCommand and BaseCommand instances are both treated as light-flash
                // commands; any subclass of either is also dropped.
                if (command instanceof ConfigCommand || command instanceof BaseCommand) {
                    iterator.remove();
                    LogUtils.a("rogue", "移除了光闪命令");
                }
            }
            // Rebinding the varargs array leaves the caller's array untouched, because removals
            // happen on a copied list; if every command is filtered out, an empty array is still
            // passed on.
            commands = commandList.toArray(new Command[]{});
        }
        bc.executeCommand(isReDownSampling, commands);
    }

    /**
     * 以 false 标志向指定设备发送命令，并按开关过滤光闪命令
     *
     * @param bc       目标蓝牙设备客户端
     * @param commands 待发送命令
     */
    public static void send(BleDeviceClient bc, Command... commands) {
        // This is the same as sendFiltered with the false flag.
        sendFiltered(bc, false, commands);
    }

    /**
     * 向所有已开启指定开关的设备发送命令
     * <p>
     * 遍历所有设备客户端，通过本地用户列表判断目标设备是否开启 switchIndex 开关。
     *
     * @param isReDownSampling 传给设备客户端的执行标志
     * @param switchIndex      开关索引
     * @param commands         待发送命令（可变参数）
     */
    public static void sendToSwitchedDevices(boolean isReDownSampling, int switchIndex, Command... commands) {
        WenBluetoothManager bm = WenBluetoothManager.getInstance();
        // A null manager means no clients are reachable, so nothing is sent.
        if (bm == null) return;
        List<BleDeviceClient> bcList = bm.getClients();
        for (BleDeviceClient bc : bcList) {
            // Devices that have no matching entry in the cached user list are skipped, as are
            // those whose switch value is not exactly 1.
            UserProd userProd = AppDataCache.findUserProd(MyApp.instance, bc.getDevice().getSerialNumber());
            if (userProd == null) continue;
            if (userProd.getSwitchValue(switchIndex) != 1) continue;
            sendFiltered(bc, isReDownSampling, commands);
        }
    }

    /**
     * 向所有已连接设备发送命令
     *
     * @param isReDownSampling 传给设备客户端的执行标志
     * @param commands         待发送命令（可变参数）
     */
    public static void sendToAllDevices(boolean isReDownSampling, Command... commands) {
        WenBluetoothManager bm = WenBluetoothManager.getInstance();
        if (bm == null) return;
        List<BleDeviceClient> bcList = bm.getClients();
        for (BleDeviceClient bc : bcList) {
            // Each client is checked for null and connection inside sendFiltered, so disconnected
            // entries in the list are skipped.
            sendFiltered(bc, isReDownSampling, commands);
        }
    }
}
