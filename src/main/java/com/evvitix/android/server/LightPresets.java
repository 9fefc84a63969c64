/*
 * Builds a fixed set of device commands once, when the class is first loaded, and exposes them as
 * static constants, so every caller shares the same command objects. Each preset comes from a
 * fresh builder, so no setting carries over from one preset to the next. Anything a builder does
 * not set stays at that builder's default.
 */
package com.evvitix.android.server;

import bluetooth.command.BaseCommand;
import bluetooth.command.Command;
import bluetooth.command.ConfigCommand;
import bluetooth.command.ExtendedCommand;

public class LightPresets {

    public static final Command defaultPattern;
    public static final Command slowPattern;
    public static final Command redBlinkPattern;
    public static final Command greenPattern;
    public static final Command shortVibrate;
    public static final Command longVibrate;
    public static final Command doubleVibrate;

    static {
        ConfigCommand.Builder builder = new ConfigCommand.Builder();
        // enable() is the only setting here; every other field keeps its default.
        builder.enable();
        defaultPattern = builder.build();

        BaseCommand.Builder builder1 = new BaseCommand.Builder();
        builder1.setLength(10).setIndex(6);
        slowPattern = builder1.build();

        ExtendedCommand.Builder builder2 = new ExtendedCommand.Builder();
        // The trailing extras 255,0,0 match red in LightColor's palette, just as 0,255,0 in
        // greenPattern matches green.
        builder2.setExtra3(2).setExtra4(2).setExtra5(3).setTrailingExtras(255, 0, 0).setVibrateLength(2).setVibrateChannel(2).setVibrateIndex(3);
        redBlinkPattern = builder2.build();

        ExtendedCommand.Builder builder3 = new ExtendedCommand.Builder();
        builder3.setExtra3(10).setExtra5(1).setTrailingExtras(0, 255, 0).setVibrateLength(10).setVibrateIndex(1);
        greenPattern = builder3.build();

        BaseCommand.Builder builder4 = new BaseCommand.Builder();
        // shortVibrate and longVibrate differ only in length, 2 against 6.
        builder4.setLength(2);
        shortVibrate = builder4.build();

        BaseCommand.Builder builder5 = new BaseCommand.Builder();
        builder5.setLength(6);
        longVibrate = builder5.build();

        BaseCommand.Builder builder6 = new BaseCommand.Builder();
        // Has the same length as shortVibrate, with index and channel also set to 2.
        builder6.setLength(2).setIndex(2).setChannel(2);
        doubleVibrate = builder6.build();
    }

}
