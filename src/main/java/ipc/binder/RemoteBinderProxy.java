package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base Binder proxy for hand-written AIDL interfaces
 */
public class RemoteBinderProxy implements IInterface {

    /**
     * The remote {@link IBinder} instance
     */
    public final IBinder remote;
    /**
     * The interface descriptor written as the interface token
     */
    public final String descriptor;

    public RemoteBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Obtain a request Parcel
     *
     * @return a Parcel
     */
    public final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        // The stub's onTransact enforces this token, so requests must be built here and not with a
        // bare Parcel.obtain().
        data.writeInterfaceToken(this.descriptor); // Match with RemoteBinderStub#onTransact()
        return data;
    }

    /**
     * Sends the request and returns the reply Parcel; the request Parcel is recycled.
     *
     * @param code The transaction code
     * @return The reply Parcel
     * @throws RemoteException If the transaction fails
     */
    public final Parcel transactForReply(Parcel data, int code)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call, so the reply is filled before transact returns.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // The caller never receives the reply on this path, so it is recycled here; data is
            // recycled on every path.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // The caller owns the reply and must recycle it.
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
