package androidx.appcompat.widget;

import com.sellerex.id.SupercellId;

/**
 * Closes what the account SDK shows (its error popup, notifications and window) when the engine
 * closes its side of the SDK (titan SupercellId.close), on the UI thread. Kind 3 is the one the app
 * posts.
 */
public final class CloseAllWindowsRunnable implements Runnable {
    public final Object supercellId;
    public final int kind;

    public CloseAllWindowsRunnable(Object supercellId, int kind) {
        this.supercellId = supercellId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.closeAllWindows();
    }
}
