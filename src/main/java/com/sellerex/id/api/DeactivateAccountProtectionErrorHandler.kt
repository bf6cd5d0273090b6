/*
 * Wraps a one-parameter call on an AccountApiClient.DeactivateAccountProtection instance as a
 * Kotlin function reference, so it can be passed wherever an (Exception) -> Any is expected. The
 * constructor hands FunctionReferenceImpl an arity of 1, the bound owner, the owner class, a name
 * string, a signature string and flags of 0. The name and signature are rebuilt by the two
 * companion helpers while the superclass arguments are evaluated. Calling the object forwards the
 * exception to the receiver's handleError.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the base is a raw KFunction
internal class DeactivateAccountProtectionErrorHandler(owner: Any) : FunctionReferenceImpl(1, owner, AccountApiClient.DeactivateAccountProtection::class.java,
    decodeDeactivateName(),
    decodeDeactivateSignature(), 0), (Exception) -> Any {

    /**
     * Casts boundReceiver to AccountApiClient.DeactivateAccountProtection, which throws ClassCastException for
     * any other type. Returns whatever handleError yields for the given exception.
     */
    override fun invoke(error: Exception): Any = (boundReceiver as AccountApiClient.DeactivateAccountProtection).handleError(error)

    /**
     * Because these helpers are companion members, they can be called from the superclass
     * constructor call, before any instance exists, and they are invisible outside this class.
     */
    private companion object {
        // Fills an 11-char array out of index order. One char is seeded from an XOR of two
        // constants, and every later char is an already assigned char XORed with a constant. Each
        // line therefore depends on an earlier one, and the statements cannot be reordered.
        private fun decodeDeactivateName(): String {
            val charArray = CharArray(11)
            charArray[3] = (0x3660 xor 0x3604).toChar()
            charArray[5] = (charArray[3].code xor 1).toChar()
            charArray[6] = (charArray[5].code xor 0x20).toChar()
            charArray[0] = (charArray[5].code xor 0xd).toChar()
            charArray[10] = (charArray[6].code xor 0x37).toChar()
            // XOR with 0 copies charArray[10] unchanged into index 7.
            charArray[7] = (charArray[10].code xor 0).toChar()
            charArray[2] = (charArray[10].code xor 0x1c).toChar()
            charArray[9] = (charArray[2].code xor 1).toChar()
            charArray[1] = (charArray[0].code xor 9).toChar()
            charArray[4] = (charArray[3].code xor 8).toChar()
            charArray[8] = (charArray[9].code xor 0x1d).toChar()
            // intern() returns the pooled canonical instance, so repeated constructions share one
            // String object.
            return String(charArray).intern()
        }

        // Builds the 55-char signature the same chained way, seeded at index 28. Each assignment
        // reads a slot filled by an earlier line, and every index from 0 to 54 is written exactly
        // once, so no slot is left unset.
        private fun decodeDeactivateSignature(): String {
            val charArray = CharArray(55)
            // The hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long, and toInt()
            // keeps their low 32 bits. Both constants share their upper bits, so those cancel in
            // the XOR and only the differing low bits remain.
            charArray[28] = (0xffffe791.toInt() xor 0xffffe7e5.toInt()).toChar()
            charArray[21] = (charArray[28].code xor 0x13).toChar()
            charArray[41] = (charArray[21].code xor 6).toChar()
            charArray[48] = (charArray[28].code xor 0x11).toChar()
            charArray[37] = (charArray[28].code xor 2).toChar()
            charArray[19] = (charArray[41].code xor 0).toChar()
            charArray[3] = (charArray[41].code xor 5).toChar()
            charArray[39] = (charArray[28].code xor 0x5b).toChar()
            charArray[45] = (charArray[48].code xor 0x20).toChar()
            charArray[2] = (charArray[39].code xor 0x41).toChar()
            charArray[52] = (charArray[48].code xor 0xa).toChar()
            charArray[36] = (charArray[28].code xor 0x15).toChar()
            charArray[32] = (charArray[21].code xor 0x5c).toChar()
            charArray[47] = (charArray[19].code xor 2).toChar()
            charArray[10] = (charArray[47].code xor 0x11).toChar()
            charArray[31] = (charArray[39].code xor 0x41).toChar()
            charArray[6] = (charArray[21].code xor 0x22).toChar()
            charArray[49] = (charArray[39].code xor 0x5f).toChar()
            charArray[20] = (charArray[10].code xor 0x1c).toChar()
            charArray[53] = (charArray[41].code xor 0xf).toChar()
            charArray[24] = (charArray[32].code xor 0x43).toChar()
            charArray[44] = (charArray[6].code xor 0x6a).toChar()
            charArray[54] = (charArray[44].code xor 0x14).toChar()
            charArray[25] = (charArray[47].code xor 0).toChar()
            charArray[42] = (charArray[21].code xor 9).toChar()
            charArray[38] = (charArray[24].code xor 0x19).toChar()
            charArray[7] = (charArray[3].code xor 0x16).toChar()
            charArray[30] = (charArray[36].code xor 0xe).toChar()
            charArray[8] = (charArray[36].code xor 0x13).toChar()
            charArray[50] = (charArray[19].code xor 0x15).toChar()
            charArray[35] = (charArray[37].code xor 0x1c).toChar()
            charArray[14] = (charArray[8].code xor 0x13).toChar()
            charArray[33] = (charArray[31].code xor 0x47).toChar()
            charArray[17] = (charArray[50].code xor 0x5b).toChar()
            charArray[15] = (charArray[53].code xor 0x18).toChar()
            charArray[13] = (charArray[8].code xor 0x18).toChar()
            charArray[16] = (charArray[44].code xor 0x4e).toChar()
            charArray[12] = (charArray[45].code xor 9).toChar()
            charArray[0] = (charArray[30].code xor 7).toChar()
            charArray[18] = (charArray[20].code xor 2).toChar()
            charArray[26] = (charArray[18].code xor 9).toChar()
            charArray[34] = (charArray[18].code xor 0x20).toChar()
            charArray[1] = (charArray[38].code xor 0).toChar()
            charArray[40] = (charArray[49].code xor 0x1c).toChar()
            charArray[27] = (charArray[6].code xor 0x35).toChar()
            charArray[4] = (charArray[14].code xor 0xd).toChar()
            charArray[22] = (charArray[0].code xor 0x47).toChar()
            charArray[9] = (charArray[44].code xor 0x40).toChar()
            charArray[11] = (charArray[28].code xor 0x5c).toChar()
            charArray[46] = (charArray[2].code xor 0x16).toChar()
            charArray[5] = (charArray[36].code xor 4).toChar()
            charArray[29] = (charArray[8].code xor 0x1b).toChar()
            charArray[43] = (charArray[37].code xor 0x11).toChar()
            charArray[23] = (charArray[37].code xor 0x33).toChar()
            charArray[51] = (charArray[18].code xor 5).toChar()
            return String(charArray).intern()
        }
    }
}
