package com.sellerex.id.ui

/**
 * The button a two-button dialog was closed with: POSITIVE for ok, NEGATIVE for cancel.
 */
enum class Decision { POSITIVE, NEGATIVE }
