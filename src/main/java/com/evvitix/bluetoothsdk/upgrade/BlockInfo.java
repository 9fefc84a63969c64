/*
 * Holds the layout that FirmwareBlockHandler computes for a firmware image: the total size
 * including the appended checksum byte, block and chunk sizes, block and chunk counts, the size of
 * the last block and the checksum itself. toString writes every field on one line for logging.
 */
package com.evvitix.bluetoothsdk.upgrade;

class BlockInfo {
    public int blockSize;
    public int chunkSize;
    public int chunksPerBlock;
    public int countByteSize;
    public byte crc;
    public int lastBlockSize;
    public int numberOfBlocks;
    public int totalChunkCounter;

    BlockInfo() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("countByteSize = ");
        sb.append(this.countByteSize);
        sb.append(" , blockSize = ");
        sb.append(this.blockSize);
        sb.append(" , chunkSize = ");
        sb.append(this.chunkSize);
        sb.append(" , numberOfBlocks = ");
        sb.append(this.numberOfBlocks);
        sb.append(" , totalChunkCounter = ");
        sb.append(this.totalChunkCounter);
        sb.append(" , lastBlockSize = ");
        sb.append(this.lastBlockSize);
        sb.append(" , chunksPerBlockCount = ");
        sb.append(this.chunksPerBlock);
        sb.append(" , crc = ");
        // The byte is printed as unsigned hex with a 0x prefix, right-aligned in ten columns; a
        // crc of -1 prints as 0xff.
        sb.append(String.format("%#10x", Byte.valueOf(this.crc)));
        return sb.toString();
    }
}
