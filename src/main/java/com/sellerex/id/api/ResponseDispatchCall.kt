/*
 * Adapts a handler into a Function1 whose call target depends on mode:
 * SocialApiClient.handleResponseData for mode 0 and PersistentStorage.getString for other modes.
 * The owner class, method name and signature handed to the FunctionReferenceImpl base are also
 * picked by mode. The two strings are rebuilt on each construction from integer seeds by the
 * private scramble functions, and each of those expands one seed into a fixed-length char array.
 * Instances share nothing except the interned strings.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import com.sellerex.id.util.PersistentStorage
import kotlin.jvm.functions.Function1
import org.json.JSONObject

/**
 * handler becomes the base's bound receiver. mode is kept for invoke and also picks the owner,
 * name and signature passed to the base, which are computed before the object exists because the
 * helpers are top-level functions.
 */
class ResponseDispatchCall(
    handler: Any,
    val mode: Int,
) : FunctionReferenceImpl(
    1,
    handler,
    dispatchOwner(mode),
    dispatchName(mode),
    dispatchSignature(mode),
    0,
),
    Function1<Any?, Any?> {

    /**
     * In mode 0, value must be a JSONObject and boundReceiver a SocialApiClient. Any other mode needs a String
     * key and a PersistentStorage. A null or wrongly typed value throws at the cast instead of
     * returning null.
     */
    override fun invoke(value: Any?): Any? {
        // when is used as an expression, so invoke returns whatever handleResponseData or
        // getString returns, typed as Any?.
        val dispatch = when (mode) {
            0 -> {
                val json = value as JSONObject
                val dispatchHandler = boundReceiver as SocialApiClient
                dispatchHandler.handleResponseData(json)
            }
            else -> {
                // Any mode other than 0 lands here, not only mode 1.
                val key = value as String
                val dispatchHandler = boundReceiver as PersistentStorage
                dispatchHandler.getString(key)
            }
        }
        return dispatch
    }
}

/**
 * Only mode 1 selects PersistentStorage; every other value, including 0, selects SocialApiClient.
 */
private fun dispatchOwner(mode: Int): Class<*> {
    return if (mode != 1) SocialApiClient::class.java else PersistentStorage::class.java
}

/**
 * Each branch computes an integer seed in place, expands it with one scramble function and interns
 * the String. Repeated constructions therefore get the same pooled instance, although the char
 * array is rebuilt each time.
 */
private fun dispatchName(mode: Int): String {
    return if (mode != 1) {
        String(scrambleKeyB((0x157DF66B xor 0x4F6C639E) + 47)).intern()
    } else {
        String(scrambleKeyC(1348322579 + 649549143 + 29)).intern()
    }
}

/**
 * Follows the same scheme as dispatchName, using scrambleKeyA for modes other than 1 and
 * scrambleKeyD for mode 1.
 */
private fun dispatchSignature(mode: Int): String {
    return if (mode != 1) {
        String(scrambleKeyA(1443171371 - 27089151 - 30)).intern()
    } else {
        String(
            scrambleKeyD(
                (-83 - 1572557647) xor 0xBB31BB14.toInt(),
            )
        ).intern()
    }
}

/**
 * Builds a 62-character array from a single seed. Slot 56 comes from s, and every other slot is
 * set exactly once as the xor of a constant with a slot assigned above it. Moving a statement
 * earlier would make it read a slot that still holds the zero char, changing the output.
 */
