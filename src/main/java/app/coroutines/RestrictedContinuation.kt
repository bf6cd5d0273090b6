/*
 * A continuation base for code that must run with no coroutine context: its context is always
 * EmptyCoroutineContext, and construction rejects a completion whose context is any other object.
 * A null completion is allowed. The check compares by identity, so the completion's context must
 * be that very singleton object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    /**
     * Runs during construction, before subclass initializers, so an instance with a mismatched
     * completion is never fully built.
     */
    init {
        require(completion == null || completion.context === EmptyCoroutineContext) {
            // The message lambda runs only when the check fails, so the 69-character text is built
            // just on that path; require then throws IllegalArgumentException carrying it.
            val cs = CharArray(69)
            // Seed slot: a Long XOR narrowed to 16 bits by toInt and toChar; every following slot
            // XORs a slot set earlier in this block, so the lines must keep their order.
            cs[55] = (0xffffbaea xor 0xffffba98).toInt().toChar()
            cs[5] = (cs[55].code xor 6).toChar()
            cs[16] = (cs[55].code xor 0).toChar()
            cs[24] = (cs[16].code xor 0x17).toChar()
            cs[45] = (cs[5].code xor 2).toChar()
            cs[39] = (cs[24].code xor 0x10).toChar()
            cs[20] = (cs[5].code xor 6).toChar()
            cs[43] = (cs[45].code xor 0x1e).toChar()
            cs[64] = (cs[55].code xor 0x1c).toChar()
            cs[15] = (cs[24].code xor 0x45).toChar()
            cs[42] = (cs[15].code xor 0).toChar()
            cs[7] = (cs[20].code xor 0x1c).toChar()
            cs[25] = (cs[16].code xor 0x16).toChar()
            cs[4] = (cs[45].code xor 3).toChar()
            cs[3] = (cs[16].code xor 0x1d).toChar()
            cs[17] = (cs[55].code xor 0x17).toChar()
            cs[49] = (cs[64].code xor 3).toChar()
            cs[28] = (cs[45].code xor 3).toChar()
            cs[23] = (cs[43].code xor 0x1c).toChar()
            cs[2] = (cs[25].code xor 0x16).toChar()
            cs[54] = (cs[17].code xor 0xa).toChar()
            cs[31] = (cs[39].code xor 0x10).toChar()
            cs[63] = (cs[43].code xor 7).toChar()
            cs[65] = (cs[7].code xor 0x1a).toChar()
            cs[19] = (cs[28].code xor 1).toChar()
            cs[9] = (cs[2].code xor 1).toChar()
            cs[57] = (cs[42].code xor 0x55).toChar()
            cs[52] = (cs[23].code xor 0xd).toChar()
            cs[53] = (cs[23].code xor 0x37).toChar()
            cs[56] = (cs[19].code xor 0x1b).toChar()
            cs[62] = (cs[25].code xor 0x27).toChar()
            cs[66] = (cs[17].code xor 0).toChar()
            cs[10] = (cs[24].code xor 0x45).toChar()
            cs[32] = (cs[54].code xor 1).toChar()
            cs[67] = (cs[2].code xor 0xa).toChar()
            cs[12] = (cs[43].code xor 1).toChar()
            cs[40] = (cs[9].code xor 0).toChar()
            cs[29] = (cs[52].code xor 0xa).toChar()
            cs[22] = (cs[40].code xor 0x10).toChar()
            cs[37] = (cs[66].code xor 0x45).toChar()
            cs[60] = (cs[67].code xor 0x16).toChar()
            cs[1] = (cs[66].code xor 0xa).toChar()
            cs[34] = (cs[17].code xor 0xc).toChar()
            cs[44] = (cs[62].code xor 0x22).toChar()
            cs[26] = (cs[32].code xor 0x4e).toChar()
            cs[6] = (cs[16].code xor 0x1b).toChar()
            cs[58] = (cs[56].code xor 0x1b).toChar()
            cs[11] = (cs[60].code xor 0x19).toChar()
            cs[46] = (cs[45].code xor 0x13).toChar()
            cs[13] = (cs[64].code xor 0x1a).toChar()
            cs[21] = (cs[9].code xor 0x1a).toChar()
            cs[14] = (cs[34].code xor 1).toChar()
            cs[0] = (cs[34].code xor 0x2a).toChar()
            cs[27] = (cs[6].code xor 0x1a).toChar()
            cs[8] = (cs[26].code xor 0x45).toChar()
            cs[41] = (cs[67].code xor 0xc).toChar()
            cs[61] = (cs[43].code xor 0xd).toChar()
            cs[59] = (cs[19].code xor 0x1d).toChar()
            cs[18] = (cs[56].code xor 0x1c).toChar()
            cs[38] = (cs[44].code xor 0xc).toChar()
            cs[68] = (cs[56].code xor 0x1b).toChar()
            cs[50] = (cs[6].code xor 0x19).toChar()
            cs[48] = (cs[28].code xor 0x30).toChar()
            cs[30] = (cs[56].code xor 0x1f).toChar()
            cs[36] = (cs[7].code xor 0).toChar()
            cs[47] = (cs[15].code xor 0).toChar()
            cs[51] = (cs[28].code xor 1).toChar()
            cs[33] = (cs[48].code xor 0x36).toChar()
            cs[35] = (cs[31].code xor 0xa).toChar()
            // The lambda's last expression is its result, giving require the interned message
            // String.
            String(cs).intern()
        }
    }

    /**
     * Final, so subclasses cannot report a context other than the one the init check assumed.
     */
    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
