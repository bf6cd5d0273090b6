/*
 * Applies a profile received from the server: dispatches ResetFromServer to storage, then sets the
 * notification badge's onboarding flag from that profile.
 */
package app.storage

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdProfile
import com.sellerex.id.util.storage.ProfileStorage

class ResetFromServerHandler(val storage: ProfileStorage) : (IdProfile) -> Unit {

    override fun invoke(it: IdProfile) {
        storage.action(ProfileStorage.Action.ResetFromServer(it))
        SupercellId.sharedServices.notificationBadge.setNeedsOnboardingTo(it.needsOnboarding)
    }
}
