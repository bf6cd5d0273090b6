/*
 * Holds one call to run later as a no-argument function. Kind 0 makes the games adapter's fragment
 * donate the app under the key; any other kind makes the VariantCache call its receivers with the
 * key and value.
 */
package com.sellerex.id.ui.publicprofile

import com.sellerex.id.model.IdApp
import com.sellerex.id.util.VariantCache

class DeferredAction private constructor(private val kind: Int, private val key: String, private val target: Any, private val value: Any?) : () -> Unit {
    constructor(adapter: GamesFragment.GamesAdapter, app: IdApp, s: String) : this(0, s, adapter, app)
    internal constructor(cache: VariantCache<*>, s: String, any: Any?) : this(1, s, cache, any)

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        when (kind) {
            0 -> (target as GamesFragment.GamesAdapter).fragment.donate(value as IdApp, key)
            else -> (target as VariantCache<Any?>).callReceivers(key, value)
        }
    }
}
