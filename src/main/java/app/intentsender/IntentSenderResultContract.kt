/*
 * Builds the launch intent for an IntentSenderRequest and wraps the returned code and data into an
 * ActivityResult. createIntent gets its action and its extra key as text from two private
 * builders. Each builder fills a char array from one seed through a chain of XOR steps. The intent
 * carries the whole request as a parcelable extra under that key. parseResult only pairs the code
 * with whatever intent came back, and the builders share no state, so they can run in any order.
 */
package app.intentsender

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * Typed on IntentSenderRequest in and ActivityResult out, so callers get the sender's result code
 * and data back unchanged.
 */
class IntentSenderResultContract : ResultContract<IntentSenderRequest, ActivityResult>() {
    /**
     * The activity argument is not read, so the intent depends only on the request. The action is
     * built first; putExtra returns that same Intent, which becomes the value of the outer run
     * block.
     */
    override fun createIntent(activity: ComponentActivity, input: IntentSenderRequest): Intent = run {
        run {
            // The seed arithmetic is evaluated at run time. Only the low 16 bits of the builder's
            // first XOR survive toChar, and every later char follows from that first one, so
            // editing this expression changes the whole action. intern() returns the pooled
            // instance, so equal texts share one String.
            val s = String(buildActionChars((-52 - 255608014) xor 0xB4CC773D.toInt())).intern()
            Intent(s)
        }.putExtra(run { String(buildKeyChars(1660376834 - 188262221 + 60)).intern() }, input)
    }

