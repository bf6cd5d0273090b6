/*
 * Fetches a reCAPTCHA client for siteKey and stores it as recaptchaClient for executeLambda; on
 * failure the stored client stays unchanged.
 */
package weltevel

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.sellerex.id.weltevel.WelteVelClient

internal suspend fun WelteVelClient.updateInternalLambda(application: Application) {
	Recaptcha.getClient(application, siteKey).run {
		onSuccess { client ->
			this@updateInternalLambda.recaptchaClient = client
		}

		onFailure { exception ->
			exception.toString()
		}
	}
}
