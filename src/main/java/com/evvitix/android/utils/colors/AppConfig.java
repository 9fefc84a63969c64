/*
 * Holds app-wide static settings: a download link, cache folder names, PCM audio format values, an
 * on/off flag, accepted video extensions and a folder path for mp3 files.
 */
package com.evvitix.android.utils.colors;

import com.evvitix.android.base.MyApp;

public class AppConfig {

    public static String downloadUrl = "https://www.app-vendor.example/appDown.html";

    public static final String[] cacheDirNames = new String[] {
            "ImageCache",
            "log",
            "cache",
            "carsh",
            "Voice",
            "Video",
            "AudioCache",
            "Btlog",
            "PhotoCache"
    };

    public static int sampleRate = 44100;
    public static int channelCount = 2;
    public static int sampleBytes = 2;
    /**
     * Evaluated once at class load from the initial values, so it is 44100 * 2 * 2 = 176400 bytes
     * per second; later changes to the three fields above do not update it.
     */
    public static final int frameSize = AppConfig.sampleRate * AppConfig.channelCount * AppConfig.sampleBytes; // 每秒字节数

    public static boolean enabled = false;

    public static final String[] videoExtensions = new String[] {
        "mp4"
    };

    /**
     * Resolved during class initialisation through MyApp.instance, so that must be set before
     * AppConfig is first touched; the trailing "/" lets callers append a file name directly.
     */
    public static final String mp3Dir = MyApp.instance.getExternalFilesDir("mp3").getAbsolutePath() + "/";

}
