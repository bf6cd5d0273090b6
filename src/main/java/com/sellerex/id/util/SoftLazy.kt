/*
 * Caches fetch's result in a soft reference, and calls fetch again whenever the garbage collector
 * has cleared it.
 */
package com.sellerex.id.util

import java.lang.ref.SoftReference

class SoftLazy <T : Any>(val fetch : () -> T) {

    private var _value : SoftReference<T>? = null

    val value : T get() {
        return _value?.get() ?: fetch().let {
            _value = SoftReference(it)
            it
        }
    }

}
