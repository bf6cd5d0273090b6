package com.sellerex.id.util

import android.content.SharedPreferences
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification.VisibleNotification
import com.sellerex.id.model.IdNotification.VisibleNotification.Promotion
import com.sellerex.id.model.IdNotification.VisibleNotification.PurchasesReceived
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.util.Date

/**
 * An absent key yields null rather than the epoch. putDate removes the key for null, so the pair
 * round-trips.
 */
private fun SharedPreferences.getDate(key: String): Date? {
    return if (contains(key)) {
        Date(getLong(key, 0))
    } else {
        null
    }
}

private fun <T: VisibleNotification > loadAssets(notification: T): Deferred<T> {
    return when (notification) {
        is Promotion -> {
            // This waits for the JSON to load, but only the notification is returned.
            NetworkUtil.getJson(notification.dataJsonUrl).thenAsync { json ->
                CompletableDeferred(notification)
            }
        }
        is PurchasesReceived -> {
            SupercellId.preload()

            // Each failed download becomes null so one image can't fail the whole wait. Missing
            // URLs are dropped by listOfNotNull.
            val imageUrlDownload = notification.product?.imageURL?.run { NetworkUtil.getBitmap(this) }?.mapFail { null }
            val imageDownload = notification.product?.backgroundImageURL?.run { NetworkUtil.getBitmap(this) }?.mapFail { null }
            val logoDownload = notification.product?.logoImageURL?.run { NetworkUtil.getBitmap(this) }?.mapFail { null }

            val bothDownloaded = all(listOfNotNull(imageUrlDownload, imageDownload, logoDownload))
            // nullAfter caps the wait at 2000 ms, and then the notification is returned whatever
            // finished.
            bothDownloaded.nullAfter(2000L).then { notification }
        }
        else -> {
            SupercellId.preload()
            androidx.lifecycle.g1_2.a(notification)
        }
    }
}

/**
 * A null date removes the key so getDate reports null.
 */
private fun SharedPreferences.Editor.putDate(key: String, date: Date?) {
    if (date != null) {
        putLong(key, date.time)
    } else {
        remove(key)
    }
}
