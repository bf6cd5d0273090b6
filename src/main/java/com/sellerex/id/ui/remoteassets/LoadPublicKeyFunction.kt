package com.sellerex.id.ui.remoteassets

import android.util.Base64
import io.sentry.android.core.SentryLogcatAdapter
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

internal class LoadPublicKeyFunction(private val owner: PublicKeyConfig) : () -> PublicKey? {

    override fun invoke() = try {
        KeyFactory.getInstance(gwy.e_2.a(3438))
            .generatePublic(X509EncodedKeySpec(Base64.decode(owner.encodedKey, Base64.DEFAULT)))
    } catch (ex: Exception) {
        SentryLogcatAdapter.e(
            gwy.e_2.a(3440),
            gwy.e_2.a(3439) + owner.encodedKey,
            ex
        )
        null
    }
}
