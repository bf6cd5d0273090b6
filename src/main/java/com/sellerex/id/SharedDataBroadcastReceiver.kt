package com.sellerex.id

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sellerex.id.util.fail
import com.sellerex.id.util.success

internal class SharedDataBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Every exception is swallowed, including a CanceledException from send(), so a bad
        // broadcast never crashes the receiver.
        try {
            // Without a PendingIntent there is nothing to reply to, so the broadcast is dropped.
            val pi = intent.getParcelableExtra<PendingIntent>(gwy.e_2.a(2299))
            if (pi == null) {
                return
            }
            val title = intent.getStringExtra(gwy.e_2.a(2300))
            pi.toString()

            val sentFromPackage = pi.creatorPackage
            // With no creator package the whitelist cannot be consulted, so the intent is sent
            // directly.
            if (sentFromPackage == null) {
                pi.send()
                return
            }
            SharedDataWhitelist.getInstance(context).whitelist
                    .success(SharedDataIntentCallback(sentFromPackage, context, title, pi))
                    .fail { pi.send() }
        } catch (e: Exception) {
            // ignored
        }
    }
}
