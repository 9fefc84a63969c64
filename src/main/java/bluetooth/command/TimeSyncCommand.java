/*
 * Builds commands for slots, flags and times. Each Builder setter replaces the pending command, so
 * only the last one called is built, and build throws if none was called. presetDefault is a
 * shared SimpleCommand, not a TimeSyncCommand.
 */
package bluetooth.command;

public class TimeSyncCommand extends Command {
    public static final Command presetDefault = new SimpleCommand.Builder((byte) -114, (byte) 2).build();

    TimeSyncCommand(byte uuid0, byte uuid1) {
        super(uuid0, uuid1);
    }

    public static class Builder {
        private TimeSyncCommand command;

        public Command build() {
            if (command == null) {
                throw new NullPointerException("highByte and lowByte can not be empty");
            }
            return command;
        }

        public Builder setSlot(int slot) {
            this.command = new TimeSyncCommand((byte) -113, (byte) 4);
            // The slot byte is preceded by a fixed 0 byte.
            this.command.addByte(this.command.toByte(0));
            this.command.addByte(this.command.toByte(slot));
            return this;
        }

        public Builder setFlag(int index, boolean toggle) {
            // Shares first byte -114 with clear and presetDefault; the second byte (8, 6 or 2)
            // tells them apart.
            command = new TimeSyncCommand((byte) -114, (byte) 8);
            command.addByte((byte) index);
            command.addByte((byte) (toggle ? 1 : 0));
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            // Milliseconds become whole seconds cast to int, then go out high byte first. For
            // example, 16909060000 ms is 16909060 s (0x01020304), sent as 1, 2, 3, 4.
            int tempTime = (int) (timestamp / 1000);
            this.command = new TimeSyncCommand((byte) -125, (byte) 4);
            this.command.addByte((byte) ((tempTime >> 24) & 255));
            this.command.addByte((byte) ((tempTime >> 16) & 255));
            this.command.addByte((byte) ((tempTime >> 8) & 255));
            this.command.addByte((byte) (tempTime & 255));
            return this;
        }

        public Builder clear() {
            this.command = new TimeSyncCommand((byte) -114, (byte) 6);
            return this;
        }

        public Builder query() {
            this.command = new TimeSyncCommand((byte) -125, (byte) 2);
            return this;
        }
    }
}
