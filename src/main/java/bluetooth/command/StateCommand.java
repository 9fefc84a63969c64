/*
 * Builds -117, 2 plus three flag bytes, where -86 marks a set flag and 85 a cleared one.
 */
package bluetooth.command;

public class StateCommand extends Command {


    StateCommand() {
        super((byte) -117, (byte) 2);
    }


    public static class Builder {
        private boolean enabled = false;
        private boolean locked = false;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Command build() {
            Command command = new StateCommand();
            // The first byte is 85 only when both flags are false. enabled true with locked false
            // gives -86, -86, 85.
            command.addByte(!this.enabled && !this.locked ? (byte) 85 : (byte) -86);
            command.addByte(this.enabled ? (byte) -86 : (byte) 85);
            command.addByte(this.locked ? (byte) -86 : (byte) 85);
            return command;
        }

        public Builder setLocked(boolean locked) {
            this.locked = locked;
            return this;
        }
    }
}
