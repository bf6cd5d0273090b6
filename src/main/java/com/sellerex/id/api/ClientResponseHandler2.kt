/*
 * Adapts SocialApiClient.handleResponseData into a one-argument function over JSONObject, so it
 * can be passed wherever a Function1 is expected. The constructor hands the client and the
 * SocialApiClient class to the FunctionReferenceImpl base, together with two strings that the companion builds from
 * XOR chains. Those strings are argument expressions of the superclass call, so they are built on
 * every construction, before any body code runs. invoke then reads the inherited boundReceiver back as a
 * SocialApiClient.
 */
package com.sellerex.id.api

import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * client is typed Any?, so passing a wrong object is only caught later, when invoke casts d.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
class ClientResponseHandler2(client: Any?) : FunctionReferenceImpl(1, client, SocialApiClient::class.java, referenceName(), referenceSignature(), 0), Function1<JSONObject, Any> {
  /**
   * This throws ClassCastException if boundReceiver is not a SocialApiClient. The result is whatever
   * handleResponseData returns for the whole JSON object.
   */
  override fun invoke(p1: JSONObject) = (boundReceiver as SocialApiClient).handleResponseData(p1)

  /**
   * This companion is private, so only the constructor call above uses these builders. Each call
   * fills a fresh array, and the result is interned.
   */
  private companion object {
    fun referenceName(): String {
      // Every one of the 18 slots is written exactly once below. The line order is a dependency
      // order, because each line XORs a slot that an earlier line has already filled.
      val chars = CharArray(18)

      // This seed slot is the only value computed from constants alone. Every other character
      // depends on it through a chain of XORs, so changing it changes the whole string.
      chars[11] = (0xfffff53d.toInt() xor 0xfffff553.toInt()).toChar()
      // Slot 15 reads slot 11, then slot 12 reads slot 15, and so on. If a line moved above the
      // one that fills its source, it would XOR against the zero char and silently change the
      // result.
      chars[15] = (chars[11].code xor 0xf).toChar()
      chars[12] = (chars[15].code xor 0x12).toChar()
      chars[14] = (chars[15].code xor 0x25).toChar()
      chars[9] = (chars[14].code xor 0x34).toChar()
      chars[3] = (chars[15].code xor 5).toChar()
      chars[10] = (chars[3].code xor 0xb).toChar()
      chars[4] = (chars[14].code xor 0x28).toChar()
      chars[0] = (chars[14].code xor 0x2c).toChar()
      chars[8] = (chars[12].code xor 0).toChar()
      chars[17] = (chars[11].code xor 0xf).toChar()
      chars[13] = (chars[9].code xor 0x15).toChar()
      chars[1] = (chars[3].code xor 5).toChar()
      chars[16] = (chars[3].code xor 0x10).toChar()
      chars[2] = (chars[1].code xor 0xf).toChar()
      chars[5] = (chars[15].code xor 4).toChar()
      chars[7] = (chars[11].code xor 0xb).toChar()
      chars[6] = (chars[0].code xor 0x3a).toChar()
      // intern() returns the pooled instance, so equal strings from separate constructions are the
      // same reference.
      return String(chars).intern()
    }

    fun referenceSignature(): String {
      // This uses the same scheme as referenceName, with 62 slots. Slot 60 is seeded from
      // constants, and all the other slots chain from it.
      val chars = CharArray(62)

      chars[60] = (0x501 xor 0x575).toChar()
      chars[29] = (chars[60].code xor 0x3e).toChar()
      chars[39] = (chars[29].code xor 0x71).toChar()
      chars[4] = (chars[60].code xor 0x18).toChar()
      chars[50] = (chars[4].code xor 0x43).toChar()
      chars[16] = (chars[29].code xor 0x3e).toChar()
      chars[27] = (chars[60].code xor 0x1a).toChar()
      chars[56] = (chars[50].code xor 0x4d).toChar()
      chars[28] = (chars[27].code xor 0x41).toChar()
      chars[11] = (chars[27].code xor 0).toChar()
      chars[48] = (chars[28].code xor 0x40).toChar()
      chars[26] = (chars[56].code xor 0xd).toChar()
      chars[25] = (chars[60].code xor 7).toChar()
      chars[59] = (chars[25].code xor 0x10).toChar()
      chars[24] = (chars[50].code xor 0x45).toChar()
      chars[57] = (chars[11].code xor 4).toChar()
      chars[54] = (chars[48].code xor 0x21).toChar()
      chars[6] = (chars[4].code xor 0x3e).toChar()
      chars[32] = (chars[39].code xor 0x75).toChar()
      chars[1] = (chars[24].code xor 0xb).toChar()
      chars[36] = (chars[6].code xor 0x37).toChar()
      chars[61] = (chars[28].code xor 0x14).toChar()
      chars[12] = (chars[29].code xor 0x39).toChar()
      chars[41] = (chars[39].code xor 0x77).toChar()
      chars[45] = (chars[59].code xor 0x4c).toChar()
      chars[58] = (chars[61].code xor 0x5e).toChar()
      chars[46] = (chars[25].code xor 0x19).toChar()
      chars[33] = (chars[59].code xor 0x2c).toChar()
      chars[55] = (chars[41].code xor 3).toChar()
      chars[52] = (chars[60].code xor 0x27).toChar()
      chars[21] = (chars[36].code xor 0x17).toChar()
      chars[19] = (chars[26].code xor 0x23).toChar()
      chars[10] = (chars[21].code xor 0x1d).toChar()
      chars[30] = (chars[21].code xor 0x21).toChar()
      chars[3] = (chars[59].code xor 7).toChar()
      chars[31] = (chars[52].code xor 0x1c).toChar()
      chars[43] = (chars[28].code xor 0x5d).toChar()
      chars[42] = (chars[32].code xor 0x21).toChar()
      chars[13] = (chars[39].code xor 0x5e).toChar()
      chars[9] = (chars[6].code xor 0x22).toChar()
      chars[20] = (chars[33].code xor 0x20).toChar()
      chars[0] = (chars[3].code xor 0xc).toChar()
      chars[47] = (chars[11].code xor 0x1d).toChar()
      chars[14] = (chars[45].code xor 0x6b).toChar()
      chars[51] = (chars[16].code xor 0x3e).toChar()
      chars[15] = (chars[59].code xor 2).toChar()
      chars[7] = (chars[30].code xor 0x36).toChar()
      chars[44] = (chars[10].code xor 8).toChar()
      chars[18] = (chars[42].code xor 0x47).toChar()
      chars[23] = (chars[32].code xor 0x61).toChar()
      chars[37] = (chars[51].code xor 0x29).toChar()
      chars[17] = (chars[39].code xor 0x5a).toChar()
      chars[8] = (chars[60].code xor 7).toChar()
      chars[49] = (chars[32].code xor 0x20).toChar()
      chars[2] = (chars[15].code xor 0xf).toChar()
      chars[34] = (chars[44].code xor 5).toChar()
      chars[35] = (chars[21].code xor 0x18).toChar()
      chars[38] = (chars[32].code xor 0x3a).toChar()
      chars[22] = (chars[8].code xor 0x14).toChar()
      chars[53] = (chars[41].code xor 3).toChar()
      chars[40] = (chars[52].code xor 0x7a).toChar()
      chars[5] = (chars[6].code xor 0x37).toChar()

      // The result is interned like the name, so every construction passes the identical signature
      // instance.
      return String(chars).intern()
    }
  }
}
