/*
 * Sends a click to one of two static handlers chosen by id, passing two stored objects along with
 * the clicked view; what each stored object must be depends on the id.
 */
package com.sellerex.id.ui.ingame.confirm;

import android.view.View;

import com.sellerex.id.ui.profileselector.ProfileSelectorFragment;
import com.sellerex.id.util.Row;

public final class ConfirmClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final Object target;
    public final Object target2;

    public ConfirmClickListener(int id, Object target, Object target2) {
        this.id = id;
        this.target = target;
        this.target2 = target2;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                // For id 0, target is the dialog and target2 is a view, handed to the handler
                // alongside the clicked view.
                ConfirmDialog.onConfirmClick((ConfirmDialog) target, (View) target2, view);
                return;
            default:
                // For any other id the roles swap: target holds the Row and target2 holds the
                // adapter whose forget-account handler runs.
                Row row = (Row) target;
                ProfileSelectorFragment.AccountsAdapter.onForgetAccountClick((ProfileSelectorFragment.AccountsAdapter) target2, row, view);
                return;
        }
    }
}
