package com.sellerex.id.util

import android.widget.TextView

object TextViewCompatExtensions {
    /**
     * Exposes the isAllCaps property through a function call.
     */
    fun TextView.isAllCaps(): Boolean = this.isAllCaps

    /** The same in the call form that takes the view. */
    @JvmName("isAllCapsOf")
    fun isAllCaps(view: TextView): Boolean = view.isAllCaps
}
