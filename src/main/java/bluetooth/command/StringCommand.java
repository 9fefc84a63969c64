package bluetooth.command;

import android.text.TextUtils;

/**
 * Header -128 with sub-code 10 followed by the string's bytes in the platform default charset.
 */
public class StringCommand extends Command {
    StringCommand(String s) {
        super((byte) -128, (byte) 10);
        addString(s);
    }

    public void addString(String value) {
        // A null or empty string yields a header-only frame.
        if (!TextUtils.isEmpty(value)) {
            for (byte tempByte : value.getBytes()) {
                addByte(tempByte);
            }
        }
    }

    public static class Builder {
        private String s;

        public Command build() {
            return new StringCommand(s);
        }

        public Builder setText(String s) {
            this.s = s;
            return this;
        }
    }
}
