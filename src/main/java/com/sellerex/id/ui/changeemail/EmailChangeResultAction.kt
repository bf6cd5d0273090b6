/*
 * Bundles three callbacks selected by kind, each casting its receiver and argument to fixed types.
 * Kind 0 pairs the confirm page with an Exception, kind 1 a public profile fragment with an
 * IdPublicProfile, and any other kind the young-player login confirm page with a String. A
 * mismatched pairing fails with ClassCastException at the cast.
 */
package com.sellerex.id.ui.changeemail

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.publicprofile.IdPublicProfileData
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginConfirmPageFragment

class EmailChangeResultAction(val kind: Int) : Function2<Any, Any?, Unit> {

    companion object {
        val onConfirmFailed = EmailChangeResultAction(0)
        val onProfileUpdated = EmailChangeResultAction(1)
        val onLoginConfirmed = EmailChangeResultAction(2)
    }

    override fun invoke(fragment: Any, arg: Any?) {
        when (kind) {
            0 -> {
                fragment as ChangeEmailConfirmPageFragment
                val error = arg as Exception

                fragment.getMainActivity()?.showErrorMessagePopup(error)

                // Only an ApiError with this looked-up code clears the pending change and goes
                // back. Other errors just show the popup.
                if (error is ApiError && error.error == StringLookup.get(4731)) {
                    SupercellId.clearPendingEmailChange()
                    fragment.getMainActivity()?.backAction()
                }
            }
            1 -> {
                fragment as PublicProfileFragment
                val profile = arg as IdPublicProfile

                // The previous state is read before updateProfile replaces it, so a LocalChange's
                // relationship survives the refresh.
                val previousState = fragment.profile
                fragment.updateProfile(
                    // a local change keeps its relationship
                    when (previousState) {
                        is IdPublicProfileData.LocalChange -> {
                            IdPublicProfileData.LocalChange(
                                IdPublicProfileData.FromServer(profile),
                                previousState.relationship
                            )
                        }
                        else -> {
                            IdPublicProfileData.FromServer(profile)
                        }
                    }
                )

                // Re-applies the latest known presence state to the refreshed profile. When no
                // state is known yet, this step is skipped.
                SupercellId.sharedServices.presences.state?.let {
                    fragment.onPresenceChange.invoke(it)
                }
            }
            else -> {
                fragment as YoungPlayerLoginConfirmPageFragment
                // The cast requires the argument to be a String, but its value is not used; the
                // branch only advances the login flow.
                arg as String

                fragment.loginFlowFragment?.moveToNext()
            }
        }
    }
}
