/*
 * Runs two-argument callbacks, with captured supplying either the rows or the profile fragment. In
 * kind 0 the fragment arrives as the first argument rather than through captured.
 */
package com.sellerex.id.ui.invitefriends.friends

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.Decision
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import kotlin.jvm.internal.Lambda

/**
 * Shared two-argument callback: kind 0 merges invite errors and shows them in an
 * [IngameFriendsFragment], any other kind handles the decision on a friend request
 * of a [PublicProfileFragment].
 */
class FriendsMergeLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val fragment = p1 as IngameFriendsFragment
                val results = p2 as List<Map<String, Exception>>
                // Maps are merged in order into a LinkedHashMap, so a later map overwrites an
                // earlier error for the same key while the key keeps its first position. For
                // example, [{a: E1}, {a: E2, b: E3}] gives {a: E2, b: E3}.
                val errors = LinkedHashMap<String, Exception>()
                for (result in results) {
                    errors.putAll(result)
                }
                // With no errors, both the popup and the row update are skipped, so the shown list
                // stays unchanged.
                if (errors.isNotEmpty()) {
                    // If any merged error carries one of three looked-up messages, one fixed
                    // looked-up message is shown. Otherwise the first merged error is shown as it
                    // is.
                    val knownError = errors.entries.firstOrNull {
                        it.value.message == StringLookup.get(4071) ||
                            it.value.message == StringLookup.get(4072) ||
                            it.value.message == StringLookup.get(4073)
                    }
                    if (knownError == null) {
                        fragment.getMainActivity()?.showErrorMessagePopup(errors.values.first())
                    } else {
                        fragment.getMainActivity()?.showErrorMessagePopup(StringLookup.get(4074))
                    }
                    // keep only the rows that have an error
                    fragment.updateFriends(
                        (captured as List<FriendRow>).filter { errors.containsKey(it.appAccount) }
                    )
                }
            }
            else -> {
                // The first argument is ignored here. Each decision sends its analytics event
                // before acting, and any decision other than NEGATIVE or POSITIVE does nothing.
                when (p2 as Decision) {
                    Decision.NEGATIVE -> {
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4080), StringLookup.get(4081), StringLookup.get(4082))
                        (captured as PublicProfileFragment).declineFriendRequest()
                    }
                    Decision.POSITIVE -> {
                        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4077), StringLookup.get(4078), StringLookup.get(4079))
                        (captured as PublicProfileFragment).acceptFriendRequest()
                    }
                    else -> {}
                }
            }
        }
    }
}
