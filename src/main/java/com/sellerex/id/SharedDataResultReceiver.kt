/*
 * A broadcast receiver built with an app name, a pending intent and a deferred string result. On
 * each broadcast it launches DelayedIntentSendCoroutine with those three values in GlobalScope, so
 * the coroutine is tied to no component lifecycle, and onReceive returns without waiting for it.
 */
package com.sellerex.id

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SharedDataResultReceiver(
        private val app: String,
        private val pendingIntent: PendingIntent,
        private val deferred: CompletableDeferred<String>
): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        GlobalScope.launch(block = DelayedIntentSendCoroutine(pendingIntent, deferred, app))
    }
}
