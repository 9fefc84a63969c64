/*
 * Builds the command whose first two bytes are -119 and then either 2 (short form, nothing after)
 * or 10 (three more bytes). The Builder collects those three values, and ExtendedCommand extends
 * both the command and the Builder.
 */
package bluetooth.command;

public class BaseCommand extends Command {

    public BaseCommand(byte highByte, byte lowByte) {
        super(highByte, lowByte);
    }


    /**
     * Each int keeps only its low 8 bits through toByte. The Builder defaults give -119, 10, 10,
     * 0, 1, which Command frames as 7, -119, 10, 10, 0, 1, 91; the last byte makes the sum zero
     * mod 256.
     */
    BaseCommand(boolean isPreset, int lightNum, int lampCount, int volume) {
        this((byte) -119, isPreset ? (byte) 2 : (byte) 10);
        if (!isPreset) {
            addByte(toByte(lightNum));
            addByte(toByte(lampCount));
            addByte(toByte(volume));
        }
    }


    public static class Builder {
        protected boolean enabled = false;
        protected int length = 10;
        protected int channel = 0;
        protected int index = 1;


        public Builder enable() {
            this.enabled = true;
            return this;
        }

        public Builder setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setLength(int length) {
            this.length = length;
            return this;
        }

        public Command build() {
            // enabled is passed as isPreset, so enable() yields the two-byte form and drops
            // length, channel and index.
            return new BaseCommand(this.enabled, this.length, this.channel, this.index);
        }
    }
}
