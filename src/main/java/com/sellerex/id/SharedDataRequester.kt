package com.sellerex.id

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.nativebridge.StringLookup
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Asks each whitelisted app that is installed with its listed signature for the shared data
 * [query] names. The app's SharedDataBroadcastReceiver answers through the reply intent sent along,
 * which reaches SharedDataReceiverBroadcastReceiver here; yields the answers that carry data.
 */
internal class SharedDataRequester(private val context: Context, private val query: String) :
    (Map<String, String>) -> Deferred<List<String>> {

    override fun invoke(whitelist: Map<String, String>): Deferred<List<String>> {
        val replies = whitelist
            .filter { (app, signature) -> app != context.packageName && validatePackage(context, app, signature) }
            .keys
            .map { request(it) }
        val noData = StringLookup.lookup(6723)
        return GlobalScope.async(Dispatchers.IO) {
            replies.map { it.await() }.filter { it != noData }
        }
    }

    private fun request(app: String): Deferred<String> {
        val reply = DeferredCache.get(query, app)
        val replyIntent = Intent(context, SharedDataReceiverBroadcastReceiver::class.java)
            .setData(Uri.Builder().authority(app).query(query).build())
        val pendingReply = PendingIntent.getBroadcast(context, 0, replyIntent, PendingIntent.FLAG_MUTABLE)
        val request = Intent()
            .setClassName(app, SharedDataBroadcastReceiver::class.java.name)
            .putExtra(StringLookup.get(2299), pendingReply)
            .putExtra(StringLookup.get(2300), query)
        // The result receiver runs once the other app has handled the request, or at once when it
        // is not there.
        context.sendOrderedBroadcast(
            request, null, SharedDataResultReceiver(app, pendingReply, reply), null, Activity.RESULT_OK, null, null
        )
        return reply
    }
}
