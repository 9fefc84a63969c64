/*
 * Runnable that startScan posts on the manager's Handler to end a scan after scanTime.
 */
package app.bluetooth.manager;

class StopScanTask implements Runnable {

    final WenBluetoothManager manager;

    StopScanTask(WenBluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.stopScan();
    }
}
