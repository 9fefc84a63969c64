/*
 * Declares an empty package-private class with no members.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

class EmptyStub {
}
