/*
 * Decides whether a remote request runs now, waits for a connection, or starts a new bind on the
 * shared ServiceBridge. With no service and no bind under way, it queues the request in the
 * bridge's pending list, installs a fresh ConnectionListener, sets bound and asks the Context to
 * bind. While bound is set it only queues the request. Otherwise it runs the request at once. If
 * bindService returns false, every queued task fails with ServiceBindingException and the list is
 * emptied.
 */
package app.binding;

import android.os.IInterface;

import app.integrity.BindRequest;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The outer task and the inner request are separate RemoteTasks: the outer one is what callers
 * submit, and the inner one is what gets queued, run or failed.
 */
public final class BindTask extends RemoteTask {
    public final ServiceBridge bridge;
    /**
     * Held as a RemoteTask so it can go into pendingTasks and later be run or failed like any
     * queued entry.
     */
    public final RemoteTask request;

    public BindTask(ServiceBridge serviceBridge, TaskCompletionSource taskCompletionSource, BindRequest bindRequest) {
        // The completion source goes to RemoteTask, so an exception thrown from execute() while
        // run() is active is set on it through fail.
        super(taskCompletionSource);
        this.bridge = serviceBridge;
        this.request = bindRequest;
    }

    @Override
    public final void execute() {
        ServiceBridge serviceBridge = this.bridge;
        IInterface iInterface = serviceBridge.service;
        ArrayList<RemoteTask> arrayList = serviceBridge.pendingTasks;
        RemoteTask remoteTask = this.request;
        RemoteLogger remoteLogger = serviceBridge.logger;
        // Only this case starts a bind: there is no service and no earlier bind is pending.
        if (iInterface == null && !serviceBridge.bound) {
            // The log text is assembled character by character and passed to the bridge's logger
            // without format arguments.
            char[] cs = new char[32];
            cs[22] = (char) (0x498b ^ 0x49ee);
            cs[14] = (char) (cs[22] ^ 0xb);
            cs[2] = (char) (cs[22] ^ 0xc);
            cs[20] = (char) (cs[14] ^ 0x1a);
            cs[6] = (char) (cs[14] ^ 0x1a);
            cs[27] = (char) (cs[2] ^ 0x1f);
            cs[25] = (char) (cs[14] ^ 0xb);
            cs[10] = (char) (cs[22] ^ 0xc);
            cs[31] = (char) (cs[22] ^ 0x4b);
            cs[23] = (char) (cs[20] ^ 0x54);
            cs[11] = (char) (cs[6] ^ 0x1a);
            cs[18] = (char) (cs[27] ^ 0x19);
            cs[15] = (char) (cs[11] ^ 9);
            cs[13] = (char) (cs[6] ^ 0x1d);
            cs[26] = (char) (cs[31] ^ 0x5c);
            cs[1] = (char) (cs[22] ^ 0xb);
            cs[19] = (char) (cs[25] ^ 0x45);
            cs[4] = (char) (cs[19] ^ 0x49);
            cs[0] = (char) (cs[18] ^ 0x26);
            cs[24] = (char) (cs[14] ^ 0x1d);
            cs[8] = (char) (cs[1] ^ 0x4e);
            cs[3] = (char) (cs[11] ^ 0x1a);
            cs[21] = (char) (cs[24] ^ 0x1b);
            cs[9] = (char) (cs[15] ^ 5);
            cs[12] = (char) (cs[27] ^ 0x12);
            cs[29] = (char) (cs[21] ^ 0xb);
            cs[17] = (char) (cs[13] ^ 0x1d);
            cs[7] = (char) (cs[3] ^ 0x11);
            cs[28] = (char) (cs[10] ^ 0);
            cs[16] = (char) (cs[15] ^ 0x47);
            cs[30] = (char) (cs[25] ^ 0);
            cs[5] = (char) (cs[8] ^ 0x41);
            remoteLogger.log(new String(cs).intern());
            // The request is queued before bindService is called, so the failure loop below fails
            // it as well when the bind cannot start.
            arrayList.add(remoteTask);
            // A new listener is created for each bind attempt and stored on the bridge, because
            // bindService needs that same object.
            serviceBridge.connection = new ConnectionListener(serviceBridge);
            // bound is set before the call and is cleared again only on the failure path below.
            // This means a later BindTask that arrives in the meantime queues its request instead
            // of binding twice.
            serviceBridge.bound = true;
            // Flag 1 is Context.BIND_AUTO_CREATE. bindService returns false when the system cannot
            // bind to the intent.
            if (!serviceBridge.context.bindService(serviceBridge.serviceIntent, serviceBridge.connection, 1)) {
                char[] cs1 = new char[30];
                cs1[8] = (char) (0x71c1 ^ 0x71ae);
                cs1[5] = (char) (cs1[8] ^ 0xb);
                cs1[18] = (char) (cs1[8] ^ 0x1b);
                cs1[15] = (char) (cs1[18] ^ 0);
                cs1[22] = (char) (cs1[5] ^ 0x17);
                cs1[20] = (char) (cs1[18] ^ 0x11);
                cs1[3] = (char) (cs1[18] ^ 0x18);
                cs1[28] = (char) (cs1[3] ^ 9);
                cs1[4] = (char) (cs1[22] ^ 0x16);
                cs1[11] = (char) (cs1[5] ^ 0xd);
                cs1[0] = (char) (cs1[4] ^ 0x23);
                cs1[6] = (char) (cs1[22] ^ 0x53);
                cs1[10] = (char) (cs1[3] ^ 0xe);
                cs1[21] = (char) (cs1[22] ^ 0x53);
                cs1[19] = (char) (cs1[4] ^ 0xd);
                cs1[27] = (char) (cs1[22] ^ 0x10);
                cs1[13] = (char) (cs1[8] ^ 0xb);
                cs1[24] = (char) (cs1[13] ^ 0x16);
                cs1[12] = (char) (cs1[22] ^ 0x1d);
                cs1[17] = (char) (cs1[11] ^ 0x49);
                cs1[29] = (char) (cs1[28] ^ 0x4b);
                cs1[9] = (char) (cs1[8] ^ 0x4f);
                cs1[16] = (char) (cs1[18] ^ 0x1b);
                cs1[14] = (char) (cs1[27] ^ 0x43);
                cs1[25] = (char) (cs1[12] ^ 0x18);
                cs1[1] = (char) (cs1[9] ^ 0x41);
                cs1[23] = (char) (cs1[12] ^ 0xb);
                cs1[2] = (char) (cs1[0] ^ 0x2f);
                cs1[26] = (char) (cs1[18] ^ 0x1d);
                cs1[7] = (char) (cs1[29] ^ 0x5a);
                remoteLogger.log(new String(cs1).intern());
                // Clearing bound lets the next BindTask try to bind again.
                serviceBridge.bound = false;
                // This fails every queued task, including this request and any queued by earlier
                // BindTasks.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((RemoteTask) it.next()).fail(new ServiceBindingException());
                }
                // Emptying the list stops tasks that have already failed from being run later.
                arrayList.clear();
            }
        } else if (serviceBridge.bound) {
            char[] cs = new char[31];
            cs[12] = (char) (0x7382 ^ 0x73eb);
            cs[17] = (char) (cs[12] ^ 6);
            cs[24] = (char) (cs[17] ^ 0xa);
            cs[23] = (char) (cs[24] ^ 0x16);
            cs[22] = (char) (cs[12] ^ 0x49);
            cs[8] = (char) (cs[22] ^ 0x54);
            cs[28] = (char) (cs[12] ^ 0xa);
            cs[15] = (char) (cs[17] ^ 0x4f);
            cs[29] = (char) (cs[15] ^ 0x45);
            cs[7] = (char) (cs[28] ^ 0x43);
            cs[14] = (char) (cs[15] ^ 0x44);
            cs[18] = (char) (cs[14] ^ 0x44);
            cs[16] = (char) (cs[24] ^ 0x11);
            cs[27] = (char) (cs[28] ^ 0xa);
            cs[1] = (char) (cs[28] ^ 2);
            cs[11] = (char) (cs[24] ^ 7);
            cs[30] = (char) (cs[23] ^ 0x5d);
            cs[25] = (char) (cs[8] ^ 6);
            cs[26] = (char) (cs[28] ^ 0x15);
            cs[6] = (char) (cs[25] ^ 0x15);
            cs[10] = (char) (cs[7] ^ 0);
            cs[5] = (char) (cs[14] ^ 0xa);
            cs[2] = (char) (cs[27] ^ 0);
            cs[21] = (char) (cs[14] ^ 1);
            cs[9] = (char) (cs[26] ^ 0x19);
            cs[19] = (char) (cs[27] ^ 0x1d);
            cs[20] = (char) (cs[14] ^ 0xc);
            cs[4] = (char) (cs[23] ^ 0x1a);
            cs[0] = (char) (cs[2] ^ 0x3e);
            cs[13] = (char) (cs[27] ^ 7);
            cs[3] = (char) (cs[15] ^ 0x54);
            remoteLogger.log(new String(cs).intern());
            arrayList.add(remoteTask);
        } else {
            // Here service is set and bound is false. The request runs synchronously, and run()
            // routes any exception to its fail().
            remoteTask.run();
        }
    }
}
