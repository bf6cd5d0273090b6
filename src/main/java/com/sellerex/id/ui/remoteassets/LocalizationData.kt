/*
 * Holds the English default strings and the cached strings, which are null when none were loaded.
 */
package com.sellerex.id.ui.remoteassets

internal data class LocalizationData(
    val defaultEnglish: Map<String, String>,
    val cache: Map<String, String>?,
)
