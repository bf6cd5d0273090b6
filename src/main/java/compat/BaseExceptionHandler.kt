package compat

/**
 * Attaches a suppressed exception to the exception that was thrown. This base form looks the
 * platform's addSuppressed up at run time, so it does nothing on a platform that lacks it.
 */
open class BaseExceptionHandler {

    open fun handleSuppressed(throwable: Throwable, suppressed: Throwable) {
        runCatching {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(throwable, suppressed)
        }
    }
}
