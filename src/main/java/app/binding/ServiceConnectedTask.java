/*
 * Runs on the bridge's handler thread after a connection is reported and turns the raw IBinder
 * into the service object stored on the bridge. It asks the binder for a local interface by
 * descriptor; an h_2 result is used directly, otherwise an f_2 is built around the binder. It then
 * logs and links the bridge's death recipient to that binder. Finally it resets bound, runs every
 * queued Runnable in order and clears the queue, so queued work sees service already set.
 */
package app.binding;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.play.integrity.internal.f_2;
import com.google.android.play.integrity.internal.h_2;

import java.util.ArrayList;

/**
 * Remote task that handles the service connection logic.
 * Wraps the binder, sets up death monitoring, and runs the pending tasks.
 */
public final class ServiceConnectedTask extends RemoteTask {
    public final ConnectionListener listener;
    /**
     * May be null, in which case execute stores a null service.
     */
    public final IBinder binder;

    public ServiceConnectedTask(ConnectionListener listener, IBinder binder) {
        this.listener = listener;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ServiceBridge manager = listener.manager;
        // Reads a static field of the integrity library class; the value is unused.
        int ignored = com.google.android.play.integrity.internal.g_2.a;

        h_2 service;
        // A null binder skips the descriptor lookup entirely.
        if (binder == null) {
            service = null;
        } else {
            // The descriptor string comes from interfaceDescriptor, seeded with the XOR of two
            // constants plus 2.
            char[] descriptor = interfaceDescriptor((0x38c127b3 ^ 0x4802dfbe) + 2);
            IInterface local = binder.queryLocalInterface(new String(descriptor).intern());
            // Anything that is not an h_2, including a null result, falls back to constructing an
            // f_2 around the binder.
            service = local instanceof h_2
                    ? (h_2) local
                    : new f_2(binder);
        }
        // Stored before linkToDeath below, which reaches the binder through manager.service.
        manager.service = service;

        // Eleven-character log message built with the same chained XOR scheme.
        char[] chars = new char[11];
        chars[3] = (char) (0xffffa8d7 ^ 0xffffa8bc);
        chars[4] = (char) (chars[3] ^ 0x3f);
        chars[2] = (char) (chars[4] ^ 0x3a);
        chars[7] = (char) (chars[2] ^ 0xb);
        chars[5] = (char) (chars[2] ^ 1);
        chars[8] = (char) (chars[3] ^ 0xa);
        chars[6] = (char) (chars[2] ^ 0x2a);
        chars[0] = (char) (chars[5] ^ 3);
        chars[1] = (char) (chars[3] ^ 2);
        chars[9] = (char) (chars[0] ^ 0x18);
        chars[10] = (char) (chars[6] ^ 0x2c);
        manager.logger.log(new String(chars).intern());

        try {
            // The flags argument is 0; linkToDeath throws RemoteException if the binder's process
            // has already died.
            manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
        } catch (RemoteException e) {
            // The failure is only logged, so pending tasks still run afterwards.
            char[] tagChars = new char[8];
            tagChars[4] = (char) (0xffff89ef ^ 0xffff89ac);
            tagChars[2] = (char) (tagChars[4] ^ 0x22);
            tagChars[6] = (char) (tagChars[2] ^ 0x13);
            tagChars[1] = (char) (tagChars[6] ^ 0x1e);
            tagChars[0] = (char) (tagChars[4] ^ 0x13);
            tagChars[3] = (char) (tagChars[6] ^ 0xb);
            tagChars[7] = (char) (tagChars[0] ^ 0x35);
            tagChars[5] = (char) (tagChars[3] ^ 0x16);
            // Level 6 is Log.ERROR, so the message is built and logged only when error logging is
            // enabled for this tag.
            if (Log.isLoggable(new String(tagChars).intern(), 6)) {
                char[] messageChars = new char[18];
                messageChars[16] = (char) (0x5e94 ^ 0x5ef1);
                messageChars[1] = (char) (messageChars[16] ^ 0xc);
                messageChars[14] = (char) (messageChars[16] ^ 0xc);
                messageChars[9] = (char) (messageChars[14] ^ 0x1d);
                messageChars[2] = (char) (messageChars[14] ^ 7);
                messageChars[6] = (char) (messageChars[2] ^ 0x2a);
                messageChars[5] = (char) (messageChars[16] ^ 0xa);
                messageChars[7] = (char) (messageChars[6] ^ 0x21);
                messageChars[8] = (char) (messageChars[2] ^ 0xf);
                messageChars[13] = (char) (messageChars[5] ^ 0xe);
                messageChars[0] = (char) (messageChars[16] ^ 9);
                messageChars[17] = (char) (messageChars[1] ^ 0xd);
                messageChars[11] = (char) (messageChars[8] ^ 0x41);
                messageChars[4] = (char) (messageChars[2] ^ 0x3a);
                messageChars[15] = (char) (messageChars[6] ^ 0x28);
                messageChars[12] = (char) (messageChars[13] ^ 7);
                messageChars[10] = (char) (messageChars[5] ^ 7);
                messageChars[3] = (char) (messageChars[13] ^ 0xa);
                // The text goes through RemoteLogger.formatMessage with the logger's prefix and no
                // format arguments, and the exception is attached so its stack trace is logged.
                Log.e(new String(tagChars).intern(),
                        RemoteLogger.formatMessage(manager.logger.prefix,
                                new String(messageChars).intern(),
                                new Object[0]),
                        e);
            }
        }

        // bound is reset before the queue is drained, so the Runnables observe it as false.
        manager.bound = false;
        // Each Runnable runs synchronously on this handler thread in queue order; an exception
        // from one leaves execute before the remaining entries and the clear.
        for (Runnable task : (ArrayList<Runnable>) manager.pendingTasks) {
            task.run();
        }
        // Entries are removed only after all have run, since removing from the ArrayList while
        // iterating it would throw ConcurrentModificationException.
        manager.pendingTasks.clear();
    }

