package com.sellerex.id.ui.profileselector

import com.sellerex.id.IdAccount
import com.sellerex.id.R
import com.sellerex.id.util.Row

internal class ProfileSelectorFragment {

    /**
     * Null names all sort as one fixed fallback string, so nameless rows tie with each other and
     * sit wherever that string falls among named rows.
     */
    class NotBoundNameComparator(private val comparator: Comparator<String>) : Comparator<NotBoundProfileRow> {
        override fun compare(o1: NotBoundProfileRow, o2: NotBoundProfileRow): Int {
            val fallback = gwy.e_2.a(6493)
            return comparator.compare(o1.name ?: fallback, o2.name ?: fallback)
        }
    }

    /**
     * Same null handling as NotBoundNameComparator, applied to bound profile rows.
     */
    class ProfileNameComparator(private val comparator: Comparator<String>) : Comparator<ProfileRow> {
        override fun compare(o1: ProfileRow, o2: ProfileRow): Int {
            val fallback = gwy.e_2.a(6491)
            return comparator.compare(o1.name ?: fallback, o2.name ?: fallback)
        }
    }

    data class SectionHeaderRow(val titleKey: String) : Row {

        override val layoutResId: Int = R.layout.list_item_section_header

        override fun areContentsTheSame(other: Row): Boolean {
            if (other !is SectionHeaderRow) {
                return false
            }

            return titleKey == other.titleKey
        }

        /**
         * Identity is the title key alone, so two headers with equal keys are treated as one row.
         */
        override fun isTheSame(other: Row): Boolean =
            other is SectionHeaderRow && other.titleKey == titleKey

        override fun toString(): String =
            buildString {
                append(gwy.e_2.a(7494))
                append(titleKey)
                append(')')
            }
    }
}

/**
 * A non-empty supercellId on this account decides the match; emails are compared only when this
 * account's id is empty.
 */
private fun IdAccount.isTheSame(other: IdAccount): Boolean {
    if (this.supercellId.isNotEmpty()) {
        return this.supercellId == other.supercellId
    }

    return this.email == other.email
}

/**
 * Returns null when empty; on ties the first maximum is kept, since only a strictly greater
 * element replaces it.
 */
private fun <T : Comparable<T>> Iterable<T>.maxOrNull(): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return null
    }
    var max = iterator.next()
    while (iterator.hasNext()) {
        val element = iterator.next()
        if (max < element) {
            max = element
        }
    }
    return max
}
