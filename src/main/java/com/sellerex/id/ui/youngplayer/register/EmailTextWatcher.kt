/*
 * Hooks the email field to its page: only afterTextChanged acts, calling validateEmail, so
 * validation sees the finished edit.
 */
package com.sellerex.id.ui.youngplayer.register

import android.text.Editable
import android.text.TextWatcher

/**
 * Re-validates both email fields whenever the email text changes.
 */
class EmailTextWatcher(private val fragment: YoungPlayerRegisterEnterEmailPageFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.validateEmail()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
