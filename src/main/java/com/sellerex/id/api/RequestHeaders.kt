package com.sellerex.id.api

import android.os.Build
import com.sellerex.id.IdConfiguration
import com.sellerex.id.SupercellId
import java.util.Locale

// Values of the headers every request and the websocket's client token carry. The code calls each
// in two forms, so both are declared.

/**
 * The configured language as a BCP 47 tag ("en", "pt-BR").
 */
fun getAcceptLanguage(locale: Locale): String = locale.toLanguageTag()

@JvmName("acceptLanguageOf")
fun Locale.getAcceptLanguage(): String = getAcceptLanguage(this)

/**
 * Names the game, the SDK version with the game's suffix, and the device.
 */
fun getUserAgent(configuration: IdConfiguration): String =
    "${configuration.game}/${SupercellId.versionString}${configuration.versionSuffix} " +
        "(${Build.MANUFACTURER} ${Build.MODEL}; ${Build.VERSION.RELEASE})"

@JvmName("userAgentOf")
fun IdConfiguration.getUserAgent(): String = getUserAgent(this)
