package pager

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager.SimpleOnPageChangeListener, under the name the screens use.
 */
open class PageChangeListener : ViewPager.SimpleOnPageChangeListener()
