/*
 * Lets a caller decide, per motion event, whether this layout takes the gesture away from its
 * children; otherwise FrameLayout's normal intercept logic applies.
 */
package com.sellerex.id.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchInterceptingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var touchInterceptor: ((v: TouchInterceptingFrameLayout, event: MotionEvent) -> Boolean)? = null

    /**
     * Wraps an event-only lambda, ignoring the view argument, and replaces any interceptor already
     * set.
     */
    fun setTouchInterceptor(interceptor: (event: MotionEvent) -> Boolean) {
        touchInterceptor = { _, event -> interceptor(event) }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val listener = touchInterceptor
        // Returning true intercepts this gesture. A false result or no interceptor falls back to
        // FrameLayout.
        if (listener != null && listener(this, event)) {
            return true
        }

        return super.onInterceptTouchEvent(event)
    }
}
