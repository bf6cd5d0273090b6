/*
 * Builds an object on demand, with the integer given at construction choosing what kind. Type 0
 * builds an HTTP client, type 1 builds one fragment, and every other type builds the young-player
 * fragment. Each invoke creates a new instance.
 */
package com.sellerex.id.api

import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionEnterEmailPinPageFragment
import com.sellerex.id.ui.youngplayer.login.YoungPlayerLoginConfirmPageFragment
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

class LazyObjectFactory(private val type: Int) : Lambda<Any>(0), Function0<Any> {
	override fun invoke(): Any =
		when (type) {
			// Connect timeout and ping interval are both set to 10 seconds.
			0 -> OkHttpClient.Builder()
				.connectTimeout(10, TimeUnit.SECONDS)
				.pingInterval(10, TimeUnit.SECONDS)
				.build()

			1 -> EnableAccountProtectionEnterEmailPinPageFragment()

			else -> YoungPlayerLoginConfirmPageFragment()
		}

	companion object {
		val httpClient: LazyObjectFactory = LazyObjectFactory(0)
		val protectionFragment: LazyObjectFactory = LazyObjectFactory(1)
		val youngPlayerFragment: LazyObjectFactory = LazyObjectFactory(2)
	}

}
