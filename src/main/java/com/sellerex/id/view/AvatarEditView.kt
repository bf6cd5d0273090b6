package com.sellerex.id.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.animation.PathInterpolatorCompat

import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MultiActionLambda
import com.sellerex.id.util.DrawableUtil
import com.sellerex.id.util.NetworkUtil
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.getDp
import com.sellerex.id.util.successUi
import app.nativebridge.StringLookup

import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Renders the Edit avatar.
 */
@Keep
class AvatarEditView constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Enumerates possible animation states of the view.
     */
    enum class Animation {
        NONE, FROM_LEFT, TO_LEFT,
    }

    /**
     * Name of the avatar displayed on the view.
     *
     * Used to allow re-setup of the view after atlas has been set
     */
    private var avatarName = ""

    /**
     * Atlas from which avatar bitmaps are cut.
     */
    private var atlas: Drawable? = null

    /**
     * Bitmap of the current avatar.
     */
    private var currentImage: Bitmap? = null

    /**
     * Bitmap of the previous (or exiting) avatar.
     */
    private var exitingImage: Bitmap? = null

    /**
     * Bounds of the canvas.
     */
    private val canvasBounds: Rect = Rect()

    /**
     * Rectangle where the current is drawn from canvas.
     */
    private val currentImageBounds: Rect = Rect()

    /**
     * Rectangle where the exiting image is drawn from canvas.
     */
    private val exitingImageBounds: Rect = Rect()

    /**
     * Background of the current avatar.
     */
    @Keep
    internal var currentBackground: GradientDrawable? = null

    /**
     * Background of the previous avatar.
     */
    private var exitingBackground: GradientDrawable? = null

    /**
     * Rectangle where the entering background is drawn from canvas.
     */
    private val enteringBgBounds: Rect = Rect()

    /**
     * Current state of the avatar animated event.
     */
    @Keep
    internal var imageAnimationState: Animation = Animation.NONE

    /**
     * Current state of the background animated event.
     */
    @Keep
    internal var bgAnimationState: Animation = Animation.NONE

    /**
     * Animator for background's displacement.
     */
    private var animateBg: ObjectAnimator? = null

    /**
     * Animator for image's displacement.
     */
    private var animateImage: ObjectAnimator? = null

    /**
     * Bounding paint of the view.
     */
    private var maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Clipping path of the avatar avatar.
     */
    private var maskPath: Path = Path()

    /**
     * Current position of the avatar across the surface of the view.
     */
    @Keep
    var imagePosition = 0f

    /**
     * Current position of the gradient background across the surface of the view.
     */
    @Keep
    var bgPosition = 0f

    init {
        // The CLEAR mode erases every pixel the mask path covers. onDraw draws that path last, so
        // it cuts into whatever the background and avatar already put there.
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val localAssets = SupercellId.sharedServices.localAssets
        val multiActionLambda = MultiActionLambda(this, 1)
        val nativeString = String(assembleChars((-109 - 608406351) xor 0x8c380bce.toInt())).intern()
        localAssets.getDrawable(
            nativeString,
            multiActionLambda
        )
        // Gives the view its own offscreen buffer, so the CLEAR mask erases only this view's
        // pixels and not what lies beneath it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Draws onto the view.
     *
     * Draw order: background gradient -> avatar -> bounding mask
     *
     * While a switch is animating, draws the previous background and avatar
     * alongside the current ones.
     */
    public override fun onDraw(canvas: Canvas?) {
        if (canvas == null)
            return
        super.onDraw(canvas)
        // All four rects are reset to the clip bounds every frame. Top and bottom always match the
        // canvas, and only left and right are rewritten below.
        canvas.getClipBounds(canvasBounds)
        canvas.getClipBounds(currentImageBounds)
        canvas.getClipBounds(exitingImageBounds)
        canvas.getClipBounds(enteringBgBounds)
        val currentBackground = this.currentBackground
        if (currentBackground != null) {
            // Draws statically when there is no switch in progress, the slide is at rest (0), or
            // there was no previous background to slide over.
            if (bgAnimationState == Animation.NONE || bgPosition == 0f || exitingBackground == null) {
                currentBackground.bounds = canvasBounds
                currentBackground.draw(canvas)
            } else {
                if (bgAnimationState == Animation.FROM_LEFT) {
                    // The animator runs bgPosition from -width to 0. With width 160 and bgPosition
                    // -80, the entering background spans -80..80 and slides in from the left.
                    enteringBgBounds.left = bgPosition.toInt()
                    enteringBgBounds.right = enteringBgBounds.left + width
                } else {
                    // The mirrored case: with bgPosition -80 the entering background spans 80..240
                    // and slides in from the right.
                    enteringBgBounds.left = -bgPosition.toInt()
                    enteringBgBounds.right = enteringBgBounds.left + width
                }

                exitingBackground?.let {
                    it.bounds = canvasBounds
                    it.draw(canvas)
                }
                currentBackground.bounds = enteringBgBounds
                // The background is an oval only while it slides. The bg animator's end and cancel
                // listeners switch it back to a rectangle.
                currentBackground.shape = GradientDrawable.OVAL
                currentBackground.draw(canvas)
            }
        }
        val currentImage = this.currentImage
        if (currentImage != null) {
            val exitingImage = this.exitingImage
            // exitingImage is null on the first avatar, so that switch is drawn without a slide.
            if (imageAnimationState == Animation.NONE || imagePosition == 0f || exitingImage == null) {
                canvas.drawBitmap(currentImage, null, canvasBounds, null)
            } else {
                if (imageAnimationState == Animation.FROM_LEFT) {
                    // The exiting image sits right beside the entering one. With width 160 and
                    // imagePosition -40, current spans -40..120 and exiting spans 120..280.
                    currentImageBounds.left = imagePosition.toInt()
                    currentImageBounds.right = currentImageBounds.left + width
                    exitingImageBounds.left = currentImageBounds.right
                    exitingImageBounds.right = exitingImageBounds.left + width
                } else {
                    // The mirrored case: current spans 40..200 and exiting spans -120..40.
                    currentImageBounds.left = -imagePosition.toInt()
                    currentImageBounds.right = currentImageBounds.left + width
                    exitingImageBounds.right = currentImageBounds.left
                    exitingImageBounds.left = exitingImageBounds.right - width
                }
                canvas.drawBitmap(currentImage, null, currentImageBounds, null)
                canvas.drawBitmap(exitingImage, null, exitingImageBounds, null)
            }
        }
        // Clears everything outside the circular mask
        maskPath.moveTo(0f, 0f)
        // Drawn last so the mask clips both the background and the avatar.
        canvas.drawPath(maskPath, maskPaint)
    }

    /**
     * Sets the dimensions for the view in pixels.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize: Int
        var heightSize: Int
        widthSize = when (widthMode) {
            MeasureSpec.AT_MOST -> {
                val maxValue = MeasureSpec.getSize(widthMeasureSpec).toFloat()
                // AT_MOST is capped at 160dp and floored at 1px. A 100px limit gives 100, and a
                // limit above 160dp gives 160dp.
                val idealSize = 160.getDp()
                val desiredSize = when {
                    maxValue < 1f -> 1f
                    maxValue > idealSize -> idealSize
                    else -> maxValue
                }
                desiredSize.roundToInt()
            }

            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(widthMeasureSpec)
            }

            MeasureSpec.UNSPECIFIED -> {
                160.getDp().roundToInt()
            }

            else -> {
                160.getDp().roundToInt()
            }
        }
        heightSize = when (heightMode) {
            MeasureSpec.AT_MOST -> {
                val maxValue = MeasureSpec.getSize(heightMeasureSpec).toFloat()
                val idealSize = 160.getDp()
                val desiredSize = when {
                    maxValue < 1f -> 1f
                    maxValue > idealSize -> idealSize
                    else -> maxValue
                }
                desiredSize.roundToInt()
            }

            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }

            MeasureSpec.UNSPECIFIED -> {
                160.getDp().roundToInt()
            }

            else -> {
                160.getDp().roundToInt()
            }
        }
        // The view is always square. When width is constrained, width wins; otherwise the height's
        // size is used for both sides.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            heightSize = widthSize
        } else {
            widthSize = heightSize
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Sets up surroundings of the view.
     *
     * @param w     Width of the view.
     * @param h     Height of the view.
     * @param oldW  Previous width.
     * @param oldH  Previous height.
     *
     * Sets up a mask of the view, that has a rectangle with the bounds of the
     * view and a circle in the middle.
     *
     * Sets up animations of the view, that displace the image and the
     * background horizontally.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // Rebuilt on every size change, so the mask always matches the current bounds. EVEN_ODD
        // leaves the circle's interior uncovered, because it lies inside both shapes.
        maskPath = Path().apply {
            fillType = Path.FillType.EVEN_ODD
        }
        val wf = w.toFloat()
        val centerX = wf / 2f
        val hf = h.toFloat()
        val centerY = hf / 2f
        // On a square view this is half the side, so the circle touches all four edges.
        val radius = maxOf(centerX, centerY)
        // The rect reaches from -w to 2w so the mask also covers the parts of sliding content
        // drawn outside the view.
        maskPath.addRect(
            -wf,
            0f,
            wf * 2f,
            hf,
            Path.Direction.CCW
        )
        maskPath.addCircle(
            centerX,
            centerY,
            radius,
            Path.Direction.CCW
        )

        // The animators are recreated per size so that the start value -w matches the current
        // width. ObjectAnimator finds the setter by name at runtime, so the looked-up name must
        // match a kept property of this class.
        animateImage = ObjectAnimator.ofFloat(
            this,
            StringLookup.lookup(572),
            -wf,
            0f
        ).apply {
            // Both slides use the same ease curve and 200 ms duration, so background and avatar
            // move together.
            interpolator = PathInterpolatorCompat.create(
                0.50f,
                0.00f,
                0.65f,
                1.00f
            )
            duration = 200L
            addUpdateListener {
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    // Resetting the state makes onDraw fall back to the static path, even if the
                    // slide stopped early.
                    imageAnimationState = Animation.NONE
                }

                override fun onAnimationEnd(animation: Animator) {
                    imageAnimationState = Animation.NONE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }

        animateBg = ObjectAnimator.ofFloat(
            this,
            StringLookup.lookup(573),
            -wf,
            0f
        ).apply {
            interpolator = PathInterpolatorCompat.create(
                0.50f,
                0.00f,
                0.65f,
                1.00f
            )
            duration = 200L
            addUpdateListener {
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    bgAnimationState = Animation.NONE
                    // Restores the rectangle so the full square is filled again before the mask
                    // cuts it.
                    currentBackground?.shape = GradientDrawable.RECTANGLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    bgAnimationState = Animation.NONE
                    currentBackground?.shape = GradientDrawable.RECTANGLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
    }

    /**
     * Sets atlas of the avatar.
     *
     * @param atlas Atlas to be set.
     *
     * Re-sets-up avatar on the view.
     */
    fun setAtlas(atlas: Drawable?) {
        this.atlas = atlas
        // setAvatar only records the name while atlas is null; this replays it once an atlas
        // arrives.
        if (this.avatarName.isNotEmpty()) {
            setAvatar(this.avatarName)
        }
    }

    /**
     * Sets avatar of the view.
     *
     * @param name                  Name of the avatar.
     * @param imageAnimationState   Animation of the avatar being switched to a new one.
     *
     * Sets avatar onto the view based on the atlas.
     *
     * If [imageAnimationState] is set, sets up an animated avatar switch.
     *
     * Looks the avatar's index up in the remotely configured names and cuts
     * its bitmap from the atlas.
     */
    fun setAvatar(
        name: String,
        imageAnimationState: Animation = Animation.NONE
    ) {
        avatarName = name
        val atlas = this.atlas
        if (atlas != null) {
            val characterNames = SupercellId.getRemoteConfigurationListOfStrings(
                RemoteConfigurationKey.NAMES
            )
            // This is -1 when the remote list is missing or does not contain the name.
            val index = characterNames?.indexOf(avatarName) ?: -1
            if (imageAnimationState != Animation.NONE) {
                // The old bitmap is kept before currentImage is replaced below, so the slide has
                // something to push out.
                exitingImage = currentImage
                this.imageAnimationState = imageAnimationState
                animateImage?.start()
            }

            // The grid handed to the atlas cutter: 10 columns of 90×90 cells.
            val cols = 10
            val width = 90
            val height = 90

            currentImage = DrawableUtil.getBitmapFromAtlas(
                atlas,
                index,
                cols,
                width,
                height
            )
            invalidate()
        }
    }

    /**
     * Sets custom image url.
     *
     * @param url Url to the bitmap.
     *
     * Requests the bitmap from [url]; the result is handed on the UI thread
     * to a callback that holds the view weakly.
     */
    fun setCustomImageUrl(url: String) {
        // The request holds the view only weakly, so a pending download does not keep a detached
        // view alive.
        val viewWeakRef = WeakReference(this)
        val bitmapApiState = NetworkUtil.getBitmap(url)
        bitmapApiState.successUi(AvatarBitmapCallback(viewWeakRef, 0))
    }

    /**
     * Sets avatar bitmap of the view.
     *
     * @param bitmap Bitmap to be set.
     *
     * Sets the image of the view to [bitmap].
     * Sets the background of the view to null.
     */
    fun setAvatarBitmap(bitmap: Bitmap) {
        avatarName = StringLookup.lookup(577)
        currentImage = bitmap
        // The background is dropped, so only the bitmap is drawn under the mask.
        currentBackground = null
        invalidate()
    }

    /**
     * Sets background gradient of the view.
     *
     * @param startColor            Starting color of the gradient.
     * @param endColor              Ending color of the gradient.
     * @param bgAnimationState      Animation of the bg being switched to a new one.
     *
     * If [bgAnimationState] is set, sets up an animated bg switch.
     *
     * Sets a new GradientDrawable.
     */
    fun setBackgroundGradient(
        startColor: Int,
        endColor: Int,
        bgAnimationState: Animation = Animation.NONE
    ) {
        if (bgAnimationState != Animation.NONE) {
            // The old gradient is kept before a new one replaces it, so onDraw can draw it behind
            // the sliding one.
            exitingBackground = currentBackground
            this.bgAnimationState = bgAnimationState
            animateBg?.start()
        }

        currentBackground = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(startColor, endColor)
        )

        invalidate()
    }

    companion object {
        /** A slide animator's frame: the view redraws at the new animated position. */
        @JvmStatic
        fun invalidateFromAnimator(view: AvatarEditView, animator: ValueAnimator) = view.invalidate()
        const val ANIMATION_DURATION: Long = 0L

        const val INTRINSIC_POINT_SIZE: Int = 0

        init {
            // Registers this class with the string lookup
            StringLookup.register(AvatarEditView::class.java, 155)
        }

        /**
         * Rebuilds the characters of an encoded string from [seed].
         */
        private fun assembleChars(seed: Int): CharArray {
            // Only cs[4] depends on seed directly. Every other char is derived from already-set
            // chars by fixed XORs, so the assignment order matters.
            val cs = CharArray(13)
            cs[4] = (0x7ff8 xor seed).toChar()
            cs[12] = (cs[4].code xor 0x15).toChar()
            cs[8] = (cs[4].code xor 1).toChar()
            cs[9] = (cs[12].code xor 0x49).toChar()
            cs[6] = (cs[4].code xor 0x1b).toChar()
            cs[5] = (cs[12].code xor 6).toChar()
            cs[3] = (cs[12].code xor 0x13).toChar()
            cs[10] = (cs[5].code xor 0x11).toChar()
            cs[2] = (cs[10].code xor 2).toChar()
            cs[0] = (cs[8].code xor 3).toChar()
            cs[7] = (cs[2].code xor 6).toChar()
            cs[11] = (cs[12].code xor 9).toChar()
            cs[1] = (cs[0].code xor 0x1f).toChar()
            return cs
        }
    }
}
