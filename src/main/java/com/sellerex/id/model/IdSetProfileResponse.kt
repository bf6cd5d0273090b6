package com.sellerex.id.model

/**
 * Pairs a profile with a list of warning messages; the list may be empty.
 */
data class IdSetProfileResponse(val profile: IdProfile, val warnings: List<String>)
