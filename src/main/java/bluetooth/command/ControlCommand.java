/*
 * Builds a fixed-size command: header bytes -117, 4 followed by eleven payload bytes from the
 * Builder, each cut to its low 8 bits. The constructor is private, so only the Builder creates it.
 */
package bluetooth.command;

public class ControlCommand extends Command {

    /**
     * Payload order matches the parameter order, and a value such as 300 is sent as 44 (300 &
     * 255). With the Builder defaults the bytes are -117, 4, 10, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0,
     * framed with length 15 and checksum 86.
     */
    private ControlCommand(int type, int channel, int mode, int level, int timeout, int retries, int priority, int repeat, int range1, int range2, int range3) {
        super((byte) -117, (byte) 4);
        addByte(toByte(type));
        addByte(toByte(channel));
        addByte(toByte(mode));
        addByte(toByte(level));
        addByte(toByte(timeout));
        addByte(toByte(retries));
        addByte(toByte(priority));
        addByte(toByte(repeat));
        addByte(toByte(range1));
        addByte(toByte(range2));
        addByte(toByte(range3));
    }

    public static class Builder {
        /**
         * Defaults are type 10, mode 1 and repeat 1, and every other field starts at 0. timeout
         * has no setter, so its byte stays 0.
         */
        private int type = 10;
        protected int channel = 0;
        protected int mode = 1;
        private int level = 0;
        private int timeout = 0;
        private int retries = 0;
        private int priority = 0;
        private int repeat = 1;
        private int lo = 0;
        private int mid = 0;
        private int hi = 0;

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        public Command build() {
            return new ControlCommand(this.type, this.channel, this.mode, this.level, this.timeout, this.retries, this.priority, this.repeat, this.lo, this.mid, this.hi);
        }

        public Builder setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Arguments are stored by name, so the bytes go out in lo, mid, hi order whatever the
         * assignment order here.
         */
        public Builder setRange(int lo, int mid, int hi) {
            this.lo = lo;
            this.hi = hi;
            this.mid = mid;
            return this;
        }
    }
}
