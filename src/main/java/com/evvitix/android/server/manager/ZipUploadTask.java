/*
 * Hands a zip file to LogManager.submitLogAdvice so the encoding and request run on the thread
 * pool.
 */
package com.evvitix.android.server.manager;

import java.io.File;

class ZipUploadTask implements Runnable {

    final LogManager manager;
    final File file;

    ZipUploadTask(LogManager manager, File file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public void run() {
        manager.submitLogAdvice(file);
    }

}
