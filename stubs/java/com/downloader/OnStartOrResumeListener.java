// Stand-in for PRDownloader (not served): start / resume callback.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
