/*
 * When invoked, schedules a ViewOrFilesRunnable on the stored view after the stored delay in
 * milliseconds.
 */
package com.sellerex.id.util

import android.view.View

class PostDelayedAction(private val view: View, private val delay: Long) : ((View) -> Unit) {
    override fun invoke(view: View) {
        this.view.postDelayed(ViewOrFilesRunnable(this.view, 0), delay)
    }
}
