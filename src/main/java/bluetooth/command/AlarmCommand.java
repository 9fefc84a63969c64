/*
 * Collects alarm fields in a builder and turns them into one of three commands when built. Most
 * setters write straight into a DataCommand.Builder under that class's own field names. Index and
 * switch value are held until build, which picks the form. A set action code wins over everything
 * else. Otherwise an hour or minute chooses mode A; without them mode B is used, with the switch
 * value as the offset.
 */
package bluetooth.command;

/**
 * Alarm slot commands in the DataCommand family (header -124): with a time set it writes the whole
 * alarm (mode A), with only index and switch it turns the slot on or off (mode B); setAction sends a
 * bare two-byte command whose header and sub-code are the high and low byte of the code.
 */
public class AlarmCommand {

    private AlarmCommand() {
    }

    public static class Builder {
        private final DataCommand.Builder data = new DataCommand.Builder();
        private int index;
        private int switchValue;
        /**
         * Only setHour and setMinute set this flag. Repeat days, light and shake settings alone
         * leave the command in mode B.
         */
        private boolean timeSet;
        /**
         * An Integer so that null means no action; any value, 0 included, switches build to the
         * bare command.
         */
        private Integer action;

        public Builder setAction(int code) {
            this.action = code;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setSwitchValue(int switchValue) {
            this.switchValue = switchValue;
            return this;
        }

        public Builder setHour(int hour) {
            timeSet = true;
            data.setSlot(hour);
            return this;
        }

        public Builder setMinute(int minute) {
            timeSet = true;
            data.setCount(minute);
            return this;
        }

        public Builder setRepeatDays(StringBuffer days) {
            data.setData(days);
            return this;
        }

        public Builder setLightOnTime(int value) {
            data.setLightInterval(value);
            return this;
        }

        public Builder setLightOffTime(int value) {
            data.setExtra6(value);
            return this;
        }

        public Builder setLightDuration(int value) {
            data.setBrightness(value);
            return this;
        }

        public Builder setLightColor(int red, int green, int blue) {
            data.setColor(red, green, blue);
            return this;
        }

        public Builder setShakeStrength(int value) {
            data.setVibrationWidth(value);
            return this;
        }

        public Builder setShakeDuration(int value) {
            data.setVibrationLeftWidth(value);
            return this;
        }

        public Builder setShakeCount(int value) {
            data.setVibrationTime(value);
            return this;
        }

        public Command build() {
            if (action != null) {
                // Example: code 0x0512 gives header byte 0x05 and sub-code 0x12. Only the low 16
                // bits matter, because the byte casts drop anything higher.
                return new SimpleCommand.Builder((byte) (action >> 8), (byte) (int) action).build();
            }
            if (timeSet) {
                data.useModeA(index);
            } else {
                data.useModeB(index);
                // The switch value is used only in mode B; in mode A it is ignored and index alone
                // is passed.
                data.setOffset(switchValue);
            }
            return data.build();
        }
    }
}
