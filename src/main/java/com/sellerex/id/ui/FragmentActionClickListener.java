/*
 * Forwards a click to an error dialog OK handler, a navigation back action, or a drop-down dismiss
 * handler, depending on kind.
 */
package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.authentication.AuthenticationFragment;
import com.sellerex.id.ui.publicprofile.ProfileActionsDropDownFragment;

/**
 * kind 0 expects an ErrorDialogFragment, 1 an AuthenticationFragment.NavigationFragment, any other
 * value a ProfileActionsDropDownFragment; the cast throws on a mismatch.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    public final Fragment fragment;

    public FragmentActionClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ErrorDialogFragment.onOkClick((ErrorDialogFragment) this.fragment, view);
                return;
            // Unlike the other branches, this calls an instance method on the cast fragment rather
            // than a static handler that takes the fragment.
            case 1:
                ((AuthenticationFragment.NavigationFragment) this.fragment).handleBackAction(view);
                return;
            default:
                ProfileActionsDropDownFragment.dismissOnClick((ProfileActionsDropDownFragment) this.fragment, view);
                return;
        }
    }
}
