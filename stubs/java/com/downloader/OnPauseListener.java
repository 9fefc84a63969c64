// Stand-in for PRDownloader (not served): pause callback.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
