/*
 * Binds a fixed string to a callback so it can later run without arguments.
 */
package com.sellerex.id.ui.remoteassets

internal class InvokeWithStringAction(private val value: String, private val callback: (String) -> Unit) : () -> Unit {

    override fun invoke() = callback(value)
}
