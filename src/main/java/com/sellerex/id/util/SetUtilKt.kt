/*
 * Builds a mutable set from the non-null arguments, dropping nulls and duplicates.
 */
package com.sellerex.id.util

internal fun <T : Any> setOfNotNull(vararg elements: T?): Set<T> {
    return mutableSetOf<T>().apply { elements.forEach { if (it != null) add(it) } }
}
