/*
 * Wraps one of two instance methods as a one-argument function, chosen by id. With id 0 it calls
 * SocialApiClient.handleResponseData on a JSONObject; otherwise it calls
 * SubPageTabPagerAdapter.getTitleKey on an Int. The companion picks the owner class, name and
 * signature for the FunctionReferenceImpl base by testing id against 1. Each string comes from a char-array builder
 * seeded with an integer computed inline. Because these run as superclass constructor arguments,
 * id is fixed at construction, and the builders run again for every new instance.
 */
package com.sellerex.id.api

import com.sellerex.id.util.SubPageTabPagerAdapter
import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

class ApiFunctionSelector(
  receiver: Any?,
  @JvmField val id: Int
) : FunctionReferenceImpl(1, receiver, referenceOwner(id), referenceName(id), referenceSignature(id), 0), Function1<Any?, Any?> {
  /**
   * Any id other than 0 takes the adapter branch. That branch needs p1 to be a Number, which is
   * narrowed with toInt before getTitleKey is called.
   */
  override fun invoke(p1: Any?): Any? =
    when (id) {
      // This throws ClassCastException if boundReceiver is not a SocialApiClient or if p1 is not a JSONObject.
      0 -> (boundReceiver as SocialApiClient).handleResponseData(p1 as JSONObject)
      else -> (boundReceiver as SubPageTabPagerAdapter).getTitleKey((p1 as Number).toInt())
    }

  private companion object {
    /**
     * Any id other than 1 selects SocialApiClient; only 1 selects the adapter class.
     */
    fun referenceOwner(id: Int): Class<*> =
      if (id != 1) SocialApiClient::class.java else SubPageTabPagerAdapter::class.java

    /**
     * The seed for each builder is computed in place from constants. The builder XORs it into its
     * first written slot, so the whole string depends on this one value.
     */
    fun referenceName(id: Int): String =
      if (id != 1) String(socialNameChars((0x3d2726ae xor 0x6fedeb5b) + 125)).intern()
      else String(adapterNameChars((121 - 392772961) xor 0xae0a46c3.toInt())).intern()

    /**
     * This follows the same pattern as referenceName: one seed expression per branch and one
     * builder per owner class. The result is interned, so repeated constructions share one
     * instance.
     */
    fun referenceSignature(id: Int): String =
      if (id != 1) String(socialSignatureChars((0x2b005029 xor 0x1bc71c35) - 111)).intern()
      else String(adapterSignatureChars(1265129894 - 601081896 - 88)).intern()

    /**
     * Builds 62 chars. Slot 32 comes from a constant XORed with i, and every other slot derives
     * from slots written before it. For example, slot 19 reads slot 32 and slot 55 reads slot 19.
     * Moving the slot-55 line above the slot-32 line would therefore XOR against the zero char.
     * The same i always gives the same chars, in a new array.
     */
    fun socialSignatureChars(i: Int): CharArray {
      val chars = CharArray(62)
      chars[32] = (0x4be3 xor i).toChar()
      chars[19] = (chars[32].code xor 2).toChar()
      chars[24] = (chars[32].code xor 0x24).toChar()
      chars[55] = (chars[19].code xor 3).toChar()
      chars[56] = (chars[32].code xor 0x2c).toChar()
      chars[14] = (chars[32].code xor 0xa).toChar()
      chars[13] = (chars[24].code xor 0xf).toChar()
      chars[43] = (chars[32].code xor 0x3c).toChar()
      chars[31] = (chars[19].code xor 3).toChar()
      chars[7] = (chars[55].code xor 0x2a).toChar()
      chars[2] = (chars[19].code xor 0x22).toChar()
      chars[22] = (chars[56].code xor 5).toChar()
      chars[41] = (chars[2].code xor 0x22).toChar()
      chars[42] = (chars[31].code xor 0x20).toChar()
      chars[26] = (chars[24].code xor 5).toChar()
      chars[46] = (chars[41].code xor 0x26).toChar()
      chars[1] = (chars[19].code xor 0x2d).toChar()
      chars[5] = (chars[43].code xor 0x17).toChar()
      chars[53] = (chars[24].code xor 0x25).toChar()
      chars[29] = (chars[43].code xor 0x38).toChar()
      chars[16] = (chars[5].code xor 0x11).toChar()
      chars[27] = (chars[16].code xor 0x1a).toChar()
      chars[47] = (chars[41].code xor 0x3f).toChar()
      chars[10] = (chars[7].code xor 0xa).toChar()
      chars[17] = (chars[13].code xor 4).toChar()
      chars[59] = (chars[16].code xor 0x17).toChar()
      chars[37] = (chars[42].code xor 0xc).toChar()
      chars[8] = (chars[32].code xor 0x3d).toChar()
      chars[54] = (chars[53].code xor 1).toChar()
      chars[51] = (chars[22].code xor 0x2d).toChar()
      chars[52] = (chars[59].code xor 0x30).toChar()
      chars[21] = (chars[1].code xor 0x13).toChar()
      chars[44] = (chars[14].code xor 0x23).toChar()
      chars[4] = (chars[27].code xor 2).toChar()
      chars[40] = (chars[59].code xor 0x4a).toChar()
      chars[11] = (chars[52].code xor 0x3d).toChar()
      chars[18] = (chars[52].code xor 0x7b).toChar()
      chars[15] = (chars[16].code xor 0x15).toChar()
      chars[6] = (chars[21].code xor 0x20).toChar()
      chars[38] = (chars[15].code xor 0x15).toChar()
      chars[35] = (chars[10].code xor 5).toChar()
      chars[20] = (chars[6].code xor 0x3d).toChar()
      chars[25] = (chars[26].code xor 0x1c).toChar()
      chars[23] = (chars[14].code xor 0x6b).toChar()
      chars[33] = (chars[44].code xor 0x28).toChar()
      chars[30] = (chars[15].code xor 0x32).toChar()
      chars[36] = (chars[1].code xor 4).toChar()
      chars[50] = (chars[51].code xor 0x65).toChar()
      chars[0] = (chars[31].code xor 0x27).toChar()
      chars[39] = (chars[1].code xor 0x5a).toChar()
      chars[58] = (chars[6].code xor 0x37).toChar()
      chars[49] = (chars[0].code xor 6).toChar()
      chars[45] = (chars[6].code xor 0x7d).toChar()
      chars[48] = (chars[23].code xor 0x40).toChar()
      chars[12] = (chars[25].code xor 0).toChar()
      chars[28] = (chars[45].code xor 0).toChar()
      chars[60] = (chars[59].code xor 0x17).toChar()
      chars[57] = (chars[32].code xor 0x24).toChar()
      chars[3] = (chars[50].code xor 0x4b).toChar()
      chars[9] = (chars[56].code xor 0x12).toChar()
      chars[61] = (chars[10].code xor 0x54).toChar()
      chars[34] = (chars[6].code xor 0x30).toChar()
      return chars
    }

    /**
     * A 32-slot builder seeded at slot 7. The constant is sign-extended by toInt, and toChar keeps
     * only the low 16 bits of the XOR, so the high bits of i never reach the result.
     */
    fun adapterSignatureChars(i: Int): CharArray {
      val chars = CharArray(32)
      chars[7] = (0xffff9143.toInt() xor i).toChar()
      chars[5] = (chars[7].code xor 0x11).toChar()
      chars[27] = (chars[5].code xor 6).toChar()
      chars[11] = (chars[5].code xor 0x5c).toChar()
      chars[14] = (chars[11].code xor 0x64).toChar()
      chars[6] = (chars[7].code xor 9).toChar()
      chars[17] = (chars[27].code xor 4).toChar()
      chars[21] = (chars[5].code xor 0x15).toChar()
      chars[8] = (chars[17].code xor 0x3d).toChar()
      chars[12] = (chars[27].code xor 0x3b).toChar()
      chars[13] = (chars[6].code xor 0x45).toChar()
      chars[4] = (chars[6].code xor 5).toChar()
      chars[18] = (chars[21].code xor 0).toChar()
      chars[26] = (chars[21].code xor 0x15).toChar()
      chars[0] = (chars[13].code xor 0x4e).toChar()
      chars[23] = (chars[11].code xor 0x4f).toChar()
      chars[10] = (chars[17].code xor 0xf).toChar()
      chars[19] = (chars[8].code xor 0x64).toChar()
      chars[3] = (chars[0].code xor 0x33).toChar()
      chars[1] = (chars[11].code xor 0x4d).toChar()
      chars[15] = (chars[18].code xor 0xb).toChar()
      chars[31] = (chars[19].code xor 0x14).toChar()
      chars[25] = (chars[8].code xor 0x18).toChar()
      chars[22] = (chars[23].code xor 9).toChar()
      chars[9] = (chars[6].code xor 9).toChar()
      chars[24] = (chars[13].code xor 6).toChar()
      chars[20] = (chars[0].code xor 0xb).toChar()
      chars[28] = (chars[15].code xor 3).toChar()
      chars[30] = (chars[26].code xor 0x13).toChar()
      chars[16] = (chars[7].code xor 4).toChar()
      chars[2] = (chars[22].code xor 0x1a).toChar()
      chars[29] = (chars[22].code xor 0).toChar()
      return chars
    }

    /**
     * An 11-slot builder seeded at slot 0. Lines that XOR with 0 copy an earlier slot, so slots 9
     * and 1, for instance, hold the same character.
     */
    fun adapterNameChars(i: Int): CharArray {
      val chars = CharArray(11)
      chars[0] = (0xffff85bc.toInt() xor i).toChar()
      chars[4] = (chars[0].code xor 0xe).toChar()
      chars[10] = (chars[4].code xor 0x10).toChar()
      chars[2] = (chars[0].code xor 0x13).toChar()
      chars[6] = (chars[0].code xor 0xb).toChar()
      chars[5] = (chars[0].code xor 0x13).toChar()
      chars[8] = (chars[2].code xor 0x3f).toChar()
      chars[3] = (chars[8].code xor 0x1f).toChar()
      chars[9] = (chars[0].code xor 2).toChar()
      chars[1] = (chars[9].code xor 0).toChar()
      chars[7] = (chars[0].code xor 2).toChar()
      return chars
    }

    /**
     * An 18-slot builder seeded at slot 14. Like the other builders, it returns the raw array, and
     * referenceName wraps and interns it.
     */
    fun socialNameChars(i: Int): CharArray {
      val chars = CharArray(18)
      chars[14] = (0xffffce36.toInt() xor i).toChar()
      chars[1] = (chars[14].code xor 0x25).toChar()
      chars[7] = (chars[14].code xor 0x21).toChar()
      chars[15] = (chars[14].code xor 0x25).toChar()
      chars[17] = (chars[1].code xor 0).toChar()
      chars[3] = (chars[14].code xor 0x20).toChar()
      chars[9] = (chars[15].code xor 0x11).toChar()
      chars[6] = (chars[14].code xor 0x16).toChar()
      chars[8] = (chars[9].code xor 3).toChar()
      chars[4] = (chars[7].code xor 9).toChar()
      chars[16] = (chars[17].code xor 0x15).toChar()
      chars[13] = (chars[7].code xor 0).toChar()
      chars[5] = (chars[7].code xor 0).toChar()
      chars[11] = (chars[7].code xor 0xb).toChar()
      chars[10] = (chars[1].code xor 0xe).toChar()
      chars[0] = (chars[9].code xor 0x18).toChar()
      chars[2] = (chars[17].code xor 0xf).toChar()
      chars[12] = (chars[9].code xor 3).toChar()
      return chars
    }
  }
}
