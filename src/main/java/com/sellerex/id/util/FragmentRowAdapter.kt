/*
 * Keeps the adapter's rows current: update starts a diff from the current to the new rows through
 * a SwitchMapper, and updateData applies the finished diff.
 */
package com.sellerex.id.util

import androidx.fragment.app.Fragment
import com.sellerex.id.ui.ingamechat.RowDiffComputation

open class FragmentRowAdapter<out F: Fragment>(val fragment: F, data: List<Row>) : RowAdapter(data) {

    private val rowsUpdater = SwitchMapper<RowDiffUtilResult>({ updateData(it) }, { })

    fun updateData(result: RowDiffUtilResult) {
        // A result diffed from a list that is no longer current is dropped.
        if (data != result.oldRows) {
            return
        }

        data = result.newRows ?: emptyList()

        result.result.dispatchUpdatesTo(this)
    }

    fun update(newRows: List<Row>?) {
        rowsUpdater.next(task(RowDiffComputation(data, newRows)))
    }
}
