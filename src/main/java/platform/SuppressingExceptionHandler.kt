/*
 * Below a known API level of 19, suppressed exceptions go to the base handler. Otherwise,
 * including when the level is unknown, addSuppressed attaches them.
 */
package platform

import compat.BaseExceptionHandler

open class SuppressingExceptionHandler : BaseExceptionHandler() {

  final override fun handleSuppressed(throwable: Throwable, suppressed: Throwable) {
    if (SdkVersion.apiLevel?.let { it < 19 } == true) {
      super.handleSuppressed(throwable, suppressed)
    } else {
      throwable.addSuppressed(suppressed)
    }
  }
}
