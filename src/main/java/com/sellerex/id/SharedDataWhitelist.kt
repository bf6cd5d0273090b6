package com.sellerex.id

import app.nativebridge.StringLookup
import android.content.Context
import com.sellerex.id.util.SingletonHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONException
import org.json.JSONObject

/**
 * The apps that may share account data with this one, each with the SHA-256 of its signing
 * certificate, as the last verified asset manifest listed them; kept on the device until the next
 * manifest.
 */
internal class SharedDataWhitelist private constructor(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences(StringLookup.get(8150), Context.MODE_PRIVATE)

    @Volatile
    private var current: Deferred<Map<String, String>> = GlobalScope.async(Dispatchers.IO) { load() }

    /**
     * Package name to signature; empty until a manifest listed some.
     */
    fun getWhitelist(): Deferred<Map<String, String>> = current

    @get:JvmName("whitelistValue")
    val whitelist: Deferred<Map<String, String>>
        get() = getWhitelist()

    /**
     * Takes the apps of a verified manifest and keeps them.
     */
    fun update(apps: JSONObject) {
        current = CompletableDeferred(parse(apps))
        preferences.edit().putString(StringLookup.get(8151), apps.toString()).apply()
    }

    private fun load(): Map<String, String> =
        try {
            preferences.getString(StringLookup.get(8151), null)?.let { parse(JSONObject(it)) } ?: emptyMap()
        } catch (e: JSONException) {
            emptyMap()
        }

    private fun parse(apps: JSONObject): Map<String, String> =
        apps.keys().asSequence().mapNotNull { app -> (apps.opt(app) as? String)?.let { app to it } }.toMap()

    companion object : SingletonHolder<SharedDataWhitelist, Context>(::SharedDataWhitelist) {
        fun clearPersistentStorage(context: Context) {
            context.getSharedPreferences(StringLookup.get(8150), Context.MODE_PRIVATE).edit().clear().apply()
            getInstance(context).current = CompletableDeferred(emptyMap())
        }
    }
}
