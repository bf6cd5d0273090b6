/*
 * Wraps IngameAccountApiClient.handleResponse as a one-argument Kotlin function reference bound to
 * one client instance, so it can be passed wherever a Function1 is expected. Building a handler
 * first runs nameOf and signatureOf, which assemble the reference's name and signature strings one
 * character at a time, then hands both strings and the receiver to FunctionReferenceImpl. invoke
 * casts the stored receiver and its argument and forwards the call. The builders are called from
 * the superclass constructor arguments, so every new handler rebuilds both strings.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Arity 1 matches the single JSONObject parameter. The superclass keeps receiver as boundReceiver
 * and records IngameAccountApiClient as the owner class of the referenced method.
 */
class IngameAccountHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, IngameAccountApiClient::class.java, nameOf(),
        signatureOf(), 0), Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    // The receiver must be an IngameAccountApiClient and p1 a non-null JSONObject, or a cast
    // throws before handleResponse runs. Whatever handleResponse returns is passed back unchanged
    // as Any?.
    return (boundReceiver as IngameAccountApiClient).handleResponse(p1 as JSONObject)
  }
  companion object {
    fun nameOf(): String {
      // Each slot gets its char by XOR with a constant or with a slot filled earlier, so the order
      // of statements matters. For example, buf[0] reads buf[3], which is set on the line above.
      // Moving a line above the slot it reads would pick up the default zero char instead.
      val buf = CharArray(14)
      // Both constants share their high bits, which cancel in the XOR. toChar then keeps the low
      // 16 bits as the seed character that every later slot is derived from.
      buf[3] = (0xfffff8a8.toInt() xor 0xfffff8cc.toInt()).toChar()
      buf[0] = (buf[3].toInt() xor 0xc).toChar()
      buf[11] = (buf[0].toInt() xor 6).toChar()
      buf[6] = (buf[3].toInt() xor 0x36).toChar()
      buf[13] = (buf[11].toInt() xor 0xb).toChar()
      buf[9] = (buf[3].toInt() xor 0x14).toChar()
      buf[2] = (buf[6].toInt() xor 0x3c).toChar()
      buf[5] = (buf[13].toInt() xor 0).toChar()
      buf[1] = (buf[5].toInt() xor 4).toChar()
      buf[4] = (buf[11].toInt() xor 2).toChar()
      buf[10] = (buf[3].toInt() xor 0xb).toChar()
      buf[8] = (buf[9].toInt() xor 3).toChar()
      buf[7] = (buf[1].toInt() xor 4).toChar()
      buf[12] = (buf[10].toInt() xor 0x1c).toChar()
      // intern returns the JVM's canonical instance, so repeated calls share one String even
      // though a new array is built each time.
      return java.lang.String(buf).intern()
    }
    fun signatureOf(): String {
      // Same scheme at length 58. Each of the 58 slots is assigned exactly once below, so none
      // keeps the zero default.
      val buf = CharArray(58)
      buf[43] = (0xffffe707.toInt() xor 0xffffe774.toInt()).toChar()
      buf[22] = (buf[43].toInt() xor 0x1c).toChar()
      buf[35] = (buf[43].toInt() xor 0x48).toChar()
      buf[32] = (buf[43].toInt() xor 0x16).toChar()
      buf[26] = (buf[22].toInt() xor 0x3c).toChar()
      buf[38] = (buf[35].toInt() xor 0x54).toChar()
      buf[16] = (buf[35].toInt() xor 0x54).toChar()
      buf[44] = (buf[32].toInt() xor 0xa).toChar()
      buf[25] = (buf[35].toInt() xor 0x71).toChar()
      buf[23] = (buf[25].toInt() xor 0x24).toChar()
      buf[2] = (buf[22].toInt() xor 1).toChar()
      buf[14] = (buf[26].toInt() xor 0x7b).toChar()
      buf[37] = (buf[32].toInt() xor 0x29).toChar()
      buf[21] = (buf[35].toInt() xor 0x48).toChar()
      buf[1] = (buf[23].toInt() xor 0xf).toChar()
      buf[50] = (buf[25].toInt() xor 4).toChar()
      buf[56] = (buf[26].toInt() xor 0x27).toChar()
      buf[40] = (buf[22].toInt() xor 8).toChar()
      buf[53] = (buf[35].toInt() xor 0x51).toChar()
      buf[27] = (buf[56].toInt() xor 0x3b).toChar()
      buf[8] = (buf[32].toInt() xor 0x16).toChar()
      buf[55] = (buf[22].toInt() xor 0xc).toChar()
      buf[17] = (buf[38].toInt() xor 0x1d).toChar()
      buf[54] = (buf[2].toInt() xor 0xb).toChar()
      buf[39] = (buf[43].toInt() xor 1).toChar()
      buf[10] = (buf[53].toInt() xor 5).toChar()
      buf[34] = (buf[22].toInt() xor 0x1b).toChar()
      buf[47] = (buf[44].toInt() xor 0x25).toChar()
      buf[33] = (buf[16].toInt() xor 0xc).toChar()
      buf[3] = (buf[10].toInt() xor 0xb).toChar()
      buf[31] = (buf[16].toInt() xor 5).toChar()
      buf[15] = (buf[40].toInt() xor 0x2b).toChar()
      buf[12] = (buf[21].toInt() xor 0).toChar()
      buf[19] = (buf[10].toInt() xor 0x40).toChar()
      buf[49] = (buf[16].toInt() xor 0x20).toChar()
      buf[42] = (buf[22].toInt() xor 5).toChar()
      buf[0] = (buf[35].toInt() xor 0x53).toChar()
      buf[30] = (buf[38].toInt() xor 0xd).toChar()
      buf[6] = (buf[22].toInt() xor 0x3d).toChar()
      buf[45] = (buf[8].toInt() xor 0x1d).toChar()
      buf[11] = (buf[33].toInt() xor 0xd).toChar()
      buf[7] = (buf[35].toInt() xor 0x5e).toChar()
      buf[41] = (buf[0].toInt() xor 0x47).toChar()
      buf[24] = (buf[47].toInt() xor 0x65).toChar()
      buf[57] = (buf[26].toInt() xor 0x68).toChar()
      buf[36] = (buf[43].toInt() xor 0x5a).toChar()
      buf[18] = (buf[11].toInt() xor 9).toChar()
      buf[13] = (buf[45].toInt() xor 0xb).toChar()
      buf[52] = (buf[36].toInt() xor 0x4b).toChar()
      buf[9] = (buf[52].toInt() xor 0x12).toChar()
      buf[29] = (buf[37].toInt() xor 3).toChar()
      // XOR with 0 copies buf[41] unchanged, so slots 41 and 46 hold the same character.
      buf[46] = (buf[41].toInt() xor 0).toChar()
      buf[20] = (buf[2].toInt() xor 4).toChar()
      buf[5] = (buf[31].toInt() xor 0xf).toChar()
      buf[28] = (buf[30].toInt() xor 0x2c).toChar()
      buf[51] = (buf[19].toInt() xor 0x60).toChar()
      buf[4] = (buf[21].toInt() xor 0x1f).toChar()
      buf[48] = (buf[47].toInt() xor 0x19).toChar()
      // The finished array becomes the signature passed to the superclass alongside the name from
      // nameOf.
      return java.lang.String(buf).intern()
    }
  }
}
