/*
 * Dispatches one-argument UI and storage callbacks by kind, with captured holding the object that
 * kind acts on. Kind 1 and every kind above 2 send the map argument through onResults, which
 * branches on kind again. There only kind 1 reads presence, and every other kind takes the
 * friend-request path.
 */
package com.sellerex.id.ui.invitefriends.friends

import app.nativebridge.StringLookup
import android.widget.TextView
import com.sellerex.id.IdFriend
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdPublicProfile
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.scancode.ScanCodeFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.initSingleSubPageTabButton
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.view.SubPageTabLayout
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/**
 * Shared callback: kind 0 sets the toolbar title and tab of an [IngameFriendsFragment],
 * kind 1 updates the presence of a [PublicProfileFragment], kind 2 launches the
 * permission request of a [ScanCodeFragment], any other kind stores accepted friend requests.
 */
class FriendsActionLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun onResults(map: Map<*, *>?) {
        when (kind) {
            1 -> {
                val fragment = captured as PublicProfileFragment
                val scid = fragment.account?.scid ?: return
                // Presence is looked up by the fragment's scid. A missing or empty inner map is
                // passed as null, and a fragment without an account returns before any update.
                fragment.setPresence((map?.get(scid) as Map<*, *>?)?.takeIf { it.isNotEmpty() })
            }
            else -> {
                // The map must not be null here. A Left value is a profile that was added and a
                // Right value marks a failed request, so the two lists below split the entries
                // between them.
                val results = map!! as Map<AccountId, Either<IdPublicProfile, Exception>>
                // updates friend list and listener on home screen
                val addedFriends = results.mapNotNull { (_, either) ->
                    // Get only added profiles
                    when (either) {
                        is Either.Left -> either.value
                        is Either.Right -> null
                    }
                }
                // accounts whose requests failed
                val failedAccounts = results.mapNotNull { (accountId, either) ->
                    when (either) {
                        is Either.Left -> null
                        is Either.Right -> accountId
                    }
                }
                val storage = captured as FriendsStorage
                storage.action(FriendsStorage.Action.AcceptRequests(addedFriends, failedAccounts))

                // The badge is lowered only by the number of accepted requests. For example, three
                // added and one failed gives addReceivedInvites(-3).
                SupercellId.sharedServices.notificationBadge.addReceivedInvites(-addedFriends.size)

                // Only Scid accounts with a connected system for the configured game become
                // IdFriend entries. A missing name falls back to a looked-up string.
                val idFriends = addedFriends.mapNotNull { profile ->
                    if (profile.account is IdSocialAccount.Scid &&
                        profile.connectedSystems.firstOrNull {
                            it.game == SupercellId.sharedServices.configuration.game
                        } != null
                    ) {
                        IdFriend(
                            (profile.account as IdSocialAccount.Scid).scid.scid,
                            profile.name ?: StringLookup.get(4015),
                            profile.image
                        )
                    } else {
                        null
                    }
                }.takeIf { it.isNotEmpty() }
                // An empty list becomes null so nothing is added, and a null idFriends in storage
                // also skips the add.
                idFriends?.let { storage.idFriends?.add(it) }

                // Public profiles are refreshed for every added profile, including those left out
                // of idFriends above.
                storage.updatePublicProfiles(addedFriends)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val text = p1 as String
                // The fragment is held weakly, so if it has been collected nothing is updated.
                // Otherwise its view must exist, and the same substitution key and text fill both
                // the title and the single tab.
                val fragment = (captured as WeakReference<*>).get() as IngameFriendsFragment?
                if (fragment != null) {
                    val title = fragment.view!!.findViewById<TextView>(R.id.toolbar_title)
                    val substitutionKey = StringLookup.get(4021)
                    title?.setTextKey(StringLookup.get(4022), arrayOf(substitutionKey to text))
                    fragment.view!!.findViewById<SubPageTabLayout>(R.id.toolbar_tabs).initSingleSubPageTabButton(
                        StringLookup.get(4023),
                        arrayOf(substitutionKey to text)
                    )
                }
            }
            1 -> onResults(p1 as Map<*, *>?)
            2 -> {
                // The analytics event is sent before the permission request is launched.
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4017), StringLookup.get(4018), StringLookup.get(4019))
                (captured as ScanCodeFragment).requestPermissionLauncher.launch(StringLookup.get(4020))
            }
            else -> onResults(p1 as Map<*, *>?)
        }
    }
}
