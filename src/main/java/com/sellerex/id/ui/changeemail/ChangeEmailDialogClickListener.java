/*
 * Forwards a dialog click to a static handler chosen by the action code. Code 0 runs the
 * change-email dismiss handler, and any other value runs the nickname dialog's cancel handler;
 * each receives the stored dialog and the clicked view.
 */
package com.sellerex.id.ui.changeemail;

import android.view.View;

import com.sellerex.id.ui.BaseDialogFragment;
import com.sellerex.id.ui.settings.EditNicknameDialogFragment;

public final class ChangeEmailDialogClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int action;
    /**
     * Cast per branch to the concrete dialog class, so it must match the action code it was built
     * with.
     */
    public final BaseDialogFragment target;

    public ChangeEmailDialogClickListener(BaseDialogFragment baseDialogFragment, int i) {
        this.action = i;
        this.target = baseDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChangeEmailDialogFragment.onDismissClick((ChangeEmailDialogFragment) this.target, view);
                return;
            default:
                EditNicknameDialogFragment.onCancelClicked((EditNicknameDialogFragment) this.target, view);
                return;
        }
    }
}
