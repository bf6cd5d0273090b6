/*
 * Wraps a bound call to InventoryApiClient.handleResponseData as a one-argument function. The
 * constructor registers arity 1, the receiver, the owner class, and a name and signature rebuilt
 * at construction. invoke casts its argument to JSONObject and forwards it. The two top-level
 * helpers build those strings one character at a time. Each call allocates a new array, and
 * intern() lets equal results share a single String instance.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReference
import org.json.JSONObject

/**
 * The receiver o is stored as boundReceiver, which invoke later casts to InventoryApiClient, so a
 * receiver of the wrong type fails only when the function is called, not here.
 */
class InventoryResponseHandler3(o: Any?) : FunctionReference(1, o, InventoryApiClient::class.java, String(decodeName()).intern(), String(decodeSignature()).intern(), 0), kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // An argument that is not a JSONObject throws ClassCastException here, before the client
        // is touched.
        p1 as JSONObject
        return (boundReceiver as InventoryApiClient).handleResponseData(p1)
    }
}

// Rebuilds the reference name from an obfuscated character table.
private fun decodeName() : CharArray {
    // Each of the 18 slots is assigned exactly once below, so the returned array has no unset
    // characters.
    val result = CharArray(18)
    // Only this slot comes from constants. Every later slot is XORed from one already written, so
    // these lines must run in this order.
    result[0xf] = (0xffffeb77.toInt() xor 0xffffeb16.toInt()).toChar()
    result[0x7] = (result[0xf].toInt() xor 0x4).toChar()
    result[0x8] = (result[0xf].toInt() xor 0x12).toChar()
    result[0x10] = (result[0x8].toInt() xor 0x7).toChar()
    result[0x9] = (result[0x8].toInt() xor 0x3).toChar()
    // XOR with 0 makes this slot a plain copy of slot 7.
    result[0xd] = (result[0x7].toInt() xor 0x0).toChar()
    result[0x5] = (result[0x10].toInt() xor 0x11).toChar()
    result[0xc] = (result[0xd].toInt() xor 0x16).toChar()
    result[0xa] = (result[0x10].toInt() xor 0x1b).toChar()
    result[0x2] = (result[0x10].toInt() xor 0x1a).toChar()
    result[0x6] = (result[0x5].toInt() xor 0x37).toChar()
    result[0x4] = (result[0xd].toInt() xor 0x9).toChar()
    result[0x11] = (result[0x10].toInt() xor 0x15).toChar()
    result[0x3] = (result[0x11].toInt() xor 0x5).toChar()
    result[0x1] = (result[0x6].toInt() xor 0x33).toChar()
    result[0xe] = (result[0xd].toInt() xor 0x21).toChar()
    result[0xb] = (result[0x1].toInt() xor 0xf).toChar()
    // Slot 0 is set last but still depends on slot 4, which was written earlier in the chain.
    result[0x0] = (result[0x4].toInt() xor 0x4).toChar()
    return result
}

