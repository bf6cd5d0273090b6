/*
 * Runs when a confirm dialog is accepted: sends an image report for the account through the social
 * API, then records one analytics event with three fixed arguments.
 */
package com.sellerex.id.ui.publicprofile

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.ui.ConfirmDialogFragment

class ReportImageConfirmAction(val accountId: AccountId, val imageId: String) : (ConfirmDialogFragment) -> Unit {
    override fun invoke(dialog: ConfirmDialogFragment) {
        SupercellId.sharedServices.socialApi.reportImage(accountId, imageId)
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(192), StringLookup.get(193), StringLookup.get(194))
    }
}
