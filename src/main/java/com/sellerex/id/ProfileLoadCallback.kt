/*
 * Mode decides the target's role. Mode 0 sends a PendingIntent. Mode 1 fills an
 * IngameAddFriendsFragment's avatar, name and QR code from ProfileData. Any other mode answers an
 * IdProfileImageComplete event by returning the ProfileStorage's getProfile result.
 */
package com.sellerex.id

import android.app.PendingIntent
import com.sellerex.id.model.IdProfileImageComplete
import com.sellerex.id.ui.changeemail.FutureEmailFlowAction
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.util.storage.ProfileStorage
import com.sellerex.id.util.successUiWith
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.WidthAdjustingMultilineTextView

/**
 * Handles profile related results for [target] according to [mode].
 */
class ProfileLoadCallback(@JvmField val target: Any, @JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                (target as PendingIntent).send()
            }
            1 -> {
                // The update is skipped when the fragment is detached or no data arrived, and the
                // views are left alone while it has no view (onViewCreated replays the state).
                val profileData = p1 as ProfileData?
                (target as IngameAddFriendsFragment).let { fragment ->
                    if (fragment.isAdded && profileData != null) {
                        val idProfile = profileData.profile
                        if (idProfile != null) {
                            (fragment.view?.findViewById(R.id.profile_image) as MyAvatarView?)?.setProfileImage(idProfile.image)
                            (fragment.view?.findViewById(R.id.profile_name) as WidthAdjustingMultilineTextView?)?.text = idProfile.name ?: SupercellId.sharedServices.email ?: idProfile.account.tag
                            idProfile.qrCodeURL?.let {
                                // The QR bitmap load is tied to the fragment through successUiWith
                                // and delivered to FutureEmailFlowAction.onQrCodeReady. When
                                // getBitmap returns null, the QR step is skipped.
                                NetworkUtil.getBitmap(it)?.successUiWith(fragment, FutureEmailFlowAction.onQrCodeReady)
                            }
                        }
                    }
                }
            }
            else -> {
                p1 as IdProfileImageComplete

                return (target as ProfileStorage).getProfile()
            }
        }
        // Modes 0 and 1 end here with Unit; only the last mode returns a value of its own.
        return Unit
    }
}
