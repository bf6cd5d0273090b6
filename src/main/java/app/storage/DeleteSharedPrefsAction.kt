/*
 * Deletes one SharedPreferences file whose 11-character name is assembled when invoked, and
 * returns the platform's Boolean result from that deletion.
 */
package app.storage

import android.content.Context

class DeleteSharedPrefsAction(val context: Context): () -> Boolean {
    override fun invoke(): Boolean {
        // Each slot is set by XOR from a constant or an earlier slot, so the assignment order
        // matters; all 11 slots are set before the String is built.
        val nameChars = CharArray(11)
        nameChars[7] = (0x7a13 xor 0x7a67).toChar()
        nameChars[3] = (nameChars[7].code xor 0x16).toChar()
        nameChars[2] = (nameChars[3].code xor 0xd).toChar()
        nameChars[6] = (nameChars[2].code xor 0x3c).toChar()
        nameChars[1] = (nameChars[2].code xor 3).toChar()
        nameChars[10] = (nameChars[1].code xor 9).toChar()
        nameChars[9] = (nameChars[6].code xor 0x27).toChar()
        nameChars[8] = (nameChars[10].code xor 4).toChar()
        nameChars[4] = (nameChars[9].code xor 0x15).toChar()
        nameChars[5] = (nameChars[4].code xor 0xd).toChar()
        nameChars[0] = (nameChars[4].code xor 0x26).toChar()
        return context.deleteSharedPreferences(String(nameChars).intern())
    }
}
