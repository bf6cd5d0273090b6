/*
 * Acts as a one-argument callback whose branch is fixed by caseIndex at construction, with ref and
 * payload read differently per branch. Because ref is weak, a page or activity that is already
 * gone makes the callback do nothing.
 */
package com.sellerex.id.ui.youngplayer.login

import android.app.Activity
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdLoginValidateResponse
import com.sellerex.id.model.IdNotification
import com.sellerex.id.ui.ingame.notification.NotificationDialog
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.util.NotificationDismissListener
import com.sellerex.id.util.NotificationQueue
import java.lang.ref.WeakReference
import nativebridge.Defaults

/**
 * Case 0 handles a PIN validation response for the referenced pin page;
 * any other case shows a visible notification in the referenced activity.
 */
internal class PinValidateOrNotifyHandler(
        private val ref: WeakReference<*>,
        private val payload: Any?,
        private val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast runs before the weak reference is checked, so a value of another type
                // fails even when the page is gone.
                val response = value as IdLoginValidateResponse
                val fragment = ref.get() as YoungPlayerLoginEnterPinPageFragment?
                if (fragment != null) {
                    fragment.pin = payload as String
                    fragment.bound = response.isBound
                    fragment.system = response.system
                    // The pending login is cleared before branching, so it is gone on both the
                    // error path and the advance path.
                    SupercellId.clearPendingLogin()

                    // An unbound result moves on only when the configuration already holds a game
                    // account token; otherwise the flow stays put and an error popup is shown.
                    if (!fragment.bound && SupercellId.sharedServices.configuration.hasGameAccountToken.not()) {
                        fragment.mainActivity?.showErrorMessagePopup(Defaults.string(7313))
                    } else {
                        fragment.loginFlowFragment?.moveToNext()
                    }
                }
            }
            else -> {
                val notification = value as IdNotification.VisibleNotification?
                if (notification != null) {
                    val activity = ref.get() as Activity?
                    if (activity != null) {
                        SupercellId.updateSharedServices()
                        // Here the payload is the notification queue, which also holds the weak
                        // handle to the shared dialog.
                        val queue = payload as NotificationQueue

                        if (queue.validateGameAccount(notification)) {
                            // Reuses the dialog the queue still references; only when that
                            // reference is empty or collected is a new dialog built, stored on the
                            // queue, given a dismiss listener and shown.
                            val dialog = queue.dialog?.get() ?: run {
                                val newDialog = NotificationDialog(activity)
                                queue.dialog = WeakReference(newDialog)
                                newDialog.setOnDismissListener(NotificationDismissListener(queue))
                                newDialog.show()
                                newDialog
                            }
                            dialog.showNotification(notification)
                        }
                    }
                }
            }
        }
    }
}
