/*
 * Wear-detection states, each tied to a code from one to five.
 */
package app.bluetooth.device;

public enum WearMode {
    Arithmetic_Closed(1), Not_wearing(2), Calculating(3), Ready(4), TimeOut(5);

    private int code;

    WearMode(int code) {
        this.code = code;
    }
}
