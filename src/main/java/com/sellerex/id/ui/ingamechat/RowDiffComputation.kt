/*
 * Wraps a diff between an old row list and a possibly null new one as a deferred function:
 * invoking it builds a RowDiffUtilCallback, runs DiffUtil over it and returns both lists with the
 * result.
 */
package com.sellerex.id.ui.ingamechat

import androidx.recyclerview.widget.DiffUtil
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowDiffUtilCallback
import com.sellerex.id.util.RowDiffUtilResult

class RowDiffComputation(private val oldRows: List<Row>, private val newRows: List<Row>?) : () -> RowDiffUtilResult {
    override fun invoke() : RowDiffUtilResult {
        val diffUtil = RowDiffUtilCallback.create(oldRows, newRows)
        val diff = DiffUtil.calculateDiff(diffUtil)
        return RowDiffUtilResult(oldRows, newRows, diff)
    }
}
