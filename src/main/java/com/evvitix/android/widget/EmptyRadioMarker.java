/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evvitix.android.widget;

class EmptyRadioMarker {
}
