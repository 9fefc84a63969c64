// Stand-in for the Ximalaya pay-order SDK (com.ximalaya.ting.android.xmpayordersdk, not served): a payment stand-in, every order stays unpaid.
package com.ximalaya.ting.android.xmpayordersdk;

import java.util.HashMap;

/** Result code -> message of the pay-order flow. */
public class PayMessages extends HashMap<Integer, String> {
    public static final int PAID = 0;
    public static final int FAILED = 1;
    public static final int CANCELLED = 2;
    public static final int UNAVAILABLE = 3;

    public PayMessages() {
        put(PAID, "Paid");
        put(FAILED, "Payment failed");
        put(CANCELLED, "Payment cancelled");
        put(UNAVAILABLE, "Payment is not available");
    }
}
