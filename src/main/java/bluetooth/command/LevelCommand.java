/*
 * Builds a four-byte command: -126, 8, then a flag byte and a value byte derived from level.
 */
package bluetooth.command;

public class LevelCommand extends Command {

    LevelCommand() {
        super((byte) -126, (byte) 8);
    }

    public static class Builder {
        private int level;

        public Command build() {
            Command command = new LevelCommand();
            byte param2;
            // Levels below 1, including the default 0 and negatives, send 85, 0. Otherwise it
            // sends -86 and level - 1, so level 3 gives -86, 2 and level 257 gives -86, 0.
            if (level < 1) {
                command.addByte((byte) 85);
                param2 = 0;
            } else {
                command.addByte((byte) -86);
                param2 = command.toByte(this.level - 1);
            }

            command.addByte(param2);
            return command;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }
    }
}
