/*
 * Bundles old and new row lists with the DiffUtil result between them.
 */
package com.sellerex.id.util

import androidx.recyclerview.widget.DiffUtil

data class RowDiffUtilResult(val oldRows: List<Row>?, val newRows: List<Row>?, val result: DiffUtil.DiffResult)
