/*
 * Dispatches a click across four unrelated targets by kind. Kind 0 is a decision dialog positive
 * click, 1 an authentication FAQ click, and 2 a protection dialog close. Any other value is a
 * notification view button.
 */
package com.sellerex.id.ui;

import android.view.View;

import com.sellerex.id.ui.authentication.AuthenticationFragment;
import com.sellerex.id.ui.enableaccountprotection.ChangeAccountProtectionDialogFragment;
import com.sellerex.id.ui.ingame.notification.CustomNotificationView;

public final class MultiTargetClickListener implements View.OnClickListener {
    // Selects which handler onClick forwards to
    public final int kind;
    /**
     * Held as Object because one target is a custom view, not a fragment. The cast in onClick must
     * match the kind.
     */
    public final Object target;

    public MultiTargetClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DecisionDialogFragment.onPositiveClick((DecisionDialogFragment) this.target, view);
                return;
            case 1:
                AuthenticationFragment.onFaqClick((AuthenticationFragment) this.target, view);
                return;
            case 2:
                ChangeAccountProtectionDialogFragment.onCloseClick((ChangeAccountProtectionDialogFragment) this.target, view);
                return;
            // Reached for every kind outside 0 to 2.
            default:
                CustomNotificationView.handleButtonClick((CustomNotificationView) this.target, view);
                return;
        }
    }
}
