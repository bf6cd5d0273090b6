/*
 * Holds six callbacks selected by kind, and each casts target and p1 to the types its branch
 * expects. Kind 0 hands a session token to the delegate, and kind 1 refreshes the landscape
 * profile header from profile data. Kind 2 reloads chat content, and kind 3 forgets an account.
 * Kind 4 applies a subscription list to the settings tab. Any other kind records a shop error and
 * clears the shop's item cache.
 */
package com.sellerex.id

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.nativebridge.StringLookup
import com.sellerex.id.constants.linear
import com.sellerex.id.model.IdSubscriptions
import com.sellerex.id.ui.HeadViewUpdater
import com.sellerex.id.ui.ProfileLandscapeHeadFragment
import com.sellerex.id.ui.ingamechat.ChatFragment
import com.sellerex.id.ui.settings.SettingsSubscriptionsTabFragment
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.successUiWith
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.util.storage.ShopStorage
import com.sellerex.id.view.MyAvatarView
import com.sellerex.id.view.WidthAdjustingMultilineTextView

internal class ProfileUiUpdateHandler(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scid = p1 as String
                val token = target as String
                // target holds the scid token captured when the request was made. If the current
                // account's token differs now, the result is dropped and the delegate hears
                // nothing.
                if (token == SupercellId.sharedServices.currentAccount?.scidToken) {
                    SupercellId.delegate?.getSessionTokenResult(scid, null)
                }
            }
            1 -> {
                // status is null both when p1 is null and when the data has no profile, and every
                // update below treats that as no profile. The content view is hidden for a null
                // status too, because needsOnboarding != false is true for null. It stays hidden
                // until a profile that does not need onboarding arrives.
                val status = (p1 as ProfileData?)?.profile
                (target as ProfileLandscapeHeadFragment).let { landscapeHeadFragment ->
                    // set profile content visibility according to profile status being null or if its needs onboarding
                    landscapeHeadFragment.view!!.findViewById<RelativeLayout>(R.id.head_profile_content)?.visibility =
                        if (status?.needsOnboarding != false) View.GONE else View.VISIBLE

                    // set online status indicator enabled or disabled according to if its forcedOfflineStatus
                    landscapeHeadFragment.view!!.findViewById<ImageView?>(R.id.head_online_status_indicator)?.apply {
                        // A missing profile counts as not forced offline, so the indicator stays
                        // enabled; the status text, in contrast, fades to 0 alpha without a
                        // profile.
                        isEnabled = !(status?.forcedOfflineStatus ?: false)
                    }

                    // show or hide online status text according to if its forcedOfflineStatus and if status is available
                    landscapeHeadFragment.view!!.findViewById<TextView?>(R.id.head_online_status_text)?.animate()
                        ?.alpha(if (status != null && !status.forcedOfflineStatus) 1f else 0f)
                        ?.setStartDelay(if (status != null && !status.forcedOfflineStatus) 50L else 0L)?.setDuration(100L)?.setInterpolator(linear)?.start()

                    // With no profile the avatar receives a null image.
                    landscapeHeadFragment.view!!.findViewById<MyAvatarView?>(R.id.head_profile_image)?.setProfileImage(status?.image)

                    // The name falls back to the signed-in email and then to the account tag. With
                    // a null status the tag is null as well, so the text can end up null.
                    landscapeHeadFragment.view!!.findViewById<WidthAdjustingMultilineTextView?>(R.id.head_profile_name)?.text = status?.name
                        ?: SupercellId.sharedServices.email ?: status?.account?.tag

                    // The QR bitmap is fetched only when the profile has a URL, and the result is
                    // handed to HeadViewUpdater.setQrCode for this fragment through successUiWith.
                    status?.qrCodeURL?.let { url ->
                        NetworkUtil.getBitmap(url)?.let { bitmap ->
                            bitmap.successUiWith(landscapeHeadFragment, HeadViewUpdater::setQrCode)
                        }
                    }
                }
            }
            // p1 is not read for this kind.
            2 -> (target as ChatFragment).loadContent()
            3 -> {
                with(SupercellId) {
                    sharedServices.analytics.trackEvent(
                        StringLookup.lookup(3658), StringLookup.lookup(3659), StringLookup.lookup(3660), async = true
                    )
                    val accountToForget = target as IdAccount
                    // The shared account is hidden by account id first. forgetAccount then drops
                    // the account from the shared list and from account storage by supercell id
                    // and email.
                    sharedServices.globalState.hideSharedAccount(accountToForget.accountId)
                    forgetAccount(accountToForget.supercellId, accountToForget.email)
                }
            }
            4 -> {
                val subscriptionList = p1 as IdSubscriptions
                (target as SettingsSubscriptionsTabFragment).let { dialog ->
                    dialog.subscriptions = subscriptionList
                    // subscriptions is assigned before updateSettings runs, so the update reads
                    // the new list.
                    dialog.updateSettings()
                }
            }
            else -> {
                // The exception is normalized, stored in the shop state as a SetError action, and
                // then the getItems cache is emptied.
                val error = NormalizedError.from(p1 as Exception)
                (target as ShopStorage).let { storage ->
                    storage.action(ShopStorage.Action.SetError(error))
                    storage.getItemsCache.clear()
                }
            }
        }
    }
}
