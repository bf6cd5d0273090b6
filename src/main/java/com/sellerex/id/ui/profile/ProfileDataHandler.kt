/*
 * Hands profile data to the connected-games fragment on the main thread. Data with at least one
 * available system updates the games list. Null data or an empty system list shows the loading
 * state instead.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.util.runInMainThread
import com.sellerex.id.util.storage.ProfileData

internal class ProfileDataHandler(private val fragment: ConnectedGamesFragment) : (ProfileData?) -> Unit {

    override fun invoke(profileData: ProfileData?) {
        runInMainThread {
            if (profileData != null && profileData.profile.availableSystems.isNotEmpty()) {
                fragment.updateGames(profileData.profile)
            } else {
                fragment.showLoading()
            }
        }
    }

}
