/*
 * One Lambda class serves three unrelated single-argument callbacks, chosen by kind. Kind 0
 * reports an exception to a BearerWebSocketListener's listener as a failure. Kind 1 fills the
 * general settings tab from loaded ProfileData. Every other kind applies JSON to a Promotion and
 * starts downloading its fonts, nine-patches and images. target and the argument are cast inside
 * each branch, so a wrong kind/target pairing fails with ClassCastException only when invoked.
 */
package com.sellerex.id.api

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification.VisibleNotification.Promotion
import com.sellerex.id.ui.login.LoginViewFilter
import com.sellerex.id.ui.remoteassets.setSrcKey
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment
import com.sellerex.id.util.DiscardResultCallback
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.NullExceptionCallback
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.all
import com.sellerex.id.util.mapFail
import com.sellerex.id.util.setOfNotNull
import com.sellerex.id.util.then
import com.sellerex.id.util.storage.ProfileData
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import app.nativebridge.StringLookup

/** Single-argument callback whose behaviour is picked by [kind]; [target] is the object it works on. */
class ApiCallbackDispatcher2(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
        0 -> {
            val err = p1 as Exception
            val ws = target as BearerWebSocketListener
            // The listener object itself is passed as the failure's source, and the third argument
            // is left null.
            ws.listener.onFailure(ws, err, null)
            Unit
        }
        1 -> {
            val profileData = p1 as ProfileData?
            val fragment = target as SettingsGeneralTabFragment
            // When the fragment has no view yet (or no longer) or no profile was loaded, nothing
            // is touched and the callback still returns Unit.
            if (fragment.view != null && profileData != null) {
                val profile = profileData.profile
                fragment.view!!.findViewById<TextView>(R.id.tag_text_view).text = profile.account.tag
                fragment.view!!.findViewById<TextView>(R.id.nickname_text_view).text = profile.name
                // The button text turns text_blue when the profile allows a nickname change and
                // gray80 otherwise. The button itself stays enabled.
                fragment.view!!.findViewById<Button>(R.id.change_name_button).setTextColor(
                        ContextCompat.getColor(fragment.view!!.findViewById<Button>(R.id.change_name_button).context,
                                if (profile.allowNicknameChange) R.color.text_blue else R.color.gray80))
                val accountProtection = profile.accountProtection

                // The recovery row is shown only to players who are not young players and only
                // when the remote flag is on. Otherwise it is hidden by the else branch.
                if (!SupercellId.sharedServices.configuration.isYoungPlayer && SupercellId.getRemoteConfigurationBoolean(RemoteConfigurationKey.SHOW_ACCOUNT_PROTECTION)) {
                    if (accountProtection != null) {
                        fragment.view!!.findViewById<ImageView>(R.id.account_recovery_icon).setSrcKey(StringLookup.get(999))
                        // The label template receives the remaining code count and the recovery
                        // phone number. A null phone number falls back to the text from lookup
                        // 1002.
                        fragment.view!!.findViewById<TextView>(R.id.account_recovery_label).setTextKey(
                            StringLookup.get(1000),
                            mapOf(
                                StringLookup.get(1001) to accountProtection.remainingCodes.toString(),
                                StringLookup.get(1003) to (accountProtection.recoveryPhoneNumber ?: StringLookup.get(1002))))
                        fragment.view!!.findViewById<Button>(R.id.account_recovery_button).setTextKey(StringLookup.get(1004))
                    } else {
                        // Without account protection, the alternate icon, label and button keys
                        // are used, and the label takes no placeholders.
                        fragment.view!!.findViewById<ImageView>(R.id.account_recovery_icon).setSrcKey(StringLookup.get(1005))
                        fragment.view!!.findViewById<TextView>(R.id.account_recovery_label).setTextKey(StringLookup.get(1006))
                        fragment.view!!.findViewById<Button>(R.id.account_recovery_button).setTextKey(StringLookup.get(1007))
                    }

                    fragment.view!!.findViewById<LinearLayout>(R.id.accountRecoveryView).visibility = View.VISIBLE

                } else
                    fragment.view!!.findViewById<LinearLayout>(R.id.accountRecoveryView).visibility = View.GONE
            }
            Unit
        }
        else -> {
            // This branch covers any kind other than 0 and 1, not just kind 2.
            val json = p1 as JSONObject
            val notification = (target as Promotion).withData(json)
            // When withData yields no notification, an already-completed deferred holding null is
            // returned, so callers get an immediate null rather than a failure.
            if (notification == null) {
                CompletableDeferred(null)
            } else {
                // setOfNotNull drops missing URLs and removes duplicates, so a font shared by
                // several styles is fetched once. Each fetch is wrapped by mapFail with the
                // failure callback for its asset type.
                val fonts = setOfNotNull(
                        notification.messageStyle?.fontUrl,
                        notification.openButtonStyle?.fontUrl,
                        notification.dismissButtonStyle?.fontUrl)
                        .map { url -> NetworkUtil.getTypeface(url).mapFail(DiscardResultCallback.TYPEFACE_FAILURE) }
                val ninePatches = setOfNotNull(
                        notification.backgroundUrl,
                        notification.openButtonBackgroundUrl,
                        notification.dismissButtonBackgroundUrl)
                        .map { url -> NetworkUtil.getNinePatchBitmap(url).mapFail(NullExceptionCallback.NINE_PATCH_FAILURE) }
                // Only the icon and background icon go through the plain bitmap download.
                // Background nine-patches are handled above.
                val images = setOfNotNull(
                        notification.iconUrl,
                        notification.backgroundIconUrl)
                        .map { url -> NetworkUtil.getBitmap(url).mapFail(LoginViewFilter.BITMAP_FAILURE) }
                // Waits for every asset download before handing the promotion on.
                images.plus(ninePatches.plus(fonts))
                        .all().then(ApiCallbackDispatcher(notification, 2))
            }
        }
        }
    }
}
