/*
 * Checks the bytes each command builder produces by comparing getFrame() with StandInRing.frame(),
 * which builds the expected frame from header, sub byte and payload. A frame's first byte counts
 * all its bytes, and its last byte makes the byte sum zero modulo 256. Each builder test then pins
 * which setters fill which payload positions and which forms drop the payload. The last test
 * checks that a builder with no form selected fails.
 */
package bluetooth.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bluetooth.util.AdvertiseData;
import stubs.device.StandInRing;

/** Byte rules of the command frames: [len][header][sub][payload][checksum]. */
@RunWith(RobolectricTestRunner.class)
public class CommandFrameTest {

    private static void frame(Command command, int... payload) {
        assertArrayEquals(StandInRing.frame(payload), command.getFrame());
    }

    @Test
    public void frameHasLengthAndTwosComplementChecksum() {
        // 0x82 0x02: sum 4 - 126 + 2 = -120 -> low byte 136 -> checksum 120.
        assertArrayEquals(new byte[]{4, (byte) 0x82, 2, 120}, CommandPresets.presetA.getFrame());
        // toByte keeps the low eight bits: 300 − 256 = 44.
        assertEquals(44, new SimpleCommand.Builder((byte) 1, (byte) 2).build().toByte(300));
        int sum = 0;
        // Summing signed bytes and masking with 255 gives the sum modulo 256, which the checksum
        // brings to zero.
        for (byte b : CommandPresets.presetH.getFrame()) {
            sum += b;
        }
        assertEquals(0, sum & 255);
    }

    @Test
    public void presetsAndShortCommands() {
        frame(CommandPresets.presetC, 0x81, 0x02);
        frame(CommandPresets.presetE, 0x80, 0x04);
        // enable() selects the preset form without payload.
        frame(new BaseCommand.Builder().enable().setChannel(3).build(), 0x89, 0x02);
        frame(new BaseCommand.Builder().setChannel(3).build(), 0x89, 0x0A, 10, 3, 1);
        // isPreset() drops the payload even though a gamma was set.
        frame(new ConfigCommand.Builder().isPreset().setGamma(9).build(), 0x88, 0x02);
        // Gamma fills the first payload byte, and the three speed and time values fill the last
        // three.
        frame(new ConfigCommand.Builder().setGamma(2).setColorSpeedTimes(4, 5, 6).build(), 0x88, 0x0A, 2, 0, 0, 1, 4, 5, 6);
        frame(new ExtendedCommand.Builder().setExtra1(7).setTrailingExtras(1, 2, 3).build(),
                0x89, 0x0A, 10, 0, 1, 7, 0, 0, 0, 1, 1, 2, 3);
    }

    @Test
    public void levelStateAndLightRules() {
        frame(new LevelCommand.Builder().setLevel(0).build(), 0x82, 0x08, 0x55, 0);
        frame(new LevelCommand.Builder().setLevel(3).build(), 0x82, 0x08, 0xAA, 2);
        // The default state writes 0x55 three times; setLocked(true) turns the first and third to
        // 0xAA.
        frame(new StateCommand.Builder().build(), 0x8B, 0x02, 0x55, 0x55, 0x55);
        frame(new StateCommand.Builder().setLocked(true).build(), 0x8B, 0x02, 0xAA, 0x55, 0xAA);
        // setWord writes the high byte first: 0x1234 gives 0x12, then 0x34.
        frame(new LightCommand.Builder().setWord(0x1234), 0x94, 0x05, 0x12, 0x34);
        frame(new LightCommand.Builder().setPair(300, 7), 0x94, 0x01, 3, 44, 0, 7, 1);
        frame(new LightCommand.Builder().withValue(9), 0x94, 0x03, 9);
    }

