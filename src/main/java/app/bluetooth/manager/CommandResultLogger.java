/*
 * Writes each command outcome from CommandHandler to the owning client's logger, with the frame in
 * hex, success or failed, and the command class name. client.logger must therefore be set before
 * any command runs.
 */
package app.bluetooth.manager;

import bluetooth.command.Command;
import bluetooth.command.CommandCallback;
import app.bluetooth.util.BluetoothLog;

/**
 * （3）观察者 命令回调处理主要上报执行结果日志：
 * <p>
 * 1、onCommandResult：命令回调
 */
class CommandResultLogger implements CommandCallback {
    final BleDeviceClient client;

    CommandResultLogger(BleDeviceClient client) {
        this.client = client;
    }

    /**
     * 1、命令回调 处理执行结果日志上报
     */
    @Override
    public void onCommandResult(Command command, boolean result) {
        client.logger.report(false, client.deviceInfo, "executeCommand { " + BluetoothLog.toHexString(command.getFrame()) + " } " + (result ? "success" : "failed") + " , " + command.getClass().getName());
    }
}
