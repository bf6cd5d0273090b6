/*
 * Callback whose mode picks how target and v are cast. With mode 0, target is a MainActivity and
 * its back stack is reconciled with the maintenance flag. Any other mode treats target as a
 * ProfileImageEditorFragment and applies the new profile data. A mismatched type throws
 * ClassCastException.
 */
package com.sellerex.id.ui

import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment
import com.sellerex.id.util.RemoteConfiguration
import com.sellerex.id.util.storage.ProfileData
import kotlin.jvm.internal.Lambda

class MaintenanceOrProfileUpdateAction(val target: Any, val mode: Int): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (mode) {
            0 -> {
                // The configuration is only cast; the decision uses the activity's
                // maintenanceMode.
                val remoteConfiguration = v as RemoteConfiguration?
                val act = target as MainActivity
                val maintenanceMode = act.maintenanceMode
                val isOnMaintenanceMode = act.backStack.peek() is MaintenanceModeFragment.BackStackEntry
                val shownOnMaintenanceMode = act.backStack.peek()?.isShownOnMaintenanceMode ?: false
                // Maintenance on, with the top entry neither the maintenance screen nor flagged to
                // show during maintenance, resets to that screen. Maintenance off while that
                // screen is on top rebuilds the normal entries. An empty stack counts as not
                // flagged.
                if (maintenanceMode && !isOnMaintenanceMode && !shownOnMaintenanceMode) {
                    MaintenanceModeFragment.BackStackEntry().also {
                        act.resetTo(it)
                    }
                } else if (!maintenanceMode && isOnMaintenanceMode) {
                    act.createBackstackEntries().also {
                        act.resetTo(
                            *it
                        )
                    }
                }
            }
            else -> {
                val frag = target as ProfileImageEditorFragment
                (v as ProfileData?)?.profile?.also { profile ->
                    if (!frag.isAdded) return@also
                    val image = profile.image
                    // The image is set up only when no edited state exists, while the profile
                    // state is updated every time.
                    if (frag.updatedState == null) {
                        frag.setupImage(image)
                    }
                    frag.setProfileState(image)
                }
            }
        }
    }
}
