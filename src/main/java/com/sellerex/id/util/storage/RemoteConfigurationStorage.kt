/*
 * Keeps the remote configuration in a Storage, seeded from shared preferences at construction and
 * handed to SaveRemoteConfigurationAction through task whenever an action replaces one
 * configuration with a different one.
 */
package com.sellerex.id.util.storage

import android.content.Context

import com.sellerex.id.util.RemoteConfiguration
import com.sellerex.id.util.task

import app.classify.ProfileAndAssetsAction
import app.storage.RemoteConfigurationActionBase
import app.storage.SaveRemoteConfigurationAction

import org.json.JSONException
import org.json.JSONObject

class RemoteConfigurationStorage(val context: Context) : Storage<RemoteConfiguration>() {
    init {
        loadFromPersistentStorage()
    }

    class Action {
        data class ResetTo(
                val state: RemoteConfiguration?
        ): RemoteConfigurationActionBase() {
            override fun invoke(configuration: RemoteConfiguration?) = state
        }
    }

    /**
     * Stored JSON that is missing or unparsable falls back to an empty object, so a
     * RemoteConfiguration is always built, though its version may be null; the old state is null
     * here, so onStateChanged does not save it back.
     */
    private fun loadFromPersistentStorage() {
        val pref = context.getSharedPreferences(SaveRemoteConfigurationAction.preferencesName(), Context.MODE_PRIVATE)
        val persistedJsonString = pref.getString(SaveRemoteConfigurationAction.valuesKey(), null)
        var jsonObject: JSONObject
        try {
            jsonObject = if (persistedJsonString != null) JSONObject(persistedJsonString) else JSONObject()
        } catch (jex: JSONException) {
            jsonObject = JSONObject()
        }
        val prefState = RemoteConfiguration(jsonObject, pref.getString(SaveRemoteConfigurationAction.versionKey(), null))
        action(Action.ResetTo(prefState))
    }

    private fun saveToPersistentStorage(configuration: RemoteConfiguration) {
        task(SaveRemoteConfigurationAction(this, configuration))
    }

    fun clear() {
        action(Action.ResetTo(null))
        task(ProfileAndAssetsAction(this, 2))
    }

    fun reset(configuration: RemoteConfiguration) {
        action(Action.ResetTo(configuration))
    }

    /**
     * A save needs both states non-null and unequal, so the initial load (old null) and clear (new
     * null) never write.
     */
    override fun onStateChanged(old: RemoteConfiguration?, new: RemoteConfiguration?) {
        if (old != null && new != null && old != new) {
            saveToPersistentStorage(new)
        }
    }
}
