/*
 * A predicate that is true for strings with at least one non-whitespace character.
 */
package com.sellerex.id.ui.remoteassets

internal object NotBlankPredicate : (String) -> Boolean {

    override fun invoke(notBlank: String): Boolean {
        return !notBlank.isBlank()
    }
}
