package com.sellerex.id.util

/**
 * A built-in avatar: the character's name (an entry of the remote NAMES list) and its
 * background. avatarString is how profiles store it: name and the two colours (hex), joined by the
 * separator.
 */
data class AvatarElements(val name: String, val background: AvatarBackground) {
    val avatarString: String
        get() = listOf(name, hex(background.startColor), hex(background.endColor)).joinToString(separator)

    companion object {
        private val separator: String
            get() = gwy.e_2.a(1797)

        /** The background of an avatar string that names only the character. */
        private val defaultBackground = AvatarBackground(-0x161617, -0x161617)

        private fun hex(color: Int) = String.format("%08x", color)

        /** Reads an avatar string; null when it isn't one. */
        fun extract(avatarString: String): AvatarElements? {
            val parts = avatarString.split(separator)
            if (parts[0].isEmpty()) return null
            return when (parts.size) {
                1 -> AvatarElements(parts[0], defaultBackground)
                3 -> {
                    val start = parts[1].toLongOrNull(16) ?: return null
                    val end = parts[2].toLongOrNull(16) ?: return null
                    AvatarElements(parts[0], AvatarBackground(start.toInt(), end.toInt()))
                }
                else -> null
            }
        }

        /** A character and background picked at random, for a new profile. */
        fun random(): AvatarElements = AvatarElements(
            ProfileUtil.avatarNames.randomOrNull() ?: "",
            ProfileUtil.avatarBackgrounds.randomOrNull() ?: defaultBackground
        )
    }
}
