/*
 * Calls action with unwrapped values only when every component is non-null and returns null
 * otherwise. A null result from action also comes back as null, so the two cases look alike.
 */
package com.sellerex.id.util

fun <T1: Any, T2: Any, R: Any> Pair<T1?, T2?>.letAllNotNull(action: (T1, T2) -> R?): R? {
    val f = this.first
    val s = this.second
    return if (f != null && s != null) action(f, s) else null
}

fun <T1: Any, T2: Any, T3: Any, R: Any> Triple<T1?, T2?, T3?>.letAllNotNull(action: (T1, T2, T3) -> R?): R? {
    val f = this.first
    val s = this.second
    val t = this.third
    return if (f != null && s != null && t != null) action(f, s, t) else null
}
