/*
 * Sends a click to one of two static handlers, passing the stored target and the clicked view.
 * Kind 0 goes to the email PIN page handler, and every other kind goes to the invite friends
 * adapter handler.
 */
package app.callbacks;

import android.view.View;

import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionEnterEmailPinPageFragment;
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment$FriendsAdapter;

public final class EmailPinClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The cast happens only when a click arrives, so a mismatched target fails then rather than at
     * construction.
     */
    public EmailPinClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DeactivateAccountProtectionEnterEmailPinPageFragment.F((DeactivateAccountProtectionEnterEmailPinPageFragment) target, view);
                break;
            }
            default: {
                IngameInviteToPlayFragment$FriendsAdapter.c((IngameInviteToPlayFragment$FriendsAdapter) target, view);
            }
        }
    }
}
