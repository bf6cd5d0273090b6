/*
 * A Runnable that, by action code, either hides the keyboard for the future-email entry page (0)
 * or has a root layout pass on its insets (any other value), giving the matching static helper the
 * stored target.
 */
package com.sellerex.id.ui.changeemail;

import com.sellerex.id.view.RootFrameLayout;

public final class FutureEmailRootRunnable implements Runnable {
    // Selects which action is run.
    public final int action;
    public final Object target;

    public FutureEmailRootRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ChangeEmailEnterFutureEmailPageFragment.runHideKeyboard((ChangeEmailEnterFutureEmailPageFragment) this.target);
                return;
            default:
                RootFrameLayout.propagateInsets((RootFrameLayout) this.target);
                return;
        }
    }
}
