/*
 * Exception handler that accepts any exception and does nothing with it.
 */
package app.storage

object ExceptionLogger : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        // no op
    }
}
