/*
 * Hides the beauty container's zoom seek bar. The zoom seek listener posts it two seconds after
 * each change.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

import android.view.View;

class ZoomHideTask implements Runnable {

    final ZoomSeekListener owner;

    ZoomHideTask(ZoomSeekListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.container.zoomSeekBar.setVisibility(View.GONE);
    }
}
