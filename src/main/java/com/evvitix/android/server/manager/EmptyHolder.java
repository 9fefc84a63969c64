/*
 * Declares an empty package-private class with no members.
 */
package com.evvitix.android.server.manager;

class EmptyHolder {
}
