/*
 * Puts a fetched nickname into the nickname field and revalidates it, but only while the page's
 * localNickname is empty, so a non-empty local nickname is left as it is.
 */
package com.sellerex.id.ui.onboarding

import android.widget.EditText
import com.sellerex.id.R

class NicknamePrefiller : (Any?, Any?) -> Unit {
    companion object {
        @JvmField val instance = NicknamePrefiller()
    }
    override fun invoke(target: Any?, nickname: Any?) {
        val result = nickname as String
        val fragment = target as OnboardingNicknamePageFragment
        if (fragment.localNickname.isEmpty()) {
            fragment.view!!.findViewById<EditText>(R.id.nickname_edit_text).setText(result)
            fragment.validateNickname()
        }
    }
}
