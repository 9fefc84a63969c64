/*
 * Builds one fixed-shape command: header -123, 10 followed by five bytes from the Builder. The
 * Builder's field names differ from the constructor's parameter names, so the mapping in build
 * decides the byte order.
 */
package bluetooth.command;

/**
 * 设置命令
 */
public class SettingsCommand extends Command {

    SettingsCommand(byte uuid0, byte uuid1) {
        super(uuid0, uuid1);
    }

    /**
     * Payload order is the parameter order, and each value is cut to 8 bits.
     */
    SettingsCommand(int param, int type, int value, int size, int forword) {
        this((byte) -123, (byte) 10);
        addByte(toByte(param));
        addByte(toByte(type));
        addByte(toByte(value));
        addByte(toByte(size));
        addByte(toByte(forword));
    }

    public static class Builder {

        protected int type = 1;
        protected int version = 22;
        protected int flags = 0;
        protected int size = 8;
        protected int reserved = 0;

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public SettingsCommand build() {
            // type, version, flags, size and reserved go into param, type, value, size and
            // forword. The defaults send -123, 10, 1, 22, 0, 8, 0, framed as length 9 with
            // checksum 73.
            return new SettingsCommand(this.type, this.version, this.flags, this.size, this.reserved);
        }

        public Builder setReserved(int reserved) {
            this.reserved = reserved;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
