/*
 * Gives the ExtendedCommand builder a separate name for light effects; it adds no defaults or
 * setters of its own.
 */
package bluetooth.command;

/**
 * Light effect of the device: the ExtendedCommand form (header -119, sub-code 10) with colour and
 * timing in its extras.
 */
public class LightEffectCommand {

    private LightEffectCommand() {
    }

    public static class Builder extends ExtendedCommand.Builder {
    }
}
