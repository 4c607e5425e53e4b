package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base Binder stub for hand-written AIDL interfaces.
 */
public class RemoteBinderStub extends Binder implements IInterface {

    /**
     * @param descriptor the interface descriptor this stub is attached under
     */
    public RemoteBinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are system transactions, so the base Binder handles
        // them and no interface token is checked.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Every user-range call must carry this descriptor as its token, and enforceInterface
            // throws on a mismatch before any subclass sees the data.
            data.enforceInterface(getInterfaceDescriptor()); // Match with RemoteBinderProxy#newRequest()
            handled = false;
        }
        // System codes the base Binder declines still reach onUnhandledTransact.
        return handled || onUnhandledTransact(code, data, reply);
    }

    /**
     * Handles the transactions that {@link #onTransact} did not handle itself.
     */
    public boolean onUnhandledTransact(int code, Parcel data, Parcel reply)
            throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
