/*
 * Extension helpers for the UI. They read the system animation scales, tell which presentations
 * force the in-game view, and cast a fragment's host to MainActivity. Others hide the keyboard,
 * test a window flag, and read orientation and screen-size resources. openUrl lets SupercellId
 * handle a link before falling back to an external intent. Java sees all of these as static
 * methods on MainActivityKt.
 */
@file:JvmName("MainActivityKt")

package com.sellerex.id.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.nativebridge.StringLookup

val Context.areSystemAnimationsEnabled: Boolean
    get() {
        // Both settings default to 1.0 when unset.
        val animationScaleSpeed =
            Settings.Global.getFloat(contentResolver, StringLookup.get(835), 1.0f)
        val transitionScaleSpeed =
            Settings.Global.getFloat(contentResolver, StringLookup.get(836), 1.0f)
        // Either scale at zero disables animations: for example, an animation scale of 1.0 with a
        // transition scale of 0 gives false.
        return animationScaleSpeed != 0.0f && transitionScaleSpeed != 0.0f
    }

val MainActivity.ingameForcedView: Boolean
    get() = (presentationInfo is PresentationInfo.InviteToPlay) || (presentationInfo == PresentationInfo.AddFriends) || (presentationInfo == PresentationInfo.FriendRequests) || (presentationInfo is PresentationInfo.Chat) || (presentationInfo is PresentationInfo.PublicProfile)

val Fragment.mainActivity: MainActivity?
    get() = activity as? MainActivity

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(StringLookup.get(840)) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(window.decorView.rootView.windowToken, 0)
}

val Activity.isFullscreen: Boolean
    get() {
        val flags = window.attributes.flags
        // True only when bit 1024 is already set. For example, 1280 or 1024 is 1280, which gives
        // true, while 256 or 1024 is 1280, which differs from 256.
        return flags or 1024 == flags
    }

val Resources.isLandscape: Boolean
    get() = configuration.orientation == 2

val Resources.isMobileLandscape: Boolean
    get() = isLandscape && !isSortOfATablet

val Resources.isSmallScreen: Boolean
    get() = getBoolean(R.bool.isSmallScreen)

val Resources.isSortOfATablet: Boolean
    get() = getBoolean(R.bool.isSortOfATablet)

fun Activity.openUrl(url: String) {
    // A link that SupercellId consumes closes the UI and is never opened externally.
    if (SupercellId.consumeLink(url)) {
        SupercellId.dismiss()
        return
    }
    val uri = Uri.parse(url)
    val externalIntent = Intent(StringLookup.get(849), uri)
    // The extra carries this app's package name under a key from StringLookup.
    externalIntent.putExtra(StringLookup.get(850), packageName)
    // If no activity can handle the intent, the exception is swallowed and nothing happens.
    try {
        this.startActivity(externalIntent)
    } catch (e: ActivityNotFoundException) {
    }
}
