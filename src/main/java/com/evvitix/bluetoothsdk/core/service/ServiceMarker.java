/*
 * Empty package-private class with no members or behavior.
 */
package com.evvitix.bluetoothsdk.core.service;

class ServiceMarker {
}
