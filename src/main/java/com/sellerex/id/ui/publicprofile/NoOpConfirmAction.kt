/*
 * Singleton callback that ignores its argument, for places that need an action which does nothing.
 */
package com.sellerex.id.ui.publicprofile

/**
 * Does nothing with the given value
 */
object NoOpConfirmAction : (Any) -> Unit {
    override fun invoke(value: Any) {}
}
