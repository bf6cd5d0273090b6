/*
 * Adapts three different callees to one Function1 that the Kotlin function-reference base class
 * can describe. An integer kind chosen at construction picks both the metadata handed to
 * FunctionReferenceImpl (owner class, name, signature) and the branch that invoke takes at call
 * time. Kinds 0 and 1 route a JSONObject through dispatchResponse to handleResponseData on an
 * AccountApiClient or SocialApiClient receiver. Kind 2 turns a number into an Int and asks a
 * SubPageTabPagerAdapter receiver for getTitleKey. The receiver and kind are fixed for the
 * instance's lifetime, so the caller must pair each kind with a receiver of the matching type, and
 * the name and signature strings are rebuilt from integer seeds by companion helpers before the
 * base constructor runs.
 */
package com.sellerex.id.api

import com.sellerex.id.util.SubPageTabPagerAdapter

import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * kind is kept as a property because invoke and dispatchResponse branch on it on each call, while
 * receiver goes straight to the base and is read back later as boundReceiver. The first base
 * argument, 1, is the arity and matches Function1's single parameter. The helpers receive kind
 * while the arguments are evaluated, so for example kind 2 yields SubPageTabPagerAdapter as the
 * owner class together with the kind-2 name and signature.
 */
internal class ApiDispatchRequest(receiver: Any, val kind: Int) : FunctionReferenceImpl(
    1,
    receiver,
    targetClass(kind),
    targetName(kind),
    targetSignature(kind),
    0
), Function1<Any, Any?>{

    /**
     * The parameter type is Any, so each branch casts p1 itself: to JSONObject for kinds 0 and 1,
     * and to Number for any other kind. A wrong argument type throws ClassCastException rather
     * than returning null. Example: with kind 2 and p1 = 3L, toInt gives 3 and the result of
     * getTitleKey(3) is returned, while a Double 2.9 would be truncated to 2.
     */
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            // Kinds 0 and 1 make the same call because dispatchResponse performs the second split
            // between the two API clients.
            0 -> dispatchResponse(p1 as JSONObject)
            1 -> dispatchResponse(p1 as JSONObject)
            else -> (boundReceiver as SubPageTabPagerAdapter).getTitleKey((p1 as Number).toInt())
        }
    }

    /**
     * Second-level switch for the JSON kinds. Kind 0 goes to AccountApiClient, and any other kind,
     * not only 1, goes to SocialApiClient. The response is passed through unchanged, and the
     * client's return value is handed back as it is.
     */
    fun dispatchResponse(response: JSONObject): JSONObject {
        return when (kind) {
            // The receiver is cast on every call, so a receiver of another type throws
            // ClassCastException at this point, not at construction.
            0 -> (boundReceiver as AccountApiClient).handleResponseData(response)
            else -> (boundReceiver as SocialApiClient).handleResponseData(response)
        }
    }

    /**
     * These helpers run while the FunctionReferenceImpl constructor arguments are being evaluated, before the
     * instance exists. That is why they live in the companion and can use only the kind argument,
     * never instance state.
     */
    companion object {
        /**
         * Owner class reported by the reference: 1 maps to SocialApiClient, 2 maps to
         * SubPageTabPagerAdapter, and 0 or any other value maps to AccountApiClient.
         */
        private fun targetClass(kind: Int): Class<*> = when (kind) {
            1 -> SocialApiClient::class.java
            2 -> SubPageTabPagerAdapter::class.java
            else -> AccountApiClient::class.java
        }

        /**
         * Each branch computes a seed from a constant Int expression, so the same kind always
         * yields the same seed. It builds the characters with the matching unscramble helper and
         * interns the result, so equal names from repeated constructions share one String
         * instance.
         */
        private fun targetName(kind: Int): String = when (kind) {
            // Subtraction binds tighter than infix xor, so the seed is (-101 - 1972128492) xor the
            // hex constant. That hex literal does not fit an Int and is therefore a Long, and
            // toInt keeps its low 32 bits.
            1 -> String(unscrambleThird(-101 - 1972128492 xor 0xecf69135.toInt())).intern()
            // The helpers are not numbered in kind order: kind 2 pairs unscrambleSecond for the
            // name with unscrambleFirst for the signature.
            2 -> String(unscrambleSecond(1103173364 - -653209707 - 102)).intern()
            else -> String(unscrambleFifth(1690299035 - 129269746 + 123)).intern()
        }

        /**
         * Signatures come from the 32- and 62-char builders and names from the 11- and 18-char
         * ones. Kind 1 uses unscrambleSixth, kind 2 uses unscrambleFirst, and all other kinds use
         * unscrambleFourth.
         */
        private fun targetSignature(kind: Int): String = when (kind) {
            1 -> String(unscrambleSixth(4 - 1219196558 xor 0xfdfd7c2e.toInt())).intern()
            2 -> String(unscrambleFirst(225320161 - -1866363886 + 72)).intern()
            else -> String(unscrambleFourth(1050739246 - 30998112 - 112)).intern()
        }

        private fun unscrambleFirst(i: Int): CharArray {
            val chars = CharArray(32)
            // Only this slot depends on i, and the slots written below are chains of xors back to
            // it. toChar keeps only the low 16 bits of the Int, so the seed's upper bits never
            // reach the string.
            chars[5] = (i xor -28317).toChar()
            chars[9] = (chars[5].code xor 17).toChar()
            chars[8] = (chars[9].code xor 46).toChar()
            chars[28] = (chars[9].code xor 12).toChar()
            chars[23] = (chars[28].code xor 14).toChar()
            // xor 0 copies slot 9 unchanged, so slots 7 and 9 always hold the same char.
            chars[7] = (chars[9].code xor 0).toChar()
            chars[19] = (chars[5].code xor 91).toChar()
            chars[30] = (chars[7].code xor 2).toChar()
            chars[10] = (chars[8].code xor 50).toChar()
            chars[14] = (chars[8].code xor 7).toChar()
            chars[24] = (chars[10].code xor 86).toChar()
            chars[13] = (chars[9].code xor 76).toChar()
            chars[31] = (chars[9].code xor 94).toChar()
            chars[27] = (chars[30].code xor 21).toChar()
            chars[12] = (chars[14].code xor 5).toChar()
            chars[21] = (chars[19].code xor 78).toChar()
            chars[2] = (chars[24].code xor 91).toChar()
            chars[17] = (chars[19].code xor 89).toChar()
            chars[0] = (chars[5].code xor 19).toChar()
            chars[22] = (chars[0].code xor 9).toChar()
            chars[20] = (chars[10].code xor 21).toChar()
            chars[25] = (chars[21].code xor 50).toChar()
            chars[4] = (chars[7].code xor 12).toChar()
            chars[29] = (chars[2].code xor 26).toChar()
            chars[18] = (chars[0].code xor 6).toChar()
            chars[11] = (chars[5].code xor 92).toChar()
            chars[15] = (chars[25].code xor 57).toChar()
            chars[3] = (chars[7].code xor 49).toChar()
            chars[16] = (chars[23].code xor 6).toChar()
            chars[26] = (chars[18].code xor 21).toChar()
            chars[1] = (chars[22].code xor 11).toChar()
            chars[6] = (chars[23].code xor 11).toChar()
            return chars
        }

        /**
         * Same scheme with an 11-char result seeded into slot 1. Slots 9 and 7 are both copies of
         * slot 1 through xor 0.
         */
        private fun unscrambleSecond(i: Int): CharArray {
            val chars = CharArray(11)
            chars[1] = (i xor 18076).toChar()
            chars[9] = (chars[1].code xor 0).toChar()
            chars[2] = (chars[9].code xor 17).toChar()
            chars[5] = (chars[1].code xor 17).toChar()
            chars[7] = (chars[9].code xor 0).toChar()
            chars[4] = (chars[9].code xor 12).toChar()
            chars[3] = (chars[9].code xor 49).toChar()
            chars[8] = (chars[9].code xor 46).toChar()
            chars[0] = (chars[5].code xor 19).toChar()
            chars[6] = (chars[2].code xor 24).toChar()
            chars[10] = (chars[7].code xor 28).toChar()
            return chars
        }

        /**
         * 18-char variant seeded into slot 2. Slot 11 copies slot 2 and slot 5 copies slot 13,
         * both through xor 0.
         */
        private fun unscrambleThird(i: Int): CharArray {
            val chars = CharArray(18)
            chars[2] = (i xor 9716).toChar()
            chars[6] = (chars[2].code xor 60).toChar()
            chars[10] = (chars[6].code xor 61).toChar()
            chars[13] = (chars[10].code xor 10).toChar()
            chars[5] = (chars[13].code xor 0).toChar()
            chars[1] = (chars[2].code xor 15).toChar()
            chars[3] = (chars[5].code xor 1).toChar()
            chars[15] = (chars[10].code xor 14).toChar()
            chars[0] = (chars[10].code xor 7).toChar()
            chars[11] = (chars[2].code xor 0).toChar()
            chars[14] = (chars[13].code xor 33).toChar()
            chars[8] = (chars[6].code xor 33).toChar()
            chars[7] = (chars[3].code xor 1).toChar()
            chars[16] = (chars[15].code xor 21).toChar()
            chars[17] = (chars[11].code xor 15).toChar()
            chars[9] = (chars[8].code xor 3).toChar()
            chars[12] = (chars[1].code xor 18).toChar()
            chars[4] = (chars[14].code xor 40).toChar()
            return chars
        }

        /**
         * 62-char variant seeded into slot 52. Slots 12 and 8 both take slot 20 xor 28, and slots
         * 53 and 33 both take slot 17 xor 46, so the two slots in each pair are equal.
         */
        private fun unscrambleFourth(i: Int): CharArray {
            val chars = CharArray(62)
            chars[52] = (i xor 781).toChar()
            chars[44] = (chars[52].code xor 52).toChar()
            chars[50] = (chars[52].code xor 124).toChar()
            chars[17] = (chars[52].code xor 50).toChar()
            chars[53] = (chars[17].code xor 46).toChar()
            chars[41] = (chars[52].code xor 31).toChar()
            chars[43] = (chars[53].code xor 61).toChar()
            chars[38] = (chars[52].code xor 39).toChar()
            chars[54] = (chars[53].code xor 1).toChar()
            chars[20] = (chars[43].code xor 29).toChar()
            chars[32] = (chars[20].code xor 33).toChar()
            chars[40] = (chars[43].code xor 91).toChar()
            chars[12] = (chars[20].code xor 28).toChar()
            chars[8] = (chars[20].code xor 28).toChar()
            chars[23] = (chars[38].code xor 91).toChar()
            chars[18] = (chars[23].code xor 7).toChar()
            chars[1] = (chars[50].code xor 78).toChar()
            chars[22] = (chars[23].code xor 72).toChar()
            chars[61] = (chars[12].code xor 72).toChar()
            chars[34] = (chars[40].code xor 75).toChar()
            chars[30] = (chars[54].code xor 29).toChar()
            chars[6] = (chars[41].code xor 30).toChar()
            chars[16] = (chars[6].code xor 38).toChar()
            chars[13] = (chars[40].code xor 76).toChar()
            chars[0] = (chars[20].code xor 7).toChar()
            chars[15] = (chars[13].code xor 4).toChar()
            chars[3] = (chars[15].code xor 5).toChar()
            chars[27] = (chars[18].code xor 70).toChar()
            chars[58] = (chars[27].code xor 11).toChar()
            chars[42] = (chars[32].code xor 33).toChar()
            chars[47] = (chars[44].code xor 20).toChar()
            chars[29] = (chars[0].code xor 34).toChar()
            chars[7] = (chars[16].code xor 17).toChar()
            chars[37] = (chars[13].code xor 6).toChar()
            chars[2] = (chars[34].code xor 12).toChar()
            chars[49] = (chars[44].code xor 9).toChar()
            chars[36] = (chars[34].code xor 7).toChar()
            chars[33] = (chars[17].code xor 46).toChar()
            chars[45] = (chars[27].code xor 65).toChar()
            chars[14] = (chars[52].code xor 23).toChar()
            chars[59] = (chars[13].code xor 6).toChar()
            chars[24] = (chars[54].code xor 36).toChar()
            chars[55] = (chars[58].code xor 42).toChar()
            chars[57] = (chars[42].code xor 5).toChar()
            chars[26] = (chars[0].code xor 7).toChar()
            chars[51] = (chars[13].code xor 47).toChar()
            chars[25] = (chars[54].code xor 61).toChar()
            chars[11] = (chars[47].code xor 29).toChar()
            chars[48] = (chars[61].code xor 84).toChar()
            chars[39] = (chars[23].code xor 20).toChar()
            chars[31] = (chars[14].code xor 11).toChar()
            chars[60] = (chars[3].code xor 16).toChar()
            chars[9] = (chars[53].code xor 63).toChar()
            chars[35] = (chars[13].code xor 15).toChar()
            chars[4] = (chars[8].code xor 31).toChar()
            chars[10] = (chars[32].code xor 33).toChar()
            chars[19] = (chars[37].code xor 47).toChar()
            chars[28] = (chars[25].code xor 92).toChar()
            chars[21] = (chars[53].code xor 61).toChar()
            chars[46] = (chars[36].code xor 15).toChar()
            chars[56] = (chars[16].code xor 22).toChar()
            chars[5] = (chars[61].code xor 94).toChar()
            return chars
        }

        /**
         * 18-char variant seeded into slot 1, and slot 17 copies slot 1. Slots 5 and 7 end up
         * equal: 15 is slot 5 xor 4, and 7 is slot 15 xor 4, which cancels back to slot 5.
         */
        private fun unscrambleFifth(i: Int): CharArray {
            val chars = CharArray(18)
            chars[1] = (i xor 27461).toChar()
            chars[17] = (chars[1].code xor 0).toChar()
            chars[9] = (chars[1].code xor 17).toChar()
            chars[5] = (chars[1].code xor 4).toChar()
            chars[16] = (chars[17].code xor 21).toChar()
            chars[3] = (chars[17].code xor 5).toChar()
            chars[13] = (chars[16].code xor 17).toChar()
            chars[2] = (chars[16].code xor 26).toChar()
            chars[8] = (chars[16].code xor 7).toChar()
            chars[10] = (chars[16].code xor 27).toChar()
            chars[0] = (chars[16].code xor 28).toChar()
            chars[12] = (chars[10].code xor 28).toChar()
            chars[4] = (chars[2].code xor 2).toChar()
            chars[14] = (chars[5].code xor 33).toChar()
            chars[15] = (chars[5].code xor 4).toChar()
            chars[7] = (chars[15].code xor 4).toChar()
            chars[6] = (chars[0].code xor 58).toChar()
            chars[11] = (chars[15].code xor 15).toChar()
            return chars
        }

        /**
         * Largest variant, with the seed in slot 35. Slot 53 copies slot 55 through xor 0, and
         * slots 29 and 51 both take slot 35 xor 32.
         */
        private fun unscrambleSixth(i: Int): CharArray {
            val chars = CharArray(62)
            chars[35] = (i xor -2766).toChar()
            chars[2] = (chars[35].code xor 4).toChar()
            chars[30] = (chars[35].code xor 57).toChar()
            chars[49] = (chars[30].code xor 61).toChar()
            chars[7] = (chars[2].code xor 11).toChar()
            chars[19] = (chars[35].code xor 38).toChar()
            chars[29] = (chars[35].code xor 32).toChar()
            chars[44] = (chars[7].code xor 2).toChar()
            chars[15] = (chars[30].code xor 50).toChar()
            chars[56] = (chars[44].code xor 5).toChar()
            chars[54] = (chars[7].code xor 43).toChar()
            chars[46] = (chars[7].code xor 15).toChar()
            chars[5] = (chars[56].code xor 7).toChar()
            chars[55] = (chars[7].code xor 42).toChar()
            chars[3] = (chars[54].code xor 42).toChar()
            chars[18] = (chars[30].code xor 123).toChar()
            chars[10] = (chars[7].code xor 10).toChar()
            chars[39] = (chars[56].code xor 89).toChar()
            chars[57] = (chars[54].code xor 36).toChar()
            chars[36] = (chars[56].code xor 7).toChar()
            chars[6] = (chars[35].code xor 56).toChar()
            chars[23] = (chars[3].code xor 75).toChar()
            chars[38] = (chars[55].code xor 59).toChar()
            chars[52] = (chars[7].code xor 54).toChar()
            chars[9] = (chars[18].code xor 88).toChar()
            chars[21] = (chars[6].code xor 32).toChar()
            chars[58] = (chars[39].code xor 94).toChar()
            chars[20] = (chars[6].code xor 61).toChar()
            chars[1] = (chars[7].code xor 4).toChar()
            chars[51] = (chars[35].code xor 32).toChar()
            chars[53] = (chars[55].code xor 0).toChar()
            chars[12] = (chars[53].code xor 60).toChar()
            chars[50] = (chars[38].code xor 91).toChar()
            chars[34] = (chars[54].code xor 44).toChar()
            chars[28] = (chars[9].code xor 95).toChar()
            chars[32] = (chars[2].code xor 32).toChar()
            chars[42] = (chars[52].code xor 60).toChar()
            chars[27] = (chars[54].code xor 32).toChar()
            chars[31] = (chars[10].code xor 32).toChar()
            chars[47] = (chars[7].code xor 22).toChar()
            chars[48] = (chars[47].code xor 28).toChar()
            chars[41] = (chars[28].code xor 99).toChar()
            chars[17] = (chars[2].code xor 15).toChar()
            chars[8] = (chars[41].code xor 63).toChar()
            chars[37] = (chars[27].code xor 13).toChar()
            chars[40] = (chars[37].code xor 74).toChar()
            chars[4] = (chars[17].code xor 13).toChar()
            chars[60] = (chars[52].code xor 39).toChar()
            chars[14] = (chars[7].code xor 33).toChar()
            chars[24] = (chars[8].code xor 25).toChar()
            chars[11] = (chars[15].code xor 15).toChar()
            chars[26] = (chars[30].code xor 60).toChar()
            chars[16] = (chars[9].code xor 4).toChar()
            chars[59] = (chars[47].code xor 16).toChar()
            chars[22] = (chars[58].code xor 2).toChar()
            chars[33] = (chars[59].code xor 44).toChar()
            chars[45] = (chars[11].code xor 65).toChar()
            chars[0] = (chars[10].code xor 7).toChar()
            chars[13] = (chars[49].code xor 11).toChar()
            chars[43] = (chars[42].code xor 29).toChar()
            chars[61] = (chars[29].code xor 113).toChar()
            chars[25] = (chars[60].code xor 7).toChar()
            // The caller wraps this array with String(CharArray), which copies it, and then
            // interns the result, so the array itself is not kept.
            return chars
        }
    }
}
