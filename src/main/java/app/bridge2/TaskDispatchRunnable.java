/*
 * A Runnable that chooses its action by code. Code 0 casts target to GameApp and calls
 * handleResume(false), and any other code ignores target and asks SupercellId.INSTANCE to acquire
 * a guest account.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

public final class TaskDispatchRunnable implements Runnable {
    public final int code;
    public final Object target;

    public TaskDispatchRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            // With code 0, a target that is not a GameApp fails with ClassCastException when run,
            // not when constructed.
            case 0: {
                ((GameApp) target).handleResume(false);
                break;
            }
            default: {
                SupercellId.INSTANCE.acquireGuestAccount();
                break;
            }
        }
    }
}
