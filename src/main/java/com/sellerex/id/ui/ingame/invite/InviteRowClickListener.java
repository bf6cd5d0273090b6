/*
 * Binds one row to its in-game invite adapter, so that a click on the row opens that friend's
 * profile through the adapter's static handler.
 */
package com.sellerex.id.ui.ingame.invite;

import android.view.View;

import com.sellerex.id.util.Row;

public final class InviteRowClickListener implements View.OnClickListener {
    public final Row target;
    public final IngameInviteToPlayFragment.FriendsAdapter target2;

    public InviteRowClickListener(Row row, IngameInviteToPlayFragment.FriendsAdapter friendsAdapter) {
        this.target = row;
        this.target2 = friendsAdapter;
    }

    @Override
    public final void onClick(View view) {
        IngameInviteToPlayFragment.FriendsAdapter.openFriendProfile(this.target2, this.target, view);
    }
}
