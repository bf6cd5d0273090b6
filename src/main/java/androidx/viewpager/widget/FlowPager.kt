package androidx.viewpager.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * The pager of the flows and the tabbed screens. Its pages change only through currentItem: a flow
 * moves on when a page is done and a tab when its button is tapped, never with a swipe.
 */
open class FlowPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * addOnPageChangeListener, under the name the screens call it by.
     */
    fun b(listener: OnPageChangeListener) = addOnPageChangeListener(listener)
}
