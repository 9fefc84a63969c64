/*
 * Pairs a wear state with a value, turning the numeric state into a WearMode.
 */
package app.bluetooth.device;

public class WearStatus {
    private int value;
    private WearMode state;

    public WearStatus(int state, int value) {
        this.value = value;
        // Codes 1 to 5 map to the mode with the same code; any other number leaves the state null,
        // so callers of getState must handle null.
        switch(state){
            case 1:
                this.state = WearMode.Arithmetic_Closed;
                break;
            case 2:
                this.state = WearMode.Not_wearing;
                break;
            case 3:
                this.state = WearMode.Calculating;
                break;
            case 4:
                this.state = WearMode.Ready;
                break;
            case 5:
                this.state = WearMode.TimeOut;
                break;
        }
    }


    public WearMode getState() {
        return state;
    }

    public int getValue() {
        return value;
    }
}
