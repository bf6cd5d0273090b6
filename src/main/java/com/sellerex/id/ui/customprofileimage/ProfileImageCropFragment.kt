/*
 * Shows a picked image behind a hole, lets the user pan and pinch it, and turns the part inside
 * the hole into a 512 by 512 bitmap. The image is read from the entry's URI on a background
 * thread, fitted to cover the hole, and drawn through matrix. The pan and pinch listeners write
 * into savedMatrix and matrix; the touch handler then pushes the image back so it always covers
 * the hole and applies the result to the view. On confirm, the hole is mapped back into bitmap
 * pixels and the crop goes to the activity. BackStackEntry carries the URI through the back stack
 * as a parcel.
 */
package com.sellerex.id.ui.customprofileimage

import app.nativebridge.StringLookup
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcel
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.ui.BackStack
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.MainActivityUtils
import com.sellerex.id.ui.NavigationBaseFragment
import com.sellerex.id.ui.NoneHeadFragment
import com.sellerex.id.ui.NoneNavigationFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.getIngameForcedView
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.util.InsetUpdater
import com.sellerex.id.util.KParcelable
import com.sellerex.id.util.getDp
import com.sellerex.id.util.parcelableCreator
import com.sellerex.id.util.runInMainThread
import com.sellerex.id.util.setInsetUpdater
import com.sellerex.id.util.setPaddingInsetUpdater

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.android.synthetic.main.fragment_profile_image_crop.*

class ProfileImageCropFragment : BaseFragment() {
    // Image bounds in its own coordinates; null until a load succeeds, which disables the clamping
    // and cropping.
    internal var drawableRect: RectF? = null
    // Screen rectangle the image was first fitted to, centred on the hole; the crop measures the
    // current zoom against it.
    private var initialRect: RectF? = null
    // Scale right after fitting; the pinch listener uses it as the smallest zoom.
    internal var initialScale: Float? = null
    // Matrix applied to the image view; savedMatrix is the scratch copy that the listeners and the
    // touch handler edit before copying it back.
    internal var matrix = Matrix()
    internal var savedMatrix = Matrix()

    // Lazy because requireContext only works once the fragment is attached; the detector is built
    // on the first touch.
    private val pinchGestureDetector by lazy {
        ScaleGestureDetector(requireContext(), PinchScaleListener(this))
    }
    private val panGestureDetector by lazy {
        GestureDetector(requireContext(), PanGestureListener(this))
    }


