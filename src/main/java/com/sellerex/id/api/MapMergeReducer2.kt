/*
 * Folds a list of maps from left to right with Map.plus, so a key present in a later map replaces
 * the earlier value. An empty list throws UnsupportedOperationException.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import kotlin.jvm.internal.Lambda

class MapMergeReducer2 : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val i = (param as List<Map<Any?, Any?>>).iterator()
        if (!i.hasNext()) {
            throw UnsupportedOperationException(StringLookup.get(622))
        }
        // The first map seeds the result, so a one-element list returns that same map object.
        var accumulator = i.next()
        while (i.hasNext()) {
            val item = i.next()
            (accumulator + item).let { accumulator = it }
        }
        return accumulator
    }

    companion object {
        @JvmField
        val INSTANCE = MapMergeReducer2()
    }
}
