package com.sellerex.id.ui.ingamechat

import android.util.Log
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.ui.publicprofile.FriendRow
import com.sellerex.id.ui.publicprofile.FriendsFragment
import io.sentry.android.core.SentryLogcatAdapter
import app.nativebridge.StringLookup

// Reloads the dialog's content each time the event fires
fun EmbeddedIngameChatDialog.contentReloader(): (Unit) -> Unit = { loadContent() }

fun FriendsFragment.updateFriends(friends: List<IdFriendInfo>) {
    // The local shadows the parameter; the call below takes FriendRow items, so it reaches the
    // row-based updateFriends rather than this extension.
    val friends = friends.map { FriendRow(it.account, it.name, it.image, it.relationship, it.mutualFriends, it.blockIncomingFriendRequests) }
    updateFriends(friends)
}

// Logs the failure and hands an empty result to the callback
fun <T> ingameChatErrorHandler(callback: (T?) -> Unit): (Exception) -> Unit = { e ->
    val errorMessage = StringLookup.get(3061) + Log.getStackTraceString(e)
    SentryLogcatAdapter.d(StringLookup.get(3062), errorMessage)
    callback(null)
}
