/*
 * Receives the platform's bind callbacks for a ServiceBridge and moves the real work onto the
 * bridge's handler thread. Each callback first logs a message built from a character array,
 * passing the component name along with it. It then posts a RemoteTask: a ServiceConnectedTask
 * carrying the binder on connect, or a ServiceDisconnectedTask on disconnect. Both tasks go
 * through the Handler that getHandler returns for the bridge's name. Connect and disconnect
 * handling therefore runs on that handler's thread, in posting order, instead of on the thread
 * that delivers the callback.
 */
package app.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Service connection listener that notifies the manager of service lifecycle events.
 * The actual connection handling is posted as remote tasks to the manager's handler.
 */
public final class ConnectionListener implements ServiceConnection {
    /**
     * Bridge whose logger, handler and state both callbacks use; the posted tasks read the bridge
     * back through this field rather than holding it themselves.
     */
    public final ServiceBridge manager;

    public ConnectionListener(ServiceBridge manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The 44 slots are filled by chained XOR from one seed constant, and each assignment reads
        // only slots already set above it. The lines cannot be reordered, and all 44 slots are
        // written before the String is built.
        char[] chars = new char[44];
        chars[15] = (char) (0xffff864e ^ 0xffff8621);
        chars[39] = (char) (chars[15] ^ 0xb);
        chars[30] = (char) (chars[15] ^ 0xa);
        chars[9] = (char) (chars[15] ^ 1);
        chars[8] = (char) (chars[15] ^ 0);
        chars[23] = (char) (chars[15] ^ 1);
        chars[41] = (char) (chars[39] ^ 0x41);
        chars[38] = (char) (chars[9] ^ 0xb);
        chars[5] = (char) (chars[15] ^ 0xc);
        chars[10] = (char) (chars[39] ^ 0xa);
        chars[36] = (char) (chars[41] ^ 0x46);
        chars[37] = (char) (chars[9] ^ 0x1a);
        chars[0] = (char) (chars[39] ^ 0x37);
        chars[25] = (char) (chars[9] ^ 0xb);
        chars[14] = (char) (chars[9] ^ 7);
        chars[40] = (char) (chars[25] ^ 0x4d);
        chars[31] = (char) (chars[40] ^ 0x6b);
        chars[2] = (char) (chars[41] ^ 0x57);
        chars[43] = (char) (chars[39] ^ 0x4d);
        chars[42] = (char) (chars[43] ^ 0x5a);
        chars[21] = (char) (chars[31] ^ 0x6d);
        chars[6] = (char) (chars[40] ^ 0x4d);
        chars[22] = (char) (chars[36] ^ 0xc);
        chars[3] = (char) (chars[6] ^ 0x13);
        chars[19] = (char) (chars[37] ^ 4);
        chars[18] = (char) (chars[0] ^ 0x3e);
        chars[7] = (char) (chars[18] ^ 0x2e);
        chars[32] = (char) (chars[3] ^ 0x19);
        chars[29] = (char) (chars[30] ^ 6);
        chars[16] = (char) (chars[2] ^ 0x1c);
        chars[35] = (char) (chars[8] ^ 0xa);
        chars[20] = (char) (chars[30] ^ 9);
        chars[11] = (char) (chars[29] ^ 6);
        chars[34] = (char) (chars[11] ^ 0xb);
        chars[12] = (char) (chars[3] ^ 0x15);
        chars[27] = (char) (chars[36] ^ 0x15);
        chars[26] = (char) (chars[3] ^ 4);
        chars[4] = (char) (chars[25] ^ 0xc);
        chars[33] = (char) (chars[27] ^ 0x18);
        chars[1] = (char) (chars[43] ^ 0x4c);
        chars[17] = (char) (chars[21] ^ 0x67);
        chars[24] = (char) (chars[20] ^ 0x3f);
        chars[28] = (char) (chars[37] ^ 0x1d);
        chars[13] = (char) (chars[40] ^ 0x5c);
        // intern() yields the pooled instance of the message text; the component name goes to the
        // logger as a separate argument.
        manager.logger.log(new String(chars).intern(), name);

        // The binder is captured in the task so that wrapping it and linking the death recipient
        // happen on the handler thread, not inside this callback.
        ServiceConnectedTask task = new ServiceConnectedTask(this, binder);
        // Posting instead of running inline means anything already queued on the handler runs
        // before this connection is processed.
        manager.getHandler().post(task);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Same construction as the connect message: 47 slots filled by XOR chains, where later
        // slots derive from earlier ones, so the order must be kept.
        char[] chars = new char[47];
        chars[28] = (char) (0xfffff904 ^ 0xfffff96d);
        chars[40] = (char) (chars[28] ^ 0x1d);
        chars[24] = (char) (chars[40] ^ 0x27);
        chars[9] = (char) (chars[24] ^ 0x3d);
        chars[8] = (char) (chars[40] ^ 0x1b);
        chars[4] = (char) (chars[24] ^ 0x3a);
        chars[16] = (char) (chars[4] ^ 7);
        chars[3] = (char) (chars[16] ^ 0x18);
        chars[19] = (char) (chars[28] ^ 0x19);
        chars[45] = (char) (chars[8] ^ 0x1c);
        chars[41] = (char) (chars[19] ^ 0x15);
        chars[34] = (char) (chars[41] ^ 6);
        chars[31] = (char) (chars[16] ^ 0x2a);
        chars[23] = (char) (chars[28] ^ 7);
        chars[13] = (char) (chars[3] ^ 2);
        chars[37] = (char) (chars[31] ^ 0x2a);
        chars[39] = (char) (chars[40] ^ 0x17);
        chars[46] = (char) (chars[40] ^ 0x5d);
        chars[11] = (char) (chars[31] ^ 0x21);
        chars[36] = (char) (chars[4] ^ 7);
        chars[17] = (char) (chars[34] ^ 0x2a);
        chars[38] = (char) (chars[23] ^ 0xb);
        chars[44] = (char) (chars[11] ^ 0x40);
        chars[43] = (char) (chars[3] ^ 0x5e);
        chars[26] = (char) (chars[37] ^ 0x1c);
        chars[12] = (char) (chars[11] ^ 6);
        chars[10] = (char) (chars[13] ^ 0x1a);
        chars[1] = (char) (chars[3] ^ 0x13);
        chars[2] = (char) (chars[9] ^ 0x1c);
        chars[33] = (char) (chars[19] ^ 3);
        chars[27] = (char) (chars[11] ^ 0x13);
        chars[22] = (char) (chars[23] ^ 1);
        chars[42] = (char) (chars[31] ^ 0x20);
        chars[20] = (char) (chars[38] ^ 9);
        chars[7] = (char) (chars[24] ^ 0x10);
        chars[15] = (char) (chars[13] ^ 0x1b);
        chars[6] = (char) (chars[12] ^ 6);
        chars[35] = (char) (chars[38] ^ 0xa);
        chars[25] = (char) (chars[38] ^ 0);
        chars[14] = (char) (chars[28] ^ 0);
        chars[29] = (char) (chars[38] ^ 6);
        chars[5] = (char) (chars[39] ^ 0);
        chars[18] = (char) (chars[28] ^ 4);
        chars[30] = (char) (chars[46] ^ 0x4c);
        chars[21] = (char) (chars[27] ^ 0x58);
        chars[32] = (char) (chars[16] ^ 7);
        chars[0] = (char) (chars[23] ^ 0x3d);
        manager.logger.log(new String(chars).intern(), name);

        // No binder is passed: the disconnect task works from the service reference already stored
        // on the bridge.
        ServiceDisconnectedTask task = new ServiceDisconnectedTask(this);
        manager.getHandler().post(task);
    }
}
