/*
 * Mode picks both the expected argument and the type of target. A token String handles session
 * token errors, a ProfileLandscapeHeadFragment shows the passes badge, and a ChatFragment takes
 * chat results. A SettingsSubscriptionsTabFragment handles failed settings changes, and a
 * ShopStorage refetches shop items. Every branch returns Unit except the last, which returns the
 * shop items result it subscribed to.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import android.view.View
import android.widget.TextView
import com.sellerex.id.api.ApiError
import com.sellerex.id.model.IdChatMessages
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingamechat.ChatFragment
import com.sellerex.id.ui.ingamechat.ChatMessageRow
import com.sellerex.id.ui.ingamechat.ResultDispatcher
import com.sellerex.id.ui.profile.countPasses
import com.sellerex.id.ui.settings.SettingsSubscriptionsTabFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.storage.ShopData
import com.sellerex.id.util.storage.ShopStorage
import com.sellerex.id.util.subscribe

/**
 * Callback that handles its argument for [target] according to [mode].
 */
class MultiTargetCallback(@JvmField val target: Any, @JvmField val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val exception = p1 as Exception
                val tokenHandler = target as String
                // A failure is dropped when the token captured at request time no longer matches
                // the current account's scidToken, so a late error is never reported against a
                // different account.
                if (tokenHandler != SupercellId.sharedServices.currentAccount?.scidToken) {
                    return Unit
                }
                val delegate = SupercellId.delegate
                if (delegate != null) {
                    // An ApiError supplies its own error text. Any other exception, or an ApiError
                    // whose error is null, falls back to a looked-up default message.
                    val message = when (exception) {
                        is ApiError -> exception.error
                        else -> null
                    } ?: StringLookup.get(4163)
                    delegate.getSessionTokenResult(null, message)
                }
            }
            1 -> {
                val shopData = p1 as ShopData?
                val view = (target as ProfileLandscapeHeadFragment).view!!.findViewById<View>(R.id.head_tab_my_games)
                view?.findViewById<TextView>(R.id.tab_indicator)?.let { tabIndicator ->
                    if (shopData != null) {
                        // The badge shows the pass count when it is positive and switches to a
                        // looked-up label above 99, as with 100 passes. It is hidden when shopData
                        // is null or the count is zero or less.
                        val passesCounter = countPasses(shopData)
                        if (passesCounter > 0) {
                            tabIndicator.visibility = View.VISIBLE
                            tabIndicator.text = if (passesCounter > 99) {
                                StringLookup.get(4164)
                            } else {
                                passesCounter.toString()
                            }
                            return@let
                        }
                    }
                    tabIndicator.visibility = View.GONE
                }
                // The messages count is refreshed after the badge is handled, even when the tab or
                // its indicator view is not found.
                target.updateMessagesCount()
            }
            2 -> {
                val either = p1 as Either<IdChatMessages, Exception>?
                target as ChatFragment
                target.setMessagesResult(
                    when (either) {
                        null -> null
                        is Either.Left -> Either.Left(either.value.messages.mapNotNull { message ->
                            either.value.members.firstOrNull { it.senderId == message.senderId }?.let { user -> ChatMessageRow(message, user) }
                        })
                        is Either.Right -> Either.Right(either.value)
                    }
                )
            }
            3 -> {
                val error = p1 as Exception
                val settingsFragment = target as SettingsSubscriptionsTabFragment
                // Settings are rolled back before the error popup is shown, and the popup is
                // skipped when no main activity is attached.
                settingsFragment.rollbackSettings()
                settingsFragment.getMainActivity()?.showErrorMessagePopup(error)
            }
            else -> {
                p1 as List<*>
                val shopStorage = target as ShopStorage
                // The error is cleared and lastUpdate is stamped before the fetch starts. The
                // result is then subscribed with a ResultDispatcher and a ProfileUiUpdateHandler
                // bound to the same storage.
                shopStorage.action(ShopStorage.Action.ClearError)
                shopStorage.lastUpdate = System.currentTimeMillis()
                return SupercellId.sharedServices.inventoryApi.shopItems.let { result ->
                    result.subscribe(
                        ResultDispatcher(shopStorage, 1),
                        ProfileUiUpdateHandler(shopStorage, 5)
                    )
                    result
                }
            }
        }
        return Unit
    }
}
