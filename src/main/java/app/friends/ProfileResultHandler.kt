/*
 * Callback whose variant picks between two roles. For a nonzero variant the argument is an
 * Exception. Its message is logged to Sentry under a prefix and tag assembled from character
 * arrays, and the NewGameAnimationView's animationComplete is then completed exceptionally with
 * that same exception. Variant 0 reads the argument as nullable ProfileData. While the fragment is
 * added, it loads the QR bitmap, passes it to QrCodeBinder through successUiWith, and refreshes
 * the unseen friend count.
 */
package app.friends

import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.profile.NewGameAnimationView
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.successUiWith
import com.sellerex.id.util.storage.ProfileData
import io.sentry.android.core.SentryLogcatAdapter

class ProfileResultHandler(
    @JvmField val target: Any,
    @JvmField val variant: Int
) : Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        // variant 0 shows the profile's QR code, any other value reports a failure
        if (variant != 0) {
            val profile = p1 as Exception
            val prefixChars = CharArray(7)
            // Each element comes from XOR with a constant or with an element set earlier, so these
            // assignments must keep their order.
            prefixChars[4] = (0xffffcc9f xor 0xffffcced).toInt().toChar()
            prefixChars[6] = (prefixChars[4].code xor 0x52).toChar()
            prefixChars[0] = (prefixChars[6].code xor 0x45).toChar()
            prefixChars[5] = (prefixChars[6].code xor 0x1a).toChar()
            prefixChars[2] = (prefixChars[6].code xor 0x52).toChar()
            prefixChars[3] = (prefixChars[0].code xor 0xa).toChar()
            prefixChars[1] = (prefixChars[4].code xor 0).toChar()
            // If the exception has no message, string concatenation appends the text null rather
            // than failing.
            val message = String(prefixChars).intern() + profile.message
            // Built with the same chained XOR scheme, so element order again depends on earlier
            // assignments.
            val tagChars = CharArray(20)
            tagChars[11] = (0x2506 xor 0x2567).toChar()
            tagChars[6] = (tagChars[11].code xor 4).toChar()
            tagChars[3] = (tagChars[6].code xor 0x22).toChar()
            tagChars[5] = (tagChars[11].code xor 0xc).toChar()
            tagChars[13] = (tagChars[6].code xor 0xc).toChar()
            tagChars[8] = (tagChars[3].code xor 0x29).toChar()
            tagChars[17] = (tagChars[11].code xor 8).toChar()
            tagChars[15] = (tagChars[5].code xor 3).toChar()
            tagChars[9] = (tagChars[11].code xor 8).toChar()
            tagChars[4] = (tagChars[9].code xor 8).toChar()
            tagChars[1] = (tagChars[13].code xor 0xc).toChar()
            tagChars[14] = (tagChars[11].code xor 0xe).toChar()
            tagChars[2] = (tagChars[9].code xor 0x1e).toChar()
            tagChars[10] = (tagChars[8].code xor 3).toChar()
            tagChars[12] = (tagChars[4].code xor 0x15).toChar()
            tagChars[16] = (tagChars[2].code xor 0x21).toChar()
            tagChars[18] = (tagChars[1].code xor 0).toChar()
            tagChars[0] = (tagChars[9].code xor 0x27).toChar()
            tagChars[19] = (tagChars[9].code xor 0x1e).toChar()
            tagChars[7] = (tagChars[16].code xor 0x17).toChar()
            SentryLogcatAdapter.e(String(tagChars).intern(), message, profile)
            (target as NewGameAnimationView).animationComplete.completeExceptionally(profile)
        } else {
            val profile: ProfileData? = p1 as ProfileData?
            target as InviteFriendsFragment
            // A null ProfileData, or a fragment no longer added, ends the callback with no UI
            // update at all.
            if (target.isAdded && profile != null) {

                // When the inner profile is null the whole block is skipped, so the unseen count
                // is not refreshed either.
                profile.profile?.apply {
                    qrCodeURL?.apply {
                        // A null bitmap only skips the QR binding; the count update below still
                        // runs.
                        NetworkUtil.getBitmap(this)?.also { successUiWith(it, target, QrCodeBinder) }
                    }
                    target.updateUnseenIngameFriendsCount(profile)
                }
            }

        }
    }
}
