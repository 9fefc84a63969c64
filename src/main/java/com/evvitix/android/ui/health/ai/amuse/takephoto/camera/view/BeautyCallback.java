/*
 * Declares an empty public interface that defines no methods.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto.camera.view;

public interface BeautyCallback {
}
