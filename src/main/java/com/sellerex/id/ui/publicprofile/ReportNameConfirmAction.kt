/*
 * Runs when a confirm dialog is accepted: sends a name report for the account through the social
 * API, then records one analytics event with three fixed arguments.
 */
package com.sellerex.id.ui.publicprofile

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.ui.ConfirmDialogFragment

class ReportNameConfirmAction(val accountId: AccountId, val reportedName: String) : (ConfirmDialogFragment) -> Unit {
    override fun invoke(dialog: ConfirmDialogFragment) {
        SupercellId.sharedServices.socialApi.reportName(accountId, reportedName)
        SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(212), StringLookup.get(213), StringLookup.get(214))
    }
}
