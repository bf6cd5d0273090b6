/*
 * Decodes the Base64 key text of a PublicKeyConfig into an X.509 public key using the named
 * KeyFactory algorithm.
 */
package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.util.Base64
import io.sentry.android.core.SentryLogcatAdapter
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

internal class LoadPublicKeyFunction(private val owner: PublicKeyConfig) : () -> PublicKey? {

    /**
     * Any decoding or key error is logged together with the key text and yields null instead of
     * throwing.
     */
    override fun invoke() = try {
        KeyFactory.getInstance(StringLookup.get(3438))
            .generatePublic(X509EncodedKeySpec(Base64.decode(owner.encodedKey, Base64.DEFAULT)))
    } catch (ex: Exception) {
        SentryLogcatAdapter.e(
            StringLookup.get(3440),
            StringLookup.get(3439) + owner.encodedKey,
            ex
        )
        null
    }
}
