/*
 * Wraps one of two handler methods as a one-argument function, chosen by kind. Kind 0 forwards an
 * Exception to AccountApiClient.EmailChange.handleChangeEmailError and kind 1 forwards a
 * JSONObject to SocialApiClient.handleResponse, on the receiver bound at construction. The
 * constructor also hands FunctionReferenceImpl the owner class and the member name and signature
 * strings for the chosen handler. The companion builds those strings from an Int seed at each
 * construction, so invoke is the only place a call reaches the handler and the metadata is fixed
 * once the object exists.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * The superclass receives arity 1, the bound target, an owner class, a name, a signature and flags
 * 0. The owner, name and signature are all picked by the same kind != 1 test, so the three always
 * describe the same handler. Each seed is an Int expression worked out at the call site, and
 * String(...).intern() returns the pooled copy of the built characters.
 */
class ApiResponseCallback(target: Any?, @JvmField val kind: Int) : FunctionReferenceImpl(
    1,
    target,
    if (kind != 1) AccountApiClient.EmailChange::class.java else SocialApiClient::class.java,
    if (kind != 1) String(decodeSecond(748613270 + 1382785477 - 69)).intern()
    else String(decodeFourth((0x463d3ab0 xor 0xac60261) + 30)).intern(),
    if (kind != 1) String(decodeThird(1797886916 - 1079545607 - 125)).intern()
    else String(decodeFirst(1463415624 - 359571816 + 55)).intern(),
    0
), Function1<Any?, Any?> {

    /**
     * Casts both the bound receiver and the argument before the call, so a receiver or argument of
     * the wrong type fails with ClassCastException rather than reaching a handler. The handler's
     * return value becomes the result.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kind 0 pairs an EmailChange receiver with an Exception argument; any other kind
            // takes the social branch below.
            0 -> (boundReceiver as AccountApiClient.EmailChange).handleChangeEmailError(arg as Exception)
            else -> (boundReceiver as SocialApiClient).handleResponse(arg as JSONObject)
        }
    }

    /**
     * The helpers are private and are used only inside the constructor's argument list, so they
     * run again on every construction.
     */
    companion object {
        // Signature of the social response handler
        private fun decodeFirst(seed: Int): CharArray {
            // Mixes the seed into one slot first, then fills each later slot by XOR-ing a constant
            // with a slot that was already set. Because every step reads an earlier result,
            // reordering the lines changes the output.
            val cs = CharArray(58)
            // The XOR result is an Int; toChar keeps only its low 16 bits.
            cs[36] = (0x523e xor seed).toChar()
            cs[37] = (cs[36].code xor 0x65).toChar()
            cs[47] = (cs[37].code xor 6).toChar()
            cs[49] = (cs[36].code xor 0x66).toChar()
            cs[33] = (cs[47].code xor 0x29).toChar()
            cs[39] = (cs[33].code xor 0x11).toChar()
            cs[51] = (cs[47].code xor 5).toChar()
            cs[26] = (cs[51].code xor 0x1c).toChar()
            cs[3] = (cs[51].code xor 0x2b).toChar()
            cs[46] = (cs[3].code xor 0x4b).toChar()
            cs[45] = (cs[51].code xor 0x21).toChar()
            cs[57] = (cs[3].code xor 0x5f).toChar()
            cs[14] = (cs[3].code xor 0x4c).toChar()
            cs[40] = (cs[3].code xor 3).toChar()
            cs[6] = (cs[40].code xor 0x35).toChar()
            cs[15] = (cs[26].code xor 0x1f).toChar()
            // XOR with 0 copies the character unchanged, so slots 35 and 57 end up equal.
            cs[35] = (cs[57].code xor 0).toChar()
            cs[34] = (cs[26].code xor 0x27).toChar()
            cs[13] = (cs[46].code xor 0x4a).toChar()
            cs[56] = (cs[39].code xor 6).toChar()
            cs[2] = (cs[15].code xor 0x22).toChar()
            cs[4] = (cs[40].code xor 0xb).toChar()
            cs[43] = (cs[13].code xor 0x16).toChar()
            cs[7] = (cs[46].code xor 0x4a).toChar()
            cs[16] = (cs[43].code xor 0x1c).toChar()
            cs[12] = (cs[57].code xor 0x48).toChar()
            cs[5] = (cs[46].code xor 0x4a).toChar()
            cs[21] = (cs[14].code xor 0x5b).toChar()
            cs[27] = (cs[40].code xor 0x28).toChar()
            cs[41] = (cs[34].code xor 0x5b).toChar()
            cs[1] = (cs[12].code xor 0x12).toChar()
            cs[52] = (cs[13].code xor 7).toChar()
            cs[10] = (cs[1].code xor 0xe).toChar()
            cs[24] = (cs[35].code xor 0x14).toChar()
            cs[50] = (cs[21].code xor 0x3d).toChar()
            cs[25] = (cs[36].code xor 0x63).toChar()
            cs[42] = (cs[51].code xor 0x25).toChar()
            cs[0] = (cs[27].code xor 0x27).toChar()
            cs[48] = (cs[52].code xor 0x31).toChar()
            cs[22] = (cs[47].code xor 0x25).toChar()
            cs[53] = (cs[51].code xor 0x25).toChar()
            cs[20] = (cs[26].code xor 0x39).toChar()
            cs[18] = (cs[25].code xor 0x2d).toChar()
            cs[44] = (cs[12].code xor 0x1c).toChar()
            cs[29] = (cs[40].code xor 0x28).toChar()
            cs[55] = (cs[36].code xor 0x4a).toChar()
            cs[30] = (cs[14].code xor 0x4a).toChar()
            cs[32] = (cs[49].code xor 0x2a).toChar()
            cs[28] = (cs[53].code xor 0x24).toChar()
            cs[38] = (cs[33].code xor 0xc).toChar()
            cs[54] = (cs[13].code xor 0).toChar()
            cs[19] = (cs[52].code xor 0x4d).toChar()
            cs[17] = (cs[14].code xor 0x5a).toChar()
            cs[9] = (cs[46].code xor 0x5f).toChar()
            cs[31] = (cs[29].code xor 0x25).toChar()
            cs[23] = (cs[0].code xor 6).toChar()
            cs[8] = (cs[35].code xor 0x48).toChar()
            cs[11] = (cs[53].code xor 4).toChar()
            // The caller wraps the returned array in a String, and the array is not kept
            // afterwards.
            return cs
        }

        // Name of the email change error handler
        private fun decodeSecond(seed: Int): CharArray {
            // Uses the same chained XOR scheme on 22 slots, starting from the seed at slot 8.
            val cs = CharArray(22)
            // The negative constant has its high bits set, but toChar drops everything above the
            // low 16 bits of the XOR.
            cs[8] = (0xffff9077.toInt() xor seed).toChar()
            cs[9] = (cs[8].code xor 0xf).toChar()
            cs[5] = (cs[9].code xor 0xb).toChar()
            cs[6] = (cs[5].code xor 0x26).toChar()
            cs[3] = (cs[6].code xor 0x27).toChar()
            cs[13] = (cs[5].code xor 8).toChar()
            cs[4] = (cs[5].code xor 9).toChar()
            cs[11] = (cs[6].code xor 0x26).toChar()
            cs[0] = (cs[3].code xor 0xc).toChar()
            cs[12] = (cs[13].code xor 0x28).toChar()
            // Slots 19 and 18 both take slot 8 XOR 0x13, so they hold the same character.
            cs[19] = (cs[8].code xor 0x13).toChar()
            cs[18] = (cs[8].code xor 0x13).toChar()
            cs[1] = (cs[4].code xor 0xd).toChar()
            cs[15] = (cs[4].code xor 5).toChar()
            cs[7] = (cs[13].code xor 5).toChar()
            cs[2] = (cs[11].code xor 0xb).toChar()
            cs[10] = (cs[19].code xor 0x15).toChar()
            cs[17] = (cs[0].code xor 0x2d).toChar()
            cs[14] = (cs[17].code xor 0x24).toChar()
            cs[20] = (cs[5].code xor 0xa).toChar()
            cs[21] = (cs[14].code xor 0x13).toChar()
            cs[16] = (cs[1].code xor 0xd).toChar()
            return cs
        }

        // Signature of the email change error handler
        private fun decodeThird(seed: Int): CharArray {
            // Builds 66 slots the same way, starting from the seed at slot 55. Each later line
            // depends on slots set before it.
            val cs = CharArray(66)
            cs[55] = (0x46f xor seed).toChar()
            cs[61] = (cs[55].code xor 0x5b).toChar()
            cs[31] = (cs[61].code xor 0x1a).toChar()
            cs[29] = (cs[55].code xor 0x43).toChar()
            cs[48] = (cs[55].code xor 0x59).toChar()
            cs[40] = (cs[61].code xor 0x1d).toChar()
            cs[24] = (cs[31].code xor 4).toChar()
            cs[15] = (cs[24].code xor 3).toChar()
            cs[16] = (cs[55].code xor 0x43).toChar()
            cs[10] = (cs[55].code xor 0x48).toChar()
            cs[60] = (cs[61].code xor 4).toChar()
            cs[58] = (cs[10].code xor 4).toChar()
            cs[21] = (cs[40].code xor 0x1b).toChar()
            cs[2] = (cs[55].code xor 0x41).toChar()
            cs[37] = (cs[2].code xor 0xb).toChar()
            cs[50] = (cs[2].code xor 0x41).toChar()
            cs[43] = (cs[21].code xor 0x49).toChar()
            cs[30] = (cs[48].code xor 0x17).toChar()
            cs[53] = (cs[43].code xor 0x55).toChar()
            // XOR with 0 duplicates slot 30 into slot 52, and slot 49 does the same further down.
            cs[52] = (cs[30].code xor 0).toChar()
            cs[19] = (cs[48].code xor 4).toChar()
            cs[4] = (cs[30].code xor 0xd).toChar()
            cs[34] = (cs[37].code xor 0x20).toChar()
            cs[0] = (cs[21].code xor 0x1a).toChar()
            cs[56] = (cs[48].code xor 0x33).toChar()
            cs[5] = (cs[43].code xor 0x5e).toChar()
            cs[3] = (cs[29].code xor 8).toChar()
            cs[23] = (cs[10].code xor 0x2b).toChar()
            cs[57] = (cs[21].code xor 0xa).toChar()
            cs[13] = (cs[52].code xor 0xc).toChar()
            cs[25] = (cs[15].code xor 8).toChar()
            cs[12] = (cs[2].code xor 0x2b).toChar()
            cs[54] = (cs[61].code xor 0x13).toChar()
            cs[38] = (cs[48].code xor 6).toChar()
            cs[64] = (cs[40].code xor 7).toChar()
            cs[44] = (cs[0].code xor 0x41).toChar()
            cs[32] = (cs[52].code xor 6).toChar()
            cs[62] = (cs[3].code xor 0xd).toChar()
            cs[6] = (cs[53].code xor 0x2d).toChar()
            cs[18] = (cs[54].code xor 0x15).toChar()
            cs[65] = (cs[24].code xor 0x51).toChar()
            cs[46] = (cs[54].code xor 0xd).toChar()
            cs[20] = (cs[3].code xor 0xb).toChar()
            cs[51] = (cs[54].code xor 0xb).toChar()
            cs[9] = (cs[16].code xor 2).toChar()
            cs[11] = (cs[44].code xor 0x4c).toChar()
            cs[35] = (cs[19].code xor 0xa).toChar()
            cs[28] = (cs[65].code xor 0x14).toChar()
            cs[33] = (cs[52].code xor 0x4e).toChar()
            cs[36] = (cs[12].code xor 0x26).toChar()
            cs[39] = (cs[5].code xor 0x11).toChar()
            cs[1] = (cs[61].code xor 0x15).toChar()
            cs[26] = (cs[40].code xor 0x1f).toChar()
            cs[17] = (cs[1].code xor 0x24).toChar()
            cs[27] = (cs[3].code xor 5).toChar()
            cs[59] = (cs[64].code xor 0xb).toChar()
            cs[8] = (cs[48].code xor 0x17).toChar()
            cs[22] = (cs[36].code xor 0x4b).toChar()
            cs[49] = (cs[30].code xor 0).toChar()
            cs[47] = (cs[11].code xor 4).toChar()
            cs[42] = (cs[30].code xor 0xf).toChar()
            cs[45] = (cs[51].code xor 0x20).toChar()
            cs[7] = (cs[64].code xor 6).toChar()
            cs[63] = (cs[54].code xor 8).toChar()
            cs[14] = (cs[22].code xor 0x49).toChar()
            cs[41] = (cs[56].code xor 0x2a).toChar()
            return cs
        }

        // Name of the social response handler
        private fun decodeFourth(seed: Int): CharArray {
            // The shortest of the four chains starts from the seed at slot 2. Slot 11 is a plain
            // copy of it because of the XOR with 0.
            val cs = CharArray(14)
            cs[2] = (0x3881 xor seed).toChar()
            cs[10] = (cs[2].code xor 1).toChar()
            cs[11] = (cs[2].code xor 0).toChar()
            cs[8] = (cs[10].code xor 0x1c).toChar()
            cs[1] = (cs[8].code xor 0x12).toChar()
            cs[4] = (cs[8].code xor 0x1f).toChar()
            cs[13] = (cs[1].code xor 4).toChar()
            cs[0] = (cs[13].code xor 0xd).toChar()
            cs[6] = (cs[10].code xor 0x3d).toChar()
            cs[12] = (cs[13].code xor 0x16).toChar()
            cs[9] = (cs[1].code xor 0x11).toChar()
            cs[7] = (cs[10].code xor 0xa).toChar()
            cs[3] = (cs[8].code xor 0x17).toChar()
            cs[5] = (cs[12].code xor 0x16).toChar()
            return cs
        }
    }
}
