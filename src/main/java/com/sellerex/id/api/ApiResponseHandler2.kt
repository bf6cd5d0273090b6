/*
 * Adapts two callback targets to a single one-argument Kotlin function object, choosing the target
 * class by an integer selector. The constructor passes the delegate to FunctionReferenceImpl as
 * the bound receiver, together with an owner class, a name string and a signature string. Those
 * strings come from the private char builders below, and they are built once per construction. On
 * invocation, the selector picks which receiver type and argument type to cast to before
 * forwarding. The selector tested at construction (1 or not 1) is not the same one tested in
 * invoke (0 or not 0).
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

/**
 * Builds the name and signature char arrays handed to the FunctionReferenceImpl constructor. Each
 * function's output depends only on its integer argument.
 */
private object ApiResponseHandler2Chars {
    fun decodeSocialName(i: Int): CharArray {
        val cs = CharArray(18)
        cs[7] = (0x7640 xor i).toChar()
        cs[13] = (cs[7].code xor 0).toChar()
        cs[1] = (cs[13].code xor 4).toChar()
        cs[2] = (cs[13].code xor 11).toChar()
        cs[0] = (cs[7].code xor 13).toChar()
        cs[11] = (cs[2].code xor 0).toChar()
        cs[5] = (cs[7].code xor 0).toChar()
        cs[16] = (cs[0].code xor 28).toChar()
        cs[10] = (cs[11].code xor 1).toChar()
        cs[4] = (cs[2].code xor 2).toChar()
        cs[14] = (cs[5].code xor 33).toChar()
        cs[8] = (cs[1].code xor 18).toChar()
        cs[17] = (cs[11].code xor 15).toChar()
        cs[9] = (cs[10].code xor 31).toChar()
        cs[3] = (cs[2].code xor 10).toChar()
        cs[15] = (cs[1].code xor 0).toChar()
        cs[12] = (cs[1].code xor 18).toChar()
        cs[6] = (cs[7].code xor 55).toChar()
        return cs
    }

    /**
     * Same seeded XOR chain as decodeSocialName, but over 55 slots. Every slot after the seed is
     * derived from an earlier one, so a different argument to i changes the whole array, not one
     * char.
     */
    fun decodeAccountSignature(i: Int): CharArray {
        val cs = CharArray(55)
        cs[29] = (0x60eb xor i).toChar()
        cs[9] = (cs[29].code xor 6).toChar()
        cs[18] = (cs[29].code xor 5).toChar()
        cs[10] = (cs[9].code xor 29).toChar()
        cs[19] = (cs[18].code xor 13).toChar()
        cs[7] = (cs[10].code xor 0).toChar()
        cs[39] = (cs[18].code xor 67).toChar()
        cs[1] = (cs[19].code xor 0).toChar()
        cs[38] = (cs[10].code xor 19).toChar()
        cs[23] = (cs[9].code xor 42).toChar()
        cs[46] = (cs[18].code xor 20).toChar()
        cs[14] = (cs[7].code xor 19).toChar()
        cs[8] = (cs[10].code xor 0).toChar()
        cs[45] = (cs[10].code xor 55).toChar()
        cs[6] = (cs[14].code xor 36).toChar()
        cs[11] = (cs[14].code xor 73).toChar()
        cs[3] = (cs[38].code xor 5).toChar()
        cs[25] = (cs[45].code xor 38).toChar()
        cs[21] = (cs[46].code xor 31).toChar()
        cs[2] = (cs[39].code xor 65).toChar()
        cs[13] = (cs[38].code xor 11).toChar()
        cs[42] = (cs[6].code xor 43).toChar()
        cs[16] = (cs[25].code xor 2).toChar()
        cs[35] = (cs[1].code xor 11).toChar()
        cs[51] = (cs[46].code xor 17).toChar()
        cs[32] = (cs[42].code xor 85).toChar()
        cs[43] = (cs[6].code xor 34).toChar()
        cs[30] = (cs[42].code xor 1).toChar()
        cs[48] = (cs[46].code xor 29).toChar()
        cs[50] = (cs[45].code xor 49).toChar()
        cs[17] = (cs[18].code xor 67).toChar()
        cs[22] = (cs[14].code xor 78).toChar()
        cs[41] = (cs[43].code xor 6).toChar()
        cs[27] = (cs[38].code xor 17).toChar()
        cs[44] = (cs[8].code xor 93).toChar()
        cs[47] = (cs[32].code xor 88).toChar()
        cs[5] = (cs[16].code xor 4).toChar()
        cs[31] = (cs[44].code xor 65).toChar()
        cs[33] = (cs[31].code xor 71).toChar()
        cs[52] = (cs[21].code xor 8).toChar()
        cs[37] = (cs[25].code xor 21).toChar()
        cs[15] = (cs[38].code xor 23).toChar()
        cs[24] = (cs[38].code xor 25).toChar()
        cs[28] = (cs[35].code xor 30).toChar()
        cs[4] = (cs[7].code xor 30).toChar()
        cs[40] = (cs[6].code xor 41).toChar()
        cs[0] = (cs[18].code xor 4).toChar()
        cs[34] = (cs[13].code xor 38).toChar()
        cs[53] = (cs[15].code xor 24).toChar()
        cs[12] = (cs[47].code xor 47).toChar()
        cs[54] = (cs[31].code xor 85).toChar()
        cs[36] = (cs[22].code xor 78).toChar()
        cs[49] = (cs[17].code xor 95).toChar()
        cs[20] = (cs[11].code xor 70).toChar()
        cs[26] = (cs[52].code xor 10).toChar()
        return cs
    }

