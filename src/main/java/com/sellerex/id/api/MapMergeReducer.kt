/*
 * Merges a list of maps from left to right, with later maps overriding earlier keys: [{a=1}, {a=2,
 * b=3}] gives {a=2, b=3}. An empty list throws UnsupportedOperationException.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import kotlin.jvm.internal.Lambda

object MapMergeReducer : Lambda<Map<Any?, Any?>>(1), Function1<List<Map<Any?, Any?>>, Map<Any?, Any?>> {
    override fun invoke(collection: List<Map<Any?, Any?>>): Map<Any?, Any?> {
        val mutableIterator = collection.iterator()
        if (!mutableIterator.hasNext()) {
            throw UnsupportedOperationException(StringLookup.get(5496))
        } else {
            var `object` = mutableIterator.next()
            while (mutableIterator.hasNext()) {
                `object` = `object` + mutableIterator.next()
            }
            return `object`
        }
    }
}
