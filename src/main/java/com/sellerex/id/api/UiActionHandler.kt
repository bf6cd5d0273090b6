/*
 * Bundles four unrelated callbacks in one Lambda class. kind picks which one invoke runs, and
 * param holds the object that callback works on, cast to the type that branch expects. Kind 0
 * merges fetched public profiles into a friend list, 1 shows a nickname, 2 re-enables a donation
 * dialog's buttons, and any other value refreshes a Facebook indicator.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.sellerex.id.IdIngameFriend
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdIngameFriendInfo
import com.sellerex.id.model.IdPublicProfilePartial
import com.sellerex.id.ui.LoggedInHeadFragment
import com.sellerex.id.ui.ingame.confirm.ConfirmDialog
import com.sellerex.id.ui.ingame.notification.DonationReceivedDialog
import com.sellerex.id.util.IndicatorUtil
import com.sellerex.id.util.RowAdapter.RowViewHolder
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.view.WidthAdjustingMultilineButton
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import kotlin.jvm.internal.Lambda
import org.json.JSONArray

internal class UiActionHandler(
    private val param: Any,
    private val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * A param or p1 of the wrong type for the chosen kind throws ClassCastException; branches 1 to
     * 3 return Unit.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> makeFilteredFriendsCompletion(p1 as List<JSONArray>)
        1 -> handleGetCompletion(p1 as ProfileData?)
        2 -> showAcceptDonationErrorCallback(p1 as ConfirmDialog)
        else -> onMergedFacebookCallback(p1 as View)
    }

    private fun makeFilteredFriendsCompletion(names: List<JSONArray>): Any {
        // associateBy keeps the last profile when two profiles share an account.
        val entries = names.flatMap(IdPublicProfilePartial.Companion::parse)
                .associateBy { it.account }

        return (param as List<IdIngameFriend>).map {
            IdIngameFriendInfo(
                    it.appAccount,
                    it.username,
                    it.realname,
                    it.imageUrl,
                    it.isFacebookFriend,
                    entries[it.account] ?: IdPublicProfilePartial(it.account),
            )
        }
    }

    private fun handleGetCompletion(data: ProfileData?) {
        // view!! throws if the fragment has no view yet or no longer has one.
        val rootView = (param as LoggedInHeadFragment).view!!
        // Shows the profile name when data, profile and name are all non-null, and otherwise the
        // shared services email. If the text view is missing, nothing changes.
        rootView.findViewById<WidthAdjustingMultilineTextView>(R.id.my_nickname)?.let { textView ->
            data?.profile?.name?.let { textView.text = it }
                    ?: run { textView.text = SupercellId.sharedServices.email }
        }
    }

    private fun onMergedFacebookCallback(view: View) {
        val holder = param as RowViewHolder
        IndicatorUtil.updateRadius(
                holder.containerView.findViewById<ImageView>(R.id.fbExclamationMark),
                holder.containerView.findViewById<ImageView>(R.id.fbIcon))
    }

    private fun showAcceptDonationErrorCallback(data: ConfirmDialog) {
        SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(1968),
                StringLookup.get(1969),
                StringLookup.get(1970)
        )
        val dialog = param as DonationReceivedDialog
        // Turns the reject, accept and close buttons back on after the event is tracked.
        dialog.findViewById<WidthAdjustingMultilineButton>(R.id.rejectButton).isEnabled = true
        dialog.findViewById<WidthAdjustingMultilineButton>(R.id.acceptButton).isEnabled = true
        dialog.findViewById<ImageButton>(R.id.closeButton).isEnabled = true
    }
}
