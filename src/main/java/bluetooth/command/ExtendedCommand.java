/*
 * Extends BaseCommand's -119 command with eight more bytes taken from extra1 to extra8. Its
 * Builder adds many alias setters over the same fields. In the full form the payload is -119, 10,
 * length, channel, index, then extra1 to extra8; after enable() only -119, 2 is sent. DataCommand
 * reuses this Builder for its long form.
 */
package bluetooth.command;

public class ExtendedCommand extends BaseCommand {

    public ExtendedCommand(byte highByte, byte lowByte) {
        super(highByte, lowByte);
    }

    /**
     * The base constructor writes the header and the first three bytes. These eight follow only
     * when not preset, giving 13 payload bytes and a frame length of 15.
     */
    ExtendedCommand(boolean isPreset, int length, int channel, int index, int mode, int level, int timeout, int retries, int count, int priority, int repeat, int range1) {
        super(isPreset, length, channel, index);
        if (!isPreset) {
            addByte(toByte(mode));
            addByte(toByte(level));
            addByte(toByte(timeout));
            addByte(toByte(retries));
            addByte(toByte(count));
            addByte(toByte(priority));
            addByte(toByte(repeat));
            addByte(toByte(range1));
        }
    }

    /**
     * Setters declared here return ExtendedCommand.Builder. The inherited enable, setChannel,
     * setIndex and setLength return BaseCommand.Builder, which lacks these setters, so call them
     * last in a chain.
     */
    public static class Builder extends BaseCommand.Builder {
        protected int extra1 = 0;
        protected int extra2 = 0;
        protected int extra3 = 0;
        protected int extra4 = 0;
        /**
         * extra5 defaults to 1, and every other extra starts at 0.
         */
        protected int extra5 = 1;
        protected int extra6 = 0;
        protected int extra7 = 0;
        protected int extra8 = 0;

        public Builder setExtra1(int mode) {
            this.extra1 = mode;
            return this;
        }

        public Builder setExtra2(int level) {
            this.extra2 = level;
            return this;
        }

        public Builder setExtra4(int count) {
            this.extra4 = count;
            return this;
        }

        public Builder setExtra5(int repeat) {
            this.extra5 = repeat;
            return this;
        }

        public Builder setExtra3(int timeout) {
            this.extra3 = timeout;
            return this;
        }

        @Override
        public Command build() {
            return new ExtendedCommand(this.enabled, this.length, this.channel, this.index, this.extra1, this.extra2, this.extra3, this.extra4, this.extra5, this.extra6, this.extra7, this.extra8);
        }

        /**
         * Second light timing byte (extra4), named after its place in the callers' code.
         */
        public Builder setExtra6(int timing) {
            // setExtra6 and setExtra4 both write extra4, so whichever runs later wins. extra6
            // itself changes only through setTrailingExtras or setColor.
            this.extra4 = timing;
            return this;
        }

        /**
         * Vibration: the base fields carry interval (length), duration (channel) and type (index);
         * the callers name them in several ways.
         */
        public Builder setVibrateLength(int value) {
            // setVibrationInterval, setVibrationWidth and setDuration all end here and set the
            // first payload byte after the header.
            this.length = value;
            return this;
        }

        /**
         * setVibrationDuration, setVibrationLeftWidth and setInterval all end here and set the
         * second byte after the header.
         */
        public Builder setVibrateChannel(int value) {
            this.channel = value;
            return this;
        }

        /**
         * setVibrationType, setVibrationTime and setRepeat all end here and set the third byte
         * after the header.
         */
        public Builder setVibrateIndex(int value) {
            this.index = value;
            return this;
        }

        public Builder setVibrationInterval(int value) {
            return setVibrateLength(value);
        }

        public Builder setVibrationDuration(int value) {
            return setVibrateChannel(value);
        }

        public Builder setVibrationType(int value) {
            return setVibrateIndex(value);
        }

        public Builder setVibrationWidth(int value) {
            return setVibrateLength(value);
        }

        public Builder setVibrationLeftWidth(int value) {
            return setVibrateChannel(value);
        }

        public Builder setVibrationTime(int value) {
            return setVibrateIndex(value);
        }

        public Builder setDuration(int value) {
            return setVibrateLength(value);
        }

        public Builder setInterval(int value) {
            return setVibrateChannel(value);
        }

        public Builder setRepeat(int value) {
            return setVibrateIndex(value);
        }

        /**
         * Light: colour in the trailing extras, brightness in extra2, flash interval in extra3,
         * effect (flash type) in extra5.
         */
        public Builder setColor(int red, int green, int blue) {
            return setTrailingExtras(red, green, blue);
        }

        public Builder setBrightness(int value) {
            // setBrightness and setRate both write extra2, so the last call wins.
            return setExtra2(value);
        }

        public Builder setRate(int value) {
            return setExtra2(value);
        }

        public Builder setLightInterval(int value) {
            // setLightInterval and setParam both write extra3.
            return setExtra3(value);
        }

        public Builder setParam(int value) {
            return setExtra3(value);
        }

        public Builder setLightEffect(int value) {
            // setLightEffect and setMode both write extra5.
            return setExtra5(value);
        }

        public Builder setMode(int value) {
            return setExtra5(value);
        }

        /**
         * The three values become the last three payload bytes in argument order, so setColor(255,
         * 128, 0) sends -1, -128, 0.
         */
        public Builder setTrailingExtras(int extra6, int extra7, int extra8) {
            this.extra6 = extra6;
            this.extra8 = extra8;
            this.extra7 = extra7;
            return this;
        }
    }
}
