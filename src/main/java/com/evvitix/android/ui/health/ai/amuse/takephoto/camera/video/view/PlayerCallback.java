/*
 * Marker interface with no methods; VideoPlayerContainer implements it.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.video.view;

public interface PlayerCallback {
}
