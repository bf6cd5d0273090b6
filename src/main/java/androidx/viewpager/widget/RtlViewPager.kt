/*
 * Wraps the adapter in a ReversingAdapter and each page change listener in a ReversingListener
 * when the layout is right-to-left, and maps positions both ways with count - 1 - position. The
 * getAdapter, getCurrentItem and setCurrentItem overrides unwrap or map again, so the pager itself
 * works in laid out positions and callers in adapter positions. The layout direction is read on
 * each call, so it counts at the moment setAdapter or addOnPageChangeListener runs.
 */
package androidx.viewpager.widget

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A ViewPager whose first page is on the right in right-to-left layouts. The pages are laid out
 * in reverse, and the adapter, currentItem and page change listeners it is given or asked for keep
 * using the adapter's own positions, so callers never see the reversal.
 */
open class RtlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Keys are the caller's listeners and values the wrappers given to ViewPager, so removal can
     * find the wrapper; a listener added twice keeps only its latest wrapper here.
     */
    private val reversingListeners = mutableMapOf<OnPageChangeListener, OnPageChangeListener>()

    /**
     * Read from the current configuration on every access, not cached.
     */
    private val isRtl: Boolean
        get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(if (adapter != null && isRtl) ReversingAdapter(adapter) else adapter)
        // setCurrentItem here is the override, so 0 maps through the new ReversingAdapter: with 4
        // pages it selects laid out page 3, putting adapter page 0 on the right.
        if (adapter != null && isRtl) setCurrentItem(0, false)
    }

    /**
     * Unwraps so callers get back the adapter they set, never the reversing wrapper.
     */
    override fun getAdapter(): PagerAdapter? = super.getAdapter().let { (it as? ReversingAdapter)?.adapter ?: it }

    override fun getCurrentItem(): Int = reverse(super.getCurrentItem())

    override fun setCurrentItem(item: Int) = super.setCurrentItem(reverse(item))

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) = super.setCurrentItem(reverse(item), smoothScroll)

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        val added = if (isRtl) ReversingListener(listener).also { reversingListeners[listener] = it } else listener
        super.addOnPageChangeListener(added)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        super.removeOnPageChangeListener(reversingListeners.remove(listener) ?: listener)
    }

    /**
     * The same mapping turns an adapter position into a laid out one and back.
     */
    private fun reverse(position: Int): Int {
        // With no reversing adapter (left-to-right or no adapter), positions pass through
        // unchanged; with 5 pages, 1 becomes 3 and 3 becomes 1.
        val count = (super.getAdapter() as? ReversingAdapter)?.count ?: return position
        return count - 1 - position
    }

    private inner class ReversingListener(private val listener: OnPageChangeListener) : OnPageChangeListener {

        /**
         * Between laid out pages p and p + 1 at offset o is between adapter pages q - 1 and q
         * (q = the reverse of p) at offset 1 - o.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val reversed = reverse(position)
            if (positionOffset == 0f) {
                listener.onPageScrolled(reversed, 0f, 0)
            } else {
                // With 4 pages, laid out page 1 at offset 0.25 gives reversed 2, so the listener
                // hears page 1 at offset 0.75.
                listener.onPageScrolled(reversed - 1, 1f - positionOffset, width - positionOffsetPixels)
            }
        }

        override fun onPageSelected(position: Int) = listener.onPageSelected(reverse(position))

        override fun onPageScrollStateChanged(state: Int) = listener.onPageScrollStateChanged(state)
    }

    private class ReversingAdapter(val adapter: PagerAdapter) : PagerAdapter() {

        init {
            adapter.registerDataSetObserver(object : DataSetObserver() {
                // Passes the wrapped adapter's changes on, so the pager re-reads the count and
                // positions.
                override fun onChanged() = notifyDataSetChanged()
            })
        }

        private fun reverse(position: Int) = count - 1 - position

        override fun getCount(): Int = adapter.count

        override fun startUpdate(container: ViewGroup) = adapter.startUpdate(container)

        override fun instantiateItem(container: ViewGroup, position: Int): Any = adapter.instantiateItem(container, reverse(position))

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = adapter.destroyItem(container, reverse(position), `object`)

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) = adapter.setPrimaryItem(container, reverse(position), `object`)

        override fun finishUpdate(container: ViewGroup) = adapter.finishUpdate(container)

        override fun isViewFromObject(view: View, `object`: Any): Boolean = adapter.isViewFromObject(view, `object`)

        /**
         * POSITION_NONE and POSITION_UNCHANGED are markers rather than positions, so they pass
         * through unreversed.
         */
        override fun getItemPosition(`object`: Any): Int = adapter.getItemPosition(`object`).let {
            if (it == POSITION_NONE || it == POSITION_UNCHANGED) it else reverse(it)
        }

        override fun getPageTitle(position: Int): CharSequence? = adapter.getPageTitle(reverse(position))

        override fun getPageWidth(position: Int): Float = adapter.getPageWidth(reverse(position))

        /**
         * State is saved and restored by the wrapped adapter as is, with no positions mapped.
         */
        override fun saveState(): Parcelable? = adapter.saveState()

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) = adapter.restoreState(state, loader)
    }
}
