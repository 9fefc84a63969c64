/*
 * Splits a firmware file into blocks of chunks for upload. parseFile starts a background task that
 * reads the file, appends a one-byte XOR checksum and cuts the bytes into 240-byte blocks of
 * 20-byte chunks. It stores the result and its BlockInfo on this handler, and getBlockBytes then
 * returns single chunks by block and chunk index. The parsing flag is set before the task runs and
 * cleared after it ends, so parseFile ignores calls while a parse is underway. The listener gets 0
 * before reading, 1 on success, and -1 with the exception message on failure.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.os.AsyncTask;

import app.bluetooth.util.BluetoothLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

class FirmwareBlockHandler {
    private BlockInfo blockInfo;
    private byte[][][] blocks;
    private String filePath;
    /**
     * Written only by the task's pre- and post-execute steps, both on the main thread.
     */
    private boolean parsing;

    public FirmwareBlockHandler(String filePath) {
        this.filePath = filePath;
    }

    public BlockInfo getBlockInfo() {
        return this.blockInfo;
    }

    public void setBlockInfo(BlockInfo blockInfo) {
        this.blockInfo = blockInfo;
    }

    public void parseFile(ProgressListener progressListener) {
        if (!this.parsing) {
            new ParseBlockTask(progressListener).execute(this.filePath);
        }
    }

    public void setBlocks(byte[][][] blocks) {
        this.blocks = blocks;
    }

    /**
     * Requires a successful parse first; in the last block, slots past its real chunks stay null.
     */
    public byte[] getBlockBytes(int blockPosition, int chunkPosition) {
        BluetoothLog.log("WenBlockHandlerTAG", "getBlockBytes blockPosition = " + blockPosition + " , chunkPosition = " + chunkPosition);
        return this.blocks[blockPosition][chunkPosition];
    }

    public interface ProgressListener {
        void onParseStatus(int errorCode, String message);
    }

    private class ParseBlockTask extends AsyncTask<String, Void, Boolean> {
        private ProgressListener listener;

        public ParseBlockTask(ProgressListener progressListener) {
            this.listener = progressListener;
        }

        /**
         * XOR of all bytes, for example 0x01 and 0x03 give 0x02. The reserved last byte is still
         * zero when this runs, so it leaves the result unchanged.
         */
        private byte computeChecksum(byte[] data) {
            byte checksum = 0;
            for (int i = 0; i < data.length; i++) {
                checksum = (byte) (checksum ^ data[i]);
            }
            return checksum;
        }

        @Override // android.os.AsyncTask
        protected Boolean doInBackground(String... paths) {
            FileInputStream fileInputStream = null;
            try {
                String path = paths[0];
                BlockInfo blockInfo = new BlockInfo();
                blockInfo.blockSize = 240;
                blockInfo.chunkSize = 20;
                // 240 / 20 gives 12 chunk slots per block.
                blockInfo.chunksPerBlock = (int) Math.ceil((blockInfo.blockSize * 1.0d) / blockInfo.chunkSize);
                fileInputStream = new FileInputStream(path);
                // One byte beyond the available count is reserved for the checksum; a 500-byte
                // file gives countByteSize 501.
                blockInfo.countByteSize = fileInputStream.available() + 1;
                byte[] fileBytes = new byte[blockInfo.countByteSize];
                fileInputStream.read(fileBytes);
                // the extra last byte carries the checksum of the file
                blockInfo.crc = computeChecksum(fileBytes);
                fileBytes[blockInfo.countByteSize - 1] = blockInfo.crc;
                // For 501 bytes, ceil(501 / 240) gives 3 blocks.
                blockInfo.numberOfBlocks = (int) Math.ceil((blockInfo.countByteSize * 1.0d) / blockInfo.blockSize);
                byte[][][] blockChunks = new byte[blockInfo.numberOfBlocks][][];
                int chunkCount = 0;
                int offset = 0;
                for (int blockIndex = 0; blockIndex < blockInfo.numberOfBlocks; blockIndex++) {
                    int blockLength = blockInfo.blockSize;
                    if (blockIndex + 1 == blockInfo.numberOfBlocks) {
                        // For 501 bytes the last block holds 501 % 240 = 21 bytes.
                        blockLength = blockInfo.countByteSize % blockInfo.blockSize;
                        // a last block that is exactly full leaves no remainder
                        if (blockLength == 0) {
                            blockLength = blockInfo.blockSize;
                        }
                        blockInfo.lastBlockSize = blockLength;
                    }
                    // Every block gets 12 slots even when its data needs fewer, so in the 501-byte
                    // case the last block fills two slots and leaves ten null.
                    blockChunks[blockIndex] = new byte[blockInfo.chunksPerBlock][];
                    int chunkIndex = 0;
                    int position = 0;
                    while (position < blockLength) {
                        int length = blockInfo.chunkSize;
                        // The first test trims a chunk at the end of the file: in the example's
                        // last block, offset 480 gives a full 20-byte chunk, then offset 500
                        // leaves a 1-byte chunk.
                        if (blockInfo.chunkSize + offset > blockInfo.countByteSize) {
                            length = blockInfo.countByteSize - offset;
                        } else if (blockInfo.chunkSize + position > blockLength) {
                            length = blockInfo.countByteSize % blockInfo.chunkSize;
                        }
                        int end = length + offset;
                        blockChunks[blockIndex][chunkIndex] = Arrays.copyOfRange(fileBytes, offset, end);
                        chunkCount++;
                        // position advances by the full chunk size even after a short chunk, which
                        // ends the loop for the last block.
                        position += blockInfo.chunkSize;
                        offset = end;
                        chunkIndex++;
                    }
                }
                // The 501-byte example gives 12 + 12 + 2 = 26 chunks.
                blockInfo.totalChunkCounter = chunkCount;
                // Results are stored from the background thread before onPostExecute clears the
                // flag.
                FirmwareBlockHandler.this.setBlockInfo(blockInfo);
                FirmwareBlockHandler.this.setBlocks(blockChunks);
                return true;
            } catch (Exception e) {
                // On failure the listener is called from the background thread, unlike the 0 and 1
                // calls; onPostExecute then only clears the flag.
                BluetoothLog.log("DeviceUpgradeManagerTAG", "ParseBlockTask Exception = " + e.getMessage());
                if (this.listener != null) {
                    this.listener.onParseStatus(-1, e.getMessage());
                }
                return false;
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Boolean success) {
            if (success.booleanValue() && this.listener != null) {
                this.listener.onParseStatus(1, "ok");
            }
            FirmwareBlockHandler.this.parsing = false;
        }

        @Override // android.os.AsyncTask
        protected void onPreExecute() {
            FirmwareBlockHandler.this.parsing = true;
            if (this.listener != null) {
                this.listener.onParseStatus(0, "is ready");
            }
        }
    }
}
