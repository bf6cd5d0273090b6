/*
 * Saves the constructor's string as phone and the result string as phoneState, then advances the
 * flow. Null details stay null.
 */
package com.sellerex.id.ui.enableaccountprotection

class PhoneDetailsUpdater(val countryCode: String) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val fragment = p1 as EnableAccountProtectionEnterPhonePageFragment

        fragment.details = fragment.details?.copy(phone = countryCode, phoneState = p2 as String)
        fragment.flowFragment?.moveToNext()
        return Unit
    }
}
