/*
 * Models one system entry with a name, a new flag, optional links and an optional season, and
 * converts it to and from JSON and Android Parcels. A JSON array goes through parse, which hands
 * each object to the JSON constructor, and toJSONObject writes the fields back using keys from
 * StringLookup. The Parcel constructor and writeToParcel must keep one field order, and CREATOR
 * rebuilds instances through that constructor. The two derived names are looked up in the shared
 * local assets on every access, using a looked-up prefix joined to name.
 */
package com.sellerex.id.model

import app.nativebridge.StringLookup
import android.os.Parcel
import android.os.Parcelable
import com.sellerex.id.SupercellId
import com.sellerex.id.util.KParcelable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * As a data class, equality, hashCode and copy cover only the six constructor properties;
 * analyticsName and comparableName are recomputed getters and play no part in them.
 */
data class IdSystem(
    val name: String,
    val isNew: Boolean,
    val appStoreLink: String?,
    val deepLink: String?,
    val seasonPassDeepLink: String?,
    val season: IdSeason?
) : KParcelable {

    /**
     * Default-English rendering of [name] for analytics, falling back to [name] itself.
     */
    val analyticsName: String
        get() = SupercellId.sharedServices.localAssets.instantDefaultEnglishString(StringLookup.get(7380) + name)
            ?: name

    /**
     * Current-locale rendering of [name], with a fixed fallback when no string is available.
     */
    val comparableName: String
        get() = SupercellId.sharedServices.localAssets.instantString(StringLookup.get(7381) + name)
            ?: StringLookup.get(7382)

    companion object {
        // JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for it when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<IdSystem> = object : Parcelable.Creator<IdSystem> {
            override fun createFromParcel(parcel: Parcel): IdSystem = IdSystem(parcel)

            override fun newArray(size: Int): Array<IdSystem?> = arrayOfNulls(size)
        }

        /** Parses the array, skipping entries that are not JSON objects. */
        fun parse(array: JSONArray): List<IdSystem> =
            (0 until array.length())
                .mapNotNull { array.optJSONObject(it)?.let { IdSystem(it) } }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; the non-null assertion throws
     * if the name string is null, and any nonzero int reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(IdSeason::class.java.classLoader)
    )

    // Missing or mistyped optional fields become null; isNew defaults to false.
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        name = json.getString(kotlin.run {
            // The required name key is built one character at a time, each derived by XOR from an
            // earlier one, then interned; getString throws JSONException when the key is missing,
            // and parse does not catch it, so one such entry fails the whole list.
            val cs = CharArray(6)
            cs[3] = (0xfffffff8.toInt() xor 0xffffff8c.toInt()).toChar()
            cs[5] = (cs[3].code xor 0x19).toChar()
            cs[0] = (cs[5].code xor 0x1e).toChar()
            cs[2] = (cs[5].code xor 0x1e).toChar()
            cs[1] = (cs[3].code xor 0xd).toChar()
            cs[4] = (cs[1].code xor 0x1c).toChar()
            String(cs).intern()
        }),
        isNew = json.opt(kotlin.run {
            // Only a real JSON boolean counts: a missing key, JSON null or a string such as "true"
            // all give false, because the safe cast to Boolean fails.
            val cs = CharArray(3)
            cs[0] = (0x7827 xor 0x7849).toChar()
            cs[1] = (cs[0].code xor 0xb).toChar()
            cs[2] = (cs[0].code xor 0x19).toChar()
            String(cs).intern()
        }).let { if (it == null || it == JSONObject.NULL) false else (it as? Boolean) ?: false },
        appStoreLink = json.optJSONObject(kotlin.run {
            // The link is read two levels deep: the outer key must hold a JSON object and the
            // inner key a string, otherwise the field is null, so an inner value of 5 yields null.
            val cs = CharArray(13)
            cs[4] = (0xffffd404.toInt() xor 0xffffd470.toInt()).toChar()
            cs[0] = (cs[4].code xor 0x15).toChar()
            cs[2] = (cs[4].code xor 4).toChar()
            cs[3] = (cs[2].code xor 0x23).toChar()
            cs[8] = (cs[3].code xor 0x1f).toChar()
            cs[10] = (cs[2].code xor 0x1e).toChar()
            cs[9] = (cs[2].code xor 0x19).toChar()
            cs[7] = (cs[4].code xor 0x11).toChar()
            cs[6] = (cs[3].code xor 0x21).toChar()
            cs[11] = (cs[10].code xor 5).toChar()
            cs[12] = (cs[9].code xor 0x1a).toChar()
            cs[1] = (cs[12].code xor 3).toChar()
            cs[5] = (cs[8].code xor 0x23).toChar()
            String(cs).intern()
        })?.opt(kotlin.run {
            val cs = CharArray(7)
            cs[4] = (0xffff8d8f.toInt() xor 0xffff8de0.toInt()).toChar()
            cs[6] = (cs[4].code xor 0xb).toChar()
            cs[2] = (cs[6].code xor 0).toChar()
            cs[3] = (cs[6].code xor 0x16).toChar()
            cs[1] = (cs[3].code xor 0x1c).toChar()
            cs[0] = (cs[6].code xor 5).toChar()
            cs[5] = (cs[6].code xor 0xd).toChar()
            String(cs).intern()
        })?.takeIf { it != JSONObject.NULL } as? String,
        deepLink = json.opt(kotlin.run {
            // JSON null is filtered before the safe cast, and a non-string value such as a number
            // also ends up null rather than throwing.
            val cs = CharArray(8)
            cs[7] = (0xffffb569.toInt() xor 0xffffb502.toInt()).toChar()
            cs[3] = (cs[7].code xor 0x1b).toChar()
            cs[0] = (cs[7].code xor 0xf).toChar()
            cs[1] = (cs[7].code xor 0xe).toChar()
            cs[6] = (cs[7].code xor 5).toChar()
            cs[5] = (cs[7].code xor 2).toChar()
            cs[4] = (cs[7].code xor 7).toChar()
            cs[2] = (cs[0].code xor 1).toChar()
            String(cs).intern()
        })?.takeIf { it != JSONObject.NULL } as? String,
        seasonPassDeepLink = json.opt(kotlin.run {
            val cs = CharArray(18)
            cs[3] = (0x287d xor 0x280e).toChar()
            cs[2] = (cs[3].code xor 0x12).toChar()
            cs[12] = (cs[3].code xor 0x16).toChar()
            cs[4] = (cs[2].code xor 0xe).toChar()
            cs[1] = (cs[12].code xor 0).toChar()
            cs[14] = (cs[2].code xor 0xd).toChar()
            cs[15] = (cs[1].code xor 0xc).toChar()
            cs[9] = (cs[12].code xor 0x16).toChar()
            cs[11] = (cs[14].code xor 9).toChar()
            cs[8] = (cs[11].code xor 0x16).toChar()
            cs[17] = (cs[12].code xor 0xe).toChar()
            cs[10] = (cs[9].code xor 0x37).toChar()
            cs[6] = (cs[8].code xor 0x23).toChar()
            cs[0] = (cs[14].code xor 0x1f).toChar()
            cs[13] = (cs[0].code xor 3).toChar()
            cs[5] = (cs[6].code xor 0x3e).toChar()
            cs[16] = (cs[8].code xor 0x1d).toChar()
            cs[7] = (cs[6].code xor 0x31).toChar()
            String(cs).intern()
        })?.takeIf { it != JSONObject.NULL } as? String,
        season = json.optJSONObject(kotlin.run {
            // A season is built only when the key holds a nested object; any other value leaves
            // season null.
            val cs = CharArray(6)
            cs[2] = (0x32d0 xor 0x32b1).toChar()
            cs[3] = (cs[2].code xor 0x12).toChar()
            cs[1] = (cs[2].code xor 4).toChar()
            cs[5] = (cs[1].code xor 0xb).toChar()
            cs[4] = (cs[2].code xor 0xe).toChar()
            cs[0] = (cs[4].code xor 0x1c).toChar()
            String(cs).intern()
        })?.let { IdSeason(it) }
    )

    /**
     * Builds a fresh object on each call; name and isNew are always written, even when isNew is
     * false.
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject = JSONObject().apply {
        put(StringLookup.get(7383), name)
        put(StringLookup.get(7384), isNew)
        // Nests the link in a one-entry object, the same two-level shape the JSON constructor
        // reads, and leaves the outer object out when the link is null.
        if (appStoreLink != null) {
            put(StringLookup.get(7386), JSONObject().apply { put(StringLookup.get(7385), appStoreLink) })
        }
        // putOpt leaves the key out when the value is null
        putOpt(StringLookup.get(7387), deepLink)
        putOpt(StringLookup.get(7388), seasonPassDeepLink)
        // The season serializes itself through its own toJSONObject.
        putOpt(StringLookup.get(7389), season?.toJSONObject())
    }

    /**
     * A field added here must be read at the same position in the Parcel constructor, because
     * Parcel values carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(appStoreLink)
        parcel.writeString(deepLink)
        parcel.writeString(seasonPassDeepLink)
        parcel.writeParcelable(season, flags)
    }
}
