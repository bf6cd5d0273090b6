/*
 * Holds a start and end date and moves them between JSON, parcels and back. The JSON constructor
 * reads two millisecond longs under keys it assembles at runtime, while toJSONObject writes under
 * keys from StringLookup. The parcel form is two longs, start then end, read in that order by the
 * Parcel constructor.
 */
package com.sellerex.id.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.nativebridge.StringLookup
import com.sellerex.id.util.KParcelable
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * Because this is a data class, equality and hashCode compare the two Date values.
 */
data class IdSeason(val start: Date, val end: Date) : KParcelable {

    // JSON keys are assembled from XOR-encoded characters
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        Date(json.getLong(0xFFFFD409L.xor(0xFFFFD464L).toInt().toChar().let {
            // Builds a nine-character key. Each slot is derived from a slot set before it, so
            // reordering these set calls would change the key.
            CharArray(9).apply {
                set(7, it)
                set(2, get(7).code.xor(12).toChar())
                set(3, get(2).code.xor(19).toChar())
                set(4, get(3).code.xor(6).toChar())
                set(1, get(3).code.xor(6).toChar())
                set(8, get(4).code.xor(17).toChar())
                set(6, get(4).code.xor(29).toChar())
                set(5, get(1).code.xor(32).toChar())
                set(0, get(1).code.xor(7).toChar())
            }
        }.concatToString().intern())),
        Date(json.getLong(0xFFFFD66DL.xor(0xFFFFD603L).toInt().toChar().let {
            // Builds a seven-character key for the end date in the same chained way, where each
            // slot depends on an earlier one.
            CharArray(7).apply {
                set(1, it)
                set(2, get(1).code.xor(10).toChar())
                set(4, get(2).code.xor(13).toChar())
                set(6, get(4).code.xor(12).toChar())
                set(0, get(4).code.xor(12).toChar())
                set(3, get(1).code.xor(58).toChar())
                set(5, get(3).code.xor(57).toChar())
            }
        }.concatToString().intern())))

    /**
     * Reads start then end, mirroring the order used in writeToParcel.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        Date(parcel.readLong()),
        Date(parcel.readLong()))

    /**
     * Only the millisecond values are stored, and the Dates are rebuilt from them when the parcel
     * is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(start.time)
        parcel.writeLong(end.time)
    }

    /**
     * Writes each date as its millisecond long, the form the JSON constructor reads with getLong.
     * Each put returns the same object, so the calls chain.
     */
    @Throws(JSONException::class)
    fun toJSONObject() = JSONObject()
        .put(StringLookup.lookup(7516), start.time)
        .put(StringLookup.lookup(7517), end.time)

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdSeason> {
            override fun createFromParcel(parcel: Parcel) = IdSeason(parcel)
            override fun newArray(size: Int) = arrayOfNulls<IdSeason>(size)
        }
    }
}
