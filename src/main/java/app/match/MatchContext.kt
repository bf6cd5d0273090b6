package app.match

/** Gives the value a match is made against. */
interface MatchContext {
    fun get(): Any
}
