package pager

/** ViewPager's SimpleOnPageChangeListener under the name the code extends. */
typealias PageChangeListener = androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
