/*
 * Wraps one of two bound methods as a one-argument function whose target depends on kind. Kind 0
 * calls IdShopItems.Companion.parse with a JSONArray and returns the parsed value. Kind 1 passes a
 * String to LocalAssets.containsImageAssetName and returns the answer. The owner class, method
 * name and signature handed to FunctionReferenceImpl are selected by the same kind test, and the
 * companion decoders rebuild the name and signature during each construction.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdShopItems
import com.sellerex.id.ui.remoteassets.LocalAssets
import org.json.JSONArray
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Kind 0 binds to the companion object, so the owner class recorded is the Companion class itself
 * and the receiver passed in must be that companion instance.
 */
class ShopItemsAssetFunction(receiver: Any?, @JvmField val kind: Int) : FunctionReferenceImpl(1, receiver, if (kind != 1) {
   IdShopItems.Companion::class.java
} else {
   LocalAssets::class.java
}, if (kind != 1) {
   // Each branch calls a different decoder, so only the name string for the chosen kind is built
   // during construction.
   String(companionNameChars(2100173983 - 536621352 - 55)).intern()
} else {
   // This seed mixes a subtraction with an XOR against a negative Int; only its low 16 bits reach
   // the characters after toChar.
   String(assetsNameChars((-109 - 241002159) xor 0xbff50ee3.toInt())).intern()
}, if (kind != 1) {
   String(companionSignatureChars((-39 - 1878362938) xor 0xb27308a8.toInt())).intern()
} else {
   String(assetsSignatureChars((0x786d979 xor 0x5cfdcff2) - 93)).intern()
}, 0), (Any?) -> Any? {
   // The argument is cast unchecked to JSONArray or String, so passing the other kind's input type
   // throws ClassCastException.
   override fun invoke(p1: Any?): Any? {
      when (kind) {
         // The parse result is returned as Any?, and callers must cast it back to use it.
         0 -> return (boundReceiver as IdShopItems.Companion).parse(p1 as JSONArray)
         else -> return (boundReceiver as LocalAssets).containsImageAssetName(p1 as String)
      }
   }

   // The referenced name and signature are stored encoded; each decoder rebuilds its characters from the seed.
   companion object {
      /**
       * Builds a 63-character array rooted at slot 60. Slots 0, 29, 55 and 12 act as intermediate
       * hubs. XOR-with-0 lines make exact copies: slot 46 copies 55, slot 7 copies 29, and slot 10
       * copies 44.
       */
      private fun companionSignatureChars(seed: Int): CharArray {
         val chars = CharArray(63)
         // This root constant fits in Int without conversion; the XOR with the seed still passes
         // through toChar's 16-bit truncation.
         chars[60] = (0x7c5a xor seed).toChar()
         chars[59] = (chars[60].toInt() xor 8).toChar()
         chars[0] = (chars[60].toInt() xor 0x1d).toChar()
         chars[37] = (chars[0].toInt() xor 0x13).toChar()
         chars[55] = (chars[37].toInt() xor 0xc).toChar()
         chars[53] = (chars[55].toInt() xor 0x3c).toChar()
         chars[14] = (chars[60].toInt() xor 3).toChar()
         chars[46] = (chars[55].toInt() xor 0).toChar()
         chars[29] = (chars[53].toInt() xor 0x3c).toChar()
         chars[7] = (chars[29].toInt() xor 0).toChar()
         chars[23] = (chars[7].toInt() xor 0xe).toChar()
         chars[43] = (chars[60].toInt() xor 9).toChar()
         chars[36] = (chars[55].toInt() xor 0x1d).toChar()
         chars[38] = (chars[0].toInt() xor 0x15).toChar()
         chars[19] = (chars[55].toInt() xor 0x21).toChar()
         chars[12] = (chars[36].toInt() xor 1).toChar()
         chars[26] = (chars[29].toInt() xor 0x46).toChar()
         chars[50] = (chars[29].toInt() xor 0x40).toChar()
         chars[35] = (chars[26].toInt() xor 0x4c).toChar()
         chars[52] = (chars[12].toInt() xor 0x17).toChar()
         chars[49] = (chars[50].toInt() xor 0x43).toChar()
         chars[3] = (chars[0].toInt() xor 3).toChar()
         chars[45] = (chars[7].toInt() xor 2).toChar()
         chars[48] = (chars[37].toInt() xor 6).toChar()
         chars[44] = (chars[52].toInt() xor 0x4b).toChar()
         chars[5] = (chars[44].toInt() xor 7).toChar()
         chars[16] = (chars[19].toInt() xor 4).toChar()
         chars[10] = (chars[44].toInt() xor 0).toChar()
         chars[56] = (chars[12].toInt() xor 3).toChar()
         chars[30] = (chars[53].toInt() xor 0x3e).toChar()
         chars[28] = (chars[43].toInt() xor 7).toChar()
         chars[20] = (chars[56].toInt() xor 0x31).toChar()
         chars[40] = (chars[29].toInt() xor 3).toChar()
         chars[21] = (chars[0].toInt() xor 2).toChar()
         chars[9] = (chars[28].toInt() xor 4).toChar()
         chars[24] = (chars[50].toInt() xor 0x56).toChar()
         chars[33] = (chars[35].toInt() xor 0x10).toChar()
         chars[1] = (chars[7].toInt() xor 0xe).toChar()
         chars[42] = (chars[23].toInt() xor 8).toChar()
         chars[27] = (chars[46].toInt() xor 0x23).toChar()
         chars[47] = (chars[35].toInt() xor 1).toChar()
         chars[41] = (chars[29].toInt() xor 0x40).toChar()
         chars[25] = (chars[26].toInt() xor 0x12).toChar()
         chars[62] = (chars[24].toInt() xor 0x42).toChar()
         chars[4] = (chars[25].toInt() xor 0x5e).toChar()
         chars[58] = (chars[27].toInt() xor 0x38).toChar()
         chars[18] = (chars[0].toInt() xor 0x3f).toChar()
         chars[34] = (chars[46].toInt() xor 0x1f).toChar()
         chars[22] = (chars[47].toInt() xor 0x16).toChar()
         chars[61] = (chars[28].toInt() xor 0x10).toChar()
         chars[11] = (chars[53].toInt() xor 0x39).toChar()
         chars[13] = (chars[40].toInt() xor 3).toChar()
         chars[39] = (chars[30].toInt() xor 1).toChar()
         chars[6] = (chars[1].toInt() xor 0x2d).toChar()
         chars[2] = (chars[30].toInt() xor 0x1f).toChar()
         chars[8] = (chars[50].toInt() xor 0x5d).toChar()
         chars[15] = (chars[13].toInt() xor 0x40).toChar()
         chars[57] = (chars[4].toInt() xor 0x2c).toChar()
         chars[54] = (chars[45].toInt() xor 5).toChar()
         chars[32] = (chars[57].toInt() xor 0x3a).toChar()
         chars[51] = (chars[12].toInt() xor 0x3a).toChar()
         chars[31] = (chars[39].toInt() xor 0x43).toChar()
         chars[17] = (chars[47].toInt() xor 0x37).toChar()
         return chars
      }

      /**
       * Builds a 43-character array rooted at slot 25, with slot 26 derived first and reused
       * widely. All 43 slots are assigned exactly once, and each slot that is read was assigned on
       * an earlier line.
       */
      private fun assetsSignatureChars(seed: Int): CharArray {
         val chars = CharArray(43)
         // Root slot: a small constant XORed with the seed; every other slot in this array traces
         // back to it.
         chars[25] = (0x164f xor seed).toChar()
         chars[26] = (chars[25].toInt() xor 0x17).toChar()
         chars[28] = (chars[26].toInt() xor 0x59).toChar()
         chars[5] = (chars[28].toInt() xor 0x46).toChar()
         chars[10] = (chars[26].toInt() xor 0x17).toChar()
         chars[34] = (chars[25].toInt() xor 0x32).toChar()
         chars[42] = (chars[28].toInt() xor 0x75).toChar()
         chars[40] = (chars[26].toInt() xor 0x4d).toChar()
         chars[36] = (chars[10].toInt() xor 0x13).toChar()
         chars[6] = (chars[26].toInt() xor 0x18).toChar()
         chars[13] = (chars[34].toInt() xor 0x12).toChar()
         chars[24] = (chars[6].toInt() xor 4).toChar()
         chars[16] = (chars[26].toInt() xor 0x13).toChar()
         chars[15] = (chars[40].toInt() xor 0x48).toChar()
         chars[41] = (chars[10].toInt() xor 0x48).toChar()
         chars[27] = (chars[42].toInt() xor 0x3b).toChar()
         chars[8] = (chars[5].toInt() xor 0x20).toChar()
         chars[31] = (chars[25].toInt() xor 0xf).toChar()
         chars[33] = (chars[16].toInt() xor 0x4a).toChar()
         chars[22] = (chars[15].toInt() xor 0x5b).toChar()
         chars[23] = (chars[6].toInt() xor 0x22).toChar()
         chars[20] = (chars[28].toInt() xor 0x42).toChar()
         chars[38] = (chars[23].toInt() xor 0x22).toChar()
         chars[35] = (chars[5].toInt() xor 0x1d).toChar()
         chars[14] = (chars[25].toInt() xor 0x12).toChar()
         chars[12] = (chars[15].toInt() xor 0x16).toChar()
         // XOR with 0 makes slot 7 equal to slot 15; the same happens below for slots 2 and 6.
         chars[7] = (chars[15].toInt() xor 0).toChar()
         chars[3] = (chars[20].toInt() xor 0x19).toChar()
         chars[4] = (chars[40].toInt() xor 0x5a).toChar()
         chars[39] = (chars[24].toInt() xor 0xd).toChar()
         chars[1] = (chars[13].toInt() xor 0x2e).toChar()
         chars[2] = (chars[6].toInt() xor 0).toChar()
         chars[19] = (chars[1].toInt() xor 0xe).toChar()
         chars[30] = (chars[33].toInt() xor 0x4e).toChar()
         chars[0] = (chars[6].toInt() xor 0xd).toChar()
         chars[18] = (chars[15].toInt() xor 0x3d).toChar()
         chars[9] = (chars[41].toInt() xor 0x44).toChar()
         chars[21] = (chars[38].toInt() xor 0xb).toChar()
         chars[37] = (chars[22].toInt() xor 0x41).toChar()
         chars[17] = (chars[24].toInt() xor 0x1e).toChar()
         chars[32] = (chars[41].toInt() xor 0x4e).toChar()
         chars[11] = (chars[31].toInt() xor 9).toChar()
         chars[29] = (chars[32].toInt() xor 0xb).toChar()
         return chars
      }

      /**
       * Builds a 22-character array rooted at slot 16. Through XOR with 0, slot 21 copies slot 12
       * and slot 7 copies slot 15, so those pairs always agree.
       */
      private fun assetsNameChars(seed: Int): CharArray {
         val chars = CharArray(22)
         // Narrowed Long literal; toChar drops its upper bits together with the seed's.
         chars[16] = (0xffff9662.toInt() xor seed).toChar()
         chars[19] = (chars[16].toInt() xor 4).toChar()
         chars[9] = (chars[16].toInt() xor 8).toChar()
         chars[3] = (chars[9].toInt() xor 0x19).toChar()
         chars[13] = (chars[16].toInt() xor 0x24).toChar()
         chars[14] = (chars[3].toInt() xor 7).toChar()
         chars[12] = (chars[3].toInt() xor 0x11).toChar()
         chars[8] = (chars[16].toInt() xor 0x2c).toChar()
         chars[11] = (chars[13].toInt() xor 0x26).toChar()
         chars[21] = (chars[12].toInt() xor 0).toChar()
         chars[17] = (chars[21].toInt() xor 0x11).toChar()
         chars[15] = (chars[21].toInt() xor 0x16).toChar()
         chars[7] = (chars[15].toInt() xor 0).toChar()
         chars[10] = (chars[14].toInt() xor 0x12).toChar()
         chars[5] = (chars[8].toInt() xor 0x20).toChar()
         chars[0] = (chars[11].toInt() xor 4).toChar()
         chars[20] = (chars[5].toInt() xor 4).toChar()
         chars[1] = (chars[9].toInt() xor 2).toChar()
         chars[4] = (chars[5].toInt() xor 8).toChar()
         chars[2] = (chars[10].toInt() xor 0xf).toChar()
         chars[6] = (chars[14].toInt() xor 0x1d).toChar()
         chars[18] = (chars[6].toInt() xor 0x20).toChar()
         return chars
      }

      /**
       * Shortest decoder, with five characters. Slot 0 comes from the seed, and slots 3, 4, 2 and
       * 1 are each one XOR away from a slot assigned before them.
       */
      private fun companionNameChars(seed: Int): CharArray {
         val chars = CharArray(5)
         // As elsewhere, only the low 16 bits of constant XOR seed survive as the root character.
         chars[0] = (0xffffeb30.toInt() xor seed).toChar()
         chars[3] = (chars[0].toInt() xor 3).toChar()
         chars[4] = (chars[0].toInt() xor 0x15).toChar()
         chars[2] = (chars[4].toInt() xor 0x17).toChar()
         chars[1] = (chars[2].toInt() xor 0x13).toChar()
         return chars
      }
   }
}
