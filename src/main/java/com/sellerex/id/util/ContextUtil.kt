package com.sellerex.id.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import com.sellerex.id.ui.isMobileLandscape as isMobileLandscapeResources

/** A QR code can be scanned only on a device with a camera. */
val Context.canShowScanCode: Boolean
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

/** Taking a profile photo needs a camera and an app that answers the capture intent. */
val Context.canTakePhotos: Boolean
    get() = canShowScanCode && Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null

val Context.isMobileLandscape: Boolean
    get() = resources.isMobileLandscapeResources
