/*
 * Writes a GlobalState to the app's SharedPreferences as one JSON string, then logs a debug line,
 * and returns Log.d's int result as the function value. The preferences file name, the key, the
 * log tag and the message are all assembled at run time by chains of XOR operations, with each
 * slot derived from a constant or from a slot filled earlier in the same array. The companion
 * functions supply the file name and the key on their own, and @JvmStatic also exposes them to
 * Java as static methods.
 */
package app.storage

import android.util.Log
import com.sellerex.id.model.GlobalState
import com.sellerex.id.util.storage.GlobalStateStorage

/**
 * The state is captured at construction, so invoking the same instance twice writes the same
 * snapshot again.
 */
class SaveGlobalStateAction(val storage: GlobalStateStorage, val state: GlobalState): () -> Int {
    override fun invoke(): Int {
        // Mode 0 is Context.MODE_PRIVATE. apply() updates the in-memory preferences at once and
        // writes to disk in the background, so the log line can run before the file is written.
        storage.context.getSharedPreferences(preferencesName(), 0).edit().apply {
            // The whole state is serialized into a single JSON string under one key, replacing any
            // value stored there before.
            val json = state.toJSONObject().toString()
            putString(stateKey(), json)
            apply()
        }
        // All 18 slots are set once each. XOR with 0 copies a slot, so slot 5 equals slot 1, slot
        // 4 equals slot 8, and slot 9 equals slot 12.
        val tagChars = CharArray(18)
        tagChars[6] = (0x291a xor 0x2949).toChar()
        tagChars[7] = (tagChars[6].code xor 0x27).toChar()
        // Slot 7 is slot 6 XOR 0x27, so XOR-ing 0x27 again makes slot 11 equal to slot 6.
        tagChars[11] = (tagChars[7].code xor 0x27).toChar()
        tagChars[13] = (tagChars[11].code xor 0x3c).toChar()
        tagChars[14] = (tagChars[13].code xor 0x1d).toChar()
        tagChars[1] = (tagChars[13].code xor 3).toChar()
        tagChars[5] = (tagChars[1].code xor 0).toChar()
        tagChars[8] = (tagChars[13].code xor 0xe).toChar()
        tagChars[12] = (tagChars[6].code xor 0x27).toChar()
        tagChars[4] = (tagChars[8].code xor 0).toChar()
        tagChars[10] = (tagChars[6].code xor 0x36).toChar()
        tagChars[3] = (tagChars[8].code xor 3).toChar()
        tagChars[9] = (tagChars[12].code xor 0).toChar()
        tagChars[17] = (tagChars[14].code xor 0x17).toChar()
        tagChars[15] = (tagChars[6].code xor 0x32).toChar()
        tagChars[0] = (tagChars[9].code xor 0x33).toChar()
        tagChars[16] = (tagChars[13].code xor 8).toChar()
        tagChars[2] = (tagChars[0].code xor 0x28).toChar()
        val tag = String(tagChars).intern()
        val messageChars = CharArray(27)
        // Both constants share their upper bits, which cancel in the XOR and leave a value that
        // fits a Char; the other 26 slots derive from this one.
        messageChars[22] = (0xffffef31.toInt() xor 0xffffef5e.toInt()).toChar()
        messageChars[6] = (messageChars[22].code xor 0x1b).toChar()
        messageChars[4] = (messageChars[22].code xor 0xb).toChar()
        messageChars[5] = (messageChars[22].code xor 0x4f).toChar()
        messageChars[9] = (messageChars[5].code xor 0x50).toChar()
        messageChars[21] = (messageChars[4].code xor 0x10).toChar()
        messageChars[17] = (messageChars[5].code xor 0x4e).toChar()
        messageChars[0] = (messageChars[9].code xor 3).toChar()
        messageChars[14] = (messageChars[21].code xor 7).toChar()
        messageChars[19] = (messageChars[17].code xor 0x4e).toChar()
        messageChars[10] = (messageChars[22].code xor 0xa).toChar()
        messageChars[16] = (messageChars[19].code xor 0x45).toChar()
        messageChars[11] = (messageChars[6].code xor 6).toChar()
        messageChars[3] = (messageChars[17].code xor 0xb).toChar()
        messageChars[20] = (messageChars[3].code xor 0x16).toChar()
        messageChars[12] = (messageChars[5].code xor 0x53).toChar()
        messageChars[8] = (messageChars[16].code xor 0x45).toChar()
        messageChars[18] = (messageChars[19].code xor 0x54).toChar()
        messageChars[23] = (messageChars[9].code xor 2).toChar()
        messageChars[2] = (messageChars[22].code xor 0x19).toChar()
        messageChars[13] = (messageChars[11].code xor 0x1b).toChar()
        messageChars[15] = (messageChars[20].code xor 7).toChar()
        messageChars[24] = (messageChars[13].code xor 8).toChar()
        messageChars[7] = (messageChars[3].code xor 0xa).toChar()
        messageChars[1] = (messageChars[21].code xor 0x15).toChar()
        messageChars[25] = (messageChars[18].code xor 0x13).toChar()
        messageChars[26] = (messageChars[0].code xor 0x16).toChar()
        // The message is built the same way as the tag, and Log.d's return value becomes the
        // result of invoke.
        return Log.d(tag, String(messageChars).intern())
    }

    companion object {
        /** The name of the preferences file the global state is kept in. */
        @JvmStatic
        fun preferencesName(): String {
            // The 11 slots are filled in a fixed order, so a new String is rebuilt on every call;
            // intern() makes equal results share one pooled instance.
            val nameChars = CharArray(11)
            nameChars[3] = (0x4a22 xor 0x4a40).toChar()
            nameChars[7] = (nameChars[3].code xor 0x16).toChar()
            nameChars[8] = (nameChars[3].code xor 3).toChar()
            nameChars[9] = (nameChars[8].code xor 0x15).toChar()
            nameChars[4] = (nameChars[7].code xor 0x15).toChar()
            nameChars[10] = (nameChars[9].code xor 0x11).toChar()
            nameChars[6] = (nameChars[9].code xor 0x27).toChar()
            nameChars[5] = (nameChars[8].code xor 0xd).toChar()
            nameChars[1] = (nameChars[10].code xor 9).toChar()
            nameChars[2] = (nameChars[5].code xor 3).toChar()
            nameChars[0] = (nameChars[6].code xor 0x14).toChar()
            return String(nameChars).intern()
        }

        /** The key of the global state in that file. */
        @JvmStatic
        fun stateKey(): String {
            // Slot 1 comes from the XOR of two constants, and slots 0, 2 and 3 each follow from
            // the slot set just before them.
            val keyChars = CharArray(4)
            keyChars[1] = (0x2ee xor 0x28f).toChar()
            keyChars[0] = (keyChars[1].code xor 5).toChar()
            keyChars[2] = (keyChars[0].code xor 0x10).toChar()
            keyChars[3] = (keyChars[2].code xor 0x15).toChar()
            return String(keyChars).intern()
        }
    }
}
