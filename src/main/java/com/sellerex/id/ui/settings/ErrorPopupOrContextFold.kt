/*
 * Two unrelated jobs share one two-argument function class and are picked by mode. Mode 0 shows an
 * exception in a MainActivity's error popup. Every other mode folds a coroutine context element
 * into an accumulated context. The companion holds one instance of each.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sellerex.id.ui.settings

import com.sellerex.id.ui.MainActivity
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

class ErrorPopupOrContextFold(private val mode: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    companion object {
        @JvmField
        val errorPopup = ErrorPopupOrContextFold(0)
        @JvmField
        val contextFold = ErrorPopupOrContextFold(1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any?
    {
        when (mode) {
            0 -> {
                val result: MainActivity = (p1 as MainActivity)
                val exception: Exception = (p2 as Exception)
                result.showErrorMessagePopup(exception)
                return Unit
            }

            else -> { // Folds an element into a coroutine context, keeping the interceptor last.
                val acc: CoroutineContext = (p1 as CoroutineContext)
                val element: CoroutineContext.Element = (p2 as CoroutineContext.Element)
                var combined: CoroutineContext = element
                // Removing the element's key first makes the new element replace an old one with
                // the same key. Example: acc = Job + Dispatcher and element = Name gives (Job +
                // Name) + Dispatcher. If acc held only a Name, the result is just the new Name.
                val removed = acc.minusKey(element.key)

                if (removed != EmptyCoroutineContext) {
                    // The interceptor is taken out and put back outermost. If the element is
                    // itself the interceptor, its key was already removed, so the null branch adds
                    // it last.
                    val interceptor = removed[ContinuationInterceptor.Key]
                    if (interceptor == null) combined = CombinedContext(removed, element)
                    else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        combined = if (left == EmptyCoroutineContext) CombinedContext(combined, interceptor)
                        else CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }

                return combined
            }
        }
    }
}
