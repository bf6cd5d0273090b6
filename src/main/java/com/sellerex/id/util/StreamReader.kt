package com.sellerex.id.util

import java.io.InputStream

/**
 * Singleton, usable wherever an (InputStream) -> ByteArray function is expected.
 */
object StreamReader:(InputStream)->ByteArray {
    override fun invoke(p1: InputStream): ByteArray {
        return p1.readBytes()
    }

    /** The reader a response body is read with. */
    val responseReader: (InputStream) -> ByteArray get() = this

}