    /**
     * A null intent passes straight through, so ActivityResult.getData is null when the sender
     * returned no data. resultCode is neither mapped nor checked.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult =
        ActivityResult(resultCode, intent)
}

// Decodes the extra key under which the request is stored.
private fun buildKeyChars(seed: Int): CharArray {
    // Length 61 matches the chain below, which assigns each index from 0 to 60 exactly once, so no
    // slot keeps the default zero char.
    val cs0 = CharArray(61)
    // Only the first entry uses the seed. Every later entry is an earlier, already-set entry XOR a
    // constant, so the order of steps must be kept. Because XOR is applied bit by bit, flipping
    // one bit of the seed flips that same bit in all 61 chars. A constant of 0x00, as for cs0[28]
    // from cs0[15], copies the char unchanged.
    cs0[54] = (seed xor 0xFFFFAFA3.toInt()).toChar(); cs0[59] =
        (cs0[54].code xor 0x01).toChar(); cs0[50] =
        (cs0[54].code xor 0x16).toChar(); cs0[32] =
        (cs0[59].code xor 0x27).toChar(); cs0[36] =
        (cs0[50].code xor 0x30).toChar(); cs0[57] =
        (cs0[36].code xor 0x21).toChar(); cs0[0] =
        (cs0[36].code xor 0x15).toChar(); cs0[22] =
        (cs0[57].code xor 0x39).toChar(); cs0[10] =
        (cs0[32].code xor 0x17).toChar(); cs0[35] =
        (cs0[59].code xor 0x2b).toChar(); cs0[11] =
        (cs0[0].code xor 0x15).toChar(); cs0[2] =
        (cs0[0].code xor 0x05).toChar(); cs0[15] =
        (cs0[57].code xor 0x21).toChar(); cs0[28] =
        (cs0[15].code xor 0x00).toChar(); cs0[25] =
        (cs0[0].code xor 0x02).toChar(); cs0[56] =
        (cs0[54].code xor 0x03).toChar(); cs0[31] =
        (cs0[22].code xor 0x0F).toChar(); cs0[40] =
        (cs0[31].code xor 0x2A).toChar(); cs0[58] =
        (cs0[59].code xor 0x16).toChar(); cs0[53] =
        (cs0[40].code xor 0x16).toChar(); cs0[51] =
        (cs0[36].code xor 0x31).toChar(); cs0[49] =
        (cs0[10].code xor 0x2D).toChar(); cs0[12] =
        (cs0[0].code xor 0x08).toChar(); cs0[38] =
        (cs0[10].code xor 0x02).toChar(); cs0[27] =
        (cs0[49].code xor 0x20).toChar(); cs0[5] =
        (cs0[35].code xor 0x11).toChar(); cs0[9] =
        (cs0[58].code xor 0x24).toChar(); cs0[20] =
        (cs0[54].code xor 0x21).toChar(); cs0[43] =
        (cs0[15].code xor 0x31).toChar(); cs0[21] =
        (cs0[22].code xor 0x19).toChar(); cs0[1] =
        (cs0[5].code xor 0x07).toChar(); cs0[8] =
        (cs0[12].code xor 0x47).toChar(); cs0[33] =
        (cs0[43].code xor 0x6B).toChar(); cs0[42] =
        (cs0[59].code xor 0x07).toChar(); cs0[47] =
        (cs0[56].code xor 0x02).toChar(); cs0[18] =
        (cs0[33].code xor 0x5c).toChar(); cs0[3] =
        (cs0[57].code xor 0x27).toChar(); cs0[14] =
        (cs0[35].code xor 0x11).toChar(); cs0[24] =
        (cs0[27].code xor 0x40).toChar(); cs0[6] =
        (cs0[10].code xor 0x07).toChar(); cs0[23] =
        (cs0[18].code xor 0x06).toChar(); cs0[7] =
        (cs0[33].code xor 0x56).toChar(); cs0[37] =
        (cs0[57].code xor 0x27).toChar(); cs0[4] =
        (cs0[37].code xor 0x1D).toChar(); cs0[19] =
        (cs0[25].code xor 0x06).toChar(); cs0[16] =
        (cs0[51].code xor 0x3C).toChar(); cs0[48] =
        (cs0[4].code xor 0x2A).toChar(); cs0[26] =
        (cs0[42].code xor 0x3b).toChar(); cs0[41] =
        (cs0[32].code xor 0x3A).toChar(); cs0[55] =
        (cs0[37].code xor 0x37).toChar(); cs0[34] =
        (cs0[43].code xor 0x20).toChar(); cs0[39] =
        (cs0[15].code xor 0x5a).toChar(); cs0[45] =
        (cs0[21].code xor 0x21).toChar(); cs0[60] =
        (cs0[33].code xor 0x7a).toChar(); cs0[30] =
        (cs0[58].code xor 0x24).toChar(); cs0[52] =
        (cs0[20].code xor 0x21).toChar(); cs0[44] =
        (cs0[55].code xor 0x0B).toChar(); cs0[13] =
        (cs0[3].code xor 0x04).toChar(); cs0[17] =
        (cs0[14].code xor 0x47).toChar(); cs0[46] =
        (cs0[51].code xor 0x1A).toChar(); cs0[29] =
        (cs0[17].code xor 0x5C).toChar()
    // The raw array is returned, and the caller turns it into a String.
    return cs0
}

// Decodes the action of the launched intent.
private fun buildActionChars(seed: Int): CharArray {
    // Length 62 matches the chain below, which assigns each index from 0 to 61 exactly once.
    val cs0 = CharArray(62)
    // This uses the same scheme as the key builder, with its own mask and constants. Each step
    // reads only an entry set before it, so reordering the steps would read a zero char and
    // corrupt every entry derived from it. cs0[17] and cs0[23] copy cs0[8] and cs0[15] through XOR
    // 0x00.
    cs0[2] = (seed xor 0xFFFFCDA7.toInt()).toChar(); cs0[12] =
        (cs0[2].code xor 0x0d).toChar(); cs0[8] =
        (cs0[12].code xor 0x47).toChar(); cs0[30] =
        (cs0[8].code xor 0x4F).toChar(); cs0[41] =
        (cs0[2].code xor 0x2d).toChar(); cs0[15] =
        (cs0[30].code xor 0x15).toChar(); cs0[59] =
        (cs0[30].code xor 0x24).toChar(); cs0[25] =
        (cs0[8].code xor 0x4d).toChar(); cs0[13] =
        (cs0[12].code xor 0x1f).toChar(); cs0[56] =
        (cs0[41].code xor 0x0c).toChar(); cs0[19] =
        (cs0[59].code xor 0x20).toChar(); cs0[27] =
        (cs0[12].code xor 0x07).toChar(); cs0[20] =
        (cs0[12].code xor 0x1a).toChar(); cs0[26] =
        (cs0[20].code xor 0x1c).toChar(); cs0[22] =
        (cs0[26].code xor 0x03).toChar(); cs0[60] =
        (cs0[30].code xor 0x32).toChar(); cs0[39] =
        (cs0[25].code xor 0x0d).toChar(); cs0[33] =
        (cs0[30].code xor 0x4f).toChar(); cs0[4] =
        (cs0[15].code xor 0x1b).toChar(); cs0[11] =
        (cs0[19].code xor 0x11).toChar(); cs0[48] =
        (cs0[22].code xor 0x3f).toChar(); cs0[21] =
        (cs0[59].code xor 0x30).toChar(); cs0[43] =
        (cs0[22].code xor 0x38).toChar(); cs0[6] =
        (cs0[33].code xor 0x4a).toChar(); cs0[38] =
        (cs0[56].code xor 0x2a).toChar(); cs0[36] =
        (cs0[20].code xor 0x07).toChar(); cs0[50] =
        (cs0[25].code xor 0x2d).toChar(); cs0[18] =
        (cs0[27].code xor 0x1c).toChar(); cs0[61] =
        (cs0[2].code xor 0x30).toChar(); cs0[45] =
        (cs0[43].code xor 0x1a).toChar(); cs0[17] =
        (cs0[8].code xor 0x00).toChar(); cs0[49] =
        (cs0[11].code xor 0x31).toChar(); cs0[5] =
        (cs0[19].code xor 0x0c).toChar(); cs0[58] =
        (cs0[13].code xor 0x23).toChar(); cs0[44] =
        (cs0[38].code xor 0x2a).toChar(); cs0[24] =
        (cs0[44].code xor 0x6b).toChar(); cs0[54] =
        (cs0[4].code xor 0x30).toChar(); cs0[34] =
        (cs0[15].code xor 0x15).toChar(); cs0[57] =
        (cs0[43].code xor 0x05).toChar(); cs0[9] =
        (cs0[61].code xor 0x35).toChar(); cs0[16] =
        (cs0[59].code xor 0x3c).toChar(); cs0[37] =
        (cs0[17].code xor 0x47).toChar(); cs0[55] =
        (cs0[50].code xor 0x1c).toChar(); cs0[47] =
        (cs0[6].code xor 0x3b).toChar(); cs0[53] =
        (cs0[2].code xor 0x36).toChar(); cs0[3] =
        (cs0[26].code xor 0x1d).toChar(); cs0[46] =
        (cs0[20].code xor 0x27).toChar(); cs0[42] =
        (cs0[37].code xor 0x27).toChar(); cs0[1] =
        (cs0[44].code xor 0x2b).toChar(); cs0[51] =
        (cs0[8].code xor 0x6a).toChar(); cs0[40] =
        (cs0[4].code xor 0x41).toChar(); cs0[32] =
        (cs0[3].code xor 0x06).toChar(); cs0[10] =
        (cs0[44].code xor 0x26).toChar(); cs0[14] =
        (cs0[55].code xor 0x3b).toChar(); cs0[0] =
        (cs0[59].code xor 0x24).toChar(); cs0[7] =
        (cs0[30].code xor 0x19).toChar(); cs0[29] =
        (cs0[7].code xor 0x0a).toChar(); cs0[35] =
        (cs0[10].code xor 0x00).toChar(); cs0[28] =
        (cs0[20].code xor 0x07).toChar(); cs0[23] =
        (cs0[15].code xor 0x00).toChar(); cs0[52] =
        (cs0[10].code xor 0x26).toChar(); cs0[31] =
        (cs0[39].code xor 0x0d).toChar()
    // The caller wraps the result in String and interns it to form the intent action.
    return cs0
}
