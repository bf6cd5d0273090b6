/*
 * Turns a JSON response into a map from each listed account to the outcome of passing its entry to
 * SocialApiClient.handleResponse. Two sub-objects are read: one whose keys become AccountId values
 * and one whose keys become app accounts. A failure in one entry is captured as Either.Right, so
 * one bad entry does not stop the others from being processed.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.Either
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Maps every account entry of the response to either success or the error its entry raised.
 */
class SocialAccountsResponseHandler(
        @JvmField val socialApiClient: SocialApiClient
) : Lambda<Map<IdSocialAccount, Either<Boolean, Exception>>>(1), (JSONObject) -> (Map<IdSocialAccount, Either<Boolean, Exception>>)  {

    override fun invoke(json: JSONObject): Map<IdSocialAccount, Either<Boolean, Exception>> {
        // optJSONObject yields null when the key is absent or its value is not an object, and that
        // null becomes an empty map below.
        val scidOutcome = json.optJSONObject(StringLookup.get(3475))

        val scidResponses = if (scidOutcome != null) {
            scidOutcome.keys().asSequence().associate {
                val id = AccountId(it)
                val key: IdSocialAccount = IdSocialAccount.Scid(id)
                val value: Either<Boolean, Exception> = try {
                    // getJSONObject throws if the value is not an object; that exception, like any
                    // handleResponse failure, is caught and stored as Either.Right.
                    socialApiClient.handleResponse(scidOutcome.getJSONObject(it))
                    Either.Left(true)
                } catch (e: Exception) {
                    Either.Right(e)
                }
                key to value
            }
        } else {
            emptyMap()
        }

        val appOutcome = json.optJSONObject(StringLookup.get(3479))

        val appResponses = if (appOutcome != null) {
            appOutcome.keys().asSequence().associate {
                // The app is read again for every key rather than once per call.
                val app = SupercellId.sharedServices.configuration.app
                val key: IdSocialAccount = IdSocialAccount.AppAccount(
                        IdAppAccount(it, app)
                )
                val value: Either<Boolean, Exception> = try {
                    socialApiClient.handleResponse(appOutcome.getJSONObject(it))
                    Either.Left(true)
                } catch (e: Exception) {
                    Either.Right(e)
                }
                key to value
            }
        } else {
            emptyMap()
        }

        // Where a key appears in both maps, the app-account entry wins.
        return scidResponses + appResponses
    }
}
