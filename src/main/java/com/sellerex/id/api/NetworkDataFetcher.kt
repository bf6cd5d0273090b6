/*
 * Holds two functions in one class, chosen by type: 0 merges a list of maps, and any other value
 * fetches data for a string. The companion exposes one shared instance of each.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.NonNullBitmapChecker
import com.sellerex.id.util.OptionsBitmapDecoder
import com.sellerex.id.util.then
import kotlin.jvm.internal.Lambda

class NetworkDataFetcher(@JvmField val type: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(`object`: Any?): Any? {
        when (this.type) {
            // Same fold as MapMergeReducer: later maps win on shared keys, and an empty list
            // throws.
            0 -> { val collection = `object` as List<Map<Any?, Any?>>
                val mutableIterator = collection.iterator()
                if (!mutableIterator.hasNext()) {
                    throw UnsupportedOperationException(StringLookup.get(4932))
                } else {
                    var element = mutableIterator.next()
                    while (mutableIterator.hasNext()) {
                        element = element + mutableIterator.next()
                    }
                    return element
                }
            }
        }
        // Non-zero types require a String argument; it goes to NetworkUtil.getData with true and a
        // fresh OptionsBitmapDecoder, and the result is chained with NonNullBitmapChecker through
        // then.
        val str = `object` as String
        return then(NetworkUtil.getData(str, true, OptionsBitmapDecoder()), NonNullBitmapChecker())
    }

    companion object {
        @JvmField
        val fetchDataInstance: NetworkDataFetcher = NetworkDataFetcher(1)
        @JvmField
        val mergeMapsInstance: NetworkDataFetcher = NetworkDataFetcher(0)
    }
}
