/*
 * Builds commands whose first byte is -108. Each Builder method creates a fresh command with its
 * own second byte and payload, replaces any earlier one, and returns the command rather than the
 * Builder. The two static presets carry only their header bytes and are shared instances.
 */
package bluetooth.command;

public class LightCommand extends Command {
    public static final LightCommand presetFirst = new LightCommand((byte) -108, (byte) 10);
    public static final LightCommand presetSecond = new LightCommand((byte) -108, (byte) 7);

    LightCommand(byte uuid0, byte uuid1) {
        super(uuid0, uuid1);
    }

    public static class Builder {
        private LightCommand command;

        /**
         * Every Builder method assigns command just before calling this, so on these paths it
         * returns the new command.
         */
        private LightCommand requireCommand() {
            if (command == null) {
                throw new NullPointerException("highByte and lowByte can not be empty");
            }
            return command;
        }

        /**
         * Sends -108, 1, 0, 0, 0.
         */
        public LightCommand reset() {
            this.command = new LightCommand((byte) -108, (byte) 1);
            this.command.addByte((byte) 0);
            this.command.addByte((byte) 0);
            this.command.addByte((byte) 0);
            return requireCommand();
        }

        /**
         * Only the low 8 bits of timeout are sent, so 300 becomes 44.
         */
        public LightCommand withValue(int timeout) {
            this.command = new LightCommand((byte) -108, (byte) 3);
            this.command.addByte(this.command.toByte(timeout));
            return requireCommand();
        }

        /**
         * Sends 3, the low byte of param1, 0, the low byte of param2, then 1; setPair(5, 9) gives
         * -108, 1, 3, 5, 0, 9, 1.
         */
        public LightCommand setPair(int param1, int param2) {
            this.command = new LightCommand((byte) -108, (byte) 1);
            this.command.addByte((byte) 3);
            this.command.addByte((byte) (param1 & 255));
            this.command.addByte((byte) 0);
            this.command.addByte((byte) (param2 & 255));
            this.command.addByte((byte) 1);
            return requireCommand();
        }

        /**
         * Shares its second byte with reset and setPair and differs by the first payload byte: 2
         * here, 0 for reset and 3 for setPair.
         */
        public LightCommand setAuto() {
            this.command = new LightCommand((byte) -108, (byte) 1);
            this.command.addByte((byte) 2);
            this.command.addByte((byte) 0);
            this.command.addByte((byte) 0);
            return requireCommand();
        }

        /**
         * The high byte goes first, so word 4660 (0x1234) sends 18, 52; bits above 16 are dropped.
         */
        public LightCommand setWord(int word) {
            this.command = new LightCommand((byte) -108, (byte) 5);
            this.command.addByte((byte) ((word >> 8) & 255));
            this.command.addByte((byte) (word & 255));
            return requireCommand();
        }
    }
}
