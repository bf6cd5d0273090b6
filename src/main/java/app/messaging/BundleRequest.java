/*
 * BundleRequest is a request of type 1 that reads a nested Bundle from the response under a
 * four-character key and completes with it, or with Bundle.EMPTY when that entry is absent.
 */
package app.messaging;

import android.os.Bundle;

public final class BundleRequest
        extends TaskRequest<Bundle> {
    public BundleRequest(int requestId, Bundle extras) {
        super(requestId, 1, extras);
    }

    @Override
    public final boolean isComplete() {
        return false;
    }

    @Override
    public final void onResult(Bundle response) {
        char[] key = new char[4];
        key[1] = (char) (0x4785 ^ 0x47e4);
        key[2] = (char) (key[1] ^ 0x15);
        key[0] = (char) (key[2] ^ 0x10);
        key[3] = (char) (key[1] ^ 0);
        Bundle data = response.getBundle(new String(key).intern());
        // Completing with Bundle.EMPTY instead of null means a missing entry is never passed on as
        // null to callers awaiting the task.
        succeed(data == null ? Bundle.EMPTY : data);
    }
}
