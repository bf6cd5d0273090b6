/*
 * A single click listener shared by four screens: kind selects which static handler receives the
 * stored target and the clicked view. Kinds 0, 1 and 2 map to fixed handlers, and any other value
 * falls through to the token login confirm page handler.
 */
package app.callbacks;

import android.view.View;

import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionConfirmPageFragment;
import com.sellerex.id.ui.ingamechat.EmbeddedIngameChatDialog$ChatMessagesAdapter;
import com.sellerex.id.ui.profile.FriendsFragment$FriendsAdapter;
import com.sellerex.id.ui.tokenlogin.TokenLoginConfirmPageFragment;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that its kind's branch casts to, or onClick throws
     * ClassCastException at click time.
     */
    public AdapterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DeactivateAccountProtectionConfirmPageFragment.E((DeactivateAccountProtectionConfirmPageFragment) target, view);
                break;
            }
            case 1: {
                EmbeddedIngameChatDialog$ChatMessagesAdapter.a((EmbeddedIngameChatDialog$ChatMessagesAdapter) target, view);
                break;
            }
            case 2: {
                FriendsFragment$FriendsAdapter.a((FriendsFragment$FriendsAdapter) target, view);
                break;
            }
            // Catches every kind above 2 and every negative kind.
            default: {
                TokenLoginConfirmPageFragment.E((TokenLoginConfirmPageFragment) target, view);
            }
        }
    }
}
