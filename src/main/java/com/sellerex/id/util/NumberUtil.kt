/*
 * Small numeric helpers: clamping, bit-flag tests, Boolean-to-Long conversion and linear
 * interpolation.
 */
package com.sellerex.id.util

import kotlin.math.roundToInt

fun <T: Comparable<T>> clamp(value: T, min: T, max: T): T {
    return when {
        value < min -> min
        value > max -> max
        else -> value
    }
}

fun Int.containsFlag(flag: Int): Boolean {
    // True when every bit of flag is already set; for example, 6 contains 2 because 6 or 2 is 6. A
    // flag of 0 is always contained.
    return (this or flag) == this
}

fun Boolean.toLong(): Long {
    return if (this) 1L else 0L
}

fun Float.lerp(to: Float, t: Float): Float {
    val from = this
    val delta = (to - from) * t
    return delta + from
}

fun Int.lerp(to: Int, t: Float): Int {
    val from = this
    val delta = (to - from) * t
    // Rounds to the nearest Int, with halves going up; for example, 0.lerp(10, 0.25f) gives 2.5,
    // which becomes 3.
    return (delta + from).roundToInt()
}
