package bluetooth.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 蓝牙命令基类
 */
public abstract class Command {
    /**
     * 蓝牙命令集合
     */
    private ArrayList<Byte> bytes;

    /**
     * command构造器
     */
    Command() {
        bytes = new ArrayList();
    }

    /**
     * command构造器
     *
     * @param uuid0 byte0 [1个字节]
     * @param uuid1 byte1 [1个字节]
     */
    Command(byte uuid0, byte uuid1) {
        bytes = new ArrayList();
        addByte(uuid0);
        addByte(uuid1);
    }

    /**
     * 集合数组转数组
     *
     * @param list 集合
     * @return 数组
     */
    private byte[] toByteArray(List<Byte> list) {
        byte[] buff = new byte[list.size()];
        for (int i = 0; i < buff.length; i++) {
            buff[i] = list.get(i);
        }
        return buff;
    }

    /**
     * 命令封装
     *
     * @param frameData 命令
     * @return 封装后的命令
     */
    private byte[] frame(byte[] frameData) {
        // Frame layout is total length, payload, checksum; a length over 255 wraps in the first
        // byte.
        byte[] pos = new byte[frameData.length + 2];
        pos[0] = (byte) (frameData.length + 2);
        int checkSum = pos.length;
        // The sum starts at the frame length and adds each signed payload byte.
        for (int i = 1; i <= pos.length - 2; i++) {
            pos[i] = frameData[i - 1];
            checkSum = frameData[i - 1] + checkSum;
        }
        // Checksum is the two's complement of the low byte; with payload 0x82 0x02 the sum is 4 +
        // (-126) + 2 = -120, low byte 136, checksum 120.
        pos[pos.length - 1] = (byte) (((~(checkSum & 255)) + 1) & 255);
        return pos;
    }

    /**
     * int转byte
     *
     * @param value 等待转换的值
     * @return 转换后的
     */
    public byte toByte(int value) {
        // Keeps only the low 8 bits; 300 becomes 44 and -1 stays -1.
        return (byte) (value & 255);
    }


    /**
     * 追加命令
     *
     * @param value byte value 1个字节
     */
    public void addByte(byte value) {
        bytes.add(value);
    }

    /**
     * 返回封装后的命令
     *
     * @return 封装后的命令
     */
    public byte[] getFrame() {
        return frame(toByteArray(bytes));
    }

    /**
     * 命令转String
     *
     * @return String
     */
    @Override
    public String toString() {
        return Arrays.toString(frame(toByteArray(bytes)));
    }
}
