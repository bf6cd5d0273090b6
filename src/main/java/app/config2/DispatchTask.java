package app.config2;

import android.view.DisplayCutout;

import com.sellerex.titan.GameApp;

import java.util.HashMap;

import app.integrity.Callback;

/**
 * Runs one of two actions chosen by kind; the meaning of target and payload depends on that
 * choice.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 expects target to be a ConfigStore and payload the tag String. The session
            // entry is made first if missing, so the isActive check reads a stored config.
            case 0: {
                ConfigStore store = (ConfigStore) target;
                store.saveSession();
                if (store.isActive()) {
                    String tag = (String) payload;
                    HashMap values = store.getFilteredMap();
                    Callback callback = new Callback(store);
                    store.logger.send(tag, values, false, callback);
                }
                return;
            }
            // Every kind other than 0 treats payload as a DisplayCutout; target is ignored.
            default: {
                DisplayCutout cutout = (DisplayCutout) payload;
                // Insets are passed in the order bottom, top, left, right.
                GameApp.setSafeMargins(cutout.getSafeInsetBottom(), cutout.getSafeInsetTop(), cutout.getSafeInsetLeft(), cutout.getSafeInsetRight());
            }
        }
    }
}
