/*
 * Animation step that refreshes the wave and reposts the view's refresh task after
 * refreshInterval, stopping once isRunning is false.
 */
package com.evvitix.android.widget.custom;

class WaveRefreshTask implements Runnable {
    final WaveView waveView;

    WaveRefreshTask(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void run() {
        if (this.waveView.isRunning) {
            this.waveView.refreshWave();
            this.waveView.postDelayed(this.waveView.refreshTask, this.waveView.refreshInterval);
        }
    }
}
