/*
 * Queues Command objects and writes their framed bytes, one at a time, to the GATT characteristic
 * picked by the service and characteristic UUIDs. execute adds commands and, when idle, posts a
 * CommandRunner on the given Handler. The runner calls writeValue for the queue head and re-posts
 * itself after delayMs while writes succeed. queue, running and gatt are shared with the runner;
 * queue is a plain ArrayList with no locking.
 */
package bluetooth.command;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.util.BluetoothLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CommandHandler {
    String tag = "CommandHandlerTAG";
    /**
     * 执行命令队列
     */
    List<Command> queue;
    /**
     * 重复执行延迟
     */
    long delayMs = 130;
    /**
     * 执行命令任务
     */
    private Runnable runner = new CommandRunner(this);
    /**
     * True from the moment execute posts the runner until the runner finds the queue empty or a
     * write fails; while it is true, execute only enqueues.
     */
    boolean running = false;
    /**
     * 蓝牙执行回调
     */
    CommandCallback callback;
    Handler postHandler;
    private BleDeviceClient connection;
    /**
     * 蓝牙服务id
     */
    private UUID serviceUuid;
    /**
     * 蓝牙服务特征id
     */
    private UUID characteristicUuid;
    /**
     * 蓝牙GATT服务
     */
    private BluetoothGatt gatt;

    public CommandHandler(BleDeviceClient connection, Handler postHandler, UUID serviceUuid, UUID characteristicUuid, CommandCallback callback) {
        this.connection = connection;
        this.postHandler = postHandler;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.queue = new ArrayList();
        this.callback = callback;
    }

    /**
     * 准备执行蓝牙命令
     * @param gatt 当前连接蓝牙
     */
    public void execute(BluetoothGatt gatt, boolean isPrepend, Command... commands) {
        // With isPrepend each command goes to index 0 in turn, so the batch ends up reversed at
        // the head: queue [X] plus A, B gives [B, A, X].
        for (Command command : commands) {
            if (isPrepend) {
                queue.add(0, command);
            } else {
                queue.add(command);
            }
        }
        BluetoothLog.log(tag, "executeCommand isRun = " + running);
        // gatt is stored only when a run starts, so a different gatt passed while running is
        // ignored until the next start.
        if (!running) {
            running = true;
            this.gatt = gatt;
            postHandler.post(runner);
        }
    }

    /**
     * 写特征
     * @param value 写入的蓝牙数据
     * @return true | false 蓝牙写入结果
     */
    public boolean writeValue(byte[] value) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        // A missing service starts discovery and reports failure, which makes the runner stop and
        // leave the command queued.
        if (service == null) {
            gatt.discoverServices();
            return false;
        }
        boolean result = false;
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic != null) {
            characteristic.setValue(value);
            // Calls writeCharacteristic again each time it returns false while the connection
            // reports connected; the loop ends only on success or disconnect.
            while (!result && characteristic != null && connection.isConnected()) {
                // todo 当写特征失败时。会一直不断的尝试写入
                result = gatt.writeCharacteristic(characteristic);
            }
        }
        return result;
    }
}
