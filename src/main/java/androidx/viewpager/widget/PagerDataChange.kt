package androidx.viewpager.widget

/** Has the pager re-read its adapter's pages (ViewPager's own package-private dataSetChanged). */
fun ViewPager.onAdapterDataChanged() = dataSetChanged()
