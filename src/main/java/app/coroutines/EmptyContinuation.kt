/*
 * A singleton continuation whose context getter and resumeWith both throw IllegalStateException
 * through error(), and whose toString returns a fixed text. All three members build their
 * 37-character text at call time in the same way: one slot is seeded from a constant XOR, every
 * other slot is the XOR of an already filled slot with a small constant, and the filled array
 * becomes an interned String. InterceptingContinuation stores this object in its intercepted slot
 * after release, so a later attempt to resume through that slot throws instead of resuming.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Holds no state, so one shared instance can mark released slots in any number of continuations.
 */
object EmptyContinuation : Continuation<Any?> {
    /**
     * Has no usable context: reading it never returns a value and always throws, so callers must
     * not ask this object for its context.
     */
    override val context: CoroutineContext
        get() {
            // Slots are filled in a fixed order in which each line reads only slots written above
            // it; moving a line ahead of its source would read the zero char the array starts with
            // and change the text.
            val cs = CharArray(37)
            // The seed is a Long XOR whose result is narrowed by toInt and then toChar, keeping
            // only its low 16 bits.
            cs[34] = (0xffffff8b xor 0xffffffee).toInt().toChar()
            cs[25] = (cs[34].code xor 4).toChar()
            cs[21] = (cs[25].code xor 0).toChar()
            cs[27] = (cs[21].code xor 0x18).toChar()
            cs[30] = (cs[21].code xor 0xe).toChar()
            cs[10] = (cs[30].code xor 1).toChar()
            cs[15] = (cs[34].code xor 0xa).toChar()
            cs[20] = (cs[30].code xor 0x4f).toChar()
            cs[33] = (cs[15].code xor 3).toChar()
            cs[32] = (cs[25].code xor 0x11).toChar()
            cs[35] = (cs[15].code xor 0x1b).toChar()
            cs[28] = (cs[30].code xor 0x4f).toChar()
            cs[6] = (cs[34].code xor 0xa).toChar()
            cs[17] = (cs[10].code xor 0x4e).toChar()
            cs[14] = (cs[34].code xor 0xc).toChar()
            cs[9] = (cs[30].code xor 6).toChar()
            cs[7] = (cs[17].code xor 0x4e).toChar()
            cs[29] = (cs[20].code xor 0x43).toChar()
            cs[8] = (cs[27].code xor 0xd).toChar()
            cs[5] = (cs[30].code xor 0xc).toChar()
            cs[12] = (cs[21].code xor 0).toChar()
            cs[24] = (cs[21].code xor 4).toChar()
            cs[16] = (cs[20].code xor 0x4e).toChar()
            cs[31] = (cs[8].code xor 0x19).toChar()
            cs[26] = (cs[24].code xor 1).toChar()
            cs[18] = (cs[15].code xor 6).toChar()
            cs[0] = (cs[9].code xor 0x3d).toChar()
            cs[2] = (cs[17].code xor 0x49).toChar()
            cs[11] = (cs[6].code xor 0x1a).toChar()
            cs[22] = (cs[29].code xor 0xf).toChar()
            cs[4] = (cs[17].code xor 0).toChar()
            cs[3] = (cs[5].code xor 0x10).toChar()
            cs[13] = (cs[14].code xor 0x1d).toChar()
            cs[23] = (cs[8].code xor 6).toChar()
            cs[19] = (cs[24].code xor 0x16).toChar()
            cs[36] = (cs[29].code xor 6).toChar()
            cs[1] = (cs[13].code xor 0x1c).toChar()
            // error() throws IllegalStateException with the built text as its message; intern()
            // makes every call pass the same pooled String instance.
            error(String(cs).intern())
        }

