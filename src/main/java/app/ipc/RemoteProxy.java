/*
 * Client side of a Binder interface. obtainParcel starts a request parcel stamped with the
 * descriptor as its interface token. The caller writes the arguments into it, then transact sends
 * it and returns the reply. transact always recycles the request. On success the caller receives
 * the reply and must read and recycle it; if the call throws, the reply is recycled here.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Flags 0 make this a blocking call. readException rethrows any exception the remote side
     * wrote into the reply before the caller reads results from it.
     */
    public Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
