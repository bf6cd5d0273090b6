package com.sellerex.id.util

import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.analytics.Analytics

/**
 * A row that shows an error in place of a list's content: its title, text and a retry button
 * (bound by RowAdapter; the list's adapter gives the button its action).
 */
data class ErrorRow(val error: NormalizedError) : Row {
    override val layoutResId: Int
        get() = R.layout.list_item_error

    override fun isTheSame(row: Row): Boolean = row is ErrorRow

    override fun areContentsTheSame(row: Row): Boolean = row == this

    companion object {
        /** The row for an error a list shows, reported (like NormalizedError.parse does) as shown. */
        fun create(error: NormalizedError, analytics: Analytics): ErrorRow {
            analytics.trackEvent(StringLookup.get(6230), error.ingameKey)
            return ErrorRow(error)
        }
    }
}
