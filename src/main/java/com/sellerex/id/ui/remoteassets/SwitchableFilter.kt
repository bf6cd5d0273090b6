/*
 * A filter selected by kind. Kind 0 tests whether a MatchResult has exactly three group values,
 * the whole match plus two groups. Any other kind casts the value to ha.a0_2, or returns null.
 */
package com.sellerex.id.ui.remoteassets

internal class SwitchableFilter(private val kind: Int) : (Any) -> Any? {

    override fun invoke(value: Any): Any? = when (kind) {
        0 -> (value as MatchResult).groupValues.size == 3
        else -> value as? ha.a0_2
    }

    companion object {
        val SIZE_IS_THREE = SwitchableFilter(0)
        val AS_SUBTYPE = SwitchableFilter(1)
    }
}
