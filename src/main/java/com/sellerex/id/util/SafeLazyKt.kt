/*
 * Lets SafeLazy back delegated properties; safeLazy builds one that locks on itself.
 */
package com.sellerex.id.util

import kotlin.reflect.KProperty

internal operator fun <T> SafeLazy<out T>.getValue(thisRef: Any?, p: KProperty<*>): T? = value

internal fun <T> safeLazy(initializer: () -> T?) = SafeLazy(initializer, null)
