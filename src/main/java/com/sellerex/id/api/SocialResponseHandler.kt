/*
 * Wraps SocialApiClient.handleResponseData as a one-argument function reference bound to a given
 * receiver. During superclass construction the companion builds the method name and signature
 * strings slot by slot, and they are passed to the superclass together with the owner class.
 * invoke then casts its argument to JSONObject and forwards it to the bound receiver. The receiver
 * is the only state kept.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl
import org.json.JSONObject

// Char has no xor operator of its own.
private infix fun Char.xor(other: Char): Char = (code xor other.code).toChar()

/**
 * The superclass arguments are arity 1, the receiver, the owner class, the name, the signature and
 * flags 0. The two builders run before this class finishes initialising, which is why they sit in
 * the companion.
 */
class SocialResponseHandler(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SocialApiClient::class.java,
    buildName(),
    buildSignature(),
    0
), Function1<Any?, Any?> {

    override fun invoke(
        p1: Any?,
    ): Any {
	    // A non-JSONObject argument fails here with ClassCastException, and so does a receiver
	    // that is not a SocialApiClient.
	    val responseData: JSONObject = p1 as JSONObject
	return (this@SocialResponseHandler.receiver as SocialApiClient).handleResponseData(responseData)
    }

    // Name and signature of the referenced method are assembled at runtime.
    companion object {

    	/**
    	 * Builds the 18-character method name. Each slot is an xor of a slot assigned above it, so
    	 * the order of the lines matters.
    	 */
    	private fun buildName(): String {
		val cs1 = CharArray(18)

		// Both operands are below 65536, so this seed needs no truncation; every other slot comes
		// from it.
		cs1[2] = 1006.toChar() xor 896.toChar()

		cs1[4] = cs1[2] xor 2.toChar()

		cs1[6] = cs1[4] xor 62.toChar()

		cs1[7] = cs1[6] xor 55.toChar()

		cs1[15] = cs1[7] xor 4.toChar()

		cs1[16] = cs1[6] xor 38.toChar()

		cs1[11] = cs1[15] xor 15.toChar()

		cs1[0] = cs1[16] xor 28.toChar()

		cs1[17] = cs1[0] xor 9.toChar()

		cs1[3] = cs1[2] xor 10.toChar()

		cs1[10] = cs1[2] xor 1.toChar()

		cs1[5] = cs1[3] xor 1.toChar()

		cs1[9] = cs1[11] xor 30.toChar()

		cs1[14] = cs1[4] xor 40.toChar()

		cs1[1] = cs1[2] xor 15.toChar()

		cs1[13] = cs1[14] xor 33.toChar()

		cs1[8] = cs1[15] xor 18.toChar()

		cs1[12] = cs1[11] xor 29.toChar()

		// All 18 slots are written once above, and interning shares one string instance across
		// constructions.
		return String(cs1).intern()
	}

	/**
	 * Builds the 62-character signature the same way as the name, starting from one seed slot.
	 */
	private fun buildSignature(): String {
		val cs1 = CharArray(62)

		cs1[25] = 2273.toChar() xor 2194.toChar()

		// Slot 12 is a copy of slot 25 via xor with 0, and four more pairs below work the same
		// way: 11 and 27, 46 and 57, 60 and 16, and 48 and 26.
		cs1[12] = cs1[25] xor 0.toChar()

		cs1[53] = cs1[12] xor 60.toChar()

		cs1[40] = cs1[12] xor 90.toChar()

		cs1[0] = cs1[40] xor 65.toChar()

		cs1[61] = cs1[53] xor 116.toChar()

		cs1[27] = cs1[61] xor 85.toChar()

		cs1[11] = cs1[27] xor 0.toChar()

		cs1[5] = cs1[12] xor 22.toChar()

		cs1[17] = cs1[27] xor 15.toChar()

		cs1[16] = cs1[12] xor 7.toChar()

		cs1[31] = cs1[61] xor 116.toChar()

		cs1[15] = cs1[12] xor 18.toChar()

		cs1[42] = cs1[12] xor 28.toChar()

		cs1[20] = cs1[61] xor 84.toChar()

		cs1[58] = cs1[31] xor 42.toChar()

		cs1[22] = cs1[58] xor 2.toChar()

		cs1[21] = cs1[61] xor 73.toChar()

		cs1[26] = cs1[40] xor 70.toChar()

		cs1[3] = cs1[21] xor 22.toChar()

		cs1[57] = cs1[25] xor 25.toChar()

		cs1[52] = cs1[20] xor 60.toChar()

		cs1[46] = cs1[57] xor 0.toChar()

		cs1[41] = cs1[53] xor 3.toChar()

		cs1[7] = cs1[42] xor 10.toChar()

		cs1[56] = cs1[15] xor 3.toChar()

		cs1[39] = cs1[40] xor 18.toChar()

		cs1[28] = cs1[53] xor 96.toChar()

		cs1[59] = cs1[17] xor 2.toChar()

		cs1[9] = cs1[28] xor 95.toChar()

		cs1[55] = cs1[15] xor 46.toChar()

		cs1[50] = cs1[9] xor 95.toChar()

		cs1[43] = cs1[12] xor 1.toChar()

		cs1[38] = cs1[28] xor 91.toChar()

		cs1[6] = cs1[26] xor 61.toChar()

		cs1[18] = cs1[27] xor 70.toChar()

		cs1[23] = cs1[7] xor 74.toChar()

		cs1[35] = cs1[56] xor 8.toChar()

		cs1[4] = cs1[0] xor 4.toChar()

		cs1[24] = cs1[42] xor 5.toChar()

		cs1[44] = cs1[39] xor 92.toChar()

		cs1[30] = cs1[12] xor 32.toChar()

		cs1[60] = cs1[16] xor 0.toChar()

		cs1[36] = cs1[30] xor 54.toChar()

		cs1[33] = cs1[9] xor 63.toChar()

		cs1[34] = cs1[41] xor 46.toChar()

		cs1[51] = cs1[12] xor 57.toChar()

		cs1[47] = cs1[16] xor 7.toChar()

		cs1[37] = cs1[30] xor 48.toChar()

		cs1[8] = cs1[39] xor 72.toChar()

		cs1[29] = cs1[22] xor 45.toChar()

		cs1[48] = cs1[26] xor 0.toChar()

		cs1[54] = cs1[21] xor 60.toChar()

		cs1[1] = cs1[0] xor 9.toChar()

		cs1[32] = cs1[52] xor 29.toChar()

		cs1[10] = cs1[22] xor 8.toChar()

		cs1[49] = cs1[47] xor 29.toChar()

		cs1[2] = cs1[35] xor 4.toChar()

		cs1[19] = cs1[37] xor 47.toChar()

		cs1[13] = cs1[10] xor 10.toChar()

		cs1[45] = cs1[54] xor 97.toChar()

		cs1[14] = cs1[10] xor 43.toChar()

		// Each of the 62 slots is assigned exactly once above, so the string has no unset
		// characters.
		return String(cs1).intern()
	}
    }
}
