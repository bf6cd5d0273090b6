/*
 * Two error callbacks chosen by kind, both showing an error popup through the page's main activity
 * when one is available. Kind 0, for the email PIN page of the deactivation flow, also compares an
 * ApiError's code with a fixed string. On a match, it clears the pending account protection
 * deactivation and goes back. Kind 1, for the messages friends tab, only shows the popup.
 * Arguments are cast unchecked, so mismatched types throw ClassCastException.
 */
package app.callbacks

import com.sellerex.id.SupercellId
import com.sellerex.id.api.ApiError
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionEnterEmailPinPageFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.messages.MessagesTabFriendsFragment

class PinPageErrorHandler(private val kind: Int) : Function2<Any?, Any?, Unit> {
    companion object {
        val pinPageInstance = PinPageErrorHandler(0)
        val messagesInstance = PinPageErrorHandler(1)
    }

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val page = arg1 as DeactivateAccountProtectionEnterEmailPinPageFragment
                val e = arg2 as Exception
                // The popup is shown before the code check, so a matching error still shows it
                // before navigation.
                page.getMainActivity()?.showErrorMessagePopup(e)
                if (e is ApiError) {
                    val error = e.error
                    // Builds the 34-character expected code starting from index 10, with each
                    // later slot XOR-derived from one already set. Reordering these lines would
                    // read unset zero characters.
                    val chars = CharArray(34)
                    chars[10] = (0x6696 xor 0x66f5).toChar()
                    chars[20] = (chars[10].code xor 6).toChar()
                    chars[21] = (chars[20].code xor 6).toChar()
                    chars[25] = (chars[20].code xor 0xb).toChar()
                    chars[30] = (chars[10].code xor 0xa).toChar()
                    chars[13] = (chars[30].code xor 7).toChar()
                    chars[28] = (chars[10].code xor 0x1b).toChar()
                    chars[6] = (chars[30].code xor 0xc).toChar()
                    chars[22] = (chars[13].code xor 0x1a).toChar()
                    chars[33] = (chars[21].code xor 7).toChar()
                    chars[3] = (chars[20].code xor 4).toChar()
                    chars[1] = (chars[3].code xor 8).toChar()
                    chars[16] = (chars[1].code xor 0x19).toChar()
                    chars[26] = (chars[1].code xor 0x36).toChar()
                    chars[19] = (chars[3].code xor 0x15).toChar()
                    chars[17] = (chars[16].code xor 2).toChar()
                    chars[18] = (chars[16].code xor 0x1f).toChar()
                    chars[9] = (chars[17].code xor 0x11).toChar()
                    chars[32] = (chars[21].code xor 6).toChar()
                    chars[27] = (chars[17].code xor 0x17).toChar()
                    chars[24] = (chars[13].code xor 1).toChar()
                    chars[5] = (chars[28].code xor 0x14).toChar()
                    chars[2] = (chars[5].code xor 0x1f).toChar()
                    chars[11] = (chars[30].code xor 6).toChar()
                    chars[12] = (chars[6].code xor 0x10).toChar()
                    chars[15] = (chars[24].code xor 0x30).toChar()
                    chars[14] = (chars[16].code xor 4).toChar()
                    chars[7] = (chars[17].code xor 0x2d).toChar()
                    chars[0] = (chars[9].code xor 7).toChar()
                    // XOR with 0 copies a character, so slots 8 and 3 end up equal, as do slots 29
                    // and 16.
                    chars[8] = (chars[3].code xor 0).toChar()
                    chars[4] = (chars[13].code xor 0xc).toChar()
                    chars[31] = (chars[0].code xor 0x16).toChar()
                    chars[29] = (chars[16].code xor 0).toChar()
                    chars[23] = (chars[22].code xor 0x1d).toChar()
                    val expectedError = String(chars).intern()
                    // Codes that don't match leave the user on the PIN page after the popup.
                    when (error) {
                        expectedError -> {
                            SupercellId.clearPendingAccountProtectionDeactivate()
                            // Back navigation runs only after the pending deactivation has been
                            // cleared.
                            page.getMainActivity()?.backAction()
                        }
                    }
                }
            }
            else -> {
                val page = arg1 as MessagesTabFriendsFragment
                val e = arg2 as Exception
                // No code is inspected here, so every exception ends at the popup.
                page.getMainActivity()?.showErrorMessagePopup(e)
            }
        }
    }
}
