/*
 * Compares two friend rows by name, with the id choosing between the in-game invite row type and
 * the public-profile row type, each handled by its own static comparison.
 */
package com.sellerex.id.ui.ingame.invite;

import com.sellerex.id.ui.publicprofile.FriendsFragment;

import java.util.Comparator;

public final class FriendRowComparator implements Comparator {

    // Selects which comparison compare dispatches to.
    public final int id;

    public FriendRowComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (id) {
            case 0:
                return IngameInviteToPlayFragment.compareFriendRowsByName((FriendRow) obj, (FriendRow) obj2);
            // Any non-zero id compares the public-profile FriendRow, which is a separate class
            // from the FriendRow of the same name in this package.
            default:
                return FriendsFragment.compareByName((com.sellerex.id.ui.publicprofile.FriendRow) obj,
                        (com.sellerex.id.ui.publicprofile.FriendRow) obj2);
        }
    }
}
