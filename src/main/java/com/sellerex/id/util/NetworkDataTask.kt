/*
 * Opens an HTTPS connection, applies the cache flag and returns what the reader makes of the
 * response stream.
 */
package com.sellerex.id.util

import android.net.TrafficStats

import java.io.InputStream
import java.net.URL

import javax.net.ssl.HttpsURLConnection

suspend fun networkDataTask(
    url: String,
    useCaches: Boolean,
    reader: (InputStream) -> Any?,
) = run {
    TrafficStats.setThreadStatsTag(10000)

    // A URL that is not HTTPS fails this cast.
    val connection: HttpsURLConnection = URL(url).openConnection() as HttpsURLConnection
    connection.useCaches = useCaches

    connection.inputStream.use { reader(it) }
}
