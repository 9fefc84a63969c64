/*
 * A holder that cannot be instantiated and whose only member of use is the listener interface.
 */
package com.evvitix.android.widget.custom;

/** Callback of the bottom menus (MenuDialog): the id of the tapped item. */
public final class MenuPopup {
    private MenuPopup() {
    }

    public interface CountMenuListener {
        void onMenuSelected(int viewId);
    }
}
