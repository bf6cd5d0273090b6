/*
 * Two loading callbacks share this class, picked by mode. Mode 0 turns a list of in-game friend
 * info into FriendRow entries and hands them to the invite-friends page. Any other mode treats the
 * input as font bytes: it writes them to the temporary asset cache under a key derived from the
 * name, gets the cached file back and returns a Typeface built from it.
 */
package com.sellerex.id.ui.onboarding

import android.graphics.Typeface
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdIngameFriendInfo
import app.nativebridge.StringLookup
import java.io.FileNotFoundException

class OnboardingLoader(val callbackForLoader: Any, val mode: Int)
    : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(mode) {
            0 -> {
                val friends = value as List<IdIngameFriendInfo>
                callbackForLoader.let {
                    (it as OnboardingInviteFriendsPageFragment)
                            .updateFriends(friends
                                    .map { ifi ->
                                        OnboardingInviteFriendsPageFragment.FriendRow(
                                            ifi.appAccount, ifi.username, ifi.realname, ifi.imageUrl,
                                            ifi.profile
                                        ) })
                }
            }
            else -> {
                val data = value as ByteArray
                val name = callbackForLoader as String
                // The key is the name's hashCode as decimal text, so equal names use the same
                // cache entry, and different names with equal hash codes would too.
                val hash = name.hashCode().toString()
                val internalSupercellId = SupercellId
                internalSupercellId.getSharedServices().temporaryAssetCache.putData(hash, data)
                // If the cache gives back no file after the write, the load fails with
                // FileNotFoundException naming the font.
                val f = internalSupercellId.getSharedServices().temporaryAssetCache.getFile(hash) ?:
                throw FileNotFoundException(StringLookup.get(4361) + name)
                val typeface = Typeface.createFromFile(f)

                // A result equal to Typeface.DEFAULT is taken as a failed load and raised as
                // IllegalArgumentException with the file path, so the default font is not used
                // silently.
                if (typeface == Typeface.DEFAULT) {
                    throw IllegalArgumentException(StringLookup.get(4359) +
                            f.absolutePath + StringLookup.get(4360))
                }

                return typeface
            }
        }

        return Unit
    }
}