    /**
     * Builds the 65-character descriptor from seed: slot 24 is the seed XORed with a constant, and
     * every other slot derives from a slot set earlier. A different seed changes every character,
     * and the order of assignments cannot change.
     */
    private static char[] interfaceDescriptor(int seed) {
        char[] chars = new char[65];
        chars[24] = (char) (0xfffff86c ^ seed);
        chars[61] = (char) (chars[24] ^ 0x15);
        chars[4] = (char) (chars[61] ^ 0x11);
        chars[14] = (char) (chars[4] ^ 0x15);
        chars[19] = (char) (chars[14] ^ 2);
        chars[23] = (char) (chars[24] ^ 0x4d);
        chars[41] = (char) (chars[19] ^ 0x1f);
        chars[60] = (char) (chars[19] ^ 2);
        chars[3] = (char) (chars[41] ^ 0x41);
        chars[0] = (char) (chars[19] ^ 0x13);
        chars[5] = (char) (chars[60] ^ 0x1d);
        chars[50] = (char) (chars[23] ^ 0x40);
        chars[36] = (char) (chars[4] ^ 0x13);
        chars[56] = (char) (chars[60] ^ 6);
        chars[7] = (char) (chars[56] ^ 0x13);
        chars[13] = (char) (chars[19] ^ 0x14);
        chars[45] = (char) (chars[60] ^ 0x1d);
        chars[48] = (char) (chars[36] ^ 0x3d);
        chars[27] = (char) (chars[61] ^ 0x13);
        chars[51] = (char) (chars[19] ^ 4);
        chars[11] = (char) (chars[61] ^ 0x17);
        chars[12] = (char) (chars[41] ^ 1);
        chars[46] = (char) (chars[61] ^ 0x1a);
        chars[9] = (char) (chars[50] ^ 0xb);
        chars[16] = (char) (chars[7] ^ 0xe);
        chars[35] = (char) (chars[50] ^ 7);
        chars[25] = (char) (chars[60] ^ 0x1d);
        chars[52] = (char) (chars[12] ^ 0xb);
        chars[21] = (char) (chars[4] ^ 6);
        chars[47] = (char) (chars[50] ^ 0x40);
        chars[53] = (char) (chars[24] ^ 4);
        chars[34] = (char) (chars[3] ^ 0x5c);
        chars[55] = (char) (chars[25] ^ 6);
        chars[33] = (char) (chars[46] ^ 0xb);
        chars[57] = (char) (chars[13] ^ 0x1d);
        chars[32] = (char) (chars[57] ^ 0x1c);
        chars[44] = (char) (chars[33] ^ 4);
        chars[18] = (char) (chars[19] ^ 0x5e);
        chars[10] = (char) (chars[0] ^ 0x4d);
        chars[1] = (char) (chars[47] ^ 0x41);
        chars[63] = (char) (chars[19] ^ 0x13);
        chars[20] = (char) (chars[27] ^ 9);
        chars[31] = (char) (chars[44] ^ 0x17);
        chars[29] = (char) (chars[23] ^ 0x47);
        chars[64] = (char) (chars[29] ^ 0xc);
        chars[8] = (char) (chars[18] ^ 0x42);
        chars[2] = (char) (chars[24] ^ 0xe);
        chars[40] = (char) (chars[47] ^ 0x5c);
        chars[22] = (char) (chars[16] ^ 0x10);
        chars[58] = (char) (chars[32] ^ 0x36);
        chars[59] = (char) (chars[7] ^ 2);
        chars[26] = (char) (chars[1] ^ 0x1d);
        chars[54] = (char) (chars[2] ^ 0x1f);
        chars[28] = (char) (chars[48] ^ 0x67);
        chars[39] = (char) (chars[55] ^ 0x19);
        chars[6] = (char) (chars[22] ^ 0x16);
        chars[17] = (char) (chars[2] ^ 9);
        chars[37] = (char) (chars[2] ^ 0x14);
        chars[62] = (char) (chars[55] ^ 0);
        chars[49] = (char) (chars[33] ^ 0x2e);
        chars[42] = (char) (chars[20] ^ 0x18);
        chars[43] = (char) (chars[56] ^ 0x1b);
        chars[15] = (char) (chars[47] ^ 0x41);
        chars[30] = (char) (chars[59] ^ 0xb);
        chars[38] = (char) (chars[26] ^ 0x5c);
        return chars;
    }
}
