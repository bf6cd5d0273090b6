package com.sellerex.id.util

/** The vertical gradient behind a built-in avatar, from startColor at the top to endColor. */
data class AvatarBackground(val startColor: Int, val endColor: Int)
