/*
 * Adapts dataset observer callbacks so that both change and invalidation notify the held handler,
 * when one is present.
 */
package app.pager

import android.database.DataSetObserver

class DataSetChangeObserver(@JvmField val delegate: LoginErrorHandler?): DataSetObserver() {
    override fun onChanged() { delegate?.let { LoginErrorHandler.dataSetChanged(it) } }
    override fun onInvalidated() = onChanged()
}
