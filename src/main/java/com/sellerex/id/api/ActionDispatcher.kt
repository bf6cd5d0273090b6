/*
 * Routes one callback argument by kind: kind 0 passes a JSONObject to the target promise's j, kind
 * 1 logs an analytics event and opens settings from MainActivity, and any other kind refreshes
 * friends through FriendsStorage. Each branch casts the argument and the target first, so a
 * mismatched pair throws ClassCastException before any side effect.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import app.concurrency.CancellablePromise
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.ConfirmDialogFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.scancode.ScanCodeDialogCallback
import com.sellerex.id.ui.scancode.openSettings
import com.sellerex.id.util.fail
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.util.success
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ActionDispatcher(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as JSONObject
                (target as CancellablePromise<JSONObject>).j(p1)
                Unit
            }
            1 -> {
                p1 as ConfirmDialogFragment
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(3252), StringLookup.get(3253), StringLookup.get(3254))
                (target as MainActivity).openSettings()
                Unit
            }
            else -> {
                p1 as List<*>
                (target as FriendsStorage).action(FriendsStorage.Action.ClearError)
                // The timestamp is written before getFriends is called, so it records when the
                // refresh started rather than when it finished.
                target.lastUpdate = System.currentTimeMillis()
                val friends = SupercellId.sharedServices.socialApi.getFriends()
                friends.success { AccountActionHandler(target, 4)(it) }.fail(ScanCodeDialogCallback(target, 1))
                // Only this branch returns something other than Unit: the friends promise, with
                // both handlers already attached.
                friends
            }
        }
    }
}
