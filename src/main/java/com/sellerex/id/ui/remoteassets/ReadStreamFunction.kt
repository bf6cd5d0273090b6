/*
 * Reads all remaining bytes of a stream without closing it.
 */
package com.sellerex.id.ui.remoteassets

import java.io.InputStream

internal object ReadStreamFunction : (InputStream) -> ByteArray {
    override fun invoke(stream: InputStream) = stream.readBytes()
}
