package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.provider.Settings
import com.sellerex.id.SupercellId
import com.sellerex.id.util.fail
import java.io.InputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * Base of the account servers' clients. post() sends a form-encoded body and get() a plain GET
 * under [baseUrl], both with the bearer of [bearer] (PostRequestCoroutine, BaseApiGetCoroutine).
 * A 401 for a session token is reported to the services, which renew the session or forget the
 * account. Responses carry an ok flag and, on failure, an error string (see [handleResponse]).
 */
open class BaseApiClient(baseUrl: String, bearer: BearerProvider) {
    var baseUrl: String = baseUrl
        private set
    var bearer: BearerProvider = bearer
        private set

    /**
     * Points the client at another server or account. Requests already started keep the values
     * they started with.
     */
    fun updateInternal(baseUrl: String, bearer: BearerProvider) {
        this.baseUrl = baseUrl
        this.bearer = bearer
    }

    /**
     * Posts [params] as a form to [path]. A non-null [bearer] is sent instead of the provider's.
     */
    fun post(path: String, params: Map<String, String>? = null, bearer: String? = null): Deferred<JSONObject> {
        val provider = this.bearer
        return GlobalScope.async(Dispatchers.IO) {
            PostRequestCoroutine(bearer, provider, this@BaseApiClient, path, params ?: emptyMap()).run(this) as JSONObject
        }.fail { onRequestFailed(provider, it) }
    }

    /**
     * GETs [path] and hands the response body to [handler], whose result the promise yields.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(path: String, handler: (InputStream) -> Any?): Deferred<T> {
        val provider = this.bearer
        return GlobalScope.async(Dispatchers.IO) {
            BaseApiGetCoroutine(provider, this@BaseApiClient, path, handler).run(this) as T
        }.fail { onRequestFailed(provider, it) }
    }

    private fun onRequestFailed(provider: BearerProvider, e: Exception) {
        if (e is UnauthorizedTokenException && provider is BearerProvider.SessionToken) {
            SupercellId.sharedServices.onUnauthorizedSessionToken(provider.scidToken, e.bearer)
        }
    }

    /**
     * The form body: URL-encoded key=value pairs joined by '&'.
     */
    fun queryString(params: Map<String, String>): String =
        params.entries.joinToString("&") { QueryParamEncoder.entryEncoder(it) as String }

    /**
     * Returns [response] when its ok flag is set; otherwise throws its error as [ApiError].
     */
    @Throws(ApiError::class)
    fun handleResponse(response: JSONObject): JSONObject {
        if (response.optBoolean(StringLookup.get(8041))) {
            return response
        }
        throw ApiError(response.optString(StringLookup.get(8043), StringLookup.get(8044)))
    }

    /**
     * Checks [response] as [handleResponse] does and returns its data object.
     */
    @Throws(ApiError::class)
    fun handleResponseData(response: JSONObject): JSONObject = handleResponse(response).data

    /**
     * Checks [response] as [handleResponse] does and returns its data as JSON text ("{}" when it
     * has none), for the caller to parse as an object or an array.
     */
    @Throws(ApiError::class)
    fun defaultResponseHandler(response: JSONObject): String =
        handleResponse(response).opt(StringLookup.get(8042))?.takeIf { it != JSONObject.NULL }?.toString() ?: "{}"

    companion object {
        private var cachedAndroidId: String? = null

        /**
         * The device's Android ID, sent with every request once the SDK has a context.
         */
        val androidId: String?
            get() = cachedAndroidId ?: SupercellId.weakContext?.get()?.let {
                Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
            }?.also { cachedAndroidId = it }

        @JvmName("readAndroidId")
        fun getAndroidId(): String? = androidId
    }
}

/**
 * The data object of a checked response.
 */
internal val JSONObject.data: JSONObject
    get() = getJSONObject(StringLookup.get(8042))
