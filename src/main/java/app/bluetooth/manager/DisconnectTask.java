/*
 * Runnable that reports a client disconnect to that client's event listener, passing the client
 * and its DeviceInfo.
 */
package app.bluetooth.manager;

class DisconnectTask implements Runnable {

    final EventForwarder owner;

    DisconnectTask(EventForwarder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.client is read when the task runs, not when it is built.
        owner.client.eventListener.onClientDisconnected(owner.client, owner.client.deviceInfo);
    }
}
