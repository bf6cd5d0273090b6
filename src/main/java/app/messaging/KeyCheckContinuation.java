/*
 * Decides whether a finished request must be sent again. When the task succeeded and its Bundle
 * holds a fixed key, the stored request is resent through MessengerClient.sendRequest and the new
 * task is passed through BundleKeyFilter.INSTANCE. Otherwise the original task is returned
 * unchanged, whether it failed or succeeded.
 */
package app.messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class KeyCheckContinuation implements Continuation {
    public final MessengerClient manager;
    public final Bundle request;

    public KeyCheckContinuation(MessengerClient manager, Bundle bundle) {
        this.manager = manager;
        this.request = bundle;
    }

    @Override
    public final Object then(Task task) {
        MessengerClient manager = this.manager;
        // The getClass() call only forces a null check, so a null manager throws
        // NullPointerException before the task is examined.
        manager.getClass();
        // Failed or cancelled tasks pass straight through, so their exception reaches the caller
        // unchanged.
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            boolean containsKey = bundle != null
                    && bundle.containsKey(new String(xorCharArray(244313200 + 1370737770 - 106)).intern());
            // Resend the request when the response carries the marker key
            if (containsKey) {
                // Runnable::run runs the filter on whichever thread completes the resent task. The
                // final result is null if the key appears again, else the new bundle.
                task = manager.sendRequest(request).onSuccessTask(Runnable::run, BundleKeyFilter.INSTANCE);
            }
        }
        return task;
    }

    // Decodes an obfuscated bundle key
    private static char[] xorCharArray(int seed) {
        // Slots are built by chained XOR starting from slot 1, so each slot must be assigned
        // before any later line reads it.
        char[] xorChar = new char[16];
        xorChar[1] = (char) (0xffffb81f ^ seed);
        xorChar[2] = (char) (xorChar[1] ^ 0);
        xorChar[15] = (char) (xorChar[2] ^ 0x1d);
        xorChar[4] = (char) (xorChar[15] ^ 0x1e);
        xorChar[12] = (char) (xorChar[4] ^ 2);
        xorChar[8] = (char) (xorChar[4] ^ 9);
        xorChar[3] = (char) (xorChar[15] ^ 0x15);
        xorChar[7] = (char) (xorChar[15] ^ 0x1f);
        xorChar[6] = (char) (xorChar[4] ^ 0x42);
        xorChar[5] = (char) (xorChar[1] ^ 0xa);
        xorChar[10] = (char) (xorChar[8] ^ 0x16);
        xorChar[11] = (char) (xorChar[10] ^ 0x16);
        xorChar[14] = (char) (xorChar[2] ^ 0xa);
        xorChar[0] = (char) (xorChar[4] ^ 0xb);
        xorChar[13] = (char) (xorChar[12] ^ 9);
        xorChar[9] = (char) (xorChar[0] ^ 0x14);
        return xorChar;
    }
}
