/*
 * Ties a public profile's data and its fragment to a clickable view. Each click calls
 * PublicProfileFragment.onProfileStatusClick with the data, the fragment and the clicked view, in
 * that order.
 */
package com.sellerex.id.ui.publicprofile;

import android.view.View;

public final class PublicProfileClickListener implements View.OnClickListener {
    public final IdPublicProfileData profileData;
    public final PublicProfileFragment fragment;

    public PublicProfileClickListener(PublicProfileFragment publicProfileFragment, IdPublicProfileData idPublicProfileData) {
        this.profileData = idPublicProfileData;
        this.fragment = publicProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        PublicProfileFragment.onProfileStatusClick(this.profileData, this.fragment, view);
    }
}
