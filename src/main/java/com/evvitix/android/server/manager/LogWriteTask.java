/*
 * Appends one prefixed report line to a named log file on a pool thread, first deleting that file
 * when the raw message contains "deleteflags".
 */
package com.evvitix.android.server.manager;

import com.evvitix.android.utils.EvvitixFileUtils;

class LogWriteTask implements Runnable {

    final LogManager manager;
    final String message;
    final String filePath;
    final String header;

    LogWriteTask(LogManager manager, String message, String filePath, String header) {
        this.manager = manager;
        this.message = message;
        this.filePath = filePath;
        this.header = header;
    }

    @Override
    public void run() {
        // The flag test uses the raw message, while the written text is the header built by
        // report.
        if (message.contains("deleteflags")) {
            EvvitixFileUtils.deleteLogFile(filePath);
        }
        EvvitixFileUtils.writeLog(filePath, header);
    }

}
