/*
 * Runs one of three unrelated deferred UI actions picked by an integer fixed at construction. Type
 * 0 calls hideKeyboardAfterConfirmFocusLost on a RegisterEnterEmailPageFragment, type 1 calls
 * checkRememberBox on a YoungPlayerLoginEnterEmailPageFragment, and any other value calls
 * RootFrameLayout.propagateInsets.
 */
package com.sellerex.id.ui.register;

import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginEnterEmailPageFragment;
import com.sellerex.id.view.RootFrameLayout;

public final class RegisterPageRunnable implements Runnable {
    // Selects which target the action runs on.
    public final int type;
    public final Object target;

    public RegisterPageRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast separately in each branch, so it must have the class that its type's
        // branch expects.
        switch (this.type) {
            case 0:
                RegisterEnterEmailPageFragment.hideKeyboardAfterConfirmFocusLost((RegisterEnterEmailPageFragment) this.target);
                return;
            case 1:
                YoungPlayerLoginEnterEmailPageFragment.checkRememberBox((YoungPlayerLoginEnterEmailPageFragment) this.target);
                return;
            default:
                RootFrameLayout.propagateInsets((RootFrameLayout) this.target);
                return;
        }
    }
}
