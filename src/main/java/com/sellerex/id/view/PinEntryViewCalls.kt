@file:JvmName("PinEntryViewCalls")

package com.sellerex.id.view

/*
 * The forms in which the PIN pages follow the PIN (told only whether it is complete) and set it.
 */

fun PinEntryView.setOnPinChangedListener(listener: (Boolean) -> Unit) {
    setOnPinChangedListener { pinEntryView: PinEntryView, _: CharSequence -> listener(pinEntryView.isPinComplete()) }
}

var PinEntryView.pin: String
    get() = text.toString()
    set(value) = setPin(value)
