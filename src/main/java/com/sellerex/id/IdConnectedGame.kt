package com.sellerex.id

/**
 * Two games are equal exactly when their system names match.
 */
data class IdConnectedGame(
    val systemName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdConnectedGame) return false

        if (systemName != other.systemName) return false

        return true
    }

    override fun hashCode(): Int {
        return systemName.hashCode()
    }

    override fun toString(): String {
        return StringBuilder(gwy.e_2.a(657)).append(systemName)
            .append(')').toString()
    }
}
