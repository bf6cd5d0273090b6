/*
 * Runs one of five actions, chosen by the action code, and returns a value. Code 0 sets the
 * drawable's smallShadow and restarts its animations. Code 1 tracks an event and calls backAction.
 * Code 2 forwards a subscription scope to the settings fragment. Code 3 rolls back local profile
 * changes and syncs the badge. Any other code wraps a Throwable through a reflective constructor.
 * Codes 0 to 3 return Unit, and only the last branch can return null.
 */
package com.sellerex.id.drawable

import app.nativebridge.StringLookup
import android.graphics.Bitmap
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdSubscriptions
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.settings.SettingsSubscriptionsTabFragment
import com.sellerex.id.util.storage.ProfileData
import com.sellerex.id.util.storage.ProfileStorage
import java.lang.reflect.Constructor

class CallbackAction(val receiver: Any, val action: Int) : (Any?) -> Any? {
    override fun invoke(arg0: Any?): Any? {
        when (action) {
            0 -> {
                val _drawable = receiver as HeadBackgroundDrawable
                _drawable.smallShadow = arg0 as Bitmap
                _drawable.internalStartAnimations()
            }
            1-> {
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(2742), StringLookup.get(2743), StringLookup.get(2744))
                (receiver as MainActivity).backAction()
            }
            2 -> {
                val x = arg0 as IdSubscriptions.Scope
                (receiver as SettingsSubscriptionsTabFragment).updateScopeSettings(x)
            }
            3 -> {
                (receiver as ProfileStorage).run {
                    action(ProfileStorage.Action.RollbackLocal)
                    // The state is read after the rollback, and the badge falls back to false when
                    // the state or its profile is null.
                    SupercellId.sharedServices.notificationBadge.setNeedsOnboardingTo((state as ProfileData?)?.profile?.needsOnboarding ?: false)
                }
            }
            else -> {
                // For example, a Constructor for IllegalStateException(String, Throwable) given
                // cause x returns a new instance with x's message and x as its cause.
                val x = arg0 as Throwable
                // Builds an exception of the same type through the constructor; null when that fails.
                return runCatching {
                    (receiver as Constructor<*>).newInstance(x.message, x) as Throwable
                }.getOrNull()
            }
        }
        // Only codes 0 to 3 reach this line, because the else branch returns earlier.
        return Unit
    }
}