private fun scrambleKeyA(s: Int): CharArray {
    val chars = CharArray(62)
    // toChar keeps only the low 16 bits, so the upper bits of s and of the mask have no effect on
    // the result.
    chars[56] = (s xor 0xFFFFB36C.toInt()).toChar()
    chars[47] = (chars[56].code xor 0x11).toChar()
    chars[7] = (chars[56].code xor 7).toChar()
    chars[19] = (chars[47].code xor 0x3f).toChar()
    chars[27] = (chars[47].code xor 0x1d).toChar()
    chars[37] = (chars[27].code xor 0xd).toChar()
    chars[42] = (chars[47].code xor 0x1c).toChar()
    chars[52] = (chars[42].code xor 0x3c).toChar()
    chars[60] = (chars[19].code xor 0x38).toChar()
    chars[23] = (chars[19].code xor 0x63).toChar()
    chars[38] = (chars[56].code xor 0x16).toChar()
    chars[14] = (chars[42].code xor 0x2b).toChar()
    chars[32] = (chars[23].code xor 0x61).toChar()
    chars[2] = (chars[14].code xor 0x2a).toChar()
    chars[17] = (chars[32].code xor 0x2f).toChar()
    chars[0] = (chars[60].code xor 0x1c).toChar()
    chars[31] = (chars[0].code xor 0x27).toChar()
    chars[43] = (chars[56].code xor 0x10).toChar()
    chars[57] = (chars[14].code xor 0x2e).toChar()
    chars[61] = (chars[14].code xor 0x7f).toChar()
    chars[39] = (chars[31].code xor 0x74).toChar()
    chars[44] = (chars[23].code xor 0x48).toChar()
    chars[16] = (chars[39].code xor 0x4f).toChar()
    chars[34] = (chars[44].code xor 5).toChar()
    chars[33] = (chars[60].code xor 0x3b).toChar()
    chars[46] = (chars[19].code xor 0x26).toChar()
    chars[5] = (chars[16].code xor 0x11).toChar()
    chars[20] = (chars[7].code xor 0xa).toChar()
    chars[40] = (chars[61].code xor 0x12).toChar()
    chars[11] = (chars[23].code xor 0x41).toChar()
    chars[54] = (chars[61].code xor 0x75).toChar()
    chars[55] = (chars[61].code xor 0x74).toChar()
    chars[4] = (chars[54].code xor 0x22).toChar()
    chars[9] = (chars[20].code xor 0x1f).toChar()
    chars[12] = (chars[17].code xor 0x12).toChar()
    chars[10] = (chars[4].code xor 3).toChar()
    chars[21] = (chars[14].code xor 0x36).toChar()
    chars[41] = (chars[44].code xor 0x2b).toChar()
    chars[25] = (chars[2].code xor 0x1d).toChar()
    chars[3] = (chars[10].code xor 0xb).toChar()
    chars[48] = (chars[23].code xor 0x40).toChar()
    chars[8] = (chars[10].code xor 0x1c).toChar()
    chars[13] = (chars[47].code xor 0x16).toChar()
    chars[22] = (chars[40].code xor 0x4e).toChar()
    chars[53] = (chars[0].code xor 0x27).toChar()
    chars[29] = (chars[32].code xor 4).toChar()
    chars[1] = (chars[20].code xor 0xe).toChar()
    chars[59] = (chars[23].code xor 0x4c).toChar()
    chars[49] = (chars[54].code xor 0x20).toChar()
    chars[24] = (chars[32].code xor 0x24).toChar()
    chars[15] = (chars[61].code xor 0x5a).toChar()
    chars[36] = (chars[4].code xor 9).toChar()
    chars[30] = (chars[4].code xor 0x3f).toChar()
    chars[28] = (chars[20].code xor 0x40).toChar()
    chars[51] = (chars[53].code xor 5).toChar()
    chars[50] = (chars[24].code xor 0x45).toChar()
    chars[45] = (chars[46].code xor 0x45).toChar()
    // xor with 0 copies a slot, so chars[58] always equals chars[13].
    chars[58] = (chars[13].code xor 0).toChar()
    chars[35] = (chars[32].code xor 0x24).toChar()
    chars[26] = (chars[16].code xor 0x1b).toChar()
    chars[6] = (chars[15].code xor 0x33).toChar()
    chars[18] = (chars[5].code xor 0x4d).toChar()
    return chars
}

/**
 * Uses the same scheme over 18 slots, seeded at slot 16. Every slot is assigned once, and chars[1]
 * is a plain copy of chars[15].
 */
private fun scrambleKeyB(s: Int): CharArray {
    val chars = CharArray(18)
    chars[16] = (s xor 0xFFFF9650.toInt()).toChar()
    chars[3] = (chars[16].code xor 0x10).toChar()
    chars[15] = (chars[16].code xor 0x15).toChar()
    chars[14] = (chars[16].code xor 0x30).toChar()
    chars[10] = (chars[14].code xor 0x2b).toChar()
    chars[0] = (chars[14].code xor 0x2c).toChar()
    chars[11] = (chars[10].code xor 1).toChar()
    chars[9] = (chars[3].code xor 0x14).toChar()
    chars[1] = (chars[15].code xor 0).toChar()
    chars[6] = (chars[14].code xor 0x16).toChar()
    chars[8] = (chars[9].code xor 3).toChar()
    chars[13] = (chars[10].code xor 0xa).toChar()
    chars[12] = (chars[10].code xor 0x1c).toChar()
    chars[2] = (chars[0].code xor 6).toChar()
    chars[5] = (chars[6].code xor 0x37).toChar()
    chars[7] = (chars[10].code xor 0xa).toChar()
    chars[4] = (chars[5].code xor 9).toChar()
    chars[17] = (chars[0].code xor 9).toChar()
    return chars
}

