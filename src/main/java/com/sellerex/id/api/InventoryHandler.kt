/*
 * Adapts InventoryApiClient.handleResponseData into a bound one-argument Kotlin function
 * reference, so that client's response handler can be passed as a Function1. When a handler is
 * constructed, the companion's nameOf and signatureOf run first to produce the name and signature
 * strings. The superclass stores these strings, the InventoryApiClient owner class and the
 * receiver. Each later invoke pulls that receiver back out and forwards its JSONObject argument to
 * it. Nothing is cached between instances, so both strings are rebuilt and interned for every new
 * handler.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The receiver given here is the instance every invoke later calls into. Arity 1 matches the one
 * JSONObject parameter.
 */
class InventoryHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, InventoryApiClient::class.java, nameOf(),
        signatureOf(), 0), Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    // A receiver of another type, or a p1 that is null or not a JSONObject, makes a cast throw
    // before handleResponseData is reached. Otherwise that method's result is returned as is.
    return (boundReceiver as InventoryApiClient).handleResponseData(p1 as JSONObject)
  }
  companion object {
    fun nameOf(): String {
      // The 18 slots are each assigned once. Each value is an XOR of a constant or of a slot set
      // on an earlier line, so the lines cannot be reordered without breaking the chain.
      val buf = CharArray(18)
      // The shared high bits of the two constants cancel. toChar keeps the low 16 bits, giving the
      // seed that buf[4], buf[8] and the rest derive from.
      buf[3] = (0xffff80d3.toInt() xor 0xffff80b7.toInt()).toChar()
      buf[4] = (buf[3].toInt() xor 8).toChar()
      buf[8] = (buf[3].toInt() xor 0x17).toChar()
      buf[17] = (buf[8].toInt() xor 0x12).toChar()
      buf[14] = (buf[4].toInt() xor 0x28).toChar()
      buf[5] = (buf[4].toInt() xor 9).toChar()
      buf[12] = (buf[17].toInt() xor 0x12).toChar()
      buf[16] = (buf[8].toInt() xor 7).toChar()
      buf[9] = (buf[12].toInt() xor 3).toChar()
      buf[13] = (buf[8].toInt() xor 0x16).toChar()
      buf[1] = (buf[13].toInt() xor 4).toChar()
      buf[0] = (buf[5].toInt() xor 0xd).toChar()
      buf[6] = (buf[17].toInt() xor 0x33).toChar()
      buf[2] = (buf[0].toInt() xor 6).toChar()
      buf[11] = (buf[1].toInt() xor 0xf).toChar()
      buf[15] = (buf[16].toInt() xor 0x15).toChar()
      buf[7] = (buf[1].toInt() xor 4).toChar()
      buf[10] = (buf[15].toInt() xor 0xe).toChar()
      // Interning makes repeated builds return one shared String instance.
      return java.lang.String(buf).intern()
    }
    fun signatureOf(): String {
      // The 62 slots are each filled exactly once below. Every line depends only on slots already
      // set, starting from buf[53].
      val buf = CharArray(62)
      buf[53] = (0xffffb728.toInt() xor 0xffffb767.toInt()).toChar()
      buf[15] = (buf[53].toInt() xor 0x2e).toChar()
      buf[37] = (buf[15].toInt() xor 2).toChar()
      buf[12] = (buf[15].toInt() xor 0x12).toChar()
      buf[50] = (buf[53].toInt() xor 0x60).toChar()
      buf[22] = (buf[50].toInt() xor 0x48).toChar()
      buf[26] = (buf[22].toInt() xor 8).toChar()
      buf[30] = (buf[53].toInt() xor 0x1c).toChar()
      buf[51] = (buf[22].toInt() xor 0x2d).toChar()
      buf[31] = (buf[51].toInt() xor 5).toChar()
      buf[18] = (buf[51].toInt() xor 0x62).toChar()
      buf[1] = (buf[31].toInt() xor 0x2e).toChar()
      buf[24] = (buf[53].toInt() xor 0x25).toChar()
      buf[21] = (buf[24].toInt() xor 0x18).toChar()
      buf[54] = (buf[1].toInt() xor 0x2f).toChar()
      buf[44] = (buf[54].toInt() xor 0x29).toChar()
      buf[16] = (buf[12].toInt() xor 7).toChar()
      buf[48] = (buf[30].toInt() xor 0x3c).toChar()
      buf[55] = (buf[12].toInt() xor 0x3c).toChar()
      buf[40] = (buf[30].toInt() xor 0x7a).toChar()
      buf[33] = (buf[48].toInt() xor 0x20).toChar()
      buf[2] = (buf[44].toInt() xor 9).toChar()
      buf[23] = (buf[16].toInt() xor 0x5b).toChar()
      buf[52] = (buf[33].toInt() xor 0x1c).toChar()
      buf[27] = (buf[24].toInt() xor 4).toChar()
      buf[10] = (buf[2].toInt() xor 1).toChar()
      // XOR with 0 copies buf[10] as is, so slots 10 and 20 end up equal. The same holds for
      // buf[57] copying buf[35] further down.
      buf[20] = (buf[10].toInt() xor 0).toChar()
      buf[8] = (buf[1].toInt() xor 0x12).toChar()
      buf[47] = (buf[50].toInt() xor 0x5c).toChar()
      buf[7] = (buf[31].toInt() xor 0x2a).toChar()
      buf[6] = (buf[7].toInt() xor 0x37).toChar()
      buf[0] = (buf[53].toInt() xor 0x27).toChar()
      buf[39] = (buf[37].toInt() xor 0x58).toChar()
      buf[60] = (buf[31].toInt() xor 0x3b).toChar()
      buf[29] = (buf[27].toInt() xor 0x24).toChar()
      buf[14] = (buf[15].toInt() xor 0x25).toChar()
      buf[17] = (buf[29].toInt() xor 0x2b).toChar()
      buf[38] = (buf[54].toInt() xor 0x3a).toChar()
      buf[4] = (buf[33].toInt() xor 0x23).toChar()
      buf[3] = (buf[1].toInt() xor 5).toChar()
      buf[49] = (buf[52].toInt() xor 0x3d).toChar()
      buf[41] = (buf[23].toInt() xor 0x63).toChar()
      buf[45] = (buf[4].toInt() xor 0x43).toChar()
      buf[19] = (buf[4].toInt() xor 0x20).toChar()
      buf[34] = (buf[29].toInt() xor 0x28).toChar()
      buf[43] = (buf[2].toInt() xor 0x1c).toChar()
      buf[46] = (buf[29].toInt() xor 0x20).toChar()
      buf[28] = (buf[34].toInt() xor 0x4d).toChar()
      buf[32] = (buf[31].toInt() xor 1).toChar()
      buf[13] = (buf[50].toInt() xor 0x4a).toChar()
      buf[59] = (buf[52].toInt() xor 0x30).toChar()
      buf[61] = (buf[2].toInt() xor 0x55).toChar()
      buf[9] = (buf[7].toInt() xor 0x15).toChar()
      buf[36] = (buf[22].toInt() xor 2).toChar()
      buf[56] = (buf[16].toInt() xor 0x16).toChar()
      buf[25] = (buf[29].toInt() xor 0x39).toChar()
      buf[35] = (buf[44].toInt() xor 0xd).toChar()
      buf[58] = (buf[29].toInt() xor 0x2f).toChar()
      buf[57] = (buf[35].toInt() xor 0).toChar()
      buf[11] = (buf[17].toInt() xor 0xf).toChar()
      buf[5] = (buf[50].toInt() xor 0x4a).toChar()
      buf[42] = (buf[21].toInt() xor 0x1d).toChar()
      // The result is the signature string handed to the superclass together with the name from
      // nameOf.
      return java.lang.String(buf).intern()
    }
  }
}
