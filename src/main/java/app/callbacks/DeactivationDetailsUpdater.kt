/*
 * Holds two two-argument callbacks selected by an integer kind. Kind 0 records an email state on
 * an intro page's details and then advances that page's flow. Any other kind appends a game name
 * to a SpannableStringBuilder. Arguments arrive untyped and are cast, so passing the wrong types
 * throws ClassCastException.
 */
package app.callbacks

import android.text.SpannableStringBuilder
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionIntroPageFragment
import com.sellerex.id.ui.remoteassets.bold

class DeactivationDetailsUpdater(private val kind: Int) : Function2<Any?, Any?, Unit> {
    companion object {
        val flowPageUpdater = DeactivationDetailsUpdater(0)
        val builderAppender = DeactivationDetailsUpdater(1)
    }

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val page = arg1 as DeactivateAccountProtectionIntroPageFragment
                val emailState = arg2 as String
                // If details is null, the safe call leaves it null, but the flow still moves on.
                page.details = page.details?.copy(emailState = emailState)
                page.flowFragment?.moveToNext()
            }
            else -> {
                val gameName = arg1 as String
                val sb = arg2 as SpannableStringBuilder
                val chars = CharArray(4)
                // Builds a four-character token by an XOR chain that starts from this slot; later
                // slots each read one already set, and the result is interned.
                chars[1] = (0xffffb769.toInt() xor 0xffffb708.toInt()).toChar()
                chars[0] = (chars[1].code xor 6).toChar()
                chars[2] = (chars[0].code xor 0xa).toChar()
                chars[3] = (chars[2].code xor 8).toChar()
                val instantGameToken = String(chars).intern()
                // A name equal to the token is replaced by the configured localized instant-game
                // name; any other name is appended in bold.
                if (gameName == instantGameToken) sb.append(SupercellId.sharedServices.configuration.instantGameLocalizedName) else sb.append(gameName.bold())
            }
        }
    }
}
