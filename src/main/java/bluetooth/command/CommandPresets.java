/*
 * Holds fixed commands that carry only their two header bytes, each built once through
 * SimpleCommand.Builder. Each field is one shared object, so calling addByte on it would change
 * every later send. getFrame recomputes the frame from the stored bytes on each call; for presetA
 * the frame is 4, -126, 2, 120.
 */
package bluetooth.command;

public final class CommandPresets {
    public static final Command presetA = new SimpleCommand.Builder((byte) -126, (byte) 2).build();
    public static final Command presetB = new SimpleCommand.Builder((byte) -126, (byte) 6).build();

    public static final Command presetC = new SimpleCommand.Builder((byte) -127, (byte) 2).build();
    public static final Command presetD = new SimpleCommand.Builder((byte) -111, (byte) 2).build();
    public static final Command presetE = new SimpleCommand.Builder((byte) -128, (byte) 4).build();

    public static final Command presetF = new SimpleCommand.Builder((byte) -115, (byte) 4).build();
    public static final Command presetG = new SimpleCommand.Builder((byte) -115, (byte) -128).build();
    public static final Command presetH = new SimpleCommand.Builder((byte) -109, (byte) 3).build();
    /**
     * Tells the rings that the SOS they raised (87 01) went out, so they stop alerting.
     */
    public static final Command sosSent = new SimpleCommand.Builder((byte) -121, (byte) 2).build();


}
