/*
 * Server-side base for a Binder interface. The constructor registers this object under its
 * descriptor. onTransact passes system codes to Binder's own handling. Other codes have the
 * caller's interface token checked first and then go to onCustomTransact, which subclasses
 * override; here it returns false, so the code counts as unhandled.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    /**
     * Hook for application codes; an override returns true once it has written the reply.
     */
    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
        if (code > LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws when the token the proxy wrote does not match this
            // descriptor, so a mismatched caller never reaches onCustomTransact.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        // System codes that Binder did not handle also arrive here, without a token check.
        return onCustomTransact(code, data, reply, flags);
    }
}
