package nativebridge

/** The call form `strings(n)` of the string table: hands on to [strings.lookup]. */
fun strings(index: Int): String = strings.lookup(index)