    /**
     * Resuming this object always throws, whether the result is a success or a failure; the result
     * itself is never read.
     */
    override fun resumeWith(result: Result<Any?>) {
        val cs = CharArray(37)
        // Seeded from an Int XOR here, so only the toChar narrowing applies; the rest follows the
        // same dependency-order rule as the context getter.
        cs[24] = (0x165b xor 0x163e).toChar()
        cs[6] = (cs[24].code xor 0xa).toChar()
        cs[8] = (cs[24].code xor 0x11).toChar()
        cs[12] = (cs[6].code xor 0xe).toChar()
        cs[5] = (cs[6].code xor 0xc).toChar()
        cs[11] = (cs[6].code xor 0x1a).toChar()
        cs[10] = (cs[11].code xor 0x1b).toChar()
        cs[27] = (cs[6].code xor 0x16).toChar()
        cs[14] = (cs[24].code xor 0xc).toChar()
        cs[16] = (cs[5].code xor 0xd).toChar()
        cs[29] = (cs[10].code xor 0xd).toChar()
        cs[30] = (cs[27].code xor 0x16).toChar()
        cs[34] = (cs[6].code xor 0xa).toChar()
        cs[1] = (cs[24].code xor 0xd).toChar()
        cs[23] = (cs[8].code xor 6).toChar()
        cs[31] = (cs[29].code xor 0xe).toChar()
        cs[36] = (cs[30].code xor 0xa).toChar()
        cs[2] = (cs[23].code xor 0x1b).toChar()
        cs[33] = (cs[29].code xor 0xf).toChar()
        cs[18] = (cs[33].code xor 5).toChar()
        cs[20] = (cs[16].code xor 0x4e).toChar()
        cs[21] = (cs[31].code xor 0xc).toChar()
        cs[35] = (cs[20].code xor 0x54).toChar()
        cs[0] = (cs[36].code xor 0x31).toChar()
        cs[4] = (cs[33].code xor 0x4c).toChar()
        cs[28] = (cs[18].code xor 0x49).toChar()
        cs[22] = (cs[23].code xor 0x1e).toChar()
        cs[17] = (cs[23].code xor 0x52).toChar()
        cs[32] = (cs[21].code xor 0x11).toChar()
        cs[25] = (cs[4].code xor 0x41).toChar()
        cs[19] = (cs[30].code xor 0x1c).toChar()
        cs[9] = (cs[12].code xor 8).toChar()
        cs[26] = (cs[29].code xor 7).toChar()
        cs[15] = (cs[16].code xor 1).toChar()
        cs[7] = (cs[23].code xor 0x1c).toChar()
        cs[13] = (cs[4].code xor 0x54).toChar()
        cs[3] = (cs[36].code xor 0x16).toChar()
        // Throws IllegalStateException; the message text is rebuilt on each call before interning.
        error(String(cs).intern())
    }

    /**
     * The only member that returns normally, so printing or logging this object is the one use
     * that does not throw.
     */
    override fun toString(): String {
        val cs = CharArray(37)
        // Built the same way, from its own seed and XOR constants; the Long seed is narrowed to 16
        // bits as in the context getter.
        cs[20] = (0xffff80ac xor 0xffff808c).toInt().toChar()
        cs[27] = (cs[20].code xor 0x59).toChar()
        cs[22] = (cs[20].code xor 0x4c).toChar()
        cs[8] = (cs[27].code xor 0xd).toChar()
        cs[31] = (cs[27].code xor 0x14).toChar()
        cs[7] = (cs[31].code xor 3).toChar()
        cs[36] = (cs[27].code xor 0x1c).toChar()
        cs[18] = (cs[20].code xor 0x49).toChar()
        cs[3] = (cs[8].code xor 7).toChar()
        cs[19] = (cs[22].code xor 0x1f).toChar()
        cs[23] = (cs[18].code xor 0x1b).toChar()
        cs[0] = (cs[3].code xor 0x27).toChar()
        cs[15] = (cs[23].code xor 0x1d).toChar()
        cs[16] = (cs[20].code xor 0x4e).toChar()
        cs[24] = (cs[16].code xor 0xb).toChar()
        cs[12] = (cs[3].code xor 0x12).toChar()
        cs[28] = (cs[18].code xor 0x49).toChar()
        cs[25] = (cs[22].code xor 0xd).toChar()
        cs[11] = (cs[31].code xor 0x18).toChar()
        cs[29] = (cs[25].code xor 2).toChar()
        cs[2] = (cs[28].code xor 0x49).toChar()
        cs[9] = (cs[8].code xor 0x1d).toChar()
        cs[34] = (cs[11].code xor 0x10).toChar()
        cs[1] = (cs[15].code xor 7).toChar()
        cs[26] = (cs[31].code xor 9).toChar()
        cs[21] = (cs[8].code xor 0x15).toChar()
        cs[33] = (cs[8].code xor 0x18).toChar()
        cs[13] = (cs[7].code xor 0x1a).toChar()
        cs[30] = (cs[8].code xor 0x1b).toChar()
        cs[14] = (cs[18].code xor 0).toChar()
        cs[35] = (cs[14].code xor 0x1d).toChar()
        cs[6] = (cs[3].code xor 0x1c).toChar()
        cs[17] = (cs[3].code xor 0x53).toChar()
        cs[5] = (cs[31].code xor 0xe).toChar()
        cs[10] = (cs[14].code xor 7).toChar()
        cs[4] = (cs[0].code xor 0x74).toChar()
        cs[32] = (cs[34].code xor 0x15).toChar()
        // Interning makes repeated toString calls return one identical String reference.
        return String(cs).intern()
    }
}
