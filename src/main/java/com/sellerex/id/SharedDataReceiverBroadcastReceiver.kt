/*
 * Receives a broadcast whose data URI names the sender as its authority and carries a query. It
 * resolves the DeferredCache entry for that query with the sender and a string extra, or with a
 * looked-up fallback string when the extra is absent. Intents without a data URI, an authority or
 * a query do nothing.
 */
package com.sellerex.id

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.nativebridge.StringLookup

class SharedDataReceiverBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val sender = intent.data?.authority ?: return
        intent.data?.query?.let { query ->
            DeferredCache.resolve(query, sender, intent.getStringExtra(StringLookup.get(3730)) ?: StringLookup.lookup(6723))
        }
    }
}
