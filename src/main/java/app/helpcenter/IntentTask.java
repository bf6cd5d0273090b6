/*
 * Delivers the stored Intent to the holder's listener through onIntentRequested, and does nothing
 * if the weak reference has been cleared.
 */
package app.helpcenter;

import android.content.Intent;

public final class IntentTask implements Runnable {
    public final ServiceHolder holder;
    public final Intent mapIntent;

    public IntentTask(ServiceHolder holder, Intent intent) {
        this.holder = holder;
        this.mapIntent = intent;
    }

    @Override
    public final void run() {
        WebEventListener bridge = holder.owner.get();
        if (bridge != null) {
            bridge.onIntentRequested(mapIntent);
        }
    }
}
