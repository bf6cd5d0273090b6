package com.sellerex.id.model

import app.nativebridge.StringLookup
import android.os.Parcel
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.parcelableCreator

/**
 * One game of the profile's game list: an available system, and the player's account in it when
 * they have connected one.
 */
data class IdGame(val system: IdSystem, val connectedSystem: IdConnectedSystem?) : KParcelable {
    val name: String
        get() = system.name

    val isNew: Boolean
        get() = system.isNew

    val isConnected: Boolean
        get() = connectedSystem != null

    val comparableName: String
        get() = system.comparableName

    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<IdSystem>(IdSystem::class.java.classLoader)!!,
        parcel.readParcelable<IdConnectedSystem>(IdConnectedSystem::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(system, flags)
        dest.writeParcelable(connectedSystem, flags)
    }

    companion object {
        @JvmField
        val CREATOR = parcelableCreator(::IdGame)

        /** Game names with their own collation rules (IdConfiguration.collator). */
        @JvmField
        val ID_GAME_BRAWL: String = StringLookup.get(786)

        @JvmField
        val ID_GAME_IRON: String = StringLookup.get(787)

        /** Each available system with the connected account of the same game, if any. */
        fun list(availableSystems: List<IdSystem>, connectedSystems: List<IdConnectedSystem>): List<IdGame> =
            availableSystems.map { system -> IdGame(system, connectedSystems.firstOrNull { it.game == system.name }) }
    }
}
