/*
 * Routes a click by kind. Kind 0 casts the fragment to CustomDialogFragment and calls its button
 * handler. Any other kind calls the AuthenticationFragment login handler.
 */
package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.authentication.AuthenticationFragment;

public final class DialogClickListener2 implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    public final Fragment fragment;

    public DialogClickListener2(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CustomDialogFragment.onButtonClick((CustomDialogFragment) this.fragment, view);
                return;
            // The default branch catches every kind except 0, negatives included. The fragment
            // must then be an AuthenticationFragment or the cast throws when clicked.
            default:
                AuthenticationFragment.onLoginClick((AuthenticationFragment) this.fragment, view);
                return;
        }
    }
}
