/*
 * Wraps a command holding only the two header bytes given to its Builder.
 */
package bluetooth.command;

public class SimpleCommand extends Command {

    SimpleCommand(byte uuid0, byte uuid1) {
        super(uuid0, uuid1);
    }

    public static class Builder {
        private SimpleCommand command;

        public Builder(byte uuid0, byte uuid1) {
            command = new SimpleCommand(uuid0, uuid1);
        }

        /**
         * Returns the same instance on every call, so two builds share one object and its bytes.
         */
        public SimpleCommand build() {
            return command;
        }
    }
}
