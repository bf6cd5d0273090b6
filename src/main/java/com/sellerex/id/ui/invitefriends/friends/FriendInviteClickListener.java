/*
 * Sends a click to one of two handlers using three stored objects whose expected types depend on
 * the id, so the constructor arguments must follow the order that id expects.
 */
package com.sellerex.id.ui.invitefriends.friends;

import android.view.View;

import com.sellerex.id.model.AccountId;
import com.sellerex.id.model.IdPublicProfilePartial;
import com.sellerex.id.ui.publicprofile.ProfileActionsDropDownFragment;
import com.sellerex.id.util.Row;

public final class FriendInviteClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final Object target;
    public final Object target2;
    public final Object target3;

    public FriendInviteClickListener(Object target, Object target2, Object target3, int id) {
        this.id = id;
        this.target = target;
        this.target2 = target2;
        this.target3 = target3;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                // Id 0 expects target, target2 and target3 to be, in order, the friends adapter,
                // the Row and the partial public profile.
                IngameFriendsFragment.FriendsAdapter.onFriendRowClick((IngameFriendsFragment.FriendsAdapter) target, (Row) target2, (IdPublicProfilePartial) target3, view);
                return;
            // Any other id reads the same three slots as an account id, a String and the drop-down
            // fragment, in that order.
            default:
                ProfileActionsDropDownFragment.reportImage((AccountId) target, (String) target2, (ProfileActionsDropDownFragment) target3, view);
                return;
        }
    }
}
