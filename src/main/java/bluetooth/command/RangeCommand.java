/*
 * Builds commands whose first byte is -123, with second byte 4 from setRange, 15 from
 * setExtendedRange or 2 from clear. Each setter replaces the pending command, and build throws if
 * none was chosen.
 */
package bluetooth.command;

public class RangeCommand extends Command {

    RangeCommand(byte uuid0, byte uuid1) {
        super(uuid0, uuid1);
    }

    public static class Builder {
        private RangeCommand command;
        private int step = 1;

        public Builder setRange(int lo, int hi) {
            command = new RangeCommand((byte) -123, (byte) 4);
            // The casts keep only the low 8 bits of lo and hi.
            command.addByte((byte) lo);
            command.addByte((byte) hi);
            return this;
        }

        public RangeCommand build() {
            if (command == null) {
                throw new NullPointerException("highByte and lowByte can not be empty");
            }
            return command;
        }

        public Builder clear() {
            this.command = new RangeCommand((byte) -123, (byte) 2);
            return this;
        }

        public Builder setExtendedRange(int lo, int hi) {
            command = new RangeCommand((byte) -123, (byte) 15);
            command.addByte((byte) lo);
            command.addByte((byte) 0);
            command.addByte((byte) hi);
            command.addByte((byte) 0);
            // step stays 1, since no method changes it, so setExtendedRange(10, 20) sends -123,
            // 15, 10, 0, 20, 0, 1.
            command.addByte((byte) step);
            return this;
        }
    }
}
