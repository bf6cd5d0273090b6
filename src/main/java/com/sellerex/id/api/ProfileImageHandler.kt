/*
 * Exposes the IdProfileImageComplete constructor as a single, unbound one-argument function
 * reference that turns a JSONObject into an IdProfileImageComplete. Because it is an object, the
 * superclass arguments, including the file-private name and signature builders, are evaluated once
 * when the object is first initialized. Every invoke after that just creates a new
 * IdProfileImageComplete.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import com.sellerex.id.model.IdProfileImageComplete

import org.json.JSONObject

/**
 * Unlike the bound handlers, no receiver is passed, only the owner class, name, signature and
 * flags.
 */
internal object ProfileImageHandler : FunctionReferenceImpl(1, IdProfileImageComplete::class.java, nameOf(), signatureOf(), 0), Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    // A null or non-JSONObject p1 makes the cast throw. Otherwise each call creates a new
    // IdProfileImageComplete.
    return IdProfileImageComplete(p1 as JSONObject)
  }
}

/**
 * Builds the six-character name by chaining XORs from the seed in buf[2]. Each slot is read only
 * after the line that sets it.
 */
private fun nameOf(): String {
    val buf = CharArray(6)
    // The equal high bytes of the two constants cancel, leaving the seed character.
    buf[2] = (0x3d58 xor 0x3d36).toChar()
    buf[3] = (buf[2].toInt() xor 7).toChar()
    buf[4] = (buf[3].toInt() xor 0x1d).toChar()
    buf[5] = (buf[4].toInt() xor 0x4a).toChar()
    buf[1] = (buf[2].toInt() xor 7).toChar()
    buf[0] = (buf[5].toInt() xor 2).toChar()
    return java.lang.String(buf).intern()
  }

/**
 * Fills all 30 slots once, each from the seed in buf[12] or from a slot set earlier. The result is
 * interned, so the one string built at object initialization is the canonical instance.
 */
private fun signatureOf(): String {
    val buf = CharArray(30)
    buf[12] = (0xffffbe9f.toInt() xor 0xffffbef5.toInt()).toChar()
    buf[7] = (buf[12].toInt() xor 0x26).toChar()
    buf[0] = (buf[12].toInt() xor 0x56).toChar()
    buf[14] = (buf[0].toInt() xor 0x53).toChar()
    buf[27] = (buf[7].toInt() xor 0x77).toChar()
    buf[2] = (buf[14].toInt() xor 1).toChar()
    buf[17] = (buf[27].toInt() xor 0x71).toChar()
    buf[19] = (buf[14].toInt() xor 0x20).toChar()
    buf[28] = (buf[17].toInt() xor 0x63).toChar()
    buf[16] = (buf[19].toInt() xor 0x60).toChar()
    buf[3] = (buf[12].toInt() xor 3).toChar()
    buf[23] = (buf[2].toInt() xor 4).toChar()
    buf[18] = (buf[7].toInt() xor 0x1f).toChar()
    buf[1] = (buf[19].toInt() xor 0x26).toChar()
    buf[6] = (buf[0].toInt() xor 0x14).toChar()
    buf[20] = (buf[16].toInt() xor 0x61).toChar()
    buf[13] = (buf[28].toInt() xor 0x5a).toChar()
    buf[8] = (buf[6].toInt() xor 0x47).toChar()
    buf[10] = (buf[28].toInt() xor 0x4e).toChar()
    // XOR with 0 copies buf[2] unchanged into slot 15.
    buf[15] = (buf[2].toInt() xor 0).toChar()
    buf[21] = (buf[15].toInt() xor 0x21).toChar()
    buf[29] = (buf[13].toInt() xor 0x25).toChar()
    buf[11] = (buf[28].toInt() xor 6).toChar()
    buf[5] = (buf[20].toInt() xor 0x70).toChar()
    buf[9] = (buf[5].toInt() xor 0x4c).toChar()
    buf[24] = (buf[18].toInt() xor 0x36).toChar()
    buf[26] = (buf[13].toInt() xor 7).toChar()
    buf[25] = (buf[15].toInt() xor 0xd).toChar()
    buf[22] = (buf[26].toInt() xor 0x16).toChar()
    buf[4] = (buf[29].toInt() xor 0x22).toChar()
    return java.lang.String(buf).intern()
  }