    @Test
    public void timeRangeValueAndStringRules() {
        // 1000000 arrives as 1000 = 0x03E8, spread over four big-endian bytes: 0, 0, 3, 0xE8.
        frame(new TimeSyncCommand.Builder().setTimestamp(1000000L).build(), 0x83, 0x04, 0, 0, 3, 0xE8);
        // setSlot and setFlag select other headers than setTimestamp, so the setter called decides
        // the frame's kind.
        frame(new TimeSyncCommand.Builder().setSlot(5).build(), 0x8F, 0x04, 0, 5);
        frame(new TimeSyncCommand.Builder().setFlag(2, true).build(), 0x8E, 0x08, 2, 1);
        frame(new RangeCommand.Builder().clear().build(), 0x85, 0x02);
        frame(new RangeCommand.Builder().setExtendedRange(22, 7).build(), 0x85, 0x0F, 22, 0, 7, 0, 1);
        frame(new ValueCommand.Builder().fromValueSource(AdvertiseData.Open).build(), 0x92, 0x02, 1);
        frame(new ValueCommand.Builder().empty().build(), 0x92, 0x06);
        // Text bytes follow unchanged, 'A' then 'b'; with no text the frame has no payload.
        frame(new StringCommand.Builder().setText("Ab").build(), 0x80, 0x0A, 'A', 'b');
        frame(new StringCommand.Builder().build(), 0x80, 0x0A);
    }

    @Test
    public void dataCommandModes() {
        DataCommand.Builder alarm = new DataCommand.Builder();
        alarm.useModeA(2);
        alarm.setSlot(7);
        alarm.setCount(30);
        alarm.setData(new StringBuffer("01111100"));
        Command a = alarm.build();
        // Only bytes 1 to 6 are compared, header through minute. The length byte and the rest of
        // the frame, checksum included, are not checked.
        assertArrayEquals(new byte[]{(byte) 0x84, 2, 2, 0x7C, 7, 30}, java.util.Arrays.copyOfRange(a.getFrame(), 1, 7));
        DataCommand.Builder onOff = new DataCommand.Builder();
        onOff.useModeB(2);
        onOff.setOffset(1);
        // Mode B uses sub 0x04 with the alarm id, then the offset; mode D uses sub 0x08 with the
        // id alone.
        frame(onOff.build(), 0x84, 0x04, 2, 1);
        DataCommand.Builder delete = new DataCommand.Builder();
        delete.useModeD(4);
        frame(delete.build(), 0x84, 0x08, 4);
        // With no mode chosen, build() returns null instead of a command.
        assertNull(new DataCommand.Builder().build());
    }

    @Test
    public void sleepWindowAlarmAndAliasRules() {
        frame(new SleepPeriodCommand.Builder().setMode(1).setStartHour(22).setStartMinute(30).setEndHour(7).setEndMinute(5).build(),
                0x85, 0x06, 1, 22, 30, 7, 5);
        frame(new AlarmCommand.Builder().setIndex(2).setSwitchValue(0).build(), 0x84, 0x04, 2, 0);
        // setAction takes header and sub as one int: 0x8406 becomes 0x84 then 0x06, with no
        // payload.
        frame(new AlarmCommand.Builder().setAction(0x8406).build(), 0x84, 0x06);
        // Colour in the first three bytes, then on-time, repeat, duration and level.
        frame(new ConfigCommand.Builder().setValues(255, 0, 7).setThreshold(10).setRepeat(3).setDuration(4).setLevel(5).build(),
                0x88, 0x0A, 255, 0, 7, 10, 3, 4, 5);
        // Vibration interval/duration/type are the base fields; light colour the trailing extras.
        frame(new ExtendedCommand.Builder().setVibrationInterval(5).setVibrationDuration(6).setVibrationType(3)
                .setColor(1, 2, 3).setLightEffect(4).build(), 0x89, 0x0A, 5, 6, 3, 0, 0, 0, 0, 4, 1, 2, 3);
    }

    @Test(expected = NullPointerException.class)
    public void builderWithoutFormFails() {
        new TimeSyncCommand.Builder().build();
    }
}
