/*
 * Builds either -110, 2 plus a byte from a ValueSource, or the header-only -110, 6. The last
 * setter called decides which, and build throws when neither was called.
 */
package bluetooth.command;

import app.bluetooth.util.ValueSource;

public class ValueCommand extends Command {

    ValueCommand(byte uuid0, byte uuid1) {
        super(uuid0, uuid1);
    }

    public static class Builder {
        private ValueCommand command;

        public Builder fromValueSource(ValueSource valueSource) {
            this.command = new ValueCommand((byte) -110, (byte) 2);
            // The cast keeps only the low 8 bits of the value.
            this.command.addByte((byte) valueSource.getValue());
            return this;
        }

        public ValueCommand build() {
            if (command == null) {
                throw new NullPointerException("highByte and lowByte can not be empty");
            }
            return command;
        }

        public Builder empty() {
            this.command = new ValueCommand((byte) -110, (byte) 6);
            return this;
        }
    }
}
