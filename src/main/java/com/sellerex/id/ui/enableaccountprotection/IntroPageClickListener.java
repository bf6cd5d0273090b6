/*
 * Routes a click either to the protection intro page's cancel handler or to a profile selector
 * adapter's authentication handler, based on the selector.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.profileselector.ProfileSelectorFragment;

public final class IntroPageClickListener implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public IntroPageClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        // Only 0 reaches the intro page, and any other value goes to the adapter.
        if (i == 0) {
            EnableAccountProtectionIntroPageFragment.onCancelClick((EnableAccountProtectionIntroPageFragment) this.target, view);
        } else {
            // This target is a list adapter rather than a fragment, hence the Object field type.
            ProfileSelectorFragment.AccountsAdapter.onAuthenticationClick((ProfileSelectorFragment.AccountsAdapter) this.target, view);
        }
    }
}
