/*
 * Wraps one of two handler methods as a one-argument function reference, with an integer passed at
 * construction choosing which one. The constructor gives the superclass the receiver plus an owner
 * class, method name and signature, all computed by the companion helpers from that same integer.
 * The branch taken in invoke is chosen by the integer as well. Callers use it like any Function1
 * with one argument, whose runtime type must suit the chosen handler. Beyond the receiver and the
 * integer, no state is kept.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

// Char has no xor operator of its own.
private infix fun Char.xor(other: Char): Char = (code xor other.code).toChar()

/**
 * The superclass arguments are, in order: arity 1, the bound receiver, owner class, method name,
 * signature and flags 0. The helpers run while the superclass is being built, before this class's
 * own properties exist. They therefore sit in the companion and take targetType as a parameter
 * rather than reading the property.
 */
class ApiResponseHandler(receiver: Any?, private val targetType: Int) : FunctionReferenceImpl(
    1,
    receiver,
    targetClass(targetType),
    methodName(targetType),
    signatureName(targetType),
    0
), Function1<Any?, Any?> {

    // For targetType 0 the argument must be an Exception; for any other value it must be a
    // JSONObject. A mismatched argument fails with ClassCastException at the cast. The handler's
    // result is returned unchanged.
    override fun invoke(p1: Any?): Any = when (targetType) {
        // Only targetType 0 reaches this branch, so the bound receiver must be an
        // AccountApiClient.EmailChange here.
        0 -> (receiver as AccountApiClient.EmailChange).handleChangeEmailError(p1 as Exception)

        else -> (receiver as SocialApiClient).handleResponseData(p1 as JSONObject)
    }

    // Name and signature of the referenced method are assembled at runtime.
    companion object {
    	/**
    	 * Example: targetType 0 gives AccountApiClient.EmailChange, and targetType 1 gives
    	 * SocialApiClient.
    	 */
    	private fun targetClass(targetType: Int): Class<*> =
		if (targetType != 1) AccountApiClient.EmailChange::class.java else SocialApiClient::class.java

	/**
	 * Builds the method name one character at a time. The first branch fills a 22-slot array for
	 * every targetType other than 1, and the second fills an 18-slot array for 1. The chosen array
	 * becomes the returned string.
	 */
	private fun methodName(targetType: Int): String =
		(if (targetType != 1) run { val cs = CharArray(22)




		// The seed is an Int xor whose result toChar() cuts to its low 16 bits. Every other slot
		// in this branch comes from it, either directly or through a chain of earlier slots.
		cs[3] = (26214 xor 912221698).toChar()

		// Each slot reads only slots assigned above it, so these assignments must keep their
		// order. Moving one above its source would read a slot that is not yet set.
		cs[0] = cs[3] xor 12.toChar()

		cs[19] = cs[0] xor 26.toChar()

		cs[14] = cs[3] xor 5.toChar()

		cs[8] = cs[3] xor 5.toChar()

		cs[11] = cs[8] xor 4.toChar()

		cs[7] = cs[19] xor 26.toChar()

		// An xor with 0 copies a character, so slots 1 and 8 end up equal.
		cs[1] = cs[8] xor 0.toChar()

		cs[4] = cs[3] xor 8.toChar()

		cs[2] = cs[1] xor 15.toChar()

		cs[10] = cs[14] xor 6.toChar()

		cs[18] = cs[4] xor 30.toChar()

		cs[9] = cs[7] xor 6.toChar()

		cs[21] = cs[1] xor 19.toChar()

		cs[6] = cs[14] xor 34.toChar()

		cs[13] = cs[7] xor 5.toChar()

		cs[15] = cs[11] xor 12.toChar()

		cs[17] = cs[11] xor 32.toChar()

		cs[16] = cs[21] xor 30.toChar()

		cs[20] = cs[17] xor 42.toChar()

		cs[12] = cs[20] xor 42.toChar()

		cs[5] = cs[1] xor 4.toChar()

		// The lines above write each of the 22 slots exactly once before the array is returned.
		cs } else run { val cs = CharArray(18)




		// The hex literal goes through toInt() so it can be xored with an Int, and toChar() again
		// keeps only the low 16 bits of the result.
		cs[9] = (0xFFFFC99C.toInt() xor 1737738732).toChar()

		cs[1] = cs[9] xor 17.toChar()

		// Slots 15 and 17 both end up equal to slot 1, because each is built by xor with 0.
		cs[15] = cs[1] xor 0.toChar()

		cs[13] = cs[9] xor 21.toChar()

		cs[10] = cs[1] xor 14.toChar()

		cs[6] = cs[13] xor 55.toChar()

		cs[5] = cs[1] xor 4.toChar()

		cs[0] = cs[5] xor 13.toChar()

		cs[17] = cs[15] xor 0.toChar()

		cs[12] = cs[5] xor 22.toChar()

		cs[8] = cs[1] xor 18.toChar()

		cs[16] = cs[8] xor 7.toChar()

		cs[11] = cs[5] xor 11.toChar()

		cs[3] = cs[10] xor 11.toChar()

		cs[2] = cs[3] xor 10.toChar()

		cs[14] = cs[16] xor 48.toChar()

		cs[7] = cs[8] xor 22.toChar()

		cs[4] = cs[10] xor 3.toChar()

		// concatToString turns the chosen array into a string. intern() returns the pooled
		// instance, so every construction shares one string object per name.
		cs }).concatToString().intern()

    /**
     * Returns the signature string handed to the superclass. It is 62 characters for targetType 1
     * and 66 for any other value, and it is built in the same slot-by-slot way as the name.
     */
    private fun signatureName(targetType: Int): String {
    	if (targetType == 1) {

    	// The same ordering rule applies here: each slot is derived only from slots set above it.
    	val chars = CharArray(62)


        // As in the name builder, toChar() keeps only the low 16 bits of this Int xor.
        chars[59] = (25502 xor 2038916093).toChar()

        chars[20] = chars[59] xor 12.toChar()

        chars[50] = chars[20] xor 64.toChar()

        chars[15] = chars[50] xor 78.toChar()

        chars[39] = chars[50] xor 20.toChar()

        chars[21] = chars[50] xor 93.toChar()

        chars[22] = chars[39] xor 92.toChar()

        chars[53] = chars[59] xor 44.toChar()

        chars[2] = chars[59] xor 13.toChar()

        chars[46] = chars[53] xor 37.toChar()

        chars[48] = chars[22] xor 8.toChar()

        chars[4] = chars[39] xor 87.toChar()

        chars[60] = chars[22] xor 19.toChar()

        chars[6] = chars[4] xor 62.toChar()

        chars[26] = chars[22] xor 8.toChar()

        chars[45] = chars[48] xor 64.toChar()

        chars[37] = chars[60] xor 23.toChar()

        chars[8] = chars[22] xor 20.toChar()

        chars[10] = chars[2] xor 1.toChar()

        chars[3] = chars[4] xor 8.toChar()

        chars[41] = chars[26] xor 35.toChar()

        chars[12] = chars[6] xor 33.toChar()

        chars[33] = chars[37] xor 44.toChar()

        chars[58] = chars[22] xor 2.toChar()

        chars[0] = chars[2] xor 6.toChar()

        chars[17] = chars[41] xor 45.toChar()

        chars[29] = chars[21] xor 56.toChar()

        chars[27] = chars[20] xor 1.toChar()

        // Slot 11 is a copy of slot 2, because it is built by xor with 0.
        chars[11] = chars[2] xor 0.toChar()

        chars[49] = chars[26] xor 1.toChar()

        chars[56] = chars[17] xor 3.toChar()

        chars[35] = chars[50] xor 69.toChar()

        chars[9] = chars[0] xor 24.toChar()

        chars[40] = chars[46] xor 67.toChar()

        chars[18] = chars[45] xor 7.toChar()

        chars[1] = chars[27] xor 15.toChar()

        chars[28] = chars[46] xor 69.toChar()

        chars[25] = chars[18] xor 91.toChar()

        chars[47] = chars[46] xor 25.toChar()

        chars[34] = chars[35] xor 8.toChar()

        chars[43] = chars[39] xor 73.toChar()

        chars[52] = chars[3] xor 55.toChar()

        chars[36] = chars[37] xor 6.toChar()

        chars[13] = chars[25] xor 22.toChar()

        chars[55] = chars[18] xor 103.toChar()

        chars[30] = chars[21] xor 33.toChar()

        chars[38] = chars[17] xor 21.toChar()

        chars[51] = chars[37] xor 41.toChar()

        chars[7] = chars[46] xor 15.toChar()

        chars[57] = chars[20] xor 5.toChar()

        chars[19] = chars[60] xor 56.toChar()

        chars[24] = chars[15] xor 11.toChar()

        chars[5] = chars[26] xor 10.toChar()

        chars[54] = chars[26] xor 33.toChar()

        chars[16] = chars[50] xor 91.toChar()

        chars[61] = chars[15] xor 90.toChar()

        chars[31] = chars[7] xor 42.toChar()

        chars[42] = chars[24] xor 5.toChar()

        chars[44] = chars[49] xor 9.toChar()

        chars[23] = chars[53] xor 96.toChar()

        chars[32] = chars[17] xor 47.toChar()

        chars[14] = chars[15] xor 37.toChar()

    	// Every one of the 62 slots has been written by this point. Returning from inside the if
    	// means the 66-slot code below runs only when targetType is not 1.
    	return chars.concatToString().intern()

    	}

    	// This path serves every targetType other than 1, including 0.
    	val chars = CharArray(66)

    // The seed for this branch; every later slot depends on it through chains of earlier slots.
    chars[45] = (12582 xor 1674588522).toChar()

    chars[6] = chars[45] xor 15.toChar()

    chars[37] = chars[45] xor 41.toChar()

    chars[18] = chars[45] xor 62.toChar()

    chars[35] = chars[37] xor 29.toChar()

    chars[25] = chars[18] xor 19.toChar()

    chars[7] = chars[6] xor 43.toChar()

    chars[16] = chars[45] xor 32.toChar()

    chars[57] = chars[6] xor 59.toChar()

    chars[11] = chars[7] xor 13.toChar()

    chars[2] = chars[6] xor 45.toChar()

    chars[5] = chars[25] xor 4.toChar()

    chars[62] = chars[57] xor 17.toChar()

    chars[17] = chars[7] xor 45.toChar()

    chars[60] = chars[62] xor 25.toChar()

    chars[46] = chars[35] xor 18.toChar()

    chars[19] = chars[62] xor 27.toChar()

    chars[15] = chars[57] xor 17.toChar()

    chars[33] = chars[45] xor 99.toChar()

    chars[39] = chars[19] xor 6.toChar()

    chars[29] = chars[11] xor 9.toChar()

    chars[22] = chars[6] xor 107.toChar()

    chars[20] = chars[7] xor 7.toChar()

    chars[4] = chars[57] xor 20.toChar()

    chars[56] = chars[35] xor 61.toChar()

    chars[21] = chars[62] xor 27.toChar()

    chars[63] = chars[25] xor 14.toChar()

    chars[26] = chars[25] xor 23.toChar()

    chars[61] = chars[22] xor 92.toChar()

    chars[41] = chars[37] xor 10.toChar()

    chars[43] = chars[17] xor 126.toChar()

    chars[58] = chars[63] xor 12.toChar()

    chars[55] = chars[56] xor 106.toChar()

    chars[3] = chars[18] xor 22.toChar()

    chars[36] = chars[21] xor 17.toChar()

    chars[65] = chars[37] xor 94.toChar()

    chars[9] = chars[56] xor 43.toChar()

    chars[31] = chars[62] xor 7.toChar()

    chars[34] = chars[36] xor 38.toChar()

    chars[24] = chars[11] xor 15.toChar()

    chars[12] = chars[35] xor 61.toChar()

    chars[52] = chars[43] xor 90.toChar()

    chars[59] = chars[29] xor 9.toChar()

    chars[1] = chars[11] xor 4.toChar()

    chars[44] = chars[22] xor 1.toChar()

    chars[40] = chars[29] xor 5.toChar()

    chars[28] = chars[22] xor 7.toChar()

    chars[8] = chars[46] xor 11.toChar()

    chars[64] = chars[18] xor 28.toChar()

    chars[10] = chars[57] xor 31.toChar()

    chars[51] = chars[58] xor 15.toChar()

    chars[23] = chars[29] xor 32.toChar()

    // Three pairs of slots are equal because each is built by xor with 0: 30 and 1, 14 and 25, and
    // 53 and 2.
    chars[30] = chars[1] xor 0.toChar()

    chars[38] = chars[37] xor 21.toChar()

    chars[27] = chars[44] xor 72.toChar()

    chars[42] = chars[51] xor 2.toChar()

    chars[49] = chars[42] xor 15.toChar()

    chars[47] = chars[24] xor 11.toChar()

    chars[50] = chars[25] xor 78.toChar()

    chars[13] = chars[16] xor 1.toChar()

    chars[14] = chars[25] xor 0.toChar()

    chars[0] = chars[49] xor 9.toChar()

    chars[54] = chars[0] xor 15.toChar()

    chars[53] = chars[2] xor 0.toChar()

    chars[48] = chars[27] xor 23.toChar()

    chars[32] = chars[0] xor 15.toChar()

     // All 66 slots are assigned above, and the interned result is shared across constructions.
     return chars.concatToString().intern()
    }
    }
}
