@file:JvmName("PinEntryViewCalls")

package com.sellerex.id.view

/*
 * The form in which the PIN pages set the PIN.
 */

var PinEntryView.pin: String
    get() = text.toString()
    set(value) = setPin(value)
