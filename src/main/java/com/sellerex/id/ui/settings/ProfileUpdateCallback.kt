package com.sellerex.id.ui.settings

class ProfileUpdateCallback(private val kind: Int) : Function1<Any, Any?> {

    // Kind 0 receives the profile response and yields Unit; any other kind receives the error and yields null.
    override fun invoke(o: Any): Any? =
            when (kind) {
                0 -> Unit
                else -> null
            }

    /**
     * Both shared handlers ignore their argument. successHandler uses kind 0 and errorHandler uses
     * kind 1.
     */
    companion object {
        val successHandler = ProfileUpdateCallback(0)
        val errorHandler = ProfileUpdateCallback(1)
    }
}
