/*
 * Adapts one of two bound handlers to a single-argument function, chosen by kind. Kind 1 binds
 * SocialApiClient.handleResponseData, any other kind binds the IdSystemConnection companion, and
 * invoke casts the argument to JSONObject before forwarding it. The constructor passes
 * FunctionReference an owner class, a name and a signature selected by the same kind test. Each
 * string is rebuilt by a companion decoder from an integer seed computed in place. Every decoder
 * fills a CharArray from its seed through a chain of XORs, so the string work runs once per
 * adapter, and intern() shares equal results.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdSystemConnection
import kotlin.jvm.internal.FunctionReference
import org.json.JSONObject

/**
 * The constructor tests kind != 1 for owner, name and signature, while invoke tests kind == 0; for
 * kinds 0 and 1, both tests pick the same target.
 */
class ResponseHandlerAdapter(o: Any?, val kind : Int) : FunctionReference(1, o, if (kind != 1) IdSystemConnection.Companion::class.java else SocialApiClient::class.java, if (kind != 1) { String(decodeCompanionName((0x7d36ac71 xor 0x314c2a37) + 82)).intern() } else { String(decodeClientName((64 - 1077522966) xor 0xf8b377ae.toInt())).intern() }, if (kind != 1) { String(decodeCompanionSignature((0x75ccd00e xor 0x4c6d1ab7) - 116)).intern() } else { String(decodeClientSignature(137407880 - -1014971263 + 57)).intern() }, 0), kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The cast comes before the branch, so a wrong argument type fails with ClassCastException
        // whichever handler kind selects.
        p1 as JSONObject
        return when (kind) {
            // Kind 0 calls parse on the companion receiver and returns its result unchanged.
            0 -> {
                (boundReceiver as IdSystemConnection.Companion).parse(p1)
            }
            else -> {
                (boundReceiver as SocialApiClient).handleResponseData(p1)
            }
        }
    }
    // Each of the four decoders takes one Int seed and returns a new array. They read no shared
    // state, so the same seed always gives the same output, in any call order and from any thread.
    companion object {
        // Rebuild the reference names and signatures from obfuscated character tables.

        private fun decodeCompanionName(arg: Int) : CharArray {
            // Five slots: slot 4 comes from the seed, and the others follow in the order 2, 1, 0,
            // 3, each reading a slot filled above it.
            val result = CharArray(5)
            // Only the low 16 bits of the constant XOR arg survive toChar, so seeds that differ
            // only in higher bits give the same characters.
            result[0x4] = (0xffff86fd.toInt() xor arg).toChar()
            result[0x2] = (result[0x4].toInt() xor 0x17).toChar()
            result[0x1] = (result[0x4].toInt() xor 0x4).toChar()
            result[0x0] = (result[0x2].toInt() xor 0x2).toChar()
            result[0x3] = (result[0x0].toInt() xor 0x3).toChar()
            return result
        }

        private fun decodeClientName(arg: Int) : CharArray {
            // All 18 slots are set: slot 2 from the seed, then the rest through slots 0xa, 3, 6, 0
            // and others already written.
            val result = CharArray(18)
            // Every character below traces back to this slot, so a different seed changes the
            // whole name.
            result[0x2] = (0x39ea xor arg).toChar()
            result[0xa] = (result[0x2].toInt() xor 0x1).toChar()
            result[0x11] = (result[0xa].toInt() xor 0xe).toChar()
            result[0x3] = (result[0xa].toInt() xor 0xb).toChar()
            result[0x6] = (result[0x2].toInt() xor 0x3c).toChar()
            result[0x5] = (result[0x6].toInt() xor 0x37).toChar()
            result[0x1] = (result[0xa].toInt() xor 0xe).toChar()
            result[0x0] = (result[0x3].toInt() xor 0xc).toChar()
            result[0x8] = (result[0x3].toInt() xor 0x17).toChar()
            result[0xb] = (result[0x11].toInt() xor 0xf).toChar()
            result[0x4] = (result[0x3].toInt() xor 0x8).toChar()
            result[0x7] = (result[0x0].toInt() xor 0xd).toChar()
            result[0xe] = (result[0x0].toInt() xor 0x2c).toChar()
            result[0xc] = (result[0x2].toInt() xor 0x1d).toChar()
            result[0x9] = (result[0xc].toInt() xor 0x3).toChar()
            // Slots 5 and 0xd are both slot 6 XOR 0x37, so they always hold the same character.
            result[0xd] = (result[0x6].toInt() xor 0x37).toChar()
            // Slots 1, 0xf and 0x11 are all slot 0xa XOR 0xe, so those three positions share one
            // character.
            result[0xf] = (result[0xa].toInt() xor 0xe).toChar()
            result[0x10] = (result[0xa].toInt() xor 0x1b).toChar()
            return result
        }

        private fun decodeCompanionSignature(arg: Int) : CharArray {
            // Fills 71 slots from one seed; several lines repeat the same XOR of the same source
            // and therefore match, for example slots 0x17, 0x40 and 0x3a, each slot 0x43 XOR 0xc.
            val result = CharArray(71)
            // The seed goes into slot 0x43, not slot 0; the order of computation is independent of
            // position in the array.
            result[0x43] = (0xffffca2c.toInt() xor arg).toChar()
            result[0x23] = (result[0x43].toInt() xor 0x19).toChar()
            result[0x17] = (result[0x43].toInt() xor 0xc).toChar()
            // XOR with 0 copies slot 0x17, so this slot matches slots 0x17, 0x40 and 0x3a.
            result[0x31] = (result[0x17].toInt() xor 0x0).toChar()
            result[0xe] = (result[0x23].toInt() xor 0x1e).toChar()
            result[0x40] = (result[0x43].toInt() xor 0xc).toChar()
            result[0x37] = (result[0x17].toInt() xor 0x1c).toChar()
            result[0x36] = (result[0x43].toInt() xor 0x3a).toChar()
            result[0x42] = (result[0x36].toInt() xor 0x27).toChar()
            result[0x18] = (result[0xe].toInt() xor 0xd).toChar()
            result[0x0] = (result[0x42].toInt() xor 0x4).toChar()
            result[0x9] = (result[0x36].toInt() xor 0x34).toChar()
            result[0x2a] = (result[0x23].toInt() xor 0x5f).toChar()
            result[0x6] = (result[0x23].toInt() xor 0x3c).toChar()
            result[0x1c] = (result[0x43].toInt() xor 0x25).toChar()
            result[0x16] = (result[0xe].toInt() xor 0x4).toChar()
            result[0x10] = (result[0x43].toInt() xor 0x23).toChar()
            result[0x2d] = (result[0x1c].toInt() xor 0x63).toChar()
            result[0x7] = (result[0x36].toInt() xor 0x3c).toChar()
            result[0x34] = (result[0x17].toInt() xor 0x2c).toChar()
            result[0x3e] = (result[0x31].toInt() xor 0xb).toChar()
            result[0x29] = (result[0x6].toInt() xor 0x20).toChar()
            result[0x25] = (result[0x2d].toInt() xor 0x5d).toChar()
            result[0x35] = (result[0x3e].toInt() xor 0xa).toChar()
            result[0x21] = (result[0x34].toInt() xor 0x3a).toChar()
            result[0x3a] = (result[0x43].toInt() xor 0xc).toChar()
            // Slot 0x20 repeats the computation of slot 0x2a, so both positions hold the same
            // character.
            result[0x20] = (result[0x23].toInt() xor 0x5f).toChar()
            result[0x45] = (result[0x20].toInt() xor 0x41).toChar()
            result[0x1] = (result[0x40].toInt() xor 0x4).toChar()
            result[0x4] = (result[0x42].toInt() xor 0x11).toChar()
            result[0x15] = (result[0x2d].toInt() xor 0x4d).toChar()
            result[0x5] = (result[0x37].toInt() xor 0x51).toChar()
            result[0x2b] = (result[0x6].toInt() xor 0x25).toChar()
            result[0xc] = (result[0x4].toInt() xor 0x16).toChar()
            result[0x8] = (result[0x7].toInt() xor 0x1d).toChar()
            result[0x1b] = (result[0xe].toInt() xor 0x47).toChar()
            result[0x14] = (result[0x20].toInt() xor 0x60).toChar()
            result[0x26] = (result[0x9].toInt() xor 0x4).toChar()
            result[0x39] = (result[0x4].toInt() xor 0x11).toChar()
            result[0x2] = (result[0x18].toInt() xor 0x11).toChar()
            result[0x28] = (result[0x16].toInt() xor 0x6).toChar()
            result[0x44] = (result[0x16].toInt() xor 0x5).toChar()
            result[0x11] = (result[0x39].toInt() xor 0x27).toChar()
            result[0x33] = (result[0x2b].toInt() xor 0x46).toChar()
            result[0x32] = (result[0x39].toInt() xor 0x18).toChar()
            result[0xa] = (result[0x35].toInt() xor 0x4b).toChar()
            result[0x13] = (result[0x2b].toInt() xor 0x27).toChar()
            result[0x3d] = (result[0x0].toInt() xor 0x1f).toChar()
            result[0x3b] = (result[0x36].toInt() xor 0x3e).toChar()
            // XOR with 0 copies slot 0x44, which was itself derived from slot 0x16 further up.
            result[0x2f] = (result[0x44].toInt() xor 0x0).toChar()
            result[0x2e] = (result[0x36].toInt() xor 0x3e).toChar()
            result[0xd] = (result[0x4].toInt() xor 0xa).toChar()
            result[0x1f] = (result[0x20].toInt() xor 0x42).toChar()
            result[0x3] = (result[0x43].toInt() xor 0x1a).toChar()
            result[0x27] = (result[0x21].toInt() xor 0x16).toChar()
            result[0x3c] = (result[0x39].toInt() xor 0x37).toChar()
            result[0xb] = (result[0x3d].toInt() xor 0x5).toChar()
            result[0x3f] = (result[0x5].toInt() xor 0x46).toChar()
            result[0x19] = (result[0x3e].toInt() xor 0x1a).toChar()
            result[0x22] = (result[0x33].toInt() xor 0x5a).toChar()
            result[0x1a] = (result[0x19].toInt() xor 0x4f).toChar()
            result[0x2c] = (result[0x18].toInt() xor 0x7).toChar()
            result[0x46] = (result[0xe].toInt() xor 0x55).toChar()
            result[0x12] = (result[0x10].toInt() xor 0x5).toChar()
            result[0x41] = (result[0x22].toInt() xor 0x16).toChar()
            result[0x38] = (result[0x41].toInt() xor 0x10).toChar()
            result[0x30] = (result[0x1f].toInt() xor 0x9).toChar()
            result[0x24] = (result[0x38].toInt() xor 0x16).toChar()
            result[0xf] = (result[0x40].toInt() xor 0x4a).toChar()
            result[0x1e] = (result[0x3a].toInt() xor 0xa).toChar()
            // Slot 0x1d is filled last, from slot 0x25, which was computed much earlier; moving
            // this line above that one would read a slot not yet written.
            result[0x1d] = (result[0x25].toInt() xor 0x11).toChar()
            return result
        }

        private fun decodeClientSignature(arg: Int) : CharArray {
            // Uses 62 slots like the inventory signature, but is seeded from arg at slot 0x31
            // instead of from two constants, so the result depends entirely on the seed computed
            // for the kind 1 branch.
            val result = CharArray(62)
            result[0x31] = (0xffffe92e.toInt() xor arg).toChar()
            result[0x2a] = (result[0x31].toInt() xor 0x1).toChar()
            result[0x25] = (result[0x31].toInt() xor 0xd).toChar()
            result[0x3] = (result[0x2a].toInt() xor 0xb).toChar()
            // XOR with 0 makes slot 2 a copy of slot 0x31, the seed slot.
            result[0x2] = (result[0x31].toInt() xor 0x0).toChar()
            result[0x28] = (result[0x3].toInt() xor 0x4d).toChar()
            result[0x33] = (result[0x28].toInt() xor 0x63).toChar()
            // Slot 0x1a copies slot 0x2a in the same way.
            result[0x1a] = (result[0x2a].toInt() xor 0x0).toChar()
            result[0x6] = (result[0x2].toInt() xor 0x3c).toChar()
            result[0xa] = (result[0x28].toInt() xor 0x46).toChar()
            result[0x12] = (result[0x3].toInt() xor 0x4c).toChar()
            result[0x14] = (result[0x28].toInt() xor 0x46).toChar()
            result[0x17] = (result[0x28].toInt() xor 0x6).toChar()
            result[0xf] = (result[0x2a].toInt() xor 0xe).toChar()
            result[0xb] = (result[0xf].toInt() xor 0xf).toChar()
            result[0x3c] = (result[0xb].toInt() xor 0x1a).toChar()
            result[0xd] = (result[0x31].toInt() xor 0xb).toChar()
            result[0x9] = (result[0x28].toInt() xor 0x59).toChar()
            result[0x0] = (result[0x28].toInt() xor 0x41).toChar()
            // Slots 0xa, 0x14 and 0x30 are all slot 0x28 XOR 0x46, so they match.
            result[0x30] = (result[0x28].toInt() xor 0x46).toChar()
            result[0xe] = (result[0x6].toInt() xor 0x16).toChar()
            result[0x37] = (result[0x25].toInt() xor 0x2c).toChar()
            result[0x15] = (result[0xe].toInt() xor 0x36).toChar()
            result[0x19] = (result[0x0].toInt() xor 0x1b).toChar()
            result[0x2c] = (result[0xf].toInt() xor 0x6).toChar()
            result[0x32] = (result[0x2c].toInt() xor 0x48).toChar()
            result[0x18] = (result[0x25].toInt() xor 0x9).toChar()
            result[0x20] = (result[0x12].toInt() xor 0x66).toChar()
            result[0x27] = (result[0x37].toInt() xor 0x74).toChar()
            // XOR with 0 copies slot 0x17 into slot 0x1c.
            result[0x1c] = (result[0x17].toInt() xor 0x0).toChar()
            result[0x16] = (result[0x14].toInt() xor 0x8).toChar()
            result[0x38] = (result[0x1c].toInt() xor 0x4d).toChar()
            result[0x8] = (result[0x3].toInt() xor 0x17).toChar()
            result[0x4] = (result[0x32].toInt() xor 0x43).toChar()
            result[0x39] = (result[0x20].toInt() xor 0x24).toChar()
            result[0x1e] = (result[0x0].toInt() xor 0x3b).toChar()
            result[0x1d] = (result[0x28].toInt() xor 0x63).toChar()
            result[0x7] = (result[0x27].toInt() xor 0x5e).toChar()
            result[0x22] = (result[0x3c].toInt() xor 0x16).toChar()
            result[0x2b] = (result[0x20].toInt() xor 0x3c).toChar()
            result[0x29] = (result[0x31].toInt() xor 0x22).toChar()
            result[0x1] = (result[0xa].toInt() xor 0xe).toChar()
            result[0x11] = (result[0x1e].toInt() xor 0x32).toChar()
            result[0x35] = (result[0x1].toInt() xor 0x2e).toChar()
            result[0xc] = (result[0x30].toInt() xor 0x1c).toChar()
            result[0x21] = (result[0x20].toInt() xor 0x1).toChar()
            result[0x24] = (result[0xa].toInt() xor 0xa).toChar()
            result[0x10] = (result[0x35].toInt() xor 0x3b).toChar()
            result[0x2d] = (result[0x7].toInt() xor 0x4a).toChar()
            result[0x13] = (result[0x3].toInt() xor 0x28).toChar()
            result[0x36] = (result[0x38].toInt() xor 0x2c).toChar()
            result[0x5] = (result[0x20].toInt() xor 0x2b).toChar()
            result[0x26] = (result[0x15].toInt() xor 0x6).toChar()
            result[0x3a] = (result[0x12].toInt() xor 0x4d).toChar()
            result[0x23] = (result[0x31].toInt() xor 0x4).toChar()
            result[0x3d] = (result[0x8].toInt() xor 0x48).toChar()
            result[0x2f] = (result[0x24].toInt() xor 0x16).toChar()
            result[0x3b] = (result[0x3a].toInt() xor 0x6).toChar()
            result[0x34] = (result[0x20].toInt() xor 0x1d).toChar()
            result[0x1f] = (result[0x18].toInt() xor 0x25).toChar()
            result[0x2e] = (result[0x18].toInt() xor 0x0).toChar()
            // The last slot, 0x1b, reads slot 0x2f from five lines above, so this line has to stay
            // after it.
            result[0x1b] = (result[0x2f].toInt() xor 0x1d).toChar()
            return result
        }
    }
}
