/*
 * Shared click listener whose selector picks one of five handlers. They cover the recovery codes
 * info, the purchases dialog's secondary action, register intro cancel, the subscriptions tab's
 * general switch and young player email back navigation. The single target field holds whichever
 * screen matches the selector.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.ingame.notification.PurchasesReceivedDialog;
import com.sellerex.id.ui.register.RegisterIntroPageFragment;
import com.sellerex.id.ui.settings.SettingsSubscriptionsTabFragment;
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterEmailPageFragment;

public final class RecoveryCodesNavClickListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener target;
    /**
     * Mapping: 0 is info, 1 the secondary action, 2 the intro cancel and 3 the general switch,
     * while any other value, such as 4 or -1, is the back handler.
     */
    public final int selector;

    public RecoveryCodesNavClickListener(View.OnCreateContextMenuListener target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                EnableAccountProtectionRecoveryCodesPageFragment.onInfoClick((EnableAccountProtectionRecoveryCodesPageFragment) this.target, v);
                break;
            case 1:
                PurchasesReceivedDialog.onSecondaryActionClick((PurchasesReceivedDialog) this.target, v);
                break;
            case 2:
                // Each case casts target to its own screen, so pairing a selector with the wrong
                // screen throws ClassCastException.
                RegisterIntroPageFragment.onCancelClicked((RegisterIntroPageFragment) this.target, v);
                break;
            case 3:
                SettingsSubscriptionsTabFragment.onGeneralSwitchClicked((SettingsSubscriptionsTabFragment) this.target, v);
                break;
            default:
                // Reached by every selector outside 0 to 3.
                YoungPlayerRegisterEnterEmailPageFragment.onBackClick((YoungPlayerRegisterEnterEmailPageFragment) this.target, v);
                break;
        }
    }
}
