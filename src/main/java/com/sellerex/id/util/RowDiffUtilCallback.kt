/*
 * Tells DiffUtil how two row lists differ. Rows are matched by isTheSame. A matched row counts as
 * unchanged only when its contents agree and its corner rounding at its old and new positions
 * agrees, so a row whose rounding changes is redrawn even if its own data did not.
 */
package com.sellerex.id.util

import androidx.recyclerview.widget.DiffUtil

open class RowDiffUtilCallback(
    val oldRows: List<Row>,
    val newRows: List<Row>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldRows[oldItemPosition].areContentsTheSame(newRows[newItemPosition]) &&
                isBackgroundTheSame(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldRows[oldItemPosition]
            .isTheSame(newRows[newItemPosition])
    }

    override fun getNewListSize(): Int {
        return newRows.size
    }

    override fun getOldListSize(): Int {
        return oldRows.size
    }

    open fun isBackgroundTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldRows.roundTopCorners(oldItemPosition) == newRows.roundTopCorners(newItemPosition) &&
                oldRows.roundBottomCorners(oldItemPosition) == newRows.roundBottomCorners(newItemPosition)
    }

    companion object {
        /**
         * Null lists are treated as empty, so diffing to or from nothing reports every row as
         * inserted or removed.
         */
        fun create(oldRows: List<Row>?, newRows: List<Row>?): RowDiffUtilCallback {
            return RowDiffUtilCallback(
                oldRows = oldRows ?: emptyList(),
                newRows = newRows ?: emptyList()
            )
        }
    }
}