    // Fits the image so it just covers the hole, keeping its aspect ratio, and resets any pan or
    // zoom. Example: a 400 by 200 image and a 300 by 300 hole take the else branch with offset
    // (300 × 2 − 300) / 2 = 150, giving a 600 by 300 rect centred on the hole and a scale of 1.5.
    internal fun setImageInitialPosition() {
        // Runs again from the load callback, so returning here before the image arrives loses
        // nothing.
        val rect = drawableRect ?: return

        val rectRatio = rect.width() / rect.height()
        val holeRatio = hole.width.toFloat() / hole.height.toFloat()

        // A ratio below the hole's means the image is relatively taller, so the rect grows
        // vertically; otherwise it grows sideways.
        val initialRect = if (rectRatio < holeRatio) {
            val offset = (max(hole.width, hole.height) / rectRatio - hole.height) / 2
            RectF(
                hole.left.toFloat(),
                hole.top - offset,
                hole.right.toFloat(),
                hole.bottom + offset
            )
        } else {
            val offset = (max(hole.width, hole.height) * rectRatio - hole.width) / 2
            RectF(
                hole.left - offset,
                hole.top.toFloat(),
                hole.right + offset,
                hole.bottom.toFloat()
            )
        }

        // The target rect has the image's aspect ratio, so CENTER fills it exactly and gives equal
        // scales on both axes.
        savedMatrix.setRectToRect(rect, initialRect, Matrix.ScaleToFit.CENTER)
        initialScale = savedMatrix.values.scale
        matrix.set(savedMatrix)
        crop_image.imageMatrix = matrix
        this.initialRect = initialRect
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile_image_crop, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectedImage = backStackEntry<BackStackEntry>()?.selectedImage ?: return

        // Both detectors see every event, then the result is clamped so no gap opens between the
        // image edges and the hole.
        crop_view.setOnTouchListener { _, event ->
            pinchGestureDetector.onTouchEvent(event)
            panGestureDetector.onTouchEvent(event)

            // Until an image is loaded, touches are consumed but nothing moves.
            val rect = drawableRect ?: return@setOnTouchListener true

            // handle bound
            savedMatrix.set(matrix)

            var cropRight = 0f
            var cropBottom = 0f

            // Read once, so all four checks test the position from before any correction.
            val values = savedMatrix.values

            // Example: image left at 120 and hole left at 100 shifts the image 20 to the left.
            if (values.x > hole.x) {
                savedMatrix.postTranslate((hole.x).let { -(values.x - it) }, 0f)
            }
            if (values.y > hole.y) {
                savedMatrix.postTranslate(0F, (hole.y).let { -(values.y - it) })
            }
            // Right edge is x plus scaled width; e.g. x −500, width 400 and scale 1.5 give 100, so
            // a hole ending at 400 shifts the image 300 to the right.
            if ((values.x + rect.width() * values.scale).also { cropRight = it } < hole.x + hole.width) {
                savedMatrix.postTranslate(
                    (hole.x + hole.width).let { it - cropRight },
                    0F
                )
            }
            if ((values.y + rect.height() * values.scale).also { cropBottom = it } < hole.y + hole.height) {
                savedMatrix.postTranslate(
                    0F, (hole.y + hole.height).let { it - cropBottom }
                )
            }


            matrix.set(savedMatrix)
            crop_image.imageMatrix = matrix

            true
        }

        hole.background = PathDrawable.newHole(requireContext())

        // ImageView uses imageMatrix only with the MATRIX scale type.
        crop_image.scaleType = ImageView.ScaleType.MATRIX


        // Every layout change of the hole refits the image, dropping the user's pan and zoom.
        hole.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            setImageInitialPosition()
        }

        AsyncTask.execute {
            val uriName = selectedImage.lastPathSegment
            // Any failure to open or decode yields a null drawable rather than an exception.
            val drawable = try {
                requireContext()
                    .contentResolver
                    .openInputStream(selectedImage)
                    ?.use { inputStream -> Drawable.createFromStream(inputStream, uriName) }
            } catch (e: Exception) {
                null
            }

            runInMainThread {
                // Skips the update when the view was destroyed while the load ran.
                if (this@ProfileImageCropFragment.view == null) return@runInMainThread
                crop_image.setImageDrawable(drawable)
                // Stays null when loading failed, so gestures are not clamped and confirm crops
                // nothing.
                drawableRect = drawable?.bounds?.let { bounds ->
                    RectF(
                        bounds.left.toFloat(),
                        bounds.top.toFloat(),
                        bounds.right.toFloat(),
                        bounds.bottom.toFloat()
                    )
                }
                setImageInitialPosition()
            }
        }

