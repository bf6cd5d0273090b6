package com.sellerex.id.util

import android.widget.TextView

object TextViewCompatExtensions {
    /**
     * Exposes the isAllCaps property through a function call.
     */
    fun TextView.isAllCaps(): Boolean = this.isAllCaps
}
