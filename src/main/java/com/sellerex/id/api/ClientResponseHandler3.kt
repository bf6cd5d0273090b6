/*
 * Wraps a method of either IngameAccountApiClient or SocialApiClient as a one-argument function
 * from JSONObject to JSONObject, bound to a given receiver, so a client's response handler can be
 * passed around as a plain function value. The constructor uses kind to pick the owner class and
 * the reference's name and signature strings, building each string at run time with one of the
 * four private char-array decoders below. invoke then casts the stored receiver and forwards the
 * JSON to the matching handler. The receiver passed in must be an instance of the class that
 * invoke casts to for that kind.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

// Kind 1 references SocialApiClient; any other kind references IngameAccountApiClient.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
class ClientResponseHandler3(receiver: Any?, val kind: Int) : FunctionReferenceImpl(
    1,
    receiver,
    if (kind != 1) IngameAccountApiClient::class.java else SocialApiClient::class.java,
    if (kind != 1) String(decodeChars18((0x7d5dfe9e xor 0x1a65c017) + 29)).intern() else String(decodeChars14(1226060393 + 899580675 - 57)).intern(),
    if (kind != 1) String(decodeChars62((0x7a2c3e23 xor 0xcd0f893) - 29)).intern() else String(decodeChars58((-62 - 212591901) xor 0xc2f50ea4.toInt())).intern(),
    0), Function1<JSONObject, JSONObject> {

    /**
     * Dispatch tests kind == 0, not the kind != 1 used for the owner class: kind 0 goes to
     * IngameAccountApiClient.handleResponseData, and every other value, including 1, falls through
     * to SocialApiClient.handleResponse. Either cast throws if receiver is null or of the other
     * client class, and the handler's result is returned as is.
     */
    override fun invoke(json: JSONObject): JSONObject {
        if (kind == 0) {
            return (receiver as IngameAccountApiClient).handleResponseData(json)
        }
        return (receiver as SocialApiClient).handleResponse(json)
    }
}

private fun decodeChars14(i: Int): CharArray {
    val cArr = CharArray(14)
    cArr[11] = (i xor 0xffffb55d.toInt()).toChar()
    cArr[0] = (((cArr[11].toInt()) xor 6).toChar())
    cArr[9] = (((cArr[0].toInt()) xor 24).toChar())
    cArr[2] = (((cArr[9].toInt()) xor 30).toChar())
    cArr[12] = (((cArr[9].toInt()) xor 3).toChar())
    cArr[8] = (((cArr[12].toInt()) xor 0).toChar())
    cArr[10] = (((cArr[8].toInt()) xor 28).toChar())
    cArr[5] = (((cArr[9].toInt()) xor 21).toChar())
    cArr[1] = (((cArr[9].toInt()) xor 17).toChar())
    cArr[4] = (((cArr[11].toInt()) xor 2).toChar())
    cArr[6] = (((cArr[4].toInt()) xor 62).toChar())
    cArr[7] = (((cArr[11].toInt()) xor 11).toChar())
    cArr[13] = (((cArr[10].toInt()) xor 10).toChar())
    cArr[3] = (((cArr[12].toInt()) xor 23).toChar())
    return cArr
}

/**
 * Same chained scheme over 18 chars with slot 1 as the seed, giving the name for every kind other
 * than 1. Slots 0 to 17 are all assigned, and each line reads a slot set above it. XOR by 0, as
 * for slots 17 and 13, just copies the source char.
 */
private fun decodeChars18(i: Int): CharArray {
    val cArr = CharArray(18)
    cArr[1] = (i xor 0x3ec7).toChar()
    cArr[2] = (((cArr[1].toInt()) xor 15).toChar())
    cArr[3] = (((cArr[1].toInt()) xor 5).toChar())
    cArr[0] = (((cArr[1].toInt()) xor 9).toChar())
    cArr[9] = (((cArr[0].toInt()) xor 24).toChar())
    cArr[16] = (((cArr[1].toInt()) xor 21).toChar())
    cArr[4] = (((cArr[2].toInt()) xor 2).toChar())
    cArr[10] = (((cArr[16].toInt()) xor 27).toChar())
    cArr[15] = (((cArr[0].toInt()) xor 9).toChar())
    cArr[12] = (((cArr[15].toInt()) xor 18).toChar())
    cArr[14] = (((cArr[1].toInt()) xor 37).toChar())
    cArr[11] = (((cArr[9].toInt()) xor 30).toChar())
    cArr[6] = (((cArr[14].toInt()) xor 22).toChar())
    cArr[5] = (((cArr[11].toInt()) xor 11).toChar())
    cArr[17] = (((cArr[1].toInt()) xor 0).toChar())
    cArr[8] = (((cArr[3].toInt()) xor 23).toChar())
    cArr[7] = (((cArr[17].toInt()) xor 4).toChar())
    cArr[13] = (((cArr[7].toInt()) xor 0).toChar())
    return cArr
}

