/*
 * Routes one callback argument to one of four UI actions, picked by callbackArgIndex, and applies
 * it to the stored target. Selector 0 passes JSON to a CancellablePromise, and 1 closes a
 * change-email dialog and shows the error. Selector 2 refreshes the My Games tab badge and the
 * message count on a profile screen. Every other value records an analytics event and sends a
 * friend request. Each branch casts the target and the argument without checking, and every branch
 * returns Unit.
 */
package com.sellerex.id.api

import app.concurrency.CancellablePromise
import android.view.View
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.changeemail.ChangeEmailDialogFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.ui.profile.countPasses
import com.sellerex.id.ui.publicprofile.PublicProfileFragment
import com.sellerex.id.util.storage.ShopData
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import strings.StringPool

/**
 * Shared one-argument UI callback; the selector picks which action is run against the target.
 * Any selector above 2 sends a friend request from a public profile.
 */
class UiCallbackHandler(
    val target: Any?,
    val callbackArgIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Despite its name, it returns the target as stored and never throws. Each branch performs
        // its own cast.
        fun receiverOrThrow(): Any? = target

        // An unchecked cast that is erased at runtime. A wrong type only fails later, when the
        // value is used as that type.
        fun <T> argOrThrow(): T {
            @Suppress("UNCHECKED_CAST")
            return p1 as T
        }

        return when (callbackArgIndex) {
            0 -> {
                val json = argOrThrow<JSONObject>()
                val promise = receiverOrThrow()
                (promise as CancellablePromise<Any?>).j(json)
                Unit
            }

            1 -> {
                val error = argOrThrow<Exception>()
                val changeEmailFragment = receiverOrThrow() as ChangeEmailDialogFragment
                // The dialog is dismissed before the popup, and that happens even when no main
                // activity is found.
                changeEmailFragment.dismiss()
                val main = changeEmailFragment.getMainActivity()
                // With no main activity, the error is dropped silently and nothing is shown.
                if (main != null) {
                    main.showErrorMessagePopup(error)
                }
                Unit
            }

            2 -> {
                val shopData = argOrThrow<ShopData?>()
                val profileFragment = receiverOrThrow() as ProfileFragment
                // The !! throws NullPointerException if the fragment has no view. A missing tab,
                // on the other hand, just skips the badge update.
                val tabMyGames = profileFragment.view!!.findViewById<View>(R.id.tabMyGames)
                tabMyGames?.let { view ->
                    val indicator = view.findViewById<TextView>(R.id.tab_indicator)
                    if (indicator != null) {
                        // A null ShopData counts as 0, which hides the indicator.
                        val count = shopData?.let { countPasses(it) } ?: 0
                        if (count > 0) {
                            indicator.visibility = View.VISIBLE
                            // Counts above 99 show pooled string 1124 instead of the number. For
                            // example, 150 shows that string, while 42 shows "42".
                            indicator.text = if (count > 99) {
                                StringPool.get(1124)
                            } else {
                                count.toString()
                            }
                        } else {
                            indicator.visibility = View.GONE
                        }
                    }
                }
                // This runs whether or not the tab or indicator was found.
                profileFragment.updateMessagesCount()
                Unit
            }

            else -> {
                // The event is recorded before the target cast, so it is sent even if the cast
                // then throws.
                SupercellId.sharedServices.analytics
                    .trackEvent(StringPool.get(1126), StringPool.get(1127), StringPool.get(1128))
                val publicProfile = receiverOrThrow() as PublicProfileFragment
                publicProfile.sendFriendRequest()
                Unit
            }
        }
    }
}