/**
 * Uses the same scheme over 9 slots, seeded at slot 8, and chars[0] is a plain copy of it. The
 * mask fits in 16 bits and toChar drops the rest, so only the low 16 bits of s matter.
 */
private fun scrambleKeyC(s: Int): CharArray {
    val chars = CharArray(9)
    chars[8] = (s xor 0x1AE0).toChar()
    chars[0] = (chars[8].code xor 0).toChar()
    chars[5] = (chars[8].code xor 0x15).toChar()
    chars[6] = (chars[8].code xor 0xe).toChar()
    chars[1] = (chars[6].code xor 0xc).toChar()
    chars[7] = (chars[5].code xor 0x1c).toChar()
    chars[4] = (chars[0].code xor 0x13).toChar()
    chars[3] = (chars[4].code xor 0x27).toChar()
    chars[2] = (chars[7].code xor 0x1a).toChar()
    return chars
}

/**
 * Uses the same scheme over 47 slots, seeded at slot 39. Slots 18, 19, 21, 42 and 44 are copies of
 * earlier slots through xor with 0.
 */
private fun scrambleKeyD(s: Int): CharArray {
    val chars = CharArray(47)
    chars[39] = (s xor 0x1765).toChar()
    chars[45] = (chars[39].code xor 0x48).toChar()
    chars[35] = (chars[45].code xor 0xb).toChar()
    chars[7] = (chars[35].code xor 2).toChar()
    chars[23] = (chars[45].code xor 0x15).toChar()
    chars[8] = (chars[39].code xor 0x48).toChar()
    chars[5] = (chars[7].code xor 0x1c).toChar()
    chars[40] = (chars[5].code xor 0x21).toChar()
    chars[18] = (chars[7].code xor 0).toChar()
    chars[9] = (chars[40].code xor 0x7b).toChar()
    chars[17] = (chars[7].code xor 0xf).toChar()
    chars[27] = (chars[7].code xor 0x55).toChar()
    chars[43] = (chars[9].code xor 0x41).toChar()
    chars[1] = (chars[7].code xor 0xb).toChar()
    chars[13] = (chars[7].code xor 0x18).toChar()
    chars[44] = (chars[18].code xor 0).toChar()
    chars[2] = (chars[18].code xor 0x1a).toChar()
    chars[19] = (chars[45].code xor 0).toChar()
    chars[6] = (chars[45].code xor 0xe).toChar()
    chars[25] = (chars[17].code xor 0xf).toChar()
    chars[29] = (chars[25].code xor 0x22).toChar()
    chars[30] = (chars[35].code xor 6).toChar()
    chars[4] = (chars[8].code xor 0x13).toChar()
    chars[37] = (chars[4].code xor 0x1a).toChar()
    chars[41] = (chars[39].code xor 0x5b).toChar()
    chars[46] = (chars[23].code xor 0x49).toChar()
    chars[42] = (chars[23].code xor 0).toChar()
    chars[24] = (chars[30].code xor 3).toChar()
    chars[20] = (chars[4].code xor 0x5b).toChar()
    chars[34] = (chars[27].code xor 0x14).toChar()
    chars[31] = (chars[7].code xor 0xf).toChar()
    chars[16] = (chars[34].code xor 0x43).toChar()
    chars[33] = (chars[16].code xor 0xd).toChar()
    chars[3] = (chars[18].code xor 0x3d).toChar()
    chars[28] = (chars[33].code xor 0x48).toChar()
    chars[12] = (chars[19].code xor 6).toChar()
    chars[36] = (chars[46].code xor 0x5a).toChar()
    chars[38] = (chars[27].code xor 0x5c).toChar()
    chars[10] = (chars[7].code xor 0x22).toChar()
    chars[15] = (chars[9].code xor 7).toChar()
    chars[21] = (chars[40].code xor 0).toChar()
    chars[22] = (chars[45].code xor 0x13).toChar()
    chars[11] = (chars[36].code xor 0xb).toChar()
    chars[26] = (chars[40].code xor 0x34).toChar()
    chars[32] = (chars[40].code xor 0x25).toChar()
    chars[0] = (chars[17].code xor 6).toChar()
    chars[14] = (chars[35].code xor 0xd).toChar()
    return chars
}
