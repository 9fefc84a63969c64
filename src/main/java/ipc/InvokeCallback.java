/*
 * Binder interface with no methods of its own, passed to IpcInvoker.invoke as a callback binder.
 */
package ipc;

import android.os.IInterface;

public abstract interface InvokeCallback extends IInterface {
}
