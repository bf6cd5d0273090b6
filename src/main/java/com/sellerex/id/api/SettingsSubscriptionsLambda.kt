/*
 * Three shared callbacks chosen by kind. Kind 0 pulls a JSONArray out of a JSONObject. Kind 1 asks
 * a SettingsSubscriptionsTabFragment to refresh and returns Unit. Any other kind returns whether a
 * View is an EditText.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.view.View
import android.widget.EditText
import com.sellerex.id.ui.settings.SettingsSubscriptionsTabFragment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class SettingsSubscriptionsLambda(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            // getJSONArray throws JSONException when the key is missing or its value is not an
            // array.
            0 -> (param as JSONObject).getJSONArray(StringLookup.get(619))
            1 -> {
                (param as SettingsSubscriptionsTabFragment).updateSettings()
                Unit
            }
            else -> {
                val view = param as View
                // The Boolean result lets this instance work as a filter predicate over views.
                view is EditText
            }
        }
    }

    companion object {
        @JvmField
        val arrayExtractor = SettingsSubscriptionsLambda(0)
        @JvmField
        val settingsUpdater = SettingsSubscriptionsLambda(1)
        @JvmField
        val editTextPredicate = SettingsSubscriptionsLambda(2)
    }
}
