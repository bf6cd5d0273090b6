package app.config

/**
 * Ends a data class's toString: appends the last field's value and the closing character to the
 * text built so far.
 */
object ToStringFormatter {
    @JvmStatic
    fun format(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, end: Char): String = format(builder, value, end)
}