// Rebuilds the reference signature from an obfuscated character table.
private fun decodeSignature() : CharArray {
    // Uses the same scheme as decodeName over 62 slots: one seed from two constants, then each
    // slot derived from an earlier one.
    val result = CharArray(62)
    // Changing either constant here changes every character derived from this seed, whether
    // directly or through later links.
    result[0x29] = (0xffffda59.toInt() xor 0xffffda15.toInt()).toChar()
    // toChar keeps only the low 16 bits of each Int XOR result, so only those bits of the operands
    // affect the output.
    result[0x1d] = (result[0x29].toInt() xor 0x6).toChar()
    result[0x17] = (result[0x29].toInt() xor 0x63).toChar()
    result[0x36] = (result[0x29].toInt() xor 0x2).toChar()
    result[0x28] = (result[0x17].toInt() xor 0x6).toChar()
    result[0x16] = (result[0x36].toInt() xor 0x29).toChar()
    result[0xe] = (result[0x1d].toInt() xor 0xe).toChar()
    result[0x1c] = (result[0x28].toInt() xor 0x6).toChar()
    result[0x1] = (result[0x1c].toInt() xor 0x4e).toChar()
    result[0x38] = (result[0x17].toInt() xor 0x4d).toChar()
    result[0xc] = (result[0x16].toInt() xor 0x14).toChar()
    result[0x1b] = (result[0x28].toInt() xor 0x47).toChar()
    result[0x5] = (result[0x36].toInt() xor 0x2b).toChar()
    result[0x9] = (result[0x1b].toInt() xor 0x1e).toChar()
    result[0x37] = (result[0x1].toInt() xor 0x2e).toChar()
    result[0xb] = (result[0x5].toInt() xor 0xb).toChar()
    result[0x23] = (result[0x29].toInt() xor 0x26).toChar()
    result[0x2a] = (result[0xb].toInt() xor 0x1).toChar()
    result[0x24] = (result[0xe].toInt() xor 0x21).toChar()
    result[0x11] = (result[0x37].toInt() xor 0x2e).toChar()
    result[0x15] = (result[0xe].toInt() xor 0x36).toChar()
    result[0x2] = (result[0x1d].toInt() xor 0x24).toChar()
    result[0x6] = (result[0x9].toInt() xor 0x22).toChar()
    result[0x4] = (result[0x1].toInt() xor 0xd).toChar()
    result[0x22] = (result[0x2].toInt() xor 0xc).toChar()
    result[0x3] = (result[0x23].toInt() xor 0xe).toChar()
    result[0x3d] = (result[0x23].toInt() xor 0x51).toChar()
    result[0x31] = (result[0x6].toInt() xor 0x3c).toChar()
    result[0x14] = (result[0x23].toInt() xor 0x5).toChar()
    result[0x2e] = (result[0x2].toInt() xor 0x4).toChar()
    result[0x7] = (result[0x1d].toInt() xor 0x2f).toChar()
    result[0x3a] = (result[0x31].toInt() xor 0xb).toChar()
    result[0x34] = (result[0x5].toInt() xor 0x36).toChar()
    result[0xd] = (result[0x31].toInt() xor 0xb).toChar()
    result[0x2b] = (result[0x11].toInt() xor 0x13).toChar()
    result[0x20] = (result[0x17].toInt() xor 0x61).toChar()
    result[0x10] = (result[0x1].toInt() xor 0x15).toChar()
    result[0x12] = (result[0x14].toInt() xor 0x47).toChar()
    result[0x39] = (result[0x29].toInt() xor 0x26).toChar()
    result[0x1e] = (result[0x39].toInt() xor 0x39).toChar()
    result[0x2f] = (result[0x17].toInt() xor 0x5c).toChar()
    result[0x1f] = (result[0xb].toInt() xor 0x21).toChar()
    result[0x2c] = (result[0x28].toInt() xor 0x4e).toChar()
    result[0x3b] = (result[0x1d].toInt() xor 0x29).toChar()
    result[0xf] = (result[0x36].toInt() xor 0x2f).toChar()
    result[0x1a] = (result[0x23].toInt() xor 0x5).toChar()
    result[0x13] = (result[0x14].toInt() xor 0x23).toChar()
    result[0x0] = (result[0x20].toInt() xor 0x26).toChar()
    result[0x19] = (result[0x11].toInt() xor 0x12).toChar()
    result[0x25] = (result[0x1].toInt() xor 0x2).toChar()
    result[0x26] = (result[0x1f].toInt() xor 0x3b).toChar()
    result[0x18] = (result[0x14].toInt() xor 0x5).toChar()
    result[0x33] = (result[0x36].toInt() xor 0x4).toChar()
    result[0x30] = (result[0x1e].toInt() xor 0x3c).toChar()
    result[0x21] = (result[0x0].toInt() xor 0x27).toChar()
    result[0xa] = (result[0x10].toInt() xor 0x1b).toChar()
    result[0x8] = (result[0x5].toInt() xor 0x16).toChar()
    result[0x35] = (result[0x4].toInt() xor 0x23).toChar()
    result[0x32] = (result[0x2e].toInt() xor 0x45).toChar()
    result[0x3c] = (result[0x38].toInt() xor 0x16).toChar()
    result[0x27] = (result[0x3c].toInt() xor 0x4f).toChar()
    // This final slot depends on slot 0x27, which is filled only one line earlier, so moving this
    // line up would break the chain.
    result[0x2d] = (result[0x27].toInt() xor 0x14).toChar()
    return result
}
