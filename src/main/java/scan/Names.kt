package scan

/** zxing's BarcodeFormat under the name the scan screen names formats by. */
typealias BarcodeFormat = com.google.zxing.BarcodeFormat