    /**
     * Same seeded XOR chain, over 62 slots. It is used only when the selector equals 1, where it
     * becomes the interned signature string for the SocialApiClient reference.
     */
    fun decodeSocialSignature(i: Int): CharArray {
        val cs = CharArray(62)
        cs[45] = (0x2c66 xor i).toChar()
        cs[52] = (cs[45].code xor 124).toChar()
        cs[1] = (cs[52].code xor 50).toChar()
        cs[46] = (cs[52].code xor 57).toChar()
        cs[21] = (cs[46].code xor 24).toChar()
        cs[44] = (cs[52].code xor 52).toChar()
        cs[38] = (cs[1].code xor 21).toChar()
        cs[36] = (cs[1].code xor 4).toChar()
        cs[43] = (cs[1].code xor 19).toChar()
        cs[5] = (cs[52].code xor 54).toChar()
        cs[25] = (cs[52].code xor 32).toChar()
        cs[55] = (cs[38].code xor 59).toChar()
        cs[54] = (cs[55].code xor 1).toChar()
        cs[12] = (cs[44].code xor 20).toChar()
        cs[41] = (cs[45].code xor 99).toChar()
        cs[7] = (cs[5].code xor 0).toChar()
        cs[42] = (cs[55].code xor 32).toChar()
        cs[18] = (cs[55].code xor 103).toChar()
        cs[22] = (cs[55].code xor 40).toChar()
        cs[23] = (cs[42].code xor 64).toChar()
        cs[8] = (cs[25].code xor 0).toChar()
        cs[32] = (cs[45].code xor 97).toChar()
        cs[2] = (cs[41].code xor 34).toChar()
        cs[58] = (cs[18].code xor 77).toChar()
        cs[39] = (cs[22].code xor 92).toChar()
        cs[11] = (cs[54].code xor 32).toChar()
        cs[60] = (cs[46].code xor 30).toChar()
        cs[37] = (cs[58].code xor 6).toChar()
        cs[10] = (cs[60].code xor 27).toChar()
        cs[56] = (cs[37].code xor 1).toChar()
        cs[9] = (cs[45].code xor 95).toChar()
        cs[49] = (cs[21].code xor 28).toChar()
        cs[13] = (cs[32].code xor 43).toChar()
        cs[31] = (cs[7].code xor 42).toChar()
        cs[29] = (cs[37].code xor 41).toChar()
        cs[34] = (cs[8].code xor 17).toChar()
        cs[15] = (cs[11].code xor 15).toChar()
        cs[6] = (cs[12].code xor 33).toChar()
        cs[53] = (cs[55].code xor 0).toChar()
        cs[30] = (cs[41].code xor 31).toChar()
        cs[17] = (cs[53].code xor 46).toChar()
        cs[24] = (cs[41].code xor 38).toChar()
        cs[35] = (cs[37].code xor 9).toChar()
        cs[27] = (cs[35].code xor 4).toChar()
        cs[59] = (cs[5].code xor 6).toChar()
        cs[51] = (cs[25].code xor 57).toChar()
        cs[33] = (cs[23].code xor 96).toChar()
        cs[16] = (cs[54].code xor 58).toChar()
        cs[47] = (cs[30].code xor 32).toChar()
        cs[20] = (cs[37].code xor 12).toChar()
        cs[0] = (cs[53].code xor 39).toChar()
        cs[50] = (cs[37].code xor 76).toChar()
        cs[40] = (cs[56].code xor 75).toChar()
        cs[26] = (cs[47].code xor 28).toChar()
        cs[28] = (cs[51].code xor 101).toChar()
        cs[4] = (cs[53].code xor 35).toChar()
        cs[57] = (cs[6].code xor 56).toChar()
        cs[3] = (cs[60].code xor 16).toChar()
        cs[19] = (cs[9].code xor 60).toChar()
        cs[61] = (cs[20].code xor 84).toChar()
        cs[48] = (cs[28].code xor 64).toChar()
        cs[14] = (cs[15].code xor 37).toChar()
        return cs
    }

