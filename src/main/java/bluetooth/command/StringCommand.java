/*
 * Builds -128, 10 followed by the raw bytes of a text.
 */
package bluetooth.command;

import android.text.TextUtils;

public class StringCommand extends Command {
    StringCommand(String text) {
        super((byte) -128, (byte) 10);
        addString(text);
    }

    public void addString(String value) {
        // Null or empty text adds nothing, leaving only the header. getBytes uses the platform
        // default charset, so one non-ASCII character can become several bytes.
        if (!TextUtils.isEmpty(value)) {
            for (byte tempByte : value.getBytes()) {
                addByte(tempByte);
            }
        }
    }

    public static class Builder {
        private String text;

        public Command build() {
            return new StringCommand(text);
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
