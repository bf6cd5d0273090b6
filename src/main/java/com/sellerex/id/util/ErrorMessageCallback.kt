package com.sellerex.id.util

class ErrorMessageCallback(
    private val callback: (Int, String) -> Unit,
    private val messageId: Int
) : (ProfileUtil, Exception) -> Unit {
    /**
     * Always reports the same looked-up message under messageId.
     */
    override fun invoke(util: ProfileUtil, exception: Exception) {
        val errorMessage = gwy.e_2.a(379)
        callback.invoke(messageId, errorMessage)
    }
}
