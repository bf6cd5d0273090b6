/*
 * Routes clicks to either the recovery codes page's cancel handler or the register intro page's OK
 * handler, depending on the selector fixed at construction.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.FlowPageFragment;
import com.sellerex.id.ui.register.RegisterIntroPageFragment;

public final class RecoveryCodesRegisterClickListener implements View.OnClickListener {
    public final FlowPageFragment fragment;
    /**
     * 0 selects cancel, and every other value selects the OK handler.
     */
    public final int selector;

    public RecoveryCodesRegisterClickListener(FlowPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                EnableAccountProtectionRecoveryCodesPageFragment.onCancelClick((EnableAccountProtectionRecoveryCodesPageFragment) this.fragment, v);
                break;
            default:
                // With any nonzero selector the fragment must be the register intro page, or the
                // cast throws.
                RegisterIntroPageFragment.onOkClicked((RegisterIntroPageFragment) this.fragment, v);
                break;
        }
    }
}
