/*
 * Forwards a result to callback along with the weakly held target, doing nothing once the target
 * is collected.
 */
package com.sellerex.id.util

import java.lang.ref.WeakReference

class WeakCallbackInvoker(
    private val targetRef: WeakReference<Any>,
    private val callback: (Any, Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val target = targetRef.get()
        if (target != null) {
            callback(target, result)
        }
    }
}
