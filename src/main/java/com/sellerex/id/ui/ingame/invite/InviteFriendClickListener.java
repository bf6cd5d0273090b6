/*
 * Forwards a click on a friend row either to the in-game invite action or to the public-profile
 * send-request action, passing the stored adapter, the stored row and the clicked view.
 */
package com.sellerex.id.ui.ingame.invite;

import android.view.View;

import com.sellerex.id.ui.publicprofile.FriendsFragment;
import com.sellerex.id.util.FragmentRowAdapter;
import com.sellerex.id.util.Row;

public final class InviteFriendClickListener implements View.OnClickListener {

    // Selects which handler onClick dispatches to.
    public final int id;
    public final Row target;
    public final FragmentRowAdapter target2;

    /**
     * Arguments come in adapter, row, id order, while the fields are named so that target holds
     * the row and target2 holds the adapter.
     */
    public InviteFriendClickListener(FragmentRowAdapter fragmentRowAdapter, Row row, int id) {
        this.id = id;
        this.target2 = fragmentRowAdapter;
        this.target = row;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            // Id 0 requires target2 to be an IngameInviteToPlayFragment.FriendsAdapter, or the
            // cast throws ClassCastException.
            case 0:
                IngameInviteToPlayFragment.FriendsAdapter.inviteFriend((IngameInviteToPlayFragment.FriendsAdapter) target2, target, view);
                return;
            // Any id other than 0 casts target2 to FriendsFragment.FriendsAdapter.
            default:
                FriendsFragment.FriendsAdapter.onSendRequestClick((FriendsFragment.FriendsAdapter) target2, target, view);
                return;
        }
    }
}
