package com.sellerex.id.ui.profile

import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.ui.game.OwnGameRowCallback
import com.sellerex.id.ui.remoteassets.clearPendingTextKey
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Row
import com.sellerex.id.util.RowAdapter.RowViewHolder
import com.sellerex.id.util.TopRow
import com.sellerex.id.util.VariantCache
import java.lang.ref.WeakReference

private val divider = DividerRow()

/**
 * Only a row that follows another row gets a top margin, and not when that previous row is a
 * TopRow. Position 0 never gets one.
 */
internal fun shouldAddTopMargin(rows: List<Row>, position: Int): Boolean {
    return position > 0 && rows[position - 1] !is TopRow
}

/**
 * Every row except the last one gets a bottom margin.
 */
internal fun shouldAddBottomMargin(rows: List<Row>, position: Int): Boolean {
    return position != rows.size - 1
}

internal fun setFriendStatusLabel(
    holder: RowViewHolder,
    renderer: VariantCache<BitmapDrawable>,
    gameName: String,
    expectedRow: Row
) {
    val label = "${gwy.e_2.a(4717)}$gameName${gwy.e_2.a(4718)}"
    val inGameFriendRequestStatusLabel =
        holder.containerView.findViewById<TextView>(R.id.friendStatusLabel)
    // The old pending key and text are cleared first, so a reused holder never shows the previous
    // row's label while the new one loads.
    inGameFriendRequestStatusLabel.clearPendingTextKey()
    inGameFriendRequestStatusLabel.text = null
    // The holder goes in as a WeakReference, so the pending load does not keep it alive.
    // expectedRow travels with the load.
    renderer.get(label, LocalStringLoader(
        gameName,
        WeakReference(holder),
        expectedRow
    ))
}
private fun setInGameFriendRequestNameLabel(
    holder: RowViewHolder,
    renderer: VariantCache<BitmapDrawable>,
    gameName: String,
    nickname: String,
    expectedRow: Row
) {
    val label = "${gwy.e_2.a(4719)}$gameName${gwy.e_2.a(4720)}"
    holder.containerView.findViewById<TextView>(R.id.friendNameLabel).text = null
    renderer.get(
        label,
        OwnGameRowCallback(
            WeakReference(holder),
            expectedRow,
            nickname,
            1
        )
    )
}

/**
 * One shared divider goes between neighbours. [a, b, c] becomes [a, divider, b, divider, c]. An
 * empty list stays empty.
 */
internal fun addDividers(source: List<Row>): List<Row> {
    return source.flatMapIndexed { i, row ->
        if (i == 0) listOf(row) else listOf(divider, row)
    }
}
