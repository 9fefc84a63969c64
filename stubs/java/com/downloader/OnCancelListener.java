// Stand-in for PRDownloader (not served): cancel callback.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
