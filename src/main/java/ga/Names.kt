package ga

/**
 * Kotlin's string functions under the names the code calls: A trims leading chars, c tests
 * containment, l finds the last index of a string (the mask says start and case are defaults), p
 * replaces every occurrence, v takes a substring by range.
 */
object o_2 {
    @JvmStatic
    fun A(text: String, vararg chars: Char): String = text.trimStart(*chars)

    @JvmStatic
    fun c(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun l(text: CharSequence, string: String, mask: Int): Int = text.lastIndexOf(string)

    @JvmStatic
    fun p(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun v(text: CharSequence, range: IntRange): String = text.substring(range)
}

/** Kotlin's string chunking under the name the code calls: B splits a code into groups of four. */
object p_2 {
    @JvmStatic
    fun B(text: CharSequence): List<String> = text.chunked(4)
}

/** Kotlin's MatchResult under the name the code casts to: a gives the group values. */
interface d_2 : MatchResult {
    fun a(): List<String> = groupValues
}

/** Kotlin's Regex under the name the code builds its patterns with. */
typealias RegexPattern = Regex