/**
 * Same chained scheme over 58 chars, seeded at slot 6, giving the signature when kind is 1. Each
 * slot is derived from one written on an earlier line, so a wrong seed corrupts the whole string
 * rather than a single char.
 */
private fun decodeChars58(i: Int): CharArray {
    val cArr = CharArray(58)
    cArr[6] = (i xor 0x1453).toChar()
    cArr[19] = (((cArr[6].toInt()) xor 125).toChar())
    cArr[12] = (((cArr[6].toInt()) xor 33).toChar())
    cArr[1] = (((cArr[19].toInt()) xor 78).toChar())
    cArr[42] = (((cArr[6].toInt()) xor 56).toChar())
    cArr[46] = (((cArr[6].toInt()) xor 125).toChar())
    cArr[33] = (((cArr[42].toInt()) xor 9).toChar())
    cArr[27] = (((cArr[1].toInt()) xor 46).toChar())
    cArr[26] = (((cArr[19].toInt()) xor 124).toChar())
    cArr[54] = (((cArr[12].toInt()) xor 22).toChar())
    cArr[48] = (((cArr[19].toInt()) xor 124).toChar())
    cArr[0] = (((cArr[1].toInt()) xor 9).toChar())
    cArr[22] = (((cArr[6].toInt()) xor 61).toChar())
    cArr[3] = (((cArr[0].toInt()) xor 12).toChar())
    cArr[5] = (((cArr[42].toInt()) xor 15).toChar())
    cArr[24] = (((cArr[54].toInt()) xor 74).toChar())
    cArr[50] = (((cArr[0].toInt()) xor 38).toChar())
    cArr[35] = (((cArr[22].toInt()) xor 84).toChar())
    cArr[38] = (((cArr[27].toInt()) xor 32).toChar())
    cArr[31] = (((cArr[50].toInt()) xor 36).toChar())
    cArr[43] = (((cArr[42].toInt()) xor 25).toChar())
    cArr[18] = (((cArr[38].toInt()) xor 8).toChar())
    cArr[40] = (((cArr[5].toInt()) xor 2).toChar())
    cArr[2] = (((cArr[19].toInt()) xor 65).toChar())
    cArr[44] = (((cArr[27].toInt()) xor 32).toChar())
    cArr[16] = (((cArr[24].toInt()) xor 64).toChar())
    cArr[56] = (((cArr[50].toInt()) xor 58).toChar())
    cArr[49] = (((cArr[5].toInt()) xor 42).toChar())
    cArr[21] = (((cArr[19].toInt()) xor 92).toChar())
    cArr[53] = (((cArr[27].toInt()) xor 37).toChar())
    cArr[10] = (((cArr[21].toInt()) xor 28).toChar())
    cArr[23] = (((cArr[44].toInt()) xor 1).toChar())
    cArr[36] = (((cArr[23].toInt()) xor 71).toChar())
    cArr[57] = (((cArr[44].toInt()) xor 84).toChar())
    cArr[29] = (((cArr[19].toInt()) xor 96).toChar())
    cArr[14] = (((cArr[22].toInt()) xor 71).toChar())
    cArr[28] = (((cArr[54].toInt()) xor 43).toChar())
    cArr[45] = (((cArr[33].toInt()) xor 13).toChar())
    cArr[34] = (((cArr[53].toInt()) xor 30).toChar())
    cArr[39] = (((cArr[57].toInt()) xor 73).toChar())
    cArr[25] = (((cArr[29].toInt()) xor 5).toChar())
    cArr[9] = (((cArr[28].toInt()) xor 62).toChar())
    cArr[47] = (((cArr[49].toInt()) xor 5).toChar())
    cArr[55] = (((cArr[48].toInt()) xor 48).toChar())
    cArr[32] = (((cArr[16].toInt()) xor 10).toChar())
    cArr[41] = (((cArr[54].toInt()) xor 74).toChar())
    cArr[4] = (((cArr[1].toInt()) xor 13).toChar())
    cArr[37] = (((cArr[34].toInt()) xor 56).toChar())
    cArr[15] = (((cArr[6].toInt()) xor 30).toChar())
    cArr[7] = (((cArr[38].toInt()) xor 10).toChar())
    cArr[30] = (((cArr[26].toInt()) xor 49).toChar())
    cArr[11] = (((cArr[53].toInt()) xor 4).toChar())
    cArr[20] = (((cArr[4].toInt()) xor 6).toChar())
    cArr[13] = (((cArr[55].toInt()) xor 6).toChar())
    cArr[17] = (((cArr[0].toInt()) xor 26).toChar())
    cArr[51] = (((cArr[47].toInt()) xor 5).toChar())
    cArr[8] = (((cArr[50].toInt()) xor 61).toChar())
    cArr[52] = (((cArr[1].toInt()) xor 3).toChar())
    return cArr
}

/**
 * Same chained scheme over 62 chars, seeded at slot 20, giving the signature for every kind other
 * than 1. As in the other decoders, the mask is applied to the whole Int before toChar drops the
 * upper 16 bits.
 */
