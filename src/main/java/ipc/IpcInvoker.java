/*
 * Defines one binder call that sends a Bundle and an optional callback binder and returns a
 * Bundle. Stub.asInterface gives callers either the local object or a Proxy, which writes the
 * arguments into a Parcel and sends them through IBinder.transact.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IpcInvoker extends IInterface {
    public abstract Bundle invoke(Bundle bundle, InvokeCallback callback) throws RemoteException;

    static abstract class Stub extends Binder implements IpcInvoker {

        private static class Proxy implements IpcInvoker {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public Bundle invoke(Bundle bundle, InvokeCallback callback) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _arg_data = Parcel.obtain();
                Parcel _res_data = Parcel.obtain();
                try {
                    _arg_data.writeInterfaceToken("com.vivo.vms.IPCInvoke");
                    // A leading int of 1 or 0 marks whether a bundle follows, and the reply's
                    // bundle is read by the same rule.
                    if (bundle != null) {
                        _arg_data.writeInt(1);
                        bundle.writeToParcel(_arg_data, 0);
                    } else {
                        _arg_data.writeInt(0);
                    }
                    // A null callback is sent as a null binder.
                    _arg_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 0 makes the call block until the reply arrives.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, _arg_data, _res_data, 0);
                    // Rethrows any exception recorded by the remote side before the result is
                    // read.
                    _res_data.readException();
                    Bundle result = null;
                    if (0 != _res_data.readInt()) {
                        result = Bundle.CREATOR.createFromParcel(_res_data);
                    }
                    return result;
                } finally {
                    _res_data.recycle();
                    _arg_data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public static IpcInvoker asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A binder in this process that implements IpcInvoker under this descriptor is
            // returned directly with no parceling; any other binder is wrapped in a Proxy.
            IInterface iIin = iBinder.queryLocalInterface("com.vivo.vms.IPCInvoke");
            if (iIin != null && (iIin instanceof IpcInvoker)) {
                return (IpcInvoker) iIin;
            }
            return new Proxy(iBinder);
        }
    }
}
