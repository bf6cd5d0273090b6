/*
 * Serves as a one-argument callback whose behavior depends on kind: kind 0 handles a confirm
 * dialog for a received donation by tracking an event, dismissing the donation dialog and
 * rejecting the donation, while any other kind resizes a friend row's new-friend indicator.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.ingame.confirm.ConfirmDialog
import com.sellerex.id.util.IndicatorUtil
import com.sellerex.id.util.RowAdapter.RowViewHolder

internal class DonationConfirmOrIndicatorAction(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when(kind) {
            0 -> {
                // Enforces the argument type only; any other argument throws ClassCastException.
                arg as ConfirmDialog
                SupercellId.sharedServices.analytics.trackEvent(
                    StringLookup.get(6362),
                    StringLookup.get(6363),
                    StringLookup.get(6364))

                (target as DonationReceivedDialog)
                    .dismissWithAnimation()

                // Rejects the donation's shop item after the dialog is dismissed; target is
                // already smart-cast to the dialog here.
                SupercellId.sharedServices.shop.rejectDonation(target.donationReceived.shopItem)
            }
            else -> {
                // The argument is ignored here, and target must be a row holder.
                IndicatorUtil.updateSize(
                    (target as RowViewHolder).containerView
                        .findViewById<ImageView>(R.id.newFriendIndicator),
                    target.containerView.findViewById<ShapeableImageView>(R.id.friendImageView))
            }
        }
    }
}
