/*
 * Builds commands whose first byte is -124 and whose second byte depends on the Builder's mode.
 * Mode A gives 2, the long form carrying data and the inherited ExtendedCommand fields. Modes B, C
 * and D give 4, 6 or 8, short forms with one or two parameter bytes. The mode is a string set by
 * the useMode methods, and build compares it to choose the shape.
 */
package bluetooth.command;

import app.bluetooth.util.StringCodec;

public class DataCommand extends ExtendedCommand {

    public DataCommand(byte highByte, byte lowByte) {
        super(highByte, lowByte);
    }

    /**
     * After the header the payload is position, then one byte from StringCodec.encode of the
     * buffer's text, then length and channel. word3 to word13 follow in order, for 17 bytes before
     * framing.
     */
    DataCommand(int position, StringBuffer dataCode, int length, int channel, boolean isExecutePresetB, int word3, int word4, int word5, int word6, int word7, int word8, int word9, int word10, int word11, int word12, int word13) {
        this((byte) -124, (byte) 2);
        addByte(toByte(position));
        addByte(StringCodec.encode(dataCode.toString()));
        addByte(toByte(length));
        addByte(toByte(channel));
        addByte(toByte(word3));
        addByte(toByte(word4));
        addByte(toByte(word5));
        addByte(toByte(word6));
        addByte(toByte(word7));
        addByte(toByte(word8));
        addByte(toByte(word9));
        addByte(toByte(word10));
        addByte(toByte(word11));
        addByte(toByte(word12));
        addByte(toByte(word13));
    }

    /**
     * Inherited setters return ExtendedCommand.Builder or BaseCommand.Builder. In a chain, the
     * DataCommand setters (setSlot, useModeA and the rest) must therefore come first, or the
     * result must be cast back.
     */
    public static class Builder extends ExtendedCommand.Builder {

        private int slot;
        private int param;
        private StringBuffer data;
        private String modeCodeA = "8402";
        private int offset;
        private String modeCodeB = "8404";
        private int count;
        private String modeCodeC = "8406";
        private String modeCodeD = "8408";
        /**
         * An empty mode matches no branch, so build returns null until a useMode method has been
         * called.
         */
        private String mode = "";

        public Builder setSlot(int slot) {
            this.slot = slot;
            return this;
        }

        public Builder useModeA(int param) {
            mode = modeCodeA;
            this.param = param;
            return this;
        }

        public Builder setData(StringBuffer data) {
            this.data = data;
            return this;
        }

        public Builder useModeB(int param) {
            mode = modeCodeB;
            this.param = param;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder useModeD(int param) {
            mode = modeCodeD;
            this.param = param;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        @Override
        public Command build() {
            // Mode A maps param to position, slot to length and count to channel. length, channel,
            // index and extra1 to extra8 fill the eleven word bytes. data must be set, or
            // data.toString() throws NullPointerException.
            if (mode.equals(modeCodeA)) {
                return new DataCommand(param, data, slot, count, enabled, length, channel, index, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8);
            }
            Command command;
            // This local shadows the param field and holds whichever value goes into the final
            // byte.
            int param = 0;
            if (mode.equals(modeCodeB)) {
                // Mode B sends param and then offset, so useModeB(3).setOffset(7) gives -124, 4,
                // 3, 7.
                command = new DataCommand((byte) -124, (byte) 4);
                param = this.param;
                command.addByte(command.toByte(param));
                param = this.offset;
            } else {
                // Here a single param byte follows the header, and, as in mode B, the inherited
                // Builder fields are not used.
                if (mode.equals(modeCodeC)) {
                    command = new DataCommand((byte) -124, (byte) 6);
                } else {
                    if (!mode.equals(modeCodeD)) {
                        return null;
                    }
                    command = new DataCommand((byte) -124, (byte) 8);
                }
                param = this.param;
            }
            command.addByte(command.toByte(param));
            return command;
        }
    }
}
