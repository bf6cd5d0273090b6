/*
 * A dialog that calls the window-client start hook after its own start and the stop hook before
 * its own stop.
 */
package com.sellerex.id.ui

import android.app.Activity
import android.app.Dialog
import com.sellerex.id.SupercellId

open class BaseDialog(activity: Activity, themeResId: Int) : Dialog(activity, themeResId) {
    override fun onStart() {
        super.onStart()
        SupercellId.onWindowClientStart()
    }

    override fun onStop() {
        SupercellId.onWindowClientStop()
        super.onStop()
    }
}
