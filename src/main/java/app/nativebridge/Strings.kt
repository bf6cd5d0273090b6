package app.nativebridge

/** The engine's string table entry at [index]; another name of [StringLookup.get]. */
fun strings(index: Int): String = StringLookup.get(index)
