package com.sellerex.id

// Does nothing; the message is ignored.
fun fatalError(message: String) {
}

/**
 * Both null and "" map to null; other strings pass through unchanged.
 */
internal fun String?.nullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this

@JvmName("nullIfEmptyOf")
internal fun nullIfEmpty(value: String?): String? = value.nullIfEmpty()
