/*
 * Click listener shared by two screens. The selector fixed at construction decides whether a click
 * reaches the account protection dialog's deactivate handler or the profile drop-down's share
 * handler.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

import com.sellerex.id.ui.publicprofile.ProfileActionsDropDownFragment;

public final class ChangeProtectionDispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    /**
     * 0 selects the deactivate handler, and any other value, negative included, falls to the
     * share-link branch.
     */
    public final int selector;

    public ChangeProtectionDispatchClickListener(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                // For selector 0, target must be a View and argument the dialog fragment, or the
                // casts throw ClassCastException.
                ChangeAccountProtectionDialogFragment.onDeactivateClick((View) this.target, (ChangeAccountProtectionDialogFragment) this.argument, v);
                break;
            default:
                // In this branch the roles change: target is the drop-down fragment and argument
                // the String being shared.
                ProfileActionsDropDownFragment.shareLink((ProfileActionsDropDownFragment) this.target, (String) this.argument, v);
                break;
        }
    }
}
