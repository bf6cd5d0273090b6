/*
 * Posts to a path read from StringLookup with the stored headers, and routes the JSON result into
 * responsePromise through JsonSuccessCallback and JsonErrorCallback. A non-null argument adds two
 * more header entries, the argument itself and accountId; a null argument sends headers unchanged.
 */
package com.sellerex.id.api

import app.concurrency.CancellablePromise
import com.sellerex.id.util.subscribe
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import app.nativebridge.StringLookup

class IngameAccountPostCall(
    val client: IngameAccountApiClient,
    val headers: Map<String, String>,
    val accountId: String,
    responsePromise: CancellablePromise<JSONObject>
) : Lambda<Unit>(1), Function1<String?, Unit> {

    val responsePromise: CancellablePromise<JSONObject> = responsePromise

    override fun invoke(inputKey: String?) {
        var frameHeaders = headers
        val path = StringLookup.get(6175)
        if (inputKey != null) {
            val key = StringLookup.get(6176)
            val acKey = StringLookup.get(6177)
            val inputHeaders = mapOf(key to inputKey, acKey to accountId)
            // Map plus keeps the right-hand value on a key clash, so these two entries replace any
            // same-named ones from headers, and headers itself is left unmodified.
            val summedHeaders = headers + inputHeaders
            frameHeaders = summedHeaders
        }
        client.post(path, frameHeaders).subscribe(
            JsonSuccessCallback(responsePromise),
            JsonErrorCallback(responsePromise)
        )
    }
}
