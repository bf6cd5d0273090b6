package bridge;

import com.sellerex.id.SupercellId;

/**
 * Tells the account SDK that the account it asked the engine to bind is bound to another game
 * account already (titan SupercellId.accountAlreadyBound), on the UI thread. Kind 1 is the one the
 * app posts.
 */
public final class AcceptTimeoutRunnable implements Runnable {
    public final Object supercellId;
    public final int kind;

    public AcceptTimeoutRunnable(Object supercellId, int kind) {
        this.supercellId = supercellId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.accountAlreadyBound();
    }
}
