/*
 * Click listener that forwards every click, with the captured root view and dialog fragment, to
 * the dialog fragment's static reset handler.
 */
package com.sellerex.id.ui.enableaccountprotection;

import android.view.View;

public final class ChangeProtectionClickListener implements View.OnClickListener {
    public final View rootView;
    public final ChangeAccountProtectionDialogFragment fragment;

    public ChangeProtectionClickListener(ChangeAccountProtectionDialogFragment fragment, View rootView) {
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Arguments go in this order: root view, then fragment, then the clicked view.
        ChangeAccountProtectionDialogFragment.onResetClick(this.rootView, this.fragment, v);
    }
}
