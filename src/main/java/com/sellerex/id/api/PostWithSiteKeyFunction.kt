/*
 * Function value that takes an optional token and posts four fixed optional fields, the token and
 * a site key to the account client. The result or error is forwarded into the supplied promise.
 * The site key is read from the shared services only when a token is present.
 */
package com.sellerex.id.api

import app.concurrency.CancellablePromise
import app.concurrency.CompletablePromise
import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.util.mapOfValueNotNull
import com.sellerex.id.util.subscribe
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class PostWithSiteKeyFunction(
   @JvmField val accountClient: AccountApiClient,
   @JvmField val firstValue: String?,
   @JvmField val secondValue: String?,
   @JvmField val thirdValue: String?,
   @JvmField val fourthValue: String?,
   promise: CompletablePromise<JSONObject>
) : Lambda<Unit>(1), Function1<String?, Unit> {
   /**
    * Kept as the cancellable view of the completable promise that both callbacks settle.
    */
   @JvmField val promise: CancellablePromise<JSONObject> = promise

   override fun invoke(token: String?) {
      // The site key is only sent along with a token.
      val siteKey: String? = if (token != null) {
         SupercellId.sharedServices.welteVel.siteKey
      } else {
         null
      }

      accountClient.post(
         StringLookup.get(3231),
         mapOfValueNotNull(
            Pair(StringLookup.get(3232), firstValue),
            Pair(StringLookup.get(3233), secondValue),
            Pair(StringLookup.get(3234), thirdValue),
            Pair(StringLookup.get(3235), fourthValue),
            Pair(StringLookup.get(3236), token),
            Pair(StringLookup.get(3237), siteKey)
         )
      ).subscribe(JsonSuccessCallback(promise), JsonErrorCallback(promise))
   }
}
