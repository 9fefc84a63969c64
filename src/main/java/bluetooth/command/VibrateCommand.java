/*
 * Overrides setDuration and setMode of ExtendedCommand.Builder to write vibration fields instead,
 * and returns this Builder type so chained calls keep it.
 */
package bluetooth.command;

/**
 * Vibration only: the ExtendedCommand form with the light extras left at zero; duration and mode
 * go into the vibration duration and type bytes.
 */
public class VibrateCommand {

    private VibrateCommand() {
    }

    public static class Builder extends ExtendedCommand.Builder {
        @Override
        public Builder setDuration(int duration) {
            // No super call is made, so through this subclass setDuration never reaches the base
            // class's own duration field; only the vibration duration changes.
            setVibrationDuration(duration);
            return this;
        }

        @Override
        public Builder setMode(int mode) {
            setVibrationType(mode);
            return this;
        }
    }
}
