/*
 * Click listener reused by three screens. The selector fixed at construction sends a click to the
 * recovery codes page's "codes saved" toggle, the purchases dialog's primary action or the young
 * player email page's next handler.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.ingame.notification.PurchasesReceivedDialog;
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterEmailPageFragment;

public final class RecoveryCodesClickListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener target;
    /**
     * 0 is the codes-saved toggle and 1 the primary action, while any other value is the next
     * handler.
     */
    public final int selector;

    public RecoveryCodesClickListener(View.OnCreateContextMenuListener target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                // The stored target must match the selector's screen, otherwise the cast throws
                // ClassCastException.
                EnableAccountProtectionRecoveryCodesPageFragment.onToggleCodesSavedClick((EnableAccountProtectionRecoveryCodesPageFragment) this.target, v);
                break;
            case 1:
                PurchasesReceivedDialog.onPrimaryActionClick((PurchasesReceivedDialog) this.target, v);
                break;
            default:
                YoungPlayerRegisterEnterEmailPageFragment.onNextClick((YoungPlayerRegisterEnterEmailPageFragment) this.target, v);
                break;
        }
    }
}
