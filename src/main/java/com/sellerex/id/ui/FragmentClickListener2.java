package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionRecoveryCodesPageFragment;
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterEnterEmailPageFragment;

/**
 * Routes a click by kind to one of three page or head handlers. Kind 0 handles the profile image,
 * 1 copies recovery codes, and any other value goes to the young-player email page handler. The
 * fragment is cast only when clicked, so its class must match the kind it was built with.
 */
public final class FragmentClickListener2 implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener2(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileLandscapeHeadFragment.onProfileImageClick((ProfileLandscapeHeadFragment) this.fragment, view);
                return;
            case 1:
                EnableAccountProtectionRecoveryCodesPageFragment.onCopyCodesClick((EnableAccountProtectionRecoveryCodesPageFragment) this.fragment, view);
                return;
            // Every kind other than 0 and 1 reaches this branch.
            default:
                YoungPlayerRegisterEnterEmailPageFragment.handleClick((YoungPlayerRegisterEnterEmailPageFragment) this.fragment, view);
                return;
        }
    }
}
