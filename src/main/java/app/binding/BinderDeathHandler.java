/*
 * Handles the death of the remote binder for a ServiceBridge. It logs the event, then reads the
 * callback through the bridge's callbackRef. If a BoundService is still there, that callback is
 * told through onBinderDied. If not, each pending task fails with a RemoteException naming the
 * bridge, and the list is cleared. Both paths end by calling failAllPending on the bridge.
 */
package app.binding;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.Iterator;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final ServiceBridge bridge;

    public BinderDeathHandler(ServiceBridge serviceBridge) {
        this.bridge = serviceBridge;
    }

    /**
     * The Binder framework calls this once the process hosting the linked binder has died.
     */
    @Override
    public final void binderDied() {
        ServiceBridge serviceBridge = this.bridge;
        char[] cs = new char[17];
        cs[15] = (char) (0xffffd24c ^ 0xffffd238);
        cs[14] = (char) (cs[15] ^ 0x15);
        cs[0] = (char) (cs[15] ^ 6);
        cs[9] = (char) (cs[14] ^ 5);
        cs[1] = (char) (cs[0] ^ 0x17);
        cs[5] = (char) (cs[1] ^ 0x11);
        cs[4] = (char) (cs[9] ^ 0x16);
        cs[12] = (char) (cs[14] ^ 0x25);
        cs[6] = (char) (cs[5] ^ 0x36);
        cs[2] = (char) (cs[15] ^ 4);
        cs[3] = (char) (cs[4] ^ 0x1d);
        cs[16] = (char) (cs[1] ^ 0xd);
        cs[11] = (char) (cs[1] ^ 0x17);
        cs[8] = (char) (cs[12] ^ 0x2a);
        cs[10] = (char) (cs[8] ^ 0xb);
        cs[13] = (char) (cs[9] ^ 1);
        cs[7] = (char) (cs[2] ^ 0x19);
        // The empty argument array makes formatMessage skip String.format, so the text is logged
        // exactly as built.
        serviceBridge.logger.log(new String(cs).intern(), new Object[0]);
        // A null result from get() chooses the branch that fails the pending tasks directly.
        BoundService boundService = (BoundService) serviceBridge.callbackRef.get();
        if (boundService != null) {
            char[] cs1 = new char[20];
            cs1[0] = (char) (0x78b4 ^ 0x78d7);
            cs1[9] = (char) (cs1[0] ^ 0xd);
            cs1[19] = (char) (cs1[9] ^ 0xa);
            cs1[16] = (char) (cs1[0] ^ 0x27);
            cs1[2] = (char) (cs1[19] ^ 8);
            cs1[15] = (char) (cs1[2] ^ 0x1e);
            cs1[14] = (char) (cs1[0] ^ 6);
            cs1[18] = (char) (cs1[2] ^ 9);
            cs1[11] = (char) (cs1[15] ^ 0x1b);
            cs1[5] = (char) (cs1[2] ^ 2);
            cs1[8] = (char) (cs1[14] ^ 0xa);
            cs1[17] = (char) (cs1[14] ^ 0xc);
            cs1[7] = (char) (cs1[15] ^ 0x52);
            cs1[3] = (char) (cs1[15] ^ 0x1e);
            cs1[13] = (char) (cs1[11] ^ 0xd);
            cs1[12] = (char) (cs1[19] ^ 0xa);
            cs1[4] = (char) (cs1[3] ^ 5);
            cs1[10] = (char) (cs1[9] ^ 0x2c);
            cs1[1] = (char) (cs1[5] ^ 0xf);
            cs1[6] = (char) (cs1[5] ^ 9);
            serviceBridge.logger.log(new String(cs1).intern());
            // The callback is responsible for cleanup here, and the pending list is not touched in
            // this branch.
            boundService.onBinderDied();
        } else {
            String name = serviceBridge.name;
            RemoteLogger remoteLogger = serviceBridge.logger;
            Object[] args = new Object[1];
            // The bridge name is passed as a format argument to the logger, not concatenated into
            // the message.
            args[0] = name;
            char[] cs1 = new char[21];
            cs1[13] = (char) (0x62a0 ^ 0x62c1);
            cs1[3] = (char) (cs1[13] ^ 0x5b);
            cs1[5] = (char) (cs1[3] ^ 0x78);
            cs1[6] = (char) (cs1[5] ^ 0x2b);
            cs1[2] = (char) (cs1[3] ^ 0x1a);
            cs1[11] = (char) (cs1[13] ^ 0x41);
            cs1[18] = (char) (cs1[2] ^ 0x45);
            cs1[1] = (char) (cs1[5] ^ 0x31);
            cs1[7] = (char) (cs1[1] ^ 0x1d);
            cs1[19] = (char) (cs1[1] ^ 0x17);
            cs1[15] = (char) (cs1[18] ^ 0x45);
            cs1[10] = (char) (cs1[2] ^ 0x52);
            cs1[0] = (char) (cs1[13] ^ 0x44);
            cs1[20] = (char) (cs1[7] ^ 0x40);
            cs1[14] = (char) (cs1[20] ^ 0x5d);
            cs1[16] = (char) (cs1[14] ^ 0x17);
            cs1[12] = (char) (cs1[7] ^ 6);
            cs1[4] = (char) (cs1[16] ^ 0x44);
            cs1[17] = (char) (cs1[15] ^ 0x49);
            cs1[8] = (char) (cs1[1] ^ 0x17);
            cs1[9] = (char) (cs1[11] ^ 0x45);
            remoteLogger.log(new String(cs1).intern(), args);
            // Each waiting task gets its own RemoteException, so no exception object is shared
            // between task sources.
            Iterator it = serviceBridge.pendingTasks.iterator();
            while (it.hasNext()) {
                RemoteTask remoteTask = (RemoteTask) it.next();
                char[] cs2 = new char[19];
                cs2[13] = (char) (0xfffff0d9 ^ 0xfffff0f9);
                cs2[10] = (char) (cs2[13] ^ 0x48);
                cs2[8] = (char) (cs2[13] ^ 0x52);
                cs2[5] = (char) (cs2[13] ^ 0x4e);
                cs2[0] = (char) (cs2[8] ^ 0x52);
                cs2[12] = (char) (cs2[5] ^ 0x1d);
                cs2[4] = (char) (cs2[10] ^ 1);
                cs2[7] = (char) (cs2[5] ^ 0xb);
                cs2[11] = (char) (cs2[12] ^ 0x12);
                cs2[3] = (char) (cs2[4] ^ 0x2b);
                cs2[6] = (char) (cs2[13] ^ 0x44);
                cs2[2] = (char) (cs2[3] ^ 0x62);
                cs2[16] = (char) (cs2[7] ^ 0);
                cs2[1] = (char) (cs2[2] ^ 0x1a);
                cs2[17] = (char) (cs2[8] ^ 0x16);
                cs2[18] = (char) (cs2[8] ^ 0x5c);
                cs2[9] = (char) (cs2[11] ^ 0x41);
                cs2[14] = (char) (cs2[6] ^ 0);
                cs2[15] = (char) (cs2[3] ^ 0x2b);
                // String.valueOf turns a null name into the text "null", so concat never sees a
                // null receiver.
                RemoteException remoteException = new RemoteException(String.valueOf(name).concat(new String(cs2).intern()));
                remoteTask.fail(remoteException);
            }
            // Clearing the list prevents tasks that have already failed from being run after a
            // reconnect.
            serviceBridge.pendingTasks.clear();
        }
        // This runs on both branches, after the callback or the pending list has been dealt with.
        serviceBridge.failAllPending();
    }
}
