/*
 * Dispatches clicks to the recovery codes page's confirm handler or the game-connected login
 * page's OK handler, chosen by the selector set at construction.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.FlowPageFragment;
import com.sellerex.id.ui.login.LoginGameConnectedPageFragment;

public final class RecoveryCodesLoginClickListener implements View.OnClickListener {
    public final FlowPageFragment fragment;
    /**
     * 0 means confirm, and every other value means the OK handler.
     */
    public final int selector;

    public RecoveryCodesLoginClickListener(FlowPageFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                EnableAccountProtectionRecoveryCodesPageFragment.onConfirmClick((EnableAccountProtectionRecoveryCodesPageFragment) this.fragment, v);
                break;
            default:
                // Any nonzero selector needs the stored fragment to be the login page, or the cast
                // fails.
                LoginGameConnectedPageFragment.onOkButtonClicked((LoginGameConnectedPageFragment) this.fragment, v);
                break;
        }
    }
}
