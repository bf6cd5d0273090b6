package com.sellerex.id.ui.customprofileimage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sellerex.id.R
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.storage.ProfileImageUploadResponse
import kotlinx.coroutines.Deferred
import java.io.File

/**
 * The player's own picture for a screen that is a CustomProfileImageListener: taken with the
 * camera (once the camera may be used) or chosen from the gallery, cropped on the crop screen,
 * then uploaded while a dialog shows it; the screen is told when it is stored. register in
 * onCreate and unregister in onDestroy.
 */
class CustomProfileImageManager(private val fragment: Fragment) : ImageCroppedListener {

    private val listener: CustomProfileImageListener get() = fragment as CustomProfileImageListener

    /**
     * The upload running, which closing its dialog cancels.
     */
    var imageUploadPromise: Deferred<ProfileImageUploadResponse>? = null

    private var imageRequest: ActivityResultLauncher<Intent>? = null
    internal var cameraPermissionRequest: ActivityResultLauncher<String>? = null

    @Suppress("UNCHECKED_CAST")
    fun register() {
        imageRequest = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CustomProfileImageActivityResultListener(this) as ActivityResultCallback<ActivityResult>
        )
        cameraPermissionRequest = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            CustomProfileImageBooleanResultListener(this) as ActivityResultCallback<Boolean>
        )
        fragment.getMainActivity()?.registerImageCroppedListener(this)
    }

    fun unregister() {
        imageRequest?.unregister()
        cameraPermissionRequest?.unregister()
        fragment.getMainActivity()?.unregisterImageCroppedListener(this)
    }

    fun captureImage(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        } else {
            cameraPermissionRequest?.launch(Manifest.permission.CAMERA)
        }
    }

    fun chooseImage() {
        imageRequest?.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    private fun launchCamera() {
        imageRequest?.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    /**
     * The uploading dialog shows the picture; closing it cancels the upload.
     */
    override fun imageCropped(bitmap: Bitmap) {
        val activity = fragment.getMainActivity() ?: return
        val onViewCreated = ProfileImageUploadAction(0, bitmap, this)
        activity.showCustomViewPopup(
            R.layout.dialog_profile_image_upload,
            UPLOAD_TITLE_KEY,
            UPLOAD_TEXT_KEY,
            UPLOAD_CANCEL_KEY,
            onViewCreatedListener = { dialog, view -> onViewCreated(dialog, view) },
            onButtonClickListener = CancelImageUploadAction(this)
        )
    }

    internal fun imageUploaded(image: CustomProfileImageListener.ProfileImage) {
        listener.onCustomProfileImageUploadSucceeded(image)
    }

    companion object {
        private const val UPLOAD_TITLE_KEY = "custom_profile_image_upload_title"
        private const val UPLOAD_TEXT_KEY = "custom_profile_image_upload_text"
        private const val UPLOAD_CANCEL_KEY = "custom_profile_image_upload_cancel"

        /**
         * The camera's small picture comes as this extra; a picture from the gallery as the data.
         */
        private const val CAMERA_PICTURE_EXTRA = "data"

        /**
         * A taken or chosen picture goes to the crop screen; a cancelled request does nothing.
         */
        @JvmStatic
        fun handleCameraResult(manager: CustomProfileImageManager, result: ActivityResult) {
            if (result.resultCode != Activity.RESULT_OK) return
            val data = result.data ?: return
            @Suppress("DEPRECATION")
            val picture = data.data ?: (data.extras?.get(CAMERA_PICTURE_EXTRA) as? Bitmap)?.let { manager.store(it) } ?: return
            manager.fragment.getMainActivity()?.push(ProfileImageCropFragment.BackStackEntry(picture))
        }

        @JvmStatic
        fun handlePermissionResult(manager: CustomProfileImageManager, granted: Boolean) {
            if (granted) manager.launchCamera()
        }
    }

    /**
     * The crop screen reads its picture by uri, so the camera's is kept in the cache until then.
     */
    private fun store(picture: Bitmap): Uri? {
        val context = fragment.context ?: return null
        val file = File.createTempFile("picture", ".png", context.cacheDir)
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
