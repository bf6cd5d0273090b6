package app.pager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.onAdapterDataChanged

/**
 * androidx ViewPager under the name its data-set observer (DataSetChangeObserver) refreshes:
 * dataSetChanged re-reads the adapter's pages, as ViewPager does on its own adapter's changes.
 */
open class LoginErrorHandler @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    companion object {
        fun dataSetChanged(pager: LoginErrorHandler) = pager.onAdapterDataChanged()
    }
}
