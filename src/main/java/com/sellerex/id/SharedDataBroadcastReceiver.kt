/*
 * Handles a broadcast carrying a PendingIntent by passing it, together with the loaded shared-data
 * whitelist, to SharedDataIntentCallback, or by firing it directly. Also checks another package's
 * signing certificates against an expected colon-separated digest string. validatePackage fetches
 * the signers, digests each one with getSHA256 and formats the result with toHexStringWithColons
 * before comparing. requestSharedData chains a SharedDataRequester after the whitelist loads.
 */
package com.sellerex.id

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sellerex.id.util.fail
import com.sellerex.id.util.success
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.nativebridge.StringLookup
import com.sellerex.id.util.thenAsync
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Deferred
import java.security.MessageDigest

internal class SharedDataBroadcastReceiver : BroadcastReceiver() {

    /**
     * Any exception, such as a malformed extra, is swallowed, so the receiver does not crash the
     * process; in that case the PendingIntent may go unsent.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val pi = intent.getParcelableExtra<PendingIntent>(StringLookup.get(2299))
            if (pi == null) {
                return
            }
            val title = intent.getStringExtra(StringLookup.get(2300))
            pi.toString()

            // creatorPackage names the package that created the PendingIntent. When it is null,
            // the intent is sent at once and the whitelist step is skipped.
            val sentFromPackage = pi.creatorPackage
            if (sentFromPackage == null) {
                pi.send()
                return
            }
            // On success the callback is built from the creator package, context, optional title
            // and PendingIntent, then invoked with the whitelist. On failure the PendingIntent is
            // sent directly.
            SharedDataWhitelist.getInstance(context).whitelist
                    .success { SharedDataIntentCallback(sentFromPackage, context, title, pi)(it) }
                    .fail { pi.send() }
        } catch (e: Exception) {
            // ignored
        }
    }
}

/**
 * A 16-entry character table indexed by a 4-bit value from 0 to 15. It is built once, when the
 * file loads, by a seeded XOR chain, then interned and turned back into a CharArray.
 */
private val hexArray: CharArray = run {
    val cs = CharArray(16)
    cs[11] = (0xffff931a.toInt() xor 0xffff9358.toInt()).toChar()
    cs[3] = (cs[11].code xor 0x71).toChar()
    cs[5] = (cs[3].code xor 6).toChar()
    cs[15] = (cs[3].code xor 0x75).toChar()
    cs[10] = (cs[5].code xor 0x74).toChar()
    cs[12] = (cs[3].code xor 0x70).toChar()
    cs[9] = (cs[3].code xor 0xa).toChar()
    cs[1] = (cs[9].code xor 8).toChar()
    cs[4] = (cs[15].code xor 0x72).toChar()
    cs[0] = (cs[3].code xor 3).toChar()
    cs[2] = (cs[9].code xor 0xb).toChar()
    cs[6] = (cs[5].code xor 3).toChar()
    cs[8] = (cs[1].code xor 9).toChar()
    cs[14] = (cs[2].code xor 0x77).toChar()
    cs[13] = (cs[11].code xor 6).toChar()
    cs[7] = (cs[5].code xor 2).toChar()
    String(cs).intern().toCharArray()
}

/**
 * Requests signing info with GET_SIGNING_CERTIFICATES and returns the APK content signers. An
 * unknown package makes getPackageInfo throw, and validatePackage catches that.
 */
private fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature> =
    manager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.apkContentsSigners

private fun getSHA256(signature: Signature): ByteArray = MessageDigest.getInstance(StringLookup.lookup(1939)).digest(signature.toByteArray())

/**
 * Each byte takes two table characters plus a separator, minus one because there is no trailing
 * colon. For example, bytes 0x0A,0xFF give 5 chars: hexArray[0], hexArray[10], ':', hexArray[15],
 * hexArray[15]. An empty array would request size -1, and the allocation would throw.
 */
private fun toHexStringWithColons(bytes: ByteArray): String {
    val hexChars = CharArray(bytes.size * 3 - 1)
    for(i in bytes.indices) {
        // Masking with 0xFF maps signed bytes to 0..255, so v/16 and v%16 both fall in 0..15.
        val v = bytes[i].toInt() and 0xFF
        hexChars[i * 3] = hexArray[v / 16]
        hexChars[i * 3 + 1] = hexArray[v % 16]
        if(i<bytes.size-1)
            hexChars[i*3+2] = ':'
    }
    return String(hexChars)
}

/**
 * Returns true when any signer's formatted digest equals expectedSignature exactly, including case
 * and colons. Any exception is logged as a warning and yields false.
 */
internal fun validatePackage(context: Context, packageName: String, expectedSignature: String): Boolean {
    try {
        val signatures = getPackageSignatures(context.packageManager, packageName)
        return signatures.any { signature ->
            val signatureHash = toHexStringWithColons(getSHA256(signature))
            signatureHash == expectedSignature
        }
    } catch (e: Exception) {
        SentryLogcatAdapter.w(StringLookup.lookup(1945), StringLookup.lookup(1944) + packageName + ' ' + e)
    }
    return false
}


/**
 * Returns a Deferred that completes with the requester's result once the whitelist has loaded.
 */
fun requestSharedData(context: Context, query: String): Deferred<List<String>> {
    return SharedDataWhitelist.getInstance(context).getWhitelist().thenAsync(SharedDataRequester(context, query))
}
