package com.sellerex.id.util

import app.nativebridge.StringLookup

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
            get() = StringLookup.get(1797)

        /** The background of an avatar string that names only the character. */
        private val defaultBackground = AvatarBackground(-0x161617, -0x161617)

        private fun hex(color: Int) = String.format("%08x", color)

        /**
         * Reads an avatar string. One that names only the character (or whose colours don't read)
         * gets the neutral background; a name missing from the atlas shows the default avatar.
         */
        fun extract(avatarString: String): AvatarElements {
            val parts = avatarString.split(separator)
            val start = parts.getOrNull(1)?.toLongOrNull(16)
            val end = parts.getOrNull(2)?.toLongOrNull(16)
            return AvatarElements(parts[0], if (start != null && end != null) AvatarBackground(start.toInt(), end.toInt()) else defaultBackground)
        }

        /** A character and background picked at random, for a new profile. */
        fun random(): AvatarElements = AvatarElements(
            ProfileUtil.avatarNames.randomOrNull() ?: "",
            ProfileUtil.avatarBackgrounds.randomOrNull() ?: defaultBackground
        )
    }
}
