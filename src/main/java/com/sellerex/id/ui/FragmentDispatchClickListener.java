/*
 * Sends a click to a confirm dialog OK handler for kind 0. Kind 1 goes to the
 * deactivate-protection intro page handler, and any other kind to the young-player intro info
 * handler. Each branch casts the stored fragment, so a mismatch throws ClassCastException at click
 * time.
 */
package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionIntroPageFragment;
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterIntroPageFragment;

public final class FragmentDispatchClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    public final Fragment fragment;

    public FragmentDispatchClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmDialogFragment.onOkClick((ConfirmDialogFragment) this.fragment, view);
                return;
            case 1:
                DeactivateAccountProtectionIntroPageFragment.handleClick((DeactivateAccountProtectionIntroPageFragment) this.fragment, view);
                return;
            default:
                YoungPlayerRegisterIntroPageFragment.onInfoClick((YoungPlayerRegisterIntroPageFragment) this.fragment, view);
                return;
        }
    }
}
