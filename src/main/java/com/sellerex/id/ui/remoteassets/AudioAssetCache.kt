/*
 * Supplies the directory name that SimpleAssetCache requires, computed once in the constructor
 * from a 13-character array.
 */
package com.sellerex.id.ui.remoteassets

import android.content.Context

class AudioAssetCache(context: Context): SimpleAssetCache(context) {
    override val directoryName: String

    init {
        // The directory name is assembled at runtime
        val cs = CharArray(13)
        // Only cs[1] comes from constants; each later entry is XORed from one already assigned, so
        // moving a line earlier would read an unset zero char.
        cs[1] = (0xffffdd10.toInt() xor 0xffffdd7e.toInt()).toChar()
        cs[3] = (cs[1].code xor 0x1c).toChar()
        cs[12] = (cs[1].code xor 1).toChar()
        cs[4] = (cs[12].code xor 0).toChar()
        cs[6] = (cs[4].code xor 0xb).toChar()
        cs[11] = (cs[6].code xor 0xd).toChar()
        cs[0] = (cs[3].code xor 0x33).toChar()
        cs[8] = (cs[3].code xor 0x33).toChar()
        cs[7] = (cs[12].code xor 0x40).toChar()
        cs[2] = (cs[8].code xor 0x25).toChar()
        cs[9] = (cs[1].code xor 0x1b).toChar()
        cs[10] = (cs[6].code xor 0).toChar()
        cs[5] = (cs[3].code xor 0x1b).toChar()
        // Interning lets every instance share one pooled String for the name.
        directoryName = String(cs).intern()
    }
}
