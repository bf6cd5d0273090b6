package com.sellerex.id.util

import java.io.InputStream

/**
 * Singleton, usable wherever an (InputStream) -> ByteArray function is expected.
 */
object StreamReader:(InputStream)->ByteArray {
    override fun invoke(p1: InputStream): ByteArray {
        return x9.a_2.e(p1)
    }

    /** The reader a response body is read with. */
    val responseReader: (InputStream) -> ByteArray get() = this

}
