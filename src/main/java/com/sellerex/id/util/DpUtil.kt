package com.sellerex.id.util

/**
 * The function form of dp that callers import as getDp.
 */
fun getDp(value: Int): Float = value.dp

fun getDp(value: Float): Float = value.dp

@JvmName("getDpOf")
fun Int.getDp(): Float = dp

@JvmName("getDpOf")
fun Float.getDp(): Float = dp
