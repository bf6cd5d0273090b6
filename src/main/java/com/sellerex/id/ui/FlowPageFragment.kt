/*
 * Base for flow pages. Each page's root takes focus ahead of its children, and any touch on it
 * hides the keyboard and clears focus without consuming the touch. headProgress lets a page
 * override the head's title index, and FlowFragment calls onTabWillBecomeSelected when the page is
 * selected.
 */
package com.sellerex.id.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

abstract class FlowPageFragment : ViewPagerPageFragment() {

    open fun onTabWillBecomeSelected() {}

    open val headProgress: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? ViewGroup)?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            setOnTouchListener { touchedView, motionEvent -> onTouchClearFocus(touchedView, motionEvent) }
            // Posted so requestFocus runs on a later turn of the main loop, once the view is
            // attached.
            post { requestFocus() }
        }
    }

    private fun onTouchClearFocus(view: View, motionEvent: MotionEvent): Boolean {
        activity?.let(::hideKeyboard)
        activity?.currentFocus?.clearFocus()
        return false
    }

    companion object {
        /** The page root's touch, for listeners that hold the page: clears focus, never consumes. */
        @JvmStatic
        fun handleTouch(fragment: FlowPageFragment, view: View, motionEvent: MotionEvent): Boolean =
            fragment.onTouchClearFocus(view, motionEvent)
    }
}
