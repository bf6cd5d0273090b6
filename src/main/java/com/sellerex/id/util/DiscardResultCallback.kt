package com.sellerex.id.util

// Mode 0 swallows an error and returns null; any other mode ignores the received result.
class DiscardResultCallback(private val i: Int) : ((Any?) -> Any?) {
    override fun invoke(it: Any?): Any? {
        return when (i) {
            0 -> null
            else -> Unit
        }
    }

    /**
     * Both instances hold no state, so one shared copy of each suffices.
     */
    companion object {
        val errorIgnorer = DiscardResultCallback(0)
        val resultIgnorer = DiscardResultCallback(1)
        /** A font that fails to load is left out (null). */
        val TYPEFACE_FAILURE = errorIgnorer
    }
}
