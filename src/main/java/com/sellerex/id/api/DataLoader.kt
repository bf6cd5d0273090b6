/*
 * Holds two one-argument jobs picked by kind: kind 0 accepts a JSONObject and returns true. Any
 * other kind fetches data from a base URL and chains it, using then, with an OnboardingLoader for
 * the same URL.
 */
package com.sellerex.id.api

import com.sellerex.id.ui.onboarding.OnboardingLoader
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.StreamReader
import com.sellerex.id.util.then
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class DataLoader(@JvmField val kind: Int) : Lambda<Any?>(1), (Any) -> Any? {
    override fun invoke(json: Any): Any? = when (kind) {
        0 -> {
            json as JSONObject; true
        }
        else -> {
            val baseUrl = json as String
            then(NetworkUtil.getData(baseUrl, true, StreamReader.responseReader),
                    OnboardingLoader(baseUrl, 1))
        }
    }

    companion object {
        @JvmField
        val jsonChecker = DataLoader(0)
        @JvmField
        val dataLoader = DataLoader(1)
    }
}
