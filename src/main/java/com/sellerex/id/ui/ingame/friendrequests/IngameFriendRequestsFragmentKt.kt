/*
 * Supplies the shared list pieces for the friend-requests screen: one divider row, the section
 * header row for pending requests, position-based margin checks, and addDividers. onFriendsChange
 * runs addDividers on each group of rows before the groups are joined under the header.
 */
package com.sellerex.id.ui.ingame.friendrequests

import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Row
import com.sellerex.id.util.SectionHeaderRow

/**
 * A single DividerRow instance is reused at every point where a divider is inserted.
 */
private val divider = DividerRow()

internal val pendingRequestsHeader = SectionHeaderRow(run {
    // The header text is built once, when this file's properties are initialised. It fills a
    // 32-character array through chained XOR steps, each deriving one character from another set
    // before it, and the result is interned.
    val cs = CharArray(32)
    cs[24] = (0xffffe16c xor 0xffffe11e).toInt().toChar()
    cs[1] = (cs[24].code xor 0x11).toChar()
    cs[13] = (cs[24].code xor 0x16).toChar()
    cs[19] = (cs[13].code xor 0).toChar()
    cs[31] = (cs[24].code xor 1).toChar()
    cs[23] = (cs[31].code xor 0x2c).toChar()
    cs[30] = (cs[23].code xor 0x2b).toChar()
    cs[16] = (cs[13].code xor 0x14).toChar()
    cs[29] = (cs[19].code xor 0x17).toChar()
    cs[20] = (cs[23].code xor 0x36).toChar()
    cs[27] = (cs[31].code xor 6).toChar()
    cs[17] = (cs[20].code xor 0xc).toChar()
    cs[4] = (cs[19].code xor 0x11).toChar()
    cs[6] = (cs[31].code xor 7).toChar()
    cs[2] = (cs[4].code xor 0x16).toChar()
    cs[9] = (cs[2].code xor 0x11).toChar()
    cs[10] = (cs[30].code xor 0x1d).toChar()
    cs[0] = (cs[10].code xor 8).toChar()
    cs[8] = (cs[16].code xor 0x16).toChar()
    cs[22] = (cs[20].code xor 0xe).toChar()
    cs[18] = (cs[1].code xor 0xd).toChar()
    cs[11] = (cs[18].code xor 0xb).toChar()
    cs[12] = (cs[27].code xor 0x1b).toChar()
    cs[26] = (cs[23].code xor 0x2e).toChar()
    cs[3] = (cs[19].code xor 0xb).toChar()
    cs[7] = (cs[8].code xor 0x39).toChar()
    cs[5] = (cs[0].code xor 0xf).toChar()
    cs[28] = (cs[30].code xor 0x11).toChar()
    cs[25] = (cs[8].code xor 3).toChar()
    cs[15] = (cs[26].code xor 0x2e).toChar()
    cs[21] = (cs[19].code xor 0xa).toChar()
    cs[14] = (cs[19].code xor 0x17).toChar()
    String(cs).intern()
})

/**
 * True for every index but the last; for a list of 3, indices 0 and 1 get a bottom margin and
 * index 2 does not.
 */
internal inline fun shouldAddBottomMargin(list: List<Row>, index: Int) = index != list.size - 1
/**
 * Only the row at index 0 goes without a top margin.
 */
internal inline fun shouldAddTopMargin(list: List<Row>, index: Int) = index != 0

internal fun addDividers(list: List<Row>): List<Row> {
    // A divider goes only between neighbours of exactly the same runtime class, so X, X, Y becomes
    // X, divider, X, Y, and an empty list stays empty.
    return list.mapIndexed { index, row ->
        if (index > 0 && list[index - 1]::class.java == row::class.java) {
            listOf(divider, row)
        } else {
            listOf(row)
        }
    }.flatten()
}
