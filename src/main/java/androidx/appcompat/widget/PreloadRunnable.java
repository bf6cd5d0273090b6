package androidx.appcompat.widget;

import com.sellerex.id.SupercellId;

/**
 * Has the account SDK fetch its assets before a window is shown (titan SupercellId.preload), on the
 * UI thread. Kind 1 is the one the app posts.
 */
public final class PreloadRunnable implements Runnable {
    public final Object supercellId;
    public final int kind;

    public PreloadRunnable(Object supercellId, int kind) {
        this.supercellId = supercellId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.preload();
    }
}
