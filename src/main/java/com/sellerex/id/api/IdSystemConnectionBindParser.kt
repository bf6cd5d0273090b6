/*
 * Exposes the IdSystemConnection.Bind constructor as a shared function from JSONObject to Bind,
 * held in the instance field. The FunctionReferenceImpl base receives the Bind class and two strings, which the
 * private companion builds by XOR chains while the superclass call is evaluated. No receiver
 * object is passed, so invoke needs no cast.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdSystemConnection
import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
class IdSystemConnectionBindParser :
  FunctionReferenceImpl(
    1,
    IdSystemConnection.Bind::class.java,
    referenceName(),
    referenceSignature(),
    0
  ),
  Function1<JSONObject, IdSystemConnection.Bind> {
  /**
   * The whole object is forwarded unchanged, so any parsing failure comes from the Bind
   * constructor itself.
   */
  override fun invoke(p1: JSONObject) = IdSystemConnection.Bind(p1)

  companion object {
    // This is the single shared instance, created when the companion is initialised. Reusing it
    // avoids rebuilding both strings on every use.
    @JvmField
    val instance = IdSystemConnectionBindParser()

    private fun referenceName(): String {
      // There are six slots, seeded in slot 0. Each later line reads only slots that are already
      // written; slot 1, for example, needs slot 2, which needs slot 3, which needs slot 0.
      val chars = CharArray(6)

      chars[0] = (0x33ce xor 0x33f2).toChar()
      chars[3] = (chars[0].code xor 0x55).toChar()
      chars[2] = (chars[3].code xor 7).toChar()
      chars[1] = (chars[2].code xor 7).toChar()
      chars[5] = (chars[2].code xor 0x50).toChar()
      chars[4] = (chars[1].code xor 0x1d).toChar()

      return String(chars).intern()
    }

    private fun referenceSignature(): String {
      // There are thirty slots, seeded in slot 3 from two sign-extended constants. Only the low 16
      // bits of their XOR survive toChar. Every other slot depends on slot 3, either directly or
      // through a chain.
      val chars = CharArray(30)

      chars[3] = (0xffff96a9.toInt() xor 0xffff96c0.toInt()).toChar()
      chars[12] = (chars[3].code xor 3).toChar()
      chars[22] = (chars[12].code xor 8).toChar()
      chars[17] = (chars[12].code xor 0x20).toChar()
      chars[10] = (chars[12].code xor 0xd).toChar()
      chars[28] = (chars[17].code xor 0x63).toChar()
      chars[19] = (chars[28].code xor 0x66).toChar()
      chars[2] = (chars[28].code xor 0x47).toChar()
      chars[8] = (chars[28].code xor 0x46).toChar()
      chars[20] = (chars[3].code xor 0x27).toChar()
      chars[18] = (chars[20].code xor 0x1d).toChar()
      chars[14] = (chars[3].code xor 6).toChar()
      chars[6] = (chars[10].code xor 0x4f).toChar()
      chars[27] = (chars[17].code xor 0x71).toChar()
      chars[0] = (chars[27].code xor 7).toChar()
      chars[4] = (chars[10].code xor 0x13).toChar()
      chars[15] = (chars[17].code xor 0x24).toChar()
      chars[1] = (chars[18].code xor 0x3a).toChar()
      chars[24] = (chars[27].code xor 0x5e).toChar()
      chars[29] = (chars[8].code xor 0x39).toChar()
      chars[7] = (chars[12].code xor 0x26).toChar()
      chars[5] = (chars[27].code xor 5).toChar()
      chars[25] = (chars[12].code xor 9).toChar()
      chars[9] = (chars[25].code xor 0x11).toChar()
      chars[23] = (chars[7].code xor 0x26).toChar()
      chars[26] = (chars[14].code xor 0x1b).toChar()
      chars[13] = (chars[22].code xor 0x11).toChar()
      chars[16] = (chars[29].code xor 0x79).toChar()
      chars[11] = (chars[1].code xor 0x46).toChar()
      chars[21] = (chars[3].code xor 0x26).toChar()

      // The result is interned, so every construction yields the same String instance.
      return String(chars).intern()
    }
  }
}
