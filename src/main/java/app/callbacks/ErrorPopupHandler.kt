/*
 * Bundles three two-argument callbacks chosen by kind. Kinds 0 and 1 show an error popup through
 * the page's main activity, skipping it when getMainActivity returns null. Kind 0 also compares an
 * ApiError's code with a fixed string; on a match, it clears the pending account protection
 * deactivation and navigates back. Kind 2 passes the given text to replaceExpressions with
 * DeactivationDetailsUpdater.builderAppender as the callback and returns that result, while the
 * other kinds return Unit.
 */
package app.callbacks

import android.widget.TextView
import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionIntroPageFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.publicprofile.GamesFragment
import com.sellerex.id.ui.remoteassets.replaceExpressions

class ErrorPopupHandler(private val kind: Int) : Function2<Any?, Any?, Any?> {
    companion object {
        val introErrorHandler = ErrorPopupHandler(0)
        val gamesErrorHandler = ErrorPopupHandler(1)
        val textReplacer = ErrorPopupHandler(2)
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            val page = arg1 as DeactivateAccountProtectionIntroPageFragment
            val e = arg2 as Exception
            // The popup is shown for every exception, before any check of the error code.
            page.getMainActivity()?.showErrorMessagePopup(e)
            if (e is ApiError) {
                val error = e.error
                // Assembles the 34-character expected code in a fixed order, starting at index 7.
                // Each later character is XOR-derived from a slot already filled, so reordering
                // these lines would read default zero characters.
                val chars = CharArray(34)
                chars[7] = (0x4247 xor 0x4218).toChar()
                chars[4] = (chars[7].code xor 0x3d).toChar()
                chars[8] = (chars[4].code xor 3).toChar()
                chars[27] = (chars[8].code xor 4).toChar()
                chars[25] = (chars[8].code xor 0xf).toChar()
                chars[17] = (chars[25].code xor 0x1c).toChar()
                chars[2] = (chars[25].code xor 0x1d).toChar()
                chars[16] = (chars[27].code xor 0x15).toChar()
                chars[24] = (chars[17].code xor 0x1d).toChar()
                chars[6] = (chars[7].code xor 0x3a).toChar()
                chars[32] = (chars[8].code xor 4).toChar()
                chars[12] = (chars[7].code xor 0x2a).toChar()
                chars[33] = (chars[7].code xor 0x3b).toChar()
                chars[14] = (chars[33].code xor 0x10).toChar()
                chars[30] = (chars[6].code xor 0xc).toChar()
                chars[5] = (chars[30].code xor 5).toChar()
                chars[20] = (chars[7].code xor 0x3a).toChar()
                chars[9] = (chars[12].code xor 0x16).toChar()
                chars[10] = (chars[25].code xor 0xd).toChar()
                chars[11] = (chars[12].code xor 0x1a).toChar()
                chars[15] = (chars[20].code xor 0x3a).toChar()
                chars[22] = (chars[30].code xor 0x1d).toChar()
                chars[28] = (chars[4].code xor 0x1a).toChar()
                chars[18] = (chars[16].code xor 0x1f).toChar()
                chars[26] = (chars[25].code xor 0x31).toChar()
                chars[23] = (chars[16].code xor 0x19).toChar()
                chars[3] = (chars[7].code xor 0x3e).toChar()
                chars[13] = (chars[9].code xor 0xd).toChar()
                chars[21] = (chars[11].code xor 0xc).toChar()
                chars[31] = (chars[2].code xor 1).toChar()
                chars[29] = (chars[27].code xor 0x15).toChar()
                chars[19] = (chars[15].code xor 0x2b).toChar()
                chars[0] = (chars[25].code xor 0xa).toChar()
                chars[1] = (chars[9].code xor 0xa).toChar()
                val expectedError = String(chars).intern()
                // Any other error code leaves the page open after the popup.
                when (error) {
                    expectedError -> {
                        SupercellId.clearPendingAccountProtectionDeactivate()
                        page.getMainActivity()?.backAction()
                    }
                }
            }
            // Unit is returned explicitly so that all three kinds fit the shared Any? result type.
            Unit
        }
        1 -> {
            val page = arg1 as GamesFragment
            val e = arg2 as Exception
            page.getMainActivity()?.showErrorMessagePopup(e)
            Unit
        }
        else -> {
            val textView = arg1 as TextView
            val originalText = arg2 as String
            // The replaceExpressions result is returned to the caller as this callback's value.
            replaceExpressions(originalText, DeactivationDetailsUpdater.builderAppender)
        }
    }
}
