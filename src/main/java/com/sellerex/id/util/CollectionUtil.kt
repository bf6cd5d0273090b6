package com.sellerex.id.util

/**
 * Joins groups into one list with separator between two groups (not before the first or after
 * the last).
 */
fun <T> List<List<T>>.join(separator: T): List<T> = flatMapIndexed { index, group -> if (index == 0) group else listOf(separator) + group }

/** This map plus the entries of other, if there is one; other's values win. */
fun <K, V> Map<K, V>.plusOptional(other: Map<out K, V>?): Map<K, V> = if (other == null) this else this + other

/** A map of the pair, or an empty map for null. */
fun <K, V> mapOfNotNull(pair: Pair<K, V>?): Map<K, V> = if (pair == null) emptyMap() else mapOf(pair)

/** A map of the pairs whose value is not null, e.g. the optional fields of a request. */
fun <K, V : Any> mapOfValueNotNull(vararg pairs: Pair<K, V?>): Map<K, V> =
    pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
