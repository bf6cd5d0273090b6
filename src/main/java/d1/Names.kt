package d1

/** ViewPager's SimpleOnPageChangeListener under the name the code extends. */
typealias u_2 = androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
