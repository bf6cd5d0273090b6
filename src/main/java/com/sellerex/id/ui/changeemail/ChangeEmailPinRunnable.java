/*
 * A Runnable that performs one of two actions chosen by the action code. Code 0 asks a pin entry
 * view to check the clipboard for a pin, and any other value closes a lifecycle integration.
 */
package com.sellerex.id.ui.changeemail;

import com.sellerex.id.view.PinEntryView;

import io.sentry.android.core.AppLifecycleIntegration;

public final class ChangeEmailPinRunnable implements Runnable {
    // Selects which action is run.
    public final int action;
    /**
     * Typed Object because the two branches need unrelated classes, and the cast in the chosen
     * branch fails if the other kind is stored.
     */
    public final Object target;

    public ChangeEmailPinRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ((PinEntryView) this.target).testClipboardForPin();
                return;
            default:
                // Removes the lifecycle observer; close declares IOException, which is rethrown.
                try { ((AppLifecycleIntegration) this.target).close(); } catch (java.io.IOException e) { throw new RuntimeException(e); }
                return;
        }
    }
}
