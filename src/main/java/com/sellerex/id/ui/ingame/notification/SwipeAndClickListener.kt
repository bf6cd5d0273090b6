/*
 * Combines swipe-to-dismiss with tap detection on one view. Every event goes to a
 * SwipeDismissTouchListener first. Then a release close to the press point counts as a click and
 * consumes the event.
 */
package com.sellerex.id.ui.ingame.notification

import android.view.MotionEvent
import android.view.View
import com.sellerex.id.util.getDp

internal class SwipeAndClickListener(view: View, onDismiss: () -> Unit, private val onClick: () -> Unit)
    : View.OnTouchListener
{
    private val swipeListener = SwipeDismissTouchListener(view, onDismiss)

    private var startX = 0f
    private var startY = 0f

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) return false

        val swiped = swipeListener.onTouch(view, event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - startX
                val dy = event.y - startY

                // Up to 10 dp of movement still counts as a tap; 6 dp across and 8 dp down gives
                // exactly 10 dp and clicks. The x and y values read here come after the swipe
                // listener has shifted the event.
                if (dx * dx + dy * dy <= getDp(10) * getDp(10)) {
                    onClick()
                    return true
                }
            }
        }
        return swiped
    }
}
