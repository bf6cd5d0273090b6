/*
 * Finishes a connection attempt once a binder result arrives, holding the IpcConnection's lock
 * throughout. A non-null binder is wrapped by BinderWrapper2; on success the state moves to 2 and
 * a ConnectionRunnable is posted on the client's executor. A null binder, or a RemoteException
 * from the wrapper, fails every pending request through failAll with code 0.
 */
package app.messaging;

import android.os.IBinder;
import android.os.RemoteException;

import dispatch.ConnectionRunnable;

public final class BinderConnectTask implements Runnable {

    public final IpcConnection connection;
    public final IBinder binder;

    public BinderConnectTask(IpcConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public final void run() {
        IpcConnection conn = this.connection;
        IBinder b = this.binder;

        // Taking conn's monitor makes the messenger assignment and state change atomic with
        // respect to ConnectTimeoutTask, which reads state under the same lock.
        synchronized(conn) {
            if(b != null) {
                try {
                    conn.messenger = new BinderWrapper2(b);
                } catch(RemoteException ex) {
                    // BinderWrapper2 throws a RemoteException with no message for an unrecognised
                    // descriptor, so the text passed here can be null.
                    conn.failAll(0, ex.getMessage());
                    return;
                }
                // Once the state leaves 1, a ConnectTimeoutTask that runs later does nothing.
                conn.state = 2;
                conn.client.executor.execute(new ConnectionRunnable(conn, 1));
                return;
            }
            String msg = decodeMessage(0x72ad);
            conn.failAll(0, msg);
        }
    }

    // Rebuilds the obfuscated message from XOR-chained characters.
    private static String decodeMessage(int key) {
        // Each of the 23 slots after the first is computed from a slot set earlier, so these
        // assignments must keep their order; every slot is filled before the String is made.
        char[] chars = new char[23];
        chars[9] = (char)(0x72c4 ^ key);
        chars[7] = (char)(chars[9] ^ 0x1b);
        chars[3] = (char)(chars[7] ^ 0x1e);
        chars[14] = (char)(chars[9] ^ 0x6);
        chars[22] = (char)(chars[3] ^ 0x2);
        chars[20] = (char)(chars[22] ^ 0x7);
        chars[11] = (char)(chars[14] ^ 0xa);
        chars[1] = (char)(chars[9] ^ 0x1c);
        chars[16] = (char)(chars[22] ^ 0x0);
        chars[6] = (char)(chars[3] ^ 0x9);
        chars[13] = (char)(chars[14] ^ 0xc);
        chars[10] = (char)(chars[9] ^ 0xa);
        chars[21] = (char)(chars[1] ^ 0x1a);
        chars[19] = (char)(chars[9] ^ 0x1d);
        chars[12] = (char)(chars[3] ^ 0x4c);
        chars[8] = (char)(chars[16] ^ 0x18);
        chars[18] = (char)(chars[7] ^ 0x11);
        chars[2] = (char)(chars[3] ^ 0x0);
        chars[4] = (char)(chars[21] ^ 0x4f);
        chars[15] = (char)(chars[16] ^ 0x0);
        chars[17] = (char)(chars[21] ^ 0xa);
        chars[0] = (char)(chars[19] ^ 0x3a);
        chars[5] = (char)(chars[14] ^ 0x1c);
        // intern() returns the pooled instance, so every call yields the same String object.
        return new String(chars).intern();
    }
}
