/*
 * Returns the nested JSONObject stored under a key supplied by StringLookup; org.json's
 * getJSONObject throws JSONException when it is missing.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

internal object JsonDataExtractor : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(jsonObject: Any): Any {
        return (jsonObject as JSONObject).getJSONObject(StringLookup.lookup(5839))
    }
}
