/*
 * Checks the RemoteProxy and RemoteStub pair. A proxy built with the stub's descriptor delivers
 * the transaction code and payload to onCustomTransact and hands back its reply. A proxy with a
 * different token gets SecurityException, and the stub is not called.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A proxy call reaches the stub with the right token only. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    /**
     * JUnit makes a new test instance for each test method, so this count starts at 0 in both
     * tests.
     */
    int calls;
    RemoteStub stub = new RemoteStub("app.ipc.Echo") {
        @Override
        public boolean onCustomTransact(int code, Parcel in, Parcel reply, int flags) {
            calls++;
            reply.writeNoException();
            // Echoes the code and the first string, so code 7 with payload "hi" reads back as
            // "7:hi".
            reply.writeString(code + ":" + in.readString());
            return true;
        }
    };

    Parcel call(String token) throws Exception {
        RemoteProxy proxy = new RemoteProxy(stub, token);
        Parcel data = proxy.obtainParcel();
        data.writeString("hi");
        return proxy.transact(7, data);
    }

    @Test
    public void aCallWithTheTokenReachesTheStubAndItsReplyComesBack() throws Exception {
        assertEquals("7:hi", call("app.ipc.Echo").readString());
        assertEquals(1, calls);
    }

    @Test
    public void aWrongTokenIsRefused() {
        // The zero count below shows the refusal happens before onCustomTransact runs.
        assertThrows(SecurityException.class, () -> call("app.ipc.Other"));
        assertEquals(0, calls);
    }
}
