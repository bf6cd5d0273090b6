/*
 * Asks the stored reCAPTCHA client for a LOGIN token and completes the promise with it, or with
 * null when execution fails.
 */
package weltevel

import com.google.android.recaptcha.RecaptchaAction
import com.sellerex.id.SupercellId
import com.sellerex.id.weltevel.WelteVelClient
import com.sellerex.id.util.RemoteConfigurationKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

internal suspend fun WelteVelClient.executeLambda(promise: CompletableDeferred<String?>) {
	recaptchaClient?.let { client ->
		client.execute(RecaptchaAction.LOGIN).run {
			onSuccess { token ->
				promise.complete(token)
			}
			onFailure { exception ->
				exception.toString()
				promise.complete(null)
			}
		}
	}

	// Falls back to a null token once the configured timeout has passed
	delay(SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.RECAPTCHA_TIMEOUT) ?: 5000L)

	// With no client set, the promise stays open through the whole delay and is completed with
	// null here.
	if (!promise.isCompleted) {
		promise.complete(null)
	}
}
