package barcode

import scan.model.ResultPoint

/** zxing-android-embedded's BarcodeResult under the name the scan screen receives. */
typealias ScanPayload = com.journeyapps.barcodescanner.BarcodeResult

/** zxing-android-embedded's DefaultDecoderFactory under the name the scan screen builds. */
typealias DefaultDecoderFactory = com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * zxing-android-embedded's BarcodeCallback as the scan screen implements it, with the points in
 * the code's own ResultPoint.
 */
interface BarcodeCallback {
    fun barcodeResult(result: ScanPayload?)

    fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?)
}
