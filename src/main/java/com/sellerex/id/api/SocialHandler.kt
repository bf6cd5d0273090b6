/*
 * Turns SocialApiClient.handleResponse into a one-argument Kotlin function reference bound to a
 * particular client, usable anywhere a Function1 is accepted. On each construction, nameOf and
 * signatureOf rebuild the name and signature strings character by character. Those strings go to
 * FunctionReferenceImpl along with the receiver and the SocialApiClient owner class. invoke later
 * recovers the receiver and passes it the JSONObject argument.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The receiver is stored by the superclass as boundReceiver, and arity 1 matches the single
 * argument invoke forwards.
 */
class SocialHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, SocialApiClient::class.java, nameOf(), signatureOf(), 0),
        Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    // Both casts throw if the receiver is not a SocialApiClient or p1 is null or not a JSONObject.
    // Otherwise handleResponse's result is returned unchanged.
    return (boundReceiver as SocialApiClient).handleResponse(p1 as JSONObject)
  }
  companion object {
    fun nameOf(): String {
      // All 14 slots are set once. Each is derived from the seed in buf[10] or from a slot
      // assigned earlier, so the line order must be kept.
      val buf = CharArray(14)
      // The two constants differ only in their low byte, so the XOR yields a small code point as
      // the seed.
      buf[10] = (0x56cc xor 0x56a3).toChar()
      buf[12] = (buf[10].toInt() xor 0x1c).toChar()
      buf[6] = (buf[10].toInt() xor 0x3d).toChar()
      buf[13] = (buf[10].toInt() xor 0xa).toChar()
      buf[0] = (buf[12].toInt() xor 0x1b).toChar()
      buf[5] = (buf[0].toInt() xor 0xd).toChar()
      buf[3] = (buf[6].toInt() xor 0x36).toChar()
      // XOR with 0 copies buf[5], so slots 5 and 7 hold the same character.
      buf[7] = (buf[5].toInt() xor 0).toChar()
      buf[2] = (buf[6].toInt() xor 0x3c).toChar()
      buf[8] = (buf[5].toInt() xor 0x16).toChar()
      buf[9] = (buf[13].toInt() xor 0x15).toChar()
      buf[11] = (buf[7].toInt() xor 0xb).toChar()
      buf[1] = (buf[11].toInt() xor 0xf).toChar()
      buf[4] = (buf[11].toInt() xor 2).toChar()
      // Interning gives every call the same canonical String instance.
      return java.lang.String(buf).intern()
    }
    fun signatureOf(): String {
      // Each of the 58 slots is filled exactly once, starting from buf[42]. Each line reads only
      // slots already set above it.
      val buf = CharArray(58)
      // The shared high bits of both constants cancel, leaving the seed character for this chain.
      buf[42] = (0x94a xor 0x920).toChar()
      buf[14] = (buf[42].toInt() xor 0x42).toChar()
      buf[33] = (buf[42].toInt() xor 9).toChar()
      buf[6] = (buf[33].toInt() xor 0x31).toChar()
      buf[38] = (buf[6].toInt() xor 0x3d).toChar()
      buf[37] = (buf[33].toInt() xor 0x2f).toChar()
      buf[21] = (buf[38].toInt() xor 0x1c).toChar()
      buf[53] = (buf[38].toInt() xor 5).toChar()
      buf[50] = (buf[38].toInt() xor 0x21).toChar()
      buf[32] = (buf[37].toInt() xor 0x29).toChar()
      buf[26] = (buf[14].toInt() xor 0x7b).toChar()
      buf[56] = (buf[32].toInt() xor 0x11).toChar()
      buf[1] = (buf[53].toInt() xor 0xb).toChar()
      buf[52] = (buf[14].toInt() xor 0x4a).toChar()
      buf[43] = (buf[32].toInt() xor 0x16).toChar()
      buf[35] = (buf[21].toInt() xor 0x48).toChar()
      buf[20] = (buf[26].toInt() xor 0x39).toChar()
      buf[7] = (buf[21].toInt() xor 0x16).toChar()
      buf[44] = (buf[1].toInt() xor 0xe).toChar()
      buf[51] = (buf[37].toInt() xor 3).toChar()
      buf[23] = (buf[26].toInt() xor 0x3d).toChar()
      buf[12] = (buf[44].toInt() xor 0x1c).toChar()
      buf[57] = (buf[51].toInt() xor 0x74).toChar()
      buf[19] = (buf[20].toInt() xor 0x45).toChar()
      buf[13] = (buf[52].toInt() xor 7).toChar()
      buf[25] = (buf[20].toInt() xor 0x20).toChar()
      buf[0] = (buf[1].toInt() xor 9).toChar()
      buf[45] = (buf[53].toInt() xor 4).toChar()
      buf[49] = (buf[12].toInt() xor 0x3c).toChar()
      buf[8] = (buf[53].toInt() xor 0x19).toChar()
      buf[9] = (buf[20].toInt() xor 0x1a).toChar()
      buf[40] = (buf[57].toInt() xor 0x5c).toChar()
      buf[5] = (buf[40].toInt() xor 2).toChar()
      buf[28] = (buf[6].toInt() xor 0x1c).toChar()
      buf[27] = (buf[43].toInt() xor 0x3c).toChar()
      buf[31] = (buf[8].toInt() xor 0x19).toChar()
      buf[3] = (buf[25].toInt() xor 0x2e).toChar()
      buf[48] = (buf[19].toInt() xor 0x7c).toChar()
      buf[11] = (buf[51].toInt() xor 0x21).toChar()
      buf[34] = (buf[42].toInt() xor 0x1e).toChar()
      buf[36] = (buf[8].toInt() xor 0x5a).toChar()
      buf[55] = (buf[21].toInt() xor 0x10).toChar()
      buf[18] = (buf[6].toInt() xor 0x35).toChar()
      buf[10] = (buf[27].toInt() xor 0x20).toChar()
      buf[47] = (buf[36].toInt() xor 0x63).toChar()
      buf[16] = (buf[35].toInt() xor 0x54).toChar()
      buf[39] = (buf[7].toInt() xor 0x17).toChar()
      buf[29] = (buf[25].toInt() xor 5).toChar()
      buf[30] = (buf[21].toInt() xor 0x11).toChar()
      buf[46] = (buf[38].toInt() xor 0x40).toChar()
      buf[17] = (buf[30].toInt() xor 0x10).toChar()
      buf[24] = (buf[1].toInt() xor 0x4e).toChar()
      // XOR with 0 copies buf[44] as is. buf[54] does the same with buf[13] below.
      buf[22] = (buf[44].toInt() xor 0).toChar()
      buf[4] = (buf[49].toInt() xor 0x23).toChar()
      buf[15] = (buf[32].toInt() xor 0x29).toChar()
      buf[41] = (buf[53].toInt() xor 0x45).toChar()
      buf[54] = (buf[13].toInt() xor 0).toChar()
      buf[2] = (buf[20].toInt() xor 4).toChar()
      // The interned result becomes the signature passed to the superclass along with the name
      // from nameOf.
      return java.lang.String(buf).intern()
    }
  }
}
