/*
 * Names an app as a game plus an environment, joined into one string by a lookup separator, and
 * carries it through Parcels. parse splits that joined form back into its two parts, and the list
 * overload drops entries that fail to parse. analyticsName looks up an English label keyed by a
 * lookup prefix plus the game, and falls back to the raw game name.
 */
package com.sellerex.id.model

import android.os.Parcel
import android.os.Parcelable
import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.util.KParcelable

data class IdApp(val game: String,
                 val environment: String) : KParcelable {

    val analyticsName: String
        get() = SupercellId.sharedServices.localAssets.instantDefaultEnglishString(StringLookup.a(5975) + game) ?: game

    /**
     * parse(String) splits on this same separator, so the two stay paired.
     */
    val app
        get() = "$game${StringLookup.a(4054)}$environment"

    override fun toString(): String {
        val sb = StringBuilder(StringLookup.a(5976))
        sb.append(game).append(StringLookup.a(5977))
        sb.append(environment).append(')')
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(game)
        dest.writeString(environment)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdApp> {
            override fun createFromParcel(parcel: Parcel): IdApp {
                // The !! operators throw on a null string, so the parcel must come from
                // writeToParcel.
                return IdApp(
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<IdApp?> {
                return arrayOfNulls(size)
            }
        }

        fun parse(string: String): IdApp {
            // limit = 2 keeps any later separators inside environment. Input with no separator
            // gives one part, so parts[1] throws IndexOutOfBoundsException.
            val parts = string.split(StringLookup.a(4054), limit = 2)
            return IdApp(
                    parts[0],
                    parts[1])
        }

        fun parse(strings: List<String>): List<IdApp> {
            // Any Exception from parse drops that entry, so the result can be shorter than the
            // input.
            return strings.mapNotNull {
                try {
                    parse(it)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
