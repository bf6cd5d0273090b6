/*
 * Puts three unrelated handlers behind one function, with kind choosing the handler and target
 * cast to a different type in each. Kind 0 binds the account from an IdSystemConnection.Bind. If
 * the game account token has changed, it instead hands an Exception to a new g1_2.b and returns
 * that. Kind 1 takes an Exception for SettingsGeneralTabFragment, shows it in a popup and resets
 * the friend-request switch from the server profile. Any other kind copies a bitmap's pixels into
 * a byte array and passes them to a callback.
 */
package com.sellerex.id

import android.graphics.Bitmap
import androidx.lifecycle.g1_2
import com.sellerex.id.model.IdSystemConnection
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.settings.SettingsGeneralTabFragment
import com.sellerex.id.view.Switch
import app.nativebridge.StringLookup
import java.nio.ByteBuffer

// One callback class shared by several call sites; `kind` selects the behaviour.
class ConnectionBindHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val bind = input as IdSystemConnection.Bind
                // The target is the game account token captured when the call started; a mismatch
                // means that account is no longer configured.
                return if ((target as String?) == SupercellId.sharedServices.configuration.gameAccountToken) {
                    SupercellId.bindAccount(bind.scid, bind.bindToken, null, false)
                } else {
                    val deferred = g1_2.b<String>()
                    deferred.i(Exception(StringLookup.decode(3949)))
                    deferred
                }
            }
            1 -> {
                val error = input as Exception
                val fragment = target as SettingsGeneralTabFragment
                val mainActivity = getMainActivity(fragment)
                if (mainActivity != null) {
                    mainActivity.showErrorMessagePopup(error)
                }
                val profileFromServer = SupercellId.sharedServices.profile.state?.profileFromServer
                // The switch is on only when a server profile is loaded and does not block
                // incoming requests. With no profile it is set off.
                val receiveRequests = profileFromServer != null && !profileFromServer.blockIncomingFriendRequests
                // Skipped if the fragment's view is already gone.
                fragment.view?.findViewById<Switch>(R.id.receiveFriendRequestsSwitch)?.setChecked(receiveRequests)
            }
            else -> {
                val bitmap = input as Bitmap
                val rowBytes = bitmap.rowBytes
                // The size is height times rowBytes, so any row padding is included. For example,
                // a 10×4 ARGB_8888 bitmap with rowBytes 40 gives 160 bytes.
                val size = bitmap.height * rowBytes
                val buffer = ByteBuffer.allocate(size)
                // copyPixelsToBuffer needs room for all pixel data, and rowBytes × height is
                // exactly the bitmap's byte count.
                bitmap.copyPixelsToBuffer(buffer)
                (target as (ByteArray, Int, Int, Int) -> Unit)(buffer.array(), size, bitmap.width, bitmap.height)
            }
        }
        // Kind 0 has already returned; kinds 1 and above end here with Unit.
        return Unit
    }
}
