package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.SupercellId
import app.concurrency.c1_2
import kotlin.coroutines.CoroutineContext

private fun SharedProfileFunction.Companion.nullableCaster(): (Any?) -> Any? {
    return {
        // A null element yields null. A non-null element that is not CoroutineContext.Element throws, and one that is
        // CoroutineContext.Element but not c1_2 yields null.
        val element = it as CoroutineContext.Element?
        element as? c1_2
    }
}

private fun SharedProfileFunction.Companion.nullReturner(): (Any?) -> Any? {
    return {
        // The number is only read; the result is always null
        (it as Number).toInt()
        null
    }
}

private fun SharedProfileFunction.Companion.profileGetter(): (Any?) -> Any? {
    return {
        SupercellId.sharedServices.profile.profile
    }
}

/**
 * Mode 0 ignores its argument and reads the shared profile on every call.
 */
class SharedProfileFunction(val mode: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> profileGetter()
            1 -> nullReturner()
            else -> nullableCaster()
        }(p1)
    }

    companion object {
        @JvmField
        val currentProfile = SharedProfileFunction(0)

        @JvmField
        val intToNull = SharedProfileFunction(1)

        @JvmField
        val elementCast = SharedProfileFunction(2)
    }
}
