/*
 * Lets a caller holding only a Function1<String, Any?> reach a client's token lookup. The base
 * receives SecurityApiClient::class.java as owner and the two builders' results in order after it:
 * the 8-character string from decodeSecurityOwner fills the name slot and the 57-character string
 * from decodeSecurityName fills the signature slot. Both builders seed one char from the xor of
 * two constants, fill the remaining slots by xor chains, and intern the result.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function1

/**
 * Adapts a client into a one-argument callable that forwards to SecurityApiClient.getToken. The
 * owner and name strings are rebuilt on every construction and handed to the FunctionReferenceImpl base.
 */
class SecurityTokenCall(client: Any) : FunctionReferenceImpl(1, client, SecurityApiClient::class.java, decodeSecurityOwner(), decodeSecurityName(), 0), Function1<String, Any?> {
    override fun invoke(salt: String): Any? {
        // The stored receiver boundReceiver is cast only here. A client of another type is accepted at
        // construction but throws ClassCastException on the first invoke.
        return (boundReceiver as SecurityApiClient).getToken(salt)
    }
}

/**
 * Slot 3 is seeded from two constants whose upper bits cancel. Each of the other seven slots is
 * the xor of a constant with a slot set above it, so all eight characters trace back to that one
 * seed.
 */
private fun decodeSecurityOwner(): String {
    val chars = CharArray(8)
    chars[3] = (0xFFFF8023.toInt() xor 0xFFFF8077.toInt()).toChar()
    chars[6] = (chars[3].code xor 0x31).toChar()
    chars[1] = (chars[3].code xor 0x31).toChar()
    chars[2] = (chars[3].code xor 0x20).toChar()
    chars[5] = (chars[2].code xor 0x1f).toChar()
    chars[0] = (chars[2].code xor 0x13).toChar()
    chars[4] = (chars[2].code xor 0x1b).toChar()
    chars[7] = (chars[1].code xor 0xb).toChar()
    // String(chars) copies the array, and intern returns the pooled instance, so every
    // SecurityTokenCall gets the same String object even though the array is rebuilt each time.
    val quotedOwner = String(chars)
    return quotedOwner.intern()
}

/**
 * Slot 30 is seeded from two constants whose upper bits cancel, then all 57 slots are assigned
 * exactly once, each from a slot set above it. Because later lines read earlier slots, reordering
 * them would make a line read a zero char and change the result. Slot 49 is a plain copy of slot
 * 54 through xor with 0.
 */
private fun decodeSecurityName(): String {
    val chars = CharArray(57)
    chars[30] = (0xFFFF9B41.toInt() xor 0xFFFF9B2E.toInt()).toChar()
    chars[52] = (chars[30].code xor 0x1d).toChar()
    chars[37] = (chars[52].code xor 0x11).toChar()
    chars[50] = (chars[37].code xor 5).toChar()
    chars[28] = (chars[50].code xor 0x2a).toChar()
    chars[43] = (chars[52].code xor 0x1b).toChar()
    chars[48] = (chars[28].code xor 8).toChar()
    chars[51] = (chars[30].code xor 0xa).toChar()
    chars[5] = (chars[30].code xor 4).toChar()
    chars[1] = (chars[43].code xor 0xc).toChar()
    chars[17] = (chars[5].code xor 5).toChar()
    chars[4] = (chars[52].code xor 0x1d).toChar()
    chars[6] = (chars[5].code xor 0xe).toChar()
    chars[27] = (chars[37].code xor 0x4a).toChar()
    chars[24] = (chars[30].code xor 1).toChar()
    chars[2] = (chars[37].code xor 0x17).toChar()
    chars[20] = (chars[17].code xor 0x3d).toChar()
    chars[14] = (chars[5].code xor 0x44).toChar()
    chars[55] = (chars[51].code xor 1).toChar()
    chars[26] = (chars[20].code xor 0x68).toChar()
    chars[46] = (chars[50].code xor 0x15).toChar()
    chars[35] = (chars[51].code xor 0x1d).toChar()
    chars[38] = (chars[14].code xor 0x40).toChar()
    chars[42] = (chars[37].code xor 0x17).toChar()
    chars[7] = (chars[46].code xor 0x1d).toChar()
    chars[12] = (chars[24].code xor 0x18).toChar()
    chars[23] = (chars[2].code xor 0x1d).toChar()
    chars[31] = (chars[17].code xor 0x1a).toChar()
    chars[10] = (chars[2].code xor 0x1e).toChar()
    chars[41] = (chars[24].code xor 0x1b).toChar()
    chars[11] = (chars[30].code xor 0xe).toChar()
    chars[56] = (chars[52].code xor 0x49).toChar()
    chars[9] = (chars[41].code xor 0x39).toChar()
    chars[3] = (chars[2].code xor 0x20).toChar()
    chars[36] = (chars[26].code xor 0x14).toChar()
    chars[25] = (chars[43].code xor 0xe).toChar()
    chars[39] = (chars[5].code xor 0x19).toChar()
    chars[47] = (chars[43].code xor 0x46).toChar()
    chars[33] = (chars[9].code xor 0x25).toChar()
    chars[44] = (chars[23].code xor 7).toChar()
    chars[53] = (chars[38].code xor 0x1d).toChar()
    chars[18] = (chars[53].code xor 0x15).toChar()
    chars[21] = (chars[26].code xor 0x4f).toChar()
    chars[32] = (chars[53].code xor 0x1e).toChar()
    chars[16] = (chars[30].code xor 0xe).toChar()
    chars[34] = (chars[11].code xor 0xf).toChar()
    chars[8] = (chars[53].code xor 0x5a).toChar()
    chars[54] = (chars[52].code xor 0x17).toChar()
    chars[49] = (chars[54].code xor 0).toChar()
    chars[13] = (chars[35].code xor 0x19).toChar()
    chars[19] = (chars[18].code xor 0x48).toChar()
    chars[29] = (chars[24].code xor 5).toChar()
    chars[40] = (chars[54].code xor 0xa).toChar()
    chars[45] = (chars[41].code xor 0x10).toChar()
    chars[15] = (chars[20].code xor 0x3f).toChar()
    chars[22] = (chars[54].code xor 0x17).toChar()
    chars[0] = (chars[21].code xor 0x13).toChar()
    val quotedName = String(chars)
    return quotedName.intern()
}
