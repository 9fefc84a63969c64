/*
 * Presets three vibration fields in the builder's constructor, so they are in place before any
 * setter chained after it; building then works as for any ExtendedCommand.Builder.
 */
package bluetooth.command;

/**
 * One short shake of the device, sent when shaking is switched on so the wearer feels it: the
 * ExtendedCommand form with vibration interval 10, duration 10 and type 1.
 */
public class ShakeCommand {

    private ShakeCommand() {
    }

    public static class Builder extends ExtendedCommand.Builder {
        public Builder() {
            setVibrationInterval(10);
            setVibrationDuration(10);
            setVibrationType(1);
        }
    }
}
