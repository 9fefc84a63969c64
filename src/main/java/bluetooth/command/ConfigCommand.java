package bluetooth.command;

/**
 * Header -120; the preset form carries sub-code 2 and no payload, the full form sub-code 10 and
 * seven bytes.
 */
public class ConfigCommand extends Command {
    ConfigCommand(boolean isPreset, int gamma, int lightNum, int lampCount, int volume, int colorIndex, int speed, int times) {
        super((byte) -120, isPreset ? (byte) 2 : (byte) 10);
        // Preset ignores all other builder values.
        if (!isPreset) {
            addByte(toByte(gamma));
            addByte(toByte(lightNum));
            addByte(toByte(lampCount));
            addByte(toByte(volume));
            addByte(toByte(colorIndex));
            addByte(toByte(speed));
            addByte(toByte(times));
        }
    }

    public static class Builder {
        private int gamma = 0;
        private int lightNum = 0;
        private int lampCount = 0;
        /**
         * Volume defaults to 1 while every other field defaults to 0.
         */
        private int volume = 1;
        private int colorIndex = 0;
        private int speed = 0;
        private int times = 0;
        private boolean isPreset = false;

        public Builder setGamma(int gamma) {
            this.gamma = gamma;
            return this;
        }

        public Builder setColorSpeedTimes(int colorIndex, int speed, int times) {
            this.colorIndex = colorIndex;
            this.times = times;
            this.speed = speed;
            return this;
        }

        public Command build() {
            return new ConfigCommand(this.isPreset, this.gamma, this.lightNum, this.lampCount, this.volume, this.colorIndex, this.speed, this.times);
        }

        public Builder setLightNum(int lightNum) {
            this.lightNum = lightNum;
            return this;
        }

        public Builder setLampCount(int lampCount) {
            this.lampCount = lampCount;
            return this;
        }

        public Builder setVolume(int volume) {
            this.volume = volume;
            return this;
        }

        /**
         * Colour of the light: red, green and blue go into the first three payload bytes.
         */
        public Builder setValues(int red, int green, int blue) {
            this.gamma = red;
            this.lightNum = green;
            this.lampCount = blue;
            return this;
        }

        /** Fourth payload byte (volume position): the on-time of one flash. */
        public Builder setThreshold(int threshold) {
            this.volume = threshold;
            return this;
        }

        /** Fifth payload byte: how many times the pattern repeats. */
        public Builder setRepeat(int repeat) {
            this.colorIndex = repeat;
            return this;
        }

        /** Sixth payload byte: duration of the pattern. */
        public Builder setDuration(int duration) {
            this.speed = duration;
            return this;
        }

        /** Seventh payload byte: level of the effect. */
        public Builder setLevel(int level) {
            this.times = level;
            return this;
        }

        /** Same as isPreset: the short form without payload. */
        public Builder enable() {
            return isPreset();
        }

        public Builder isPreset() {
            this.isPreset = true;
            return this;
        }
    }
}
