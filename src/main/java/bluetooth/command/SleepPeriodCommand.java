/*
 * The builder holds five ints and hands them in a fixed order to the constructor. The constructor
 * appends each one as a single byte, through toByte, after the header and sub-code that the
 * Command superclass receives. No range checks are made anywhere, so every value passes through
 * toByte whatever its size.
 */
package bluetooth.command;

/**
 * Sleep monitoring window: header -123 with sub-code 6, then mode, start hour, start minute, end
 * hour and end minute.
 */
public class SleepPeriodCommand extends Command {

    SleepPeriodCommand(int mode, int startHour, int startMinute, int endHour, int endMinute) {
        super((byte) -123, (byte) 6);
        // The device reads these bytes by position, so reordering the addByte calls changes the
        // meaning of the command.
        addByte(toByte(mode));
        addByte(toByte(startHour));
        addByte(toByte(startMinute));
        addByte(toByte(endHour));
        addByte(toByte(endMinute));
    }

    public static class Builder {
        /**
         * All fields default to 0, so unset values are sent as zero. For example, setting only
         * setStartHour(22) sends mode 0, a start of 22:00 and an end of 00:00.
         */
        private int mode;
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setStartHour(int startHour) {
            this.startHour = startHour;
            return this;
        }

        public Builder setStartMinute(int startMinute) {
            this.startMinute = startMinute;
            return this;
        }

        public Builder setEndHour(int endHour) {
            this.endHour = endHour;
            return this;
        }

        public Builder setEndMinute(int endMinute) {
            this.endMinute = endMinute;
            return this;
        }

        public Command build() {
            return new SleepPeriodCommand(mode, startHour, startMinute, endHour, endMinute);
        }
    }
}