    /**
     * Same seeded XOR chain, over 11 slots. It is used for the reference name whenever the
     * selector is not 1.
     */
    fun decodeAccountName(i: Int): CharArray {
        val cs = CharArray(11)
        cs[2] = (0x30ea xor i).toChar()
        cs[5] = (cs[2].code xor 11).toChar()
        cs[4] = (cs[5].code xor 9).toChar()
        cs[0] = (cs[2].code xor 6).toChar()
        cs[7] = (cs[0].code xor 26).toChar()
        cs[3] = (cs[2].code xor 10).toChar()
        cs[9] = (cs[7].code xor 29).toChar()
        cs[10] = (cs[2].code xor 28).toChar()
        cs[8] = (cs[7].code xor 0).toChar()
        cs[6] = (cs[9].code xor 42).toChar()
        cs[1] = (cs[10].code xor 19).toChar()
        return cs
    }
}

/**
 * Bound function reference shared by two callbacks. Selector 1 describes a SocialApiClient reference,
 * any other selector an AccountApiClient.EnableAccountProtection reference. On invocation, selector 0
 * forwards an error to EnableAccountProtection.handleError, any other selector forwards response
 * JSON to SocialApiClient.handleResponseData.
 */
class ApiResponseHandler2(
    delegate: Any?,
    val responseFormatSelector: Int
) : FunctionReferenceImpl(
    1,
    delegate,
    if (responseFormatSelector != 1) AccountApiClient.EnableAccountProtection::class.java else SocialApiClient::class.java,
    if (responseFormatSelector != 1) String(ApiResponseHandler2Chars.decodeAccountName(1154209957 - 735029190 - 91)).intern()
    else String(ApiResponseHandler2Chars.decodeSocialName((0x69586fbb xor 0x4ffa1936) - 104)).intern(),
    if (responseFormatSelector != 1) String(ApiResponseHandler2Chars.decodeAccountSignature(682885859 + 1396727280 - 81)).intern()
    else String(ApiResponseHandler2Chars.decodeSocialSignature(2019350481 - 2006559587 - 37)).intern(),
    0
), Function1<Any?, Any?> {
    /**
     * The argument is cast without a check. A receiver or argument of the wrong type throws
     * ClassCastException here, at call time, not when the handler is constructed.
     */
    override fun invoke(arg: Any?): Any? {
        // Only 0 is special-cased, so selector 1 and every value above 1 all reach the
        // SocialApiClient branch.
        return when (responseFormatSelector) {
            // Selector 0 treats the argument as the failure value: the bound
            // EnableAccountProtection receives it as an Exception, and whatever handleError
            // returns is passed back to the caller.
            0 -> (boundReceiver as AccountApiClient.EnableAccountProtection).handleError(arg as Exception)

            else -> (boundReceiver as SocialApiClient).handleResponseData(arg as JSONObject)
        }
    }
}
