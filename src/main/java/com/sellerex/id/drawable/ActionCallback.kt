/*
 * Routes a one-argument callback to one of three receivers, chosen by the action code. Code 0
 * stores the bitmap as the HeadBackgroundDrawable's largeShadow and restarts its animations. Code
 * 1 tracks an analytics event and then launches the CustomProfileImageManager's
 * cameraPermissionRequest. Any other code resets ProfileStorage from a server profile response and
 * updates the onboarding badge. The receiver and argument are cast without checks, so a mismatched
 * type throws ClassCastException.
 */
package com.sellerex.id.drawable

import app.nativebridge.StringLookup
import android.graphics.Bitmap
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSetProfileResponse
import com.sellerex.id.ui.customprofileimage.CustomProfileImageManager
import com.sellerex.id.util.storage.ProfileStorage

class ActionCallback(val receiver: Any, val action: Int) : (Any?) -> Unit {
    override fun invoke(arg0: Any?) {
        when (action) {
            0 -> {
                val drawable = receiver as HeadBackgroundDrawable
                drawable.largeShadow = arg0 as Bitmap
                // The restart comes after the assignment, so it already sees the new largeShadow
                // bitmap.
                drawable.internalStartAnimations()
            }
            1 -> {
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2724), StringLookup.get(2725), StringLookup.get(2726))
                val manager = receiver as CustomProfileImageManager
                // The event is tracked even when cameraPermissionRequest is null; the safe call
                // then skips only the launch.
                manager.cameraPermissionRequest?.launch(StringLookup.get(2727))
            }
            else -> {
                val storage = receiver as ProfileStorage
                val response = arg0 as IdSetProfileResponse
                storage.action(ProfileStorage.Action.ResetFromServer(response.profile))
                // The badge follows needsOnboarding from the same profile that storage was just
                // reset to.
                SupercellId.sharedServices.notificationBadge.setNeedsOnboardingTo(response.profile.needsOnboarding)
            }
        }
    }
}
