/*
 * Posts the stored params through the client when invoked with an optional token, and forwards the
 * JSON result or the error into the callback promise.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import app.concurrency.CancellablePromise
import com.sellerex.id.util.subscribe
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class IngameAccountPostRequest(
    @JvmField val client: IngameAccountApiClient,
    @JvmField val params: Map<String, String>,
    @JvmField val useToken: Boolean,
    @JvmField val token: String,
    callback: CancellablePromise<JSONObject>
) : Lambda<Unit>(1), Function1<String?, Unit> {
    @JvmField val callback: CancellablePromise<JSONObject> = callback

    override fun invoke(nullabletoken: String?) {
        var addtional = params
        // With a token, two extra entries are added, the incoming token and the constructor's
        // token; with null, params are sent unchanged. Map plus lets added keys replace same-named
        // ones.
        if (nullabletoken != null) {
            addtional = params + mapOf(Pair(StringLookup.get(4952), nullabletoken), Pair(StringLookup.get(4953), token))
        }
        val tag: String?
        if (useToken) {
            tag = StringLookup.get(4954)
        } else {
            tag = null
        }
        client.post(StringLookup.get(4955), addtional, tag).subscribe(JsonSuccessCallback(callback), JsonErrorCallback(callback))
    }
}
