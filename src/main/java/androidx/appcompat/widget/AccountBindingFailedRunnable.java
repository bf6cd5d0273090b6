package androidx.appcompat.widget;

import com.sellerex.id.SupercellId;

/**
 * Tells the account SDK that the engine could not bind the account it was asked to bind
 * (titan SupercellId.accountBindingFailed), on the UI thread. Kind 1 is the one the app posts.
 */
public final class AccountBindingFailedRunnable implements Runnable {
    public final Object supercellId;
    public final int kind;

    public AccountBindingFailedRunnable(Object supercellId, int kind) {
        this.supercellId = supercellId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.accountBindingFailed();
    }
}
