/*
 * Sends a click on a list row to the adapter that built the listener, together with the row and
 * the clicked view. The constructor overload sets the type: 0 for
 * ConnectedGamesFragment.GamesAdapter, routed to onRowClicked, and 1 for
 * ProfileSelectorFragment.AccountsAdapter, routed to onProfileRowClick.
 */
package com.sellerex.id.ui.profile;

import android.view.View;

import com.sellerex.id.ui.profileselector.ProfileSelectorFragment;
import com.sellerex.id.util.FragmentRowAdapter;
import com.sellerex.id.util.Row;

public final class ProfileRowClickListener implements View.OnClickListener {
    // Selects which adapter handles the click.
    public final int type;
    public final Row row;
    public final FragmentRowAdapter adapter;

    /**
     * Because each overload fixes both type and adapter together, the cast in onClick always
     * matches the stored adapter.
     */
    public ProfileRowClickListener(ConnectedGamesFragment.GamesAdapter gamesAdapter, Row row) {
        this.type = 0;
        this.adapter = gamesAdapter;
        this.row = row;
    }

    public ProfileRowClickListener(ProfileSelectorFragment.AccountsAdapter accountsAdapter, Row row) {
        this.type = 1;
        this.row = row;
        this.adapter = accountsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ConnectedGamesFragment.GamesAdapter.onRowClicked((ConnectedGamesFragment.GamesAdapter) this.adapter, this.row, view);
                return;
            default:
                ProfileSelectorFragment.AccountsAdapter.onProfileRowClick((ProfileSelectorFragment.AccountsAdapter) this.adapter, this.row, view);
                return;
        }
    }
}
