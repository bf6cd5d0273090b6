/*
 * Forwards a click to one of two fragment handlers. The handler is picked by the kind given at
 * construction: 0 calls the DecisionDialogFragment negative-click handler, and any other value
 * calls the AuthenticationFragment back handler.
 */
package com.sellerex.id.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sellerex.id.ui.authentication.AuthenticationFragment;

public final class DecisionClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    public final Fragment fragment;

    public DecisionClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The cast happens on each click, not at construction. A fragment of the wrong class
            // for its kind therefore throws ClassCastException only when the view is tapped.
            case 0:
                DecisionDialogFragment.onNegativeClick((DecisionDialogFragment) this.fragment, view);
                return;
            default:
                AuthenticationFragment.onBackClick((AuthenticationFragment) this.fragment, view);
                return;
        }
    }
}
