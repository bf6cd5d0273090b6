/*
 * Reads the signature stored under signatureKey from the incoming map, checks it with
 * validatePackage, and sends pendingIntent once on every path. The intent carries the stored
 * string as an extra only when the signature validates, dataKey is set and SharedDataStorage has a
 * string for it. Every other path sends it with no extra.
 */
package com.sellerex.id

import app.nativebridge.StringLookup
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.sellerex.id.util.SharedDataStorage

/**
 * Sends the pending intent, with the shared data attached when the package validates.
 */
class SharedDataIntentCallback(@JvmField val signatureKey: String, @JvmField val context: Context, @JvmField val dataKey: String?, @JvmField val pendingIntent: PendingIntent) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val validSignature = (p1 as Map<String, *>)[signatureKey] as String?

        if (validSignature != null) {
            if (validatePackage(context, signatureKey, validSignature)) {
                if (dataKey != null) {
                    val data = SharedDataStorage.getInstance(context).getString(dataKey)
                    if (data != null) {
                        val intent = Intent()
                        intent.putExtra(StringLookup.get(3730), data)
                        // The fill-in intent supplies the extra to the pending intent, and 0 is
                        // passed as the result code.
                        pendingIntent.send(context, 0, intent)
                    } else {
                        pendingIntent.send()
                    }
                } else {
                    pendingIntent.send()
                }
            } else {
                pendingIntent.send()
            }
        } else {
            pendingIntent.send()
        }

        return Unit
    }
}
