/*
 * Performs a SPOTA firmware upgrade over an open GATT connection as a state machine driven by
 * characteristic events. onFail resets state and asks FirmwareBlockHandler to parse the file, and
 * onParseStatus then enables status notifications. Each later event goes through
 * onCharacteristicChange, which picks a step index; dispatchStep turns that index into the next
 * write: memory type, patch length, a data chunk, the end signal, or an exit. Data goes out one
 * chunk at a time, and the next block waits until the device acknowledges the previous one with
 * status 0x2. A timeout task is re-armed after every chunk and cleared on exit, and onStart
 * cancels the run.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.listener.QueryListener;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.action.BaseDeviceListener;
import app.bluetooth.util.BluetoothLog;
import app.bluetooth.util.BluetoothUuids;

public class SpotaUpgrader extends UpgradeHandler implements BaseDeviceListener, FirmwareBlockHandler.ProgressListener {
    /**
     * Block layout from the parser. It is null until onParseStatus succeeds, and sendBlock and
     * setPatchLength read it.
     */
    private BlockInfo wenBlock;
    private BluetoothGatt bluetoothGatt;
    DeviceInfo device;
    private BleDeviceClient connection;
    UpgradeListener listener;
    private FirmwareBlockHandler parser;
    private Map<Integer, String> errorDescriptions;
    QueryListener logger;
    private String tag = "WenDialogDFUTAG";
    private Handler handler;
    /**
     * Set by onFail and cleared by an exit, a cancel or onFinish. onCharacteristicChange ignores
     * events while it is false, and onFail will not start while it is true.
     */
    boolean running = false;
    /**
     * Set once the chunk count reaches the last block. From then on, a 0x2 status means "set the
     * final patch length" rather than a block acknowledgement.
     */
    private boolean lastBlockSent = false;
    private boolean allBlocksSent = false;
    /**
     * Marks that the final, shorter patch length was written, so the next 0x2 status leads to the
     * end signal.
     */
    private boolean patchLengthSet = false;
    private boolean endSignalSent = false;
    /**
     * Blocks the device has acknowledged; sendBlock will not start block n until this reaches n.
     */
    private int blocksAcked = 0;
    /**
     * Counts chunks written, not blocks. Both the block and the chunk position are derived from
     * it.
     */
    private int sentBlocks;
    /**
     * Delay after each chunk write before timeoutTask runs, unless another chunk is sent first.
     */
    private long timeoutMs = 10000L;
    private Runnable timeoutTask = new UpgradeTimeoutTask(this);


    protected SpotaUpgrader(String filePath, BleDeviceClient connection, UpgradeListener listener) {
        this.connection = connection;
        this.bluetoothGatt = this.connection.getGatt();
        // Registers this object as a listener on the connection; removeHandler undoes this on
        // success and on cancel.
        this.connection.addHandler(this);

        parser = new FirmwareBlockHandler(filePath);

        device = connection.getDevice();

        this.listener = listener;
        // new Handler() binds to the constructing thread's looper, where timeoutTask will run.
        handler = new Handler();

        logger = WenBluetoothManager.getInstance().getConnectionStateListener();

        initErrorMessages();
    }

    /**
     * Maps a step index to its action and returns false for any index without one, such as -1,
     * which onCharacteristicChange uses to mean "nothing to do". Step -101 ends the run: it
     * cancels the timeout, clears running and reports the error code with its text from
     * errorDescriptions, which is null for codes not in the map.
     */
    private boolean dispatchStep(int step, int errorCode) {

        BluetoothLog.log(tag, "dispatchStep step = " + step + " , errorCode = " + errorCode);
        logger.report(true, device, "dispatchStep step = " + step + " , errorCode = " + errorCode);

        boolean result = true;
        switch (step) {
            case -101://exit upgrade process
                handler.removeCallbacks(timeoutTask);
                running = false;
                String errorDesc = errorDescriptions.get(errorCode);
                BluetoothLog.log(tag, "upgrade is fail errCode = " + errorCode + " , errorDesc = " + errorDesc);
                logger.report(true, device, "upgrade is fail errCode = " + errorCode + " , errorDesc = " + errorDesc);

                if (listener != null) {
                    listener.onStateChanged(errorCode, errorDesc);
                }
                break;
            case 2://set memory type
                setMemoryType();
                break;
            case 4://set patch length
                setPatchLength();
                break;
            case 5://send block
                sendBlock();
                break;
            case 6://send the end of block signal
                sendEndSignal();
                break;
            case 7://restart
                onFinish();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Writes an integer in the given format at offset 0 of a SPOTA service characteristic and
     * returns whether the write was started. getService returns null for a missing service, so the
     * resulting exception is logged and turned into false, which every caller treats as a failed
     * step.
     */
    private boolean writeValue(UUID characteristicUuid, int formatType, int value) {
        if (bluetoothGatt == null) {
            BluetoothLog.log(tag, "setCharacteristicValue mBluetoothGatt is null");
            return false;
        }

        try {
            BluetoothGattCharacteristic charact = bluetoothGatt.getService(BluetoothUuids.SPOTA_SERVICE).getCharacteristic(characteristicUuid);
            charact.setValue(value, formatType, 0);
            return bluetoothGatt.writeCharacteristic(charact);
        } catch (Exception e) {
            logger.report(true, device, "setCharacteristicValue Exception = " + e.getMessage());
            BluetoothLog.log(tag, "setCharacteristicValue Exception = " + e.getMessage());
            return false;
        }
    }

    /**
     * Both calls are needed: setCharacteristicNotification enables local delivery, and the
     * descriptor write asks the device to notify. onCharacteristicChange treats type 3 on the
     * status characteristic as the signal to set the memory type.
     */
    private void enableNotifications() {
        BluetoothGattCharacteristic mCharacteristic = bluetoothGatt
                .getService(BluetoothUuids.SPOTA_SERVICE)
                .getCharacteristic(BluetoothUuids.STATUS_CHARACTERISTIC);
        bluetoothGatt.setCharacteristicNotification(mCharacteristic, true);

        BluetoothGattDescriptor descriptor = mCharacteristic.getDescriptor(BluetoothUuids.NOTIFICATION_DESCRIPTOR);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        boolean isSuc = bluetoothGatt.writeDescriptor(descriptor);

        BluetoothLog.log(tag, "enableNotifications , isSuc = " + isSuc);
        logger.report(true, device, "enableNotifications , isSuc = " + isSuc);
        if (!isSuc) {
            abortUpgrade();
        }
    }

    /**
     * Texts for the status codes the device can notify, looked up when step -101 reports an error.
     * Code 2 is also what abortUpgrade reports for local failures.
     */
    private void initErrorMessages() {
        errorDescriptions = new HashMap<>();
        errorDescriptions.put(2, "Data write exception");
        errorDescriptions.put(3, "Forced exit of SPOTA service. See Table 1");
        errorDescriptions.put(4, "Patch Data CRC mismatch.");
        errorDescriptions.put(5, "Received patch Length not equal to PATCH_LEN characteristic value.");
        errorDescriptions.put(6, "External Memory Error. Writing to external device failed.");
        errorDescriptions.put(7, "Internal Memory Error. Not enough internal memory space for patch.");
        errorDescriptions.put(8, "Invalid memory device.");
        errorDescriptions.put(9, "Application error.");
        errorDescriptions.put(0x0b, "Invalid image bank");
        errorDescriptions.put(0x0c, "Invalid image header");
        errorDescriptions.put(0x0d, "Invalid image size");
        errorDescriptions.put(0x0e, "Invalid product header");
        errorDescriptions.put(0x0f, "Same Image Error");
        errorDescriptions.put(0x10, " Failed to read from external memory device");
    }

    private void abortUpgrade() {
        dispatchStep(-101, 2);
    }

    /**
     * Sends one chunk per call, so a block takes chunksPerBlock write events. Progress is the
     * fraction already sent and is reported before the bounds check, so a call after the last
     * chunk reports 1.0 and sends nothing. Example with 4 chunks per block, 3 blocks and 10
     * chunks: sentBlocks 4 maps to block 1, chunk 0, and waits until blocksAcked is 1.
     */
    private void sendBlock() {
        try {
            BluetoothGattCharacteristic charact = bluetoothGatt.getService(BluetoothUuids.SPOTA_SERVICE).getCharacteristic(BluetoothUuids.PATCH_DATA_CHARACTERISTIC);

            if (listener != null) {
                listener.onProgress(sentBlocks * 1.0 / wenBlock.totalChunkCounter);
            }
            if (sentBlocks < wenBlock.totalChunkCounter) {
                int blockPosition = sentBlocks / wenBlock.chunksPerBlock;
                int chunkPosition = sentBlocks % wenBlock.chunksPerBlock;

                // Returning here leaves the previous timeout pending; the next 0x2 status raises
                // blocksAcked and calls sendBlock again.
                if (blocksAcked < blockPosition) {
                    BluetoothLog.log(tag, "sendBlock wait for " + blocksAcked + " / " + blockPosition);
                    logger.report(true, device, "sendBlock wait for " + blocksAcked + " / " + blockPosition);
                    return;
                }

                handler.removeCallbacks(timeoutTask);

                final byte[] tempBlock = parser.getBlockBytes(blockPosition, chunkPosition);
                charact.setValue(tempBlock);
                // Chunks are written without response. The write event for PATCH_DATA is mapped to
                // step 5, which sends the next chunk.
                charact.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                boolean isSuc = bluetoothGatt.writeCharacteristic(charact);

                sentBlocks++;

                // With 4 chunks per block and 3 blocks, this becomes true when sentBlocks reaches
                // 8, right after block 1's last chunk. The 0x2 that acknowledges block 1 then
                // triggers the final patch length, and allBlocksSent follows at sentBlocks 10.
                if (sentBlocks / wenBlock.chunksPerBlock == wenBlock.numberOfBlocks - 1) {
                    lastBlockSent = true;
                }
                if (lastBlockSent && sentBlocks == wenBlock.totalChunkCounter) {
                    allBlocksSent = true;
                }

                BluetoothLog.log(tag, "sendBlock isSuc = " + isSuc + " , tempBlock.length = " + tempBlock.length +
                        " ,  blockPosition = " + blockPosition + " , chunkPosition = " + chunkPosition
                        + " , lastBlock = " + lastBlockSent + " , " + (sentBlocks - 1) + "/" + wenBlock.totalChunkCounter + " , mBlockPosition = " + blocksAcked);

                if (!isSuc) {
                    abortUpgrade();
                } else {
                    // Re-armed only after a write that started, so timeoutTask runs if no further
                    // chunk goes out within timeoutMs.
                    handler.postDelayed(timeoutTask, timeoutMs);
                }
            }
        } catch (Exception e) {
            BluetoothLog.log(tag, "sendBlock Exception = " + e.getMessage());
            logger.report(true, device, "sendBlock Exception = " + e.getMessage());
            abortUpgrade();
        }
    }

    private void sendEndSignal() {
        // Set before writing so that the next 0x2 status is read as success. The timeout is
        // cancelled because no more chunks follow.
        endSignalSent = true;

        handler.removeCallbacks(timeoutTask);

        int value = -33554432;
        boolean isSuc = writeValue(BluetoothUuids.MEMORY_DEVICE_CHARACTERISTIC, BluetoothGattCharacteristic.FORMAT_UINT32, value);

        BluetoothLog.log(tag, "sendEndSignal isSuc = " + isSuc);
        logger.report(true, device, "sendEndSignal isSuc = " + isSuc);
        if (!isSuc) {
            abortUpgrade();
        }
    }

    private void setMemoryType() {
        int memoryInfo;
        // memory type is sent in the most significant byte
        memoryInfo = ((18 | 0x01) << 24);
        // 18 | 0x01 is 19, so the UINT32 written is 0x13000000. A 0x10 status answer then leads to
        // setPatchLength.
        boolean isSuc = writeValue(BluetoothUuids.MEMORY_DEVICE_CHARACTERISTIC, BluetoothGattCharacteristic.FORMAT_UINT32, memoryInfo);
        BluetoothLog.log(tag, "setMemoryType: " + String.format("%#10x", memoryInfo) + " , isSuc = " + isSuc);
        logger.report(true, device, "setMemoryType: " + String.format("%#10x", memoryInfo) + " , isSuc = " + isSuc);
        if (!isSuc) {
            abortUpgrade();
        }
    }

    /**
     * Writes the regular block size, or the last block's size once lastBlockSent is set. The
     * second case also sets patchLengthSet, so a later 0x2 status leads to the end signal.
     */
    private void setPatchLength() {
        int blocksize = wenBlock.blockSize;
        if (lastBlockSent) {
            blocksize = wenBlock.lastBlockSize;
            patchLengthSet = true;
        }

        boolean isSuc = writeValue(BluetoothUuids.PATCH_LENGTH_CHARACTERISTIC, BluetoothGattCharacteristic.FORMAT_UINT16, blocksize);
        BluetoothLog.log(tag, "setPatchLength blocksize = " + blocksize + " , isSuc = " + isSuc);
        logger.report(true, device, "setPatchLength blocksize = " + blocksize + " , isSuc = " + isSuc);
        if (!isSuc) {
            abortUpgrade();
        }
    }

    /**
     * Called by the parser when parsing is done. Code 1 continues by enabling notifications. Code
     * -1 ends the upgrade and reports the failure to the listener.
     */
    @Override
    public final void onParseStatus(int errorCode, String message) {
        if (errorCode == 1) {//parsing succeeded
            wenBlock = parser.getBlockInfo();
            logger.report(true, device, "data blocks parsing success , " + wenBlock.toString());
            BluetoothLog.log(tag, "onParseStatus mWenBlock = " + wenBlock.toString());
            // The chain continues from here. The memory type is written only after the descriptor
            // write is reported.
            enableNotifications();
        } else if (errorCode == -1) {//parsing failed
            logger.report(true, device, "data blocks parsing failed , errorCode = " + errorCode + " , message = " + message);
            abortUpgrade();
        }
    }

    /**
     * Turns one event into a step index and runs it through dispatchStep. Any other event type or
     * an unexpected UUID yields -1, which does nothing. index starts at 4, so both a 0x10 status
     * and a 0x2 that arrives after the last block, before its patch length is set, lead to
     * setPatchLength.
     */
    @Override
    public final boolean onCharacteristicChange(DeviceInfo deviceInfo, UUID uuids, byte[] value, int type) {
        boolean result = false;
        // Events that arrive while not running, or from another device, are ignored and return
        // false.
        if (running && deviceInfo.getMacAddress().equals(device.getMacAddress())) {
            int index = 4;
            String stringValue = "";
            int errorCode = -1;
            switch (type) {
                case 0://receive notify
                    if (uuids.equals(BluetoothUuids.STATUS_CHARACTERISTIC)) {
                        // BigInteger reads the bytes as a big-endian signed number. The format
                        // pads to width 10, and trim leaves a form such as 0x2 or 0x10.
                        Integer intValue = new BigInteger(value).intValue();
                        stringValue = String.format("%#10x", intValue).trim();

                        BluetoothLog.log(tag, "onCharacteristicParse charactValue = " + stringValue);
                        if (stringValue.equals("0x10")) {
                            // index stays 4: set the patch length
                        } else if (stringValue.equals("0x2")) {
                            // With 4 chunks per block, 3 blocks and 10 chunks: the 0x2 for block 1
                            // arrives with lastBlockSent set but patchLengthSet clear, so it sets
                            // the last length. The 0x2 after chunk 9 sends the end signal, and the
                            // next 0x2 is success.
                            if (lastBlockSent) {
                                if (patchLengthSet) {
                                    if (!endSignalSent) {
                                        index = 6;
                                    } else {
                                        BluetoothLog.log(tag, "upgrade success");
                                        // Removing this listener from the connection ends the run
                                        // on success. Index -1 then makes dispatchStep do nothing.
                                        connection.removeHandler(this);
                                        listener.onSuccess();
                                        index = -1;
                                    }
                                }
                            } else {
                                blocksAcked += 1;
                                index = 5;
                            }
                        } else {
                            // The hex digits are parsed as hexadecimal, so "0xb" becomes 11.
                            String errCode = stringValue.replace("0x", "");
                            // Any other status ends the run, and its code is looked up in
                            // errorDescriptions.
                            index = -101;
                            errorCode = (int) Long.parseLong(errCode, 16);
                        }
                    } else {
                        index = -1;
                    }
                    break;
                case 2://write success
                    if (uuids.equals(BluetoothUuids.PATCH_LENGTH_CHARACTERISTIC)) {
                        // In the last block no 0x2 acknowledgement is counted, so completing the
                        // final patch length write counts instead and lets sendBlock start the
                        // last block.
                        if (lastBlockSent) {
                            blocksAcked += 1;
                        }
                        index = 5;
                    } else if (uuids.equals(BluetoothUuids.PATCH_DATA_CHARACTERISTIC)) {
                        // Each completed chunk write sends the next chunk, or stops inside
                        // sendBlock if the block is not yet acknowledged.
                        index = 5;
                    } else {
                        index = -1;
                    }
                    break;
                case 3://start listener success
                    if (uuids.equals(BluetoothUuids.STATUS_CHARACTERISTIC)) {
                        // Only the notification setup of the status characteristic starts the
                        // sequence with the memory-type step.
                        index = 2;
                    } else {
                        index = -1;
                    }
                    break;
                default:
                    index = -1;
                    break;
            }
            BluetoothLog.log(tag, "onCharacteristicChange index = " + index + " , status = " + type + "  , uuids = " + uuids.toString() + " , stringValue = " + stringValue + " , runStatus = " + running);

            result = dispatchStep(index, errorCode);
        }
        return result;
    }

    /**
     * Cancels the run: clears running, drops the pending timeout and unregisters from the
     * connection.
     */
    @Override
    public void onStart() {
        BluetoothLog.log(tag, "user cancel upgrade");
        logger.report(true, device, "user cancel upgrade");

        running = false;
        handler.removeCallbacks(timeoutTask);
        connection.removeHandler(this);
    }

    /**
     * Sends the restart value only after every chunk was sent; otherwise it only logs.
     * allBlocksSent is cleared first so a repeated call does nothing, and running is cleared so
     * onFail may start a new run.
     */
    @Override
    public final void onFinish() {
        if (allBlocksSent) {
            allBlocksSent = false;
            running = false;
            int value = -50331648;
            boolean isSuc = writeValue(BluetoothUuids.MEMORY_DEVICE_CHARACTERISTIC, BluetoothGattCharacteristic.FORMAT_UINT32, value);
            // A failed write reports error code 2 through dispatchStep before the log lines run.
            if (!isSuc) {
                abortUpgrade();
            }
            logger.report(true, device, "sendRestart isSuc = " + isSuc);
            BluetoothLog.log(tag, "sendRestart isSuc = " + isSuc);
        } else {
            logger.report(true, device, "sendRestart failed , the data has not been sent out");
            BluetoothLog.log(tag, "sendRestart failed , the data has not been sent out");
        }
    }

    /**
     * Starts an upgrade unless one is running. Every counter and flag is reset before parsing,
     * because onCharacteristicChange and sendBlock read them from the first event on. parseFile
     * reports back through onParseStatus.
     */
    @Override
    public void onFail() {
        if (running) {
            logger.report(true, device, "UpgradeManger is run , stop upgrade");
            BluetoothLog.log(tag, "UpgradeManger is run , stop");
            return;
        }
        logger.report(true, device, "-------------start firmeware Upgrade--------deleteflags----");
        BluetoothLog.log(tag, "start");
        sentBlocks = 0;
        running = true;
        blocksAcked = 0;
        lastBlockSent = false;
        allBlocksSent = false;
        patchLengthSet = false;
        endSignalSent = false;
        parser.parseFile(this);
        logger.report(true, device, "do parsing data blocks");
    }
}
