/*
 * On any exception, sends the callback the stored message id paired with the string StringLookup
 * returns for 379, whatever the exception was.
 */
package com.sellerex.id.util

import app.nativebridge.StringLookup

class ErrorMessageCallback(
    private val callback: (Int, String) -> Unit,
    private val messageId: Int
) : (ProfileUtil, Exception) -> Unit {
    override fun invoke(util: ProfileUtil, exception: Exception) {
        val errorMessage = StringLookup.get(379)
        callback.invoke(messageId, errorMessage)
    }
}