private fun decodeChars62(i: Int): CharArray {
    val cArr = CharArray(62)
    cArr[20] = (i xor 0xffffc6fc.toInt()).toChar()
    cArr[36] = (((cArr[20].toInt()) xor 10).toChar())
    cArr[33] = (((cArr[36].toInt()) xor 42).toChar())
    cArr[32] = (((cArr[20].toInt()) xor 33).toChar())
    cArr[50] = (((cArr[36].toInt()) xor 74).toChar())
    cArr[57] = (((cArr[36].toInt()) xor 15).toChar())
    cArr[31] = (((cArr[20].toInt()) xor 32).toChar())
    cArr[53] = (((cArr[32].toInt()) xor 1).toChar())
    cArr[29] = (((cArr[33].toInt()) xor 5).toChar())
    cArr[9] = (((cArr[57].toInt()) xor 26).toChar())
    cArr[6] = (((cArr[32].toInt()) xor 28).toChar())
    cArr[59] = (((cArr[6].toInt()) xor 49).toChar())
    cArr[16] = (((cArr[32].toInt()) xor 58).toChar())
    cArr[18] = (((cArr[6].toInt()) xor 122).toChar())
    cArr[42] = (((cArr[9].toInt()) xor 31).toChar())
    cArr[47] = (((cArr[53].toInt()) xor 60).toChar())
    cArr[22] = (((cArr[50].toInt()) xor 72).toChar())
    cArr[19] = (((cArr[53].toInt()) xor 3).toChar())
    cArr[21] = (((cArr[47].toInt()) xor 1).toChar())
    cArr[23] = (((cArr[21].toInt()) xor 93).toChar())
    cArr[45] = (((cArr[53].toInt()) xor 96).toChar())
    cArr[11] = (((cArr[20].toInt()) xor 1).toChar())
    cArr[38] = (((cArr[29].toInt()) xor 62).toChar())
    cArr[26] = (((cArr[11].toInt()) xor 1).toChar())
    cArr[41] = (((cArr[20].toInt()) xor 35).toChar())
    cArr[35] = (((cArr[18].toInt()) xor 66).toChar())
    cArr[1] = (((cArr[35].toInt()) xor 11).toChar())
    cArr[44] = (((cArr[29].toInt()) xor 45).toChar())
    cArr[51] = (((cArr[18].toInt()) xor 98).toChar())
    cArr[55] = (((cArr[26].toInt()) xor 32).toChar())
    cArr[8] = (((cArr[35].toInt()) xor 25).toChar())
    cArr[49] = (((cArr[38].toInt()) xor 26).toChar())
    cArr[28] = (((cArr[26].toInt()) xor 64).toChar())
    cArr[56] = (((cArr[57].toInt()) xor 8).toChar())
    cArr[15] = (((cArr[59].toInt()) xor 2).toChar())
    cArr[40] = (((cArr[15].toInt()) xor 72).toChar())
    cArr[0] = (((cArr[45].toInt()) xor 71).toChar())
    cArr[39] = (((cArr[45].toInt()) xor 20).toChar())
    cArr[2] = (((cArr[18].toInt()) xor 70).toChar())
    cArr[30] = (((cArr[2].toInt()) xor 61).toChar())
    cArr[27] = (((cArr[44].toInt()) xor 9).toChar())
    cArr[4] = (((cArr[8].toInt()) xor 31).toChar())
    cArr[46] = (((cArr[32].toInt()) xor 36).toChar())
    cArr[7] = (((cArr[57].toInt()) xor 15).toChar())
    cArr[5] = (((cArr[9].toInt()) xor 21).toChar())
    cArr[10] = (((cArr[32].toInt()) xor 33).toChar())
    cArr[14] = (((cArr[32].toInt()) xor 10).toChar())
    cArr[13] = (((cArr[30].toInt()) xor 54).toChar())
    cArr[48] = (((cArr[22].toInt()) xor 8).toChar())
    cArr[34] = (((cArr[46].toInt()) xor 8).toChar())
    cArr[60] = (((cArr[19].toInt()) xor 56).toChar())
    cArr[43] = (((cArr[49].toInt()) xor 28).toChar())
    cArr[61] = (((cArr[39].toInt()) xor 0).toChar())
    cArr[3] = (((cArr[50].toInt()) xor 75).toChar())
    cArr[17] = (((cArr[22].toInt()) xor 6).toChar())
    cArr[25] = (((cArr[8].toInt()) xor 0).toChar())
    cArr[54] = (((cArr[15].toInt()) xor 47).toChar())
    cArr[24] = (((cArr[30].toInt()) xor 57).toChar())
    cArr[58] = (((cArr[24].toInt()) xor 15).toChar())
    cArr[37] = (((cArr[33].toInt()) xor 44).toChar())
    cArr[52] = (((cArr[11].toInt()) xor 61).toChar())
    cArr[12] = (((cArr[0].toInt()) xor 27).toChar())
    return cArr
}