        cancel_button.setOnClickListener {
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(128),
                StringLookup.get(129),
                StringLookup.get(130)
            )
            getMainActivity()?.backAction()
        }
        // Stays on this screen when the crop cannot be made.
        confirm_button.setOnClickListener {
            SupercellId.sharedServices.analytics.trackEvent(
                StringLookup.get(132),
                StringLookup.get(133),
                StringLookup.get(134)
            )

            val croppedImage = getCroppedImage() ?: return@setOnClickListener
            getMainActivity()?.imageCropped(croppedImage)
            getMainActivity()?.backAction()
        }

        title.setPaddingInsetUpdater(1, false, R.id.body)
        button_container.setPaddingInsetUpdater(
            2,
            false,
            R.id.body
        )

        // Keeps the hole 64dp clear of the top and bottom system insets and 16dp from the sides.
        hole.setInsetUpdater(object : InsetUpdater() {
            override fun onSystemWindowInsetsChanged(insets: Rect) {
                (hole.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    bottomMargin = insets.bottom + getDp(64).roundToInt()
                    topMargin = insets.top + getDp(64).roundToInt()
                    leftMargin = getDp(16).roundToInt()
                    rightMargin = getDp(16).roundToInt()
                }
            }
        })
    }

    // Only records the event; it returns false in every case.
    override fun handleBackAction(): Boolean {
        SupercellId.sharedServices.analytics.trackEvent(
            StringLookup.get(135),
            StringLookup.get(136),
            StringLookup.get(137)
        )
        return false
    }

    // Returns null with no image or no fit yet. The picture comes from a BitmapDrawable's bitmap,
    // or else the drawable is drawn at its intrinsic size into a new bitmap.
    private fun getCroppedImage(): Bitmap? {
        val drawable = crop_image.drawable ?: return null
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        val source = if (drawable is BitmapDrawable) {
            if (drawableWidth != drawable.intrinsicWidth || drawableHeight != drawable.intrinsicHeight) {
                Bitmap.createScaledBitmap(drawable.bitmap, drawableWidth, drawableHeight, true)
            } else {
                drawable.bitmap
            }
        } else {
            // Bounds are saved because draw uses them, and restored so the view's own drawing is
            // unchanged.
            val left = drawable.bounds.left
            val top = drawable.bounds.top
            val right = drawable.bounds.right
            val bottom = drawable.bounds.bottom
            val bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, drawableWidth, drawableHeight)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(left, top, right, bottom)
            bitmap
        }
        // Immutable copy, so the crop cannot alter the source bitmap.
        val original = source.copy(source.config, false)

        val drawableRect = drawableRect ?: return null
        val initialRect = initialRect ?: return null

        // Current on-screen rect of the image, found by mapping its bounds through the view's
        // matrix.
        val imageRect = RectF(drawableRect)
        crop_image.imageMatrix.mapRect(imageRect)
        val imageCenteredRect = RectF(imageRect)
            .apply { offset(-hole.centerX(), -hole.centerY()) }
        val initialCenteredRect = RectF(initialRect)
            .apply { offset(-hole.centerX(), -hole.centerY()) }
        // Both rects are centred on the hole, so this matrix takes the fitted image to its current
        // pan and zoom around the hole centre.
        val matrix = Matrix().apply {
            setRectToRect(initialCenteredRect, imageCenteredRect, Matrix.ScaleToFit.CENTER)
        }
        // initialCenteredRect is centred at the origin, so its corners map to the image's current
        // corners relative to the hole centre.
        val topLeft = floatArrayOf(initialRect.width() * -0.5F, initialRect.height() * -0.5F)
        matrix.mapPoints(topLeft)
        val bottomRight = floatArrayOf(initialRect.width() * 0.5F, initialRect.height() * 0.5F)
        matrix.mapPoints(bottomRight)

        // Bitmap pixels per on-screen unit; e.g. a 1000 px bitmap shown 500 wide gives 2.
        val pixelPerDp = min(
            original.width / (bottomRight[0] - topLeft[0]),
            original.height / (bottomRight[1] - topLeft[1])
        )

        val holeWidth = hole.width.toFloat()
        // Distance from the image's left edge to the hole's left edge in bitmap pixels; e.g. hole
        // 300 wide, image corner at −400 and ratio 2 give (−150 + 400) × 2 = 500.
        val left = (holeWidth * -0.5F - topLeft[0]) * pixelPerDp
        val top = (holeWidth * -0.5F - topLeft[1]) * pixelPerDp
        // Floored and kept at 0 or more so the region starts inside the bitmap.
        val leftLimit = max(0, floor(left).roundToInt())
        val topLimit = max(0, floor(top).roundToInt())
        // The crop is a square whose side is the hole width in bitmap pixels, e.g. 300 × 2 = 600.
        val size = (holeWidth * pixelPerDp).toDouble()
        val cropped = Bitmap.createBitmap(
            original, leftLimit, topLimit, floor(size).toFloat().roundToInt(), floor(size).toFloat().roundToInt()
        )

        val scaled = Bitmap
            .createScaledBitmap(cropped, 512, 512, true)
        // Filled with the gray colour first, so transparent parts of the picture show gray instead
        // of staying clear.
        val output = Bitmap.createBitmap(scaled.width, scaled.height, scaled.config)

        output.eraseColor(ContextCompat.getColor(requireContext(), R.color.gray91))
        val canvas = Canvas(output)
        canvas.drawBitmap(scaled, 0F, 0F, null)
        cropped.recycle()
        scaled.recycle()

        return output
    }


    // Back-stack entry that opens this fragment full width with no head or navigation, carrying
    // the chosen image URI.
    class BackStackEntry(
        val selectedImage: Uri?
    ) : BackStack.Entry(), KParcelable {
        override val bodyFragmentClass: Class<out BaseFragment>
            get() = ProfileImageCropFragment::class.java
        override val slideOnEnter: Boolean
            get() = true
        override val isFullWidthOnTablet: Boolean
            get() = true

        /**
         * Reads the URI in the same form writeToParcel writes it.
         */
        constructor(parcel: Parcel) : this(Uri.CREATOR.createFromParcel(parcel))

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            Uri.writeToParcel(dest, selectedImage)
        }

        override fun headHeight(
            activity: MainActivity,
            paddingTop: Int,
            paddingBottom: Int,
            value: Int
        ): Int {
            return 0
        }

        override fun headWidth(
            activity: MainActivity,
            paddingLeft: Int,
            paddingRight: Int,
            value: Int
        ): Int {
            return 0
        }

        override fun headFragmentClass(activity: MainActivity): Class<out BaseFragment> {
            return NoneHeadFragment::class.java
        }

        override fun navigationFragmentClass(activity: MainActivity): Class<out NavigationBaseFragment> {
            return NoneNavigationFragment::class.java
        }

        /**
         * The gradient shows only outside landscape mode and outside the forced in-game view.
         */
        override fun shouldHeadShowBlueGradient(activity: MainActivity): Boolean {
            return !MainActivityUtils.isLandscapeMode(
                activity,
                StringLookup.get(5687),
                StringLookup.get(5688)
            ) && !activity.getIngameForcedView()
        }

        companion object {
            /**
             * JvmField exposes CREATOR as the static field that Android's parcel code looks up.
             */
            @JvmField
            val CREATOR = parcelableCreator { parcel -> BackStackEntry(parcel) }
        }
    }

    companion object {
        /** The cancel button's tap: tracked, then back without a picture. */
        @JvmStatic
        fun cancelCrop(fragment: ProfileImageCropFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(128), StringLookup.get(129), StringLookup.get(130))
            fragment.getMainActivity()?.backAction()
        }

        /** The confirm button's tap: tracked, then the cropped picture goes to the activity and back. */
        @JvmStatic
        fun confirmCrop(fragment: ProfileImageCropFragment, view: View) {
            SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(132), StringLookup.get(133), StringLookup.get(134))
            val croppedImage = fragment.getCroppedImage() ?: return
            fragment.getMainActivity()?.imageCropped(croppedImage)
            fragment.getMainActivity()?.backAction()
        }
    }
}

/**
 * The translation and the scale a crop matrix holds; the crop only ever scales both axes alike.
 */
internal class MatrixValues(val x: Float, val y: Float, val scale: Float)

/**
 * Reads only the X scale, which holds because every change here scales both axes alike without
 * rotating.
 */
internal val Matrix.values: MatrixValues
    get() = FloatArray(9).also { getValues(it) }.let { MatrixValues(it[Matrix.MTRANS_X], it[Matrix.MTRANS_Y], it[Matrix.MSCALE_X]) }

/**
 * Uses left in parent coordinates, the same frame as the hole edges that setImageInitialPosition
 * fits to.
 */
internal fun View.centerX(): Float = left + width / 2f

internal fun View.centerY(): Float = top + height / 2f
