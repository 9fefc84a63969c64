/*
 * Runnable that drains CommandHandler's queue. Each run sends only the head command and reports
 * the result to the callback; on success it removes that command and schedules itself again after
 * delayMs.
 */
package bluetooth.command;

import app.bluetooth.util.BluetoothLog;

import java.util.Arrays;

class CommandRunner implements Runnable {
    final CommandHandler handler;

    CommandRunner(CommandHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        BluetoothLog.log(handler.tag, "mCommandRunnable mCommandQueue.size = " + handler.queue.size());
        // An empty queue ends the run; clearing running lets the next execute post the runner
        // again.
        if (handler.queue.size() <= 0) {
            handler.running = false;
            handler.postHandler.removeCallbacks(this);
            return;
        }
        Command command = handler.queue.get(0);
        byte[] tempByte = command.getFrame();
        // The head is read, not removed, so a failed write leaves it first in the queue for a
        // later run.
        boolean executeResult = handler.writeValue(tempByte);
        BluetoothLog.log(handler.tag, "tempByte = " + Arrays.toString(tempByte) + " , className = " + command.getClass().getName() + " , executeResult = " + executeResult);
        if (handler.callback != null) {
            handler.callback.onCommandResult(command, executeResult);
        }
        if (executeResult) {
            handler.queue.remove(0);
            handler.postHandler.postDelayed(this, handler.delayMs);
        } else {
            handler.running = false;
            handler.postHandler.removeCallbacks(this);
        }
    }
}
