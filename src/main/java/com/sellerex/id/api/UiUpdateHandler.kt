/*
 * Dispatches one callback shape to several behaviours chosen by caseIndex, with target holding the
 * object each behaviour acts on. Branch 0 turns a JSON response into a per-account result map.
 * Branches 1 to 3 update fragment views or state, and the last branch records a public profile's
 * presence and stores the profile. Only branch 0 returns data; the others return Unit.
 */
package com.sellerex.id.api

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.android.billingclient.api.i0_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.settings.SettingsFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import org.json.JSONObject
import strings.StringPool

// Callbacks selected by caseIndex:
//  0 SocialApiClient: maps each account in the response to Left(true) or Right(error)
//  1 ProfileFragment: shows the profile state
//  2 PublicProfileFragment: tracks the event and removes the friend
//  3 SettingsFragment: updates the current scroll view
//  else FriendsStorage: updates presence and the public profile
internal class UiUpdateHandler(private val target: Any, private val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * target and p1 are cast without checks in most branches, so a mismatched caseIndex and target
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val client = target as SocialApiClient
            (p1 as JSONObject).optJSONObject(StringPool.get(0xEDA))?.let { map ->
                map.keys().asSequence().associate { key: String ->
                    AccountId(key) to try {
                        // Each key is handled on its own, so a failure for one account does not
                        // stop the others. For example, with keys a and b where b's value is not
                        // an object, getJSONObject throws JSONException and the result is {a:
                        // Left(true), b: Right(JSONException)}.
                        val response = map.getJSONObject(key)
                        client.handleResponse(response)
                        Either.Left<Boolean, Exception>(true)
                    } catch (error: Exception) {
                        Either.Right<Boolean, Exception>(error)
                    }
                }
            } ?: emptyMap<AccountId, Either<Boolean, Exception>>()
        }
        1 -> {
            val state: ProfileData? = p1 as ProfileData?
            val profile = state?.profile
            val fragment = target as ProfileFragment
            // needsOnboarding is treated like a missing profile: the content is hidden and the
            // progress bar is shown.
            if (profile == null || profile.needsOnboarding) {
                // view!! throws if the fragment has no view, while missing child views are skipped
                // through the safe calls.
                fragment.view!!.findViewById<View>(R.id.profile_content)?.visibility = View.GONE
                fragment.view!!.findViewById<FrameLayout>(R.id.profile_progress_bar)?.visibility = View.VISIBLE
            } else {
                fragment.view!!.findViewById<View>(R.id.profile_content)?.visibility = View.VISIBLE
                fragment.view!!.findViewById<FrameLayout>(R.id.profile_progress_bar)?.visibility = View.GONE
            }
            // With a null profile, the indicator stays enabled but the status text is GONE;
            // forcedOfflineStatus disables the indicator and hides the text.
            fragment.view!!.findViewById<ImageView>(R.id.online_status_indicator)?.isEnabled = profile?.forcedOfflineStatus != true
            fragment.view!!.findViewById<TextView>(R.id.online_status_text)?.visibility = if (profile == null || profile.forcedOfflineStatus) View.GONE else View.VISIBLE
            fragment.view!!.findViewById<MyAvatarView>(R.id.profile_image)?.setProfileImage(profile?.image)
            // If either the profile or its name is null, the shared services' email is shown
            // instead.
            fragment.view!!.findViewById<WidthAdjustingMultilineTextView>(R.id.profile_name)?.text = profile?.name ?: SupercellId.sharedServices.email
            fragment.updateUnseenIngameFriendsCount()
            Unit
        }
        2 -> {
            SupercellId.sharedServices.analytics.trackEvent(StringPool.get(0xED6), StringPool.get(0xED7), StringPool.get(0xED8))
            val fragment = target as PublicProfileFragment
            fragment.removeFriend()
            Unit
        }
        3 -> {
            val fragment = target as SettingsFragment
            // The safe cast sets null for any argument that is not a NestedScrollView, and
            // scrollViewChanged still runs afterwards.
            fragment.currentScrollView = p1 as? NestedScrollView
            fragment.scrollViewChanged()
            Unit
        }
        else -> {
            val publicProfile = p1 as IdPublicProfile
            val services = SupercellId.sharedServices
            // Presence is pushed here only when WebSocket presence is disabled and the account is
            // an Scid; a null presence status is passed through unchanged.
            if (!services.configuration.webSocketPresenceEnable && publicProfile.account is IdSocialAccount.Scid) {
                services.presences.update((publicProfile.account as IdSocialAccount.Scid).scid, publicProfile.presence?.asIdPresenceStatus)
            }
            // This local val shadows the target property for the rest of the branch.
            val target = target as FriendsStorage
            target.updatePublicProfiles(i0_2.e(publicProfile))
            Unit
        }
    }
}
