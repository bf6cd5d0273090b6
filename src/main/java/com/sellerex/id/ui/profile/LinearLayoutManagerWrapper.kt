/*
 * A linear layout manager whose child layout catches an IndexOutOfBoundsException thrown by the
 * base class. It logs the exception and leaves that layout pass unfinished instead of letting it
 * propagate.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.sentry.android.core.SentryLogcatAdapter

internal class LinearLayoutManagerWrapper(context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            SentryLogcatAdapter.d(StringLookup.get(6718), StringLookup.get(6719))
        }
    }

}
