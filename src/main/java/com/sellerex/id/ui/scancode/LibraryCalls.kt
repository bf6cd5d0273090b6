package com.sellerex.id.ui.scancode

import barcode.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import scan.model.ResultPoint
import java.util.WeakHashMap

// zxing-android-embedded's BarcodeView members under the names the scan screen calls: f resumes
// the camera, d pauses it; D is the decode mode (1 none, 2 single, 3 continuous), E the callback,
// and j starts decoding with them.

private val decodeModes = WeakHashMap<BarcodeView, Int>()
private val callbacks = WeakHashMap<BarcodeView, BarcodeCallback>()

internal fun BarcodeView.f() = resume()

internal fun BarcodeView.d() = pause()

internal var BarcodeView.D: Int
    get() = decodeModes[this] ?: 1
    set(value) {
        decodeModes[this] = value
    }

internal var BarcodeView.E: BarcodeCallback?
    get() = callbacks[this]
    set(value) {
        if (value == null) callbacks.remove(this) else callbacks[this] = value
    }

internal fun BarcodeView.j() {
    val callback = E
    if (callback == null || D == 1) {
        stopDecoding()
        return
    }
    val listener = object : com.journeyapps.barcodescanner.BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) = callback.barcodeResult(result)

        override fun possibleResultPoints(resultPoints: MutableList<com.google.zxing.ResultPoint>?) =
            callback.possibleResultPoints(resultPoints?.mapTo(mutableListOf()) { ResultPoint(it.x, it.y) })
    }
    if (D == 2) decodeSingle(listener) else decodeContinuous(listener)
}
