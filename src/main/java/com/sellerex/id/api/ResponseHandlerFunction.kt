/*
 * Adapts one of two bound methods to a generic one-argument function, with the target chosen by
 * kind at construction. With kind 0 it passes a JSONObject to SocialApiClient.handleResponseData
 * and returns that result. With kind 1 it passes a RowDiffUtilResult to
 * FragmentRowAdapter.updateData and returns Unit. The superclass call records arity 1, the
 * receiver, the owning class, a method name and a signature, and the companion decoders rebuild
 * the name and signature strings during construction. The receiver must be an instance of the
 * class that matches the kind, or the cast in invoke fails.
 */
package com.sellerex.id.api

import com.sellerex.id.util.FragmentRowAdapter
import com.sellerex.id.util.RowDiffUtilResult
import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl arguments are arity 1, the bound receiver, the owner class, the name, the
 * signature and flags 0. Owner, name and signature are each picked by the same kind test, so kind
 * 1 selects the adapter trio and kind 0 the client trio.
 */
class ResponseHandlerFunction(receiver: Any?, @JvmField val kind: Int) : FunctionReferenceImpl(1, receiver, if (kind != 1) {
   SocialApiClient::class.java
} else {
   FragmentRowAdapter::class.java
}, if (kind != 1) {
   // The seed is a constant expression evaluated on each construction; the char array becomes a
   // String and is interned, so repeated constructions share one name instance.
   String(clientNameChars((0x281d89db xor 0x4235586c) + 52)).intern()
} else {
   String(adapterNameChars(2112683208 - 1844357055 - 80)).intern()
}, if (kind != 1) {
   // Signatures are built the same way as names, each from its own decoder and seed.
   String(clientSignatureChars((0x204fa4fa xor 0x452125a2) - 113)).intern()
} else {
   String(adapterSignatureChars(345870231 - 233426969 + 90)).intern()
}, 0), (Any?) -> Any? {
   override fun invoke(p1: Any?): Any? {
      // Dispatch reads boundReceiver, the receiver stored by the superclass, and casts both it and
      // the argument to the types for this kind; an argument of the wrong type throws
      // ClassCastException.
      when (kind) {
         // Whatever handleResponseData produces is returned unchanged through the Any? result.
         0 -> return (boundReceiver as SocialApiClient).handleResponseData(p1 as JSONObject)
         else -> {
            (boundReceiver as FragmentRowAdapter<*>).updateData(p1 as RowDiffUtilResult)
            // updateData's result is not passed on; Unit is returned so the function still yields
            // a value.
            return Unit
         }
      }
   }

   // The referenced name and signature are stored encoded; each decoder rebuilds its characters from the seed.
   companion object {
      /**
       * Builds a 10-character array. Slot 8 comes from the seed, and every other slot is slot 8,
       * or a slot already derived from it, XORed with a small constant, so the whole array depends
       * only on the seed.
       */
      private fun adapterNameChars(seed: Int): CharArray {
         val chars = CharArray(10)
         // toChar keeps only the low 16 bits of the XOR, so the seed's upper bits never reach the
         // characters.
         chars[8] = (0x54cd xor seed).toChar()
         // XOR with 0 copies slot 8 unchanged, so slots 4 and 8 always hold the same character.
         chars[4] = (chars[8].toInt() xor 0).toChar()
         chars[6] = (chars[8].toInt() xor 0x30).toChar()
         chars[1] = (chars[8].toInt() xor 4).toChar()
         chars[7] = (chars[8].toInt() xor 0x15).toChar()
         chars[9] = (chars[6].toInt() xor 0x25).toChar()
         // Statement order matters: each line reads a slot assigned on an earlier line. Reading a
         // slot before it is assigned would pick up the NUL default instead.
         chars[2] = (chars[9].toInt() xor 5).toChar()
         chars[0] = (chars[7].toInt() xor 0x14).toChar()
         chars[5] = (chars[7].toInt() xor 4).toChar()
         chars[3] = (chars[8].toInt() xor 0x15).toChar()
         return chars
      }

      /**
       * Same scheme for an 18-character array rooted at slot 0; every one of the 18 slots is
       * assigned exactly once.
       */
      private fun clientNameChars(seed: Int): CharArray {
         val chars = CharArray(18)
         // The literal exceeds Int range, so it is a Long narrowed with toInt; its upper 16 bits
         // do not survive the toChar truncation.
         chars[0] = (0xffffd183.toInt() xor seed).toChar()
         chars[13] = (chars[0].toInt() xor 0xd).toChar()
         chars[16] = (chars[0].toInt() xor 0x1c).toChar()
         chars[10] = (chars[13].toInt() xor 0xa).toChar()
         chars[7] = (chars[0].toInt() xor 0xd).toChar()
         chars[9] = (chars[0].toInt() xor 0x18).toChar()
         chars[6] = (chars[0].toInt() xor 0x3a).toChar()
         chars[8] = (chars[6].toInt() xor 0x21).toChar()
         chars[17] = (chars[9].toInt() xor 0x11).toChar()
         chars[1] = (chars[7].toInt() xor 4).toChar()
         chars[3] = (chars[8].toInt() xor 0x17).toChar()
         chars[14] = (chars[9].toInt() xor 0x34).toChar()
         chars[12] = (chars[1].toInt() xor 0x12).toChar()
         chars[11] = (chars[13].toInt() xor 0xb).toChar()
         chars[2] = (chars[8].toInt() xor 0x1d).toChar()
         chars[5] = (chars[12].toInt() xor 0x16).toChar()
         chars[15] = (chars[10].toInt() xor 0xe).toChar()
         chars[4] = (chars[12].toInt() xor 0x1f).toChar()
         return chars
      }

      /**
       * Builds a 62-character array rooted at slot 56. Later lines chain through intermediate
       * slots; for example, slot 23 feeds slots 6, 8, 32 and 17. Changing one constant early in
       * the chain changes every character derived from it.
       */
      private fun clientSignatureChars(seed: Int): CharArray {
         val chars = CharArray(62)
         // Root character of this signature: the seed XORed with a narrowed Long constant,
         // truncated to 16 bits.
         chars[56] = (0xffff8085.toInt() xor seed).toChar()
         chars[23] = (chars[56].toInt() xor 0x4d).toChar()
         chars[6] = (chars[23].toInt() xor 0x7d).toChar()
         chars[8] = (chars[23].toInt() xor 0x5c).toChar()
         chars[51] = (chars[8].toInt() xor 0x39).toChar()
         chars[4] = (chars[56].toInt() xor 0xe).toChar()
         chars[26] = (chars[4].toInt() xor 3).toChar()
         chars[2] = (chars[8].toInt() xor 0x1d).toChar()
         chars[30] = (chars[6].toInt() xor 1).toChar()
         chars[53] = (chars[26].toInt() xor 0x20).toChar()
         chars[41] = (chars[26].toInt() xor 0x23).toChar()
         chars[32] = (chars[23].toInt() xor 0x61).toChar()
         chars[14] = (chars[56].toInt() xor 0x26).toChar()
         chars[39] = (chars[51].toInt() xor 0x71).toChar()
         chars[9] = (chars[53].toInt() xor 0x3f).toChar()
         chars[43] = (chars[26].toInt() xor 0x1d).toChar()
         chars[18] = (chars[41].toInt() xor 0x64).toChar()
         chars[17] = (chars[23].toInt() xor 0x4e).toChar()
         chars[55] = (chars[26].toInt() xor 0x20).toChar()
         chars[49] = (chars[55].toInt() xor 0x21).toChar()
         chars[11] = (chars[39].toInt() xor 0x55).toChar()
         chars[22] = (chars[41].toInt() xor 0x2b).toChar()
         chars[61] = (chars[56].toInt() xor 0x59).toChar()
         chars[34] = (chars[6].toInt() xor 0x30).toChar()
         chars[54] = (chars[39].toInt() xor 0x75).toChar()
         chars[31] = (chars[34].toInt() xor 0x2d).toChar()
         chars[44] = (chars[55].toInt() xor 0x28).toChar()
         chars[25] = (chars[14].toInt() xor 0x37).toChar()
         chars[35] = (chars[22].toInt() xor 0xd).toChar()
         chars[58] = (chars[14].toInt() xor 0x21).toChar()
         chars[10] = (chars[22].toInt() xor 8).toChar()
         chars[59] = (chars[10].toInt() xor 0xc).toChar()
         chars[21] = (chars[55].toInt() xor 0x3d).toChar()
         chars[19] = (chars[2].toInt() xor 0x22).toChar()
         chars[38] = (chars[26].toInt() xor 0x1b).toChar()
         chars[28] = (chars[25].toInt() xor 0x5c).toChar()
         chars[33] = (chars[14].toInt() xor 0xb).toChar()
         chars[12] = (chars[28].toInt() xor 0x5c).toChar()
         chars[3] = (chars[35].toInt() xor 0xe).toChar()
         chars[29] = (chars[10].toInt() xor 0x25).toChar()
         chars[7] = (chars[4].toInt() xor 9).toChar()
         chars[42] = (chars[7].toInt() xor 0xa).toChar()
         chars[57] = (chars[43].toInt() xor 0x18).toChar()
         chars[52] = (chars[58].toInt() xor 0x36).toChar()
         chars[47] = (chars[49].toInt() xor 0x1d).toChar()
         chars[46] = (chars[2].toInt() xor 4).toChar()
         chars[20] = (chars[21].toInt() xor 0x1d).toChar()
         chars[36] = (chars[39].toInt() xor 0x5e).toChar()
         // Slot 27 copies slot 11 here, and slot 13 copies slot 58 a few lines below, because both
         // lines XOR with 0.
         chars[27] = (chars[11].toInt() xor 0).toChar()
         chars[50] = (chars[29].toInt() xor 0x65).toChar()
         chars[37] = (chars[28].toInt() xor 0x4c).toChar()
         chars[16] = (chars[28].toInt() xor 0x5b).toChar()
         chars[13] = (chars[58].toInt() xor 0).toChar()
         chars[60] = (chars[2].toInt() xor 0x1a).toChar()
         chars[40] = (chars[13].toInt() xor 0x4c).toChar()
         chars[48] = (chars[55].toInt() xor 0x20).toChar()
         chars[15] = (chars[27].toInt() xor 0xf).toChar()
         chars[5] = (chars[32].toInt() xor 0x2b).toChar()
         chars[1] = (chars[40].toInt() xor 0x48).toChar()
         chars[0] = (chars[26].toInt() xor 7).toChar()
         chars[24] = (chars[42].toInt() xor 5).toChar()
         chars[45] = (chars[40].toInt() xor 6).toChar()
         return chars
      }

      /**
       * Builds a 54-character array rooted at slot 6. Slot 40 is derived first and serves as the
       * hub that most other slots come from, directly or through intermediates.
       */
      private fun adapterSignatureChars(seed: Int): CharArray {
         val chars = CharArray(54)
         // As in the other decoders, only the low 16 bits of constant XOR seed become the root
         // character.
         chars[6] = (0xffffbf9c.toInt() xor seed).toChar()
         chars[40] = (chars[6].toInt() xor 0x22).toChar()
         chars[8] = (chars[40].toInt() xor 0x12).toChar()
         chars[9] = (chars[40].toInt() xor 7).toChar()
         chars[53] = (chars[40].toInt() xor 0x30).toChar()
         chars[52] = (chars[40].toInt() xor 0x4f).toChar()
         chars[43] = (chars[40].toInt() xor 0xf).toChar()
         chars[19] = (chars[8].toInt() xor 0x11).toChar()
         chars[44] = (chars[19].toInt() xor 9).toChar()
         chars[1] = (chars[6].toInt() xor 0x34).toChar()
         chars[49] = (chars[40].toInt() xor 0xa).toChar()
         chars[3] = (chars[49].toInt() xor 0xd).toChar()
         chars[25] = (chars[52].toInt() xor 6).toChar()
         chars[2] = (chars[6].toInt() xor 0x20).toChar()
         chars[50] = (chars[3].toInt() xor 0x15).toChar()
         chars[11] = (chars[49].toInt() xor 0x20).toChar()
         chars[31] = (chars[53].toInt() xor 0x3f).toChar()
         chars[14] = (chars[1].toInt() xor 0x1d).toChar()
         chars[27] = (chars[3].toInt() xor 5).toChar()
         chars[33] = (chars[53].toInt() xor 0x79).toChar()
         chars[0] = (chars[50].toInt() xor 1).toChar()
         chars[34] = (chars[8].toInt() xor 0x26).toChar()
         chars[20] = (chars[27].toInt() xor 0x16).toChar()
         chars[47] = (chars[44].toInt() xor 0x1f).toChar()
         chars[10] = (chars[40].toInt() xor 0x4e).toChar()
         chars[22] = (chars[31].toInt() xor 0xc).toChar()
         chars[24] = (chars[40].toInt() xor 0xa).toChar()
         // XOR with 0 makes slot 7 an exact copy of slot 3.
         chars[7] = (chars[3].toInt() xor 0).toChar()
         chars[45] = (chars[6].toInt() xor 0x16).toChar()
         chars[35] = (chars[31].toInt() xor 6).toChar()
         chars[41] = (chars[6].toInt() xor 0x11).toChar()
         chars[21] = (chars[24].toInt() xor 0xf).toChar()
         chars[39] = (chars[33].toInt() xor 0x49).toChar()
         chars[18] = (chars[40].toInt() xor 0x16).toChar()
         chars[12] = (chars[49].toInt() xor 0xf).toChar()
         chars[17] = (chars[33].toInt() xor 0x5a).toChar()
         chars[48] = (chars[41].toInt() xor 0x20).toChar()
         chars[4] = (chars[2].toInt() xor 0x10).toChar()
         chars[38] = (chars[21].toInt() xor 0xa).toChar()
         chars[46] = (chars[34].toInt() xor 0x37).toChar()
         chars[36] = (chars[48].toInt() xor 2).toChar()
         chars[51] = (chars[45].toInt() xor 0x69).toChar()
         chars[30] = (chars[6].toInt() xor 0x30).toChar()
         chars[29] = (chars[20].toInt() xor 7).toChar()
         chars[13] = (chars[30].toInt() xor 0x1b).toChar()
         chars[42] = (chars[46].toInt() xor 0x11).toChar()
         chars[32] = (chars[34].toInt() xor 0x3e).toChar()
         chars[5] = (chars[34].toInt() xor 0x37).toChar()
         chars[23] = (chars[41].toInt() xor 0x39).toChar()
         chars[16] = (chars[43].toInt() xor 0x1a).toChar()
         chars[15] = (chars[31].toInt() xor 0x46).toChar()
         chars[37] = (chars[33].toInt() xor 0x6b).toChar()
         chars[26] = (chars[32].toInt() xor 5).toChar()
         chars[28] = (chars[10].toInt() xor 7).toChar()
         return chars
      }
   }
}
