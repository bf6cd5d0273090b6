// Stands in for kotlin.internal.PlatformImplementations, the stdlib's hook for adding a suppressed
// exception, which the stdlib serves but keeps internal.
package compat

/** Adds a suppressed exception where the platform's Throwable can take one. */
open class BaseExceptionHandler {
    open fun handleSuppressed(throwable: Throwable, suppressed: Throwable) {
        val addSuppressed = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.contentEquals(arrayOf(Throwable::class.java))
        }
        addSuppressed?.invoke(throwable, suppressed)
    }
}
