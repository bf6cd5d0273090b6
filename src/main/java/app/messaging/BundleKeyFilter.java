/*
 * Serves two roles. As a component factory it passes the container to FirebaseMessagingRegistrar's
 * component lambda. As a success continuation it turns a response Bundle into an already completed
 * Task. The result is null when the bundle holds one fixed key, built at call time from a
 * character table, and otherwise the bundle itself. KeyCheckContinuation chains INSTANCE after a
 * resent request.
 */
package app.messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import app.util2.ComponentProvider;
import app.util2.c0_2;

public final class BundleKeyFilter implements SuccessContinuation, ComponentProvider {
    @Override
    public Object a(c0_2 componentContainer) {
        // Delegates entirely to the registrar's lambda, so this class adds no state of its own.
        return FirebaseMessagingRegistrar._lambda$getComponents$0$FirebaseMessagingRegistrar(componentContainer);
    }

    /**
     * The class has no fields, so one shared instance can serve every caller; KeyCheckContinuation
     * passes it to onSuccessTask.
     */
    public static final BundleKeyFilter INSTANCE = new BundleKeyFilter();

    public static final BundleKeyFilter ALTERNATE_INSTANCE = new BundleKeyFilter();

    @Override
    public final Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        // A null bundle skips the key check and yields a task whose result is null.
        if (bundle != null) {
            boolean containsKey = bundle.containsKey(new String(xorCharArray(1105913291 - 709304333 + 24)).intern());
            // Both branches return an already completed task, so the chain never waits here.
            return containsKey ? Tasks.forResult((Object) null) : Tasks.forResult(bundle);
        }
        return Tasks.forResult(bundle);
    }

    // Decodes an obfuscated bundle key
    private static char[] xorCharArray(int seed) {
        // Each slot is derived from another by XOR, starting from slot 7, so the assignment order
        // matters: every slot must be set before a later line reads it.
        char[] xorChar = new char[16];
        xorChar[7] = (char) (0xffffc5bb ^ seed);
        xorChar[9] = (char) (xorChar[7] ^ 0x1e);
        xorChar[1] = (char) (xorChar[9] ^ 0x1c);
        xorChar[12] = (char) (xorChar[7] ^ 3);
        xorChar[15] = (char) (xorChar[1] ^ 0x1d);
        xorChar[8] = (char) (xorChar[1] ^ 0xa);
        xorChar[13] = (char) (xorChar[7] ^ 0xa);
        xorChar[4] = (char) (xorChar[15] ^ 0x1e);
        xorChar[10] = (char) (xorChar[13] ^ 0x14);
        xorChar[6] = (char) (xorChar[15] ^ 0x5c);
        xorChar[2] = (char) (xorChar[9] ^ 0x1c);
        xorChar[11] = (char) (xorChar[9] ^ 0x16);
        xorChar[3] = (char) (xorChar[15] ^ 0x15);
        xorChar[5] = (char) (xorChar[12] ^ 0xb);
        xorChar[14] = (char) (xorChar[2] ^ 0xa);
        xorChar[0] = (char) (xorChar[14] ^ 2);
        return xorChar;
    }
}
