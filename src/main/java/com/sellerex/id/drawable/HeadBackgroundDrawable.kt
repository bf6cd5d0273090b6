/*
 * Draws a header background for MainActivity in stacked layers: a radial gradient clipped to a
 * rectangle whose top corners may be rounded, a drifting rain of icon bitmaps with shadows drawn
 * on a canvas rotated by 45 degrees, a white cover that can hide the gradient, and an optional
 * background image scaled to cover the bounds. Icon bitmaps and shadows load asynchronously from
 * local assets during construction. Each finished load, each bounds change and the
 * iconRainAnimating setter call internalStartAnimations, which starts the rain only once every
 * input is ready. While the rain is visible, draw calls internalUpdate, which advances each icon
 * by elapsed time, drops finished icons, sends new ones when a lane's reserved time runs out and
 * invalidates, so frames keep coming. The alphas of the rain, the white cover and the image fade
 * through ValueAnimators started on the UI thread, and their setters invalidate so the next draw
 * uses the new value.
 */
package com.sellerex.id.drawable

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.isSortOfATablet
import com.sellerex.id.ui.remoteassets.AssetLocation
import com.sellerex.id.util.dp
import com.sellerex.id.util.successUi

import app.nativebridge.StringLookup

import java.lang.ref.WeakReference
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sqrt
import kotlin.random.Random

class HeadBackgroundDrawable(internal val mainActivity: MainActivity) : Drawable() {

    /**
     * Radius of the top two corners of clipPath. The setter rebuilds the path from the current
     * bounds and redraws only when the value actually changes. getOpacity also reads it.
     */
    var cornerRadius = 0f
        set(value) {
            if (field != value) {
                field = value
                val bounds = bounds
                updateClipPath(bounds)
                invalidateSelf()
            }
        }

    var iconRainAnimating = false
        @JvmName("assignIconRainAnimating") set(value) {
            field = value
            if (value) {
                this.internalStartAnimations()
            } else {
                this.internalStopAnimations()
            }
        }

    /**
     * iconRainAnimating's setter, in the form MainActivity calls it.
     */
    fun setIconRainAnimating(animating: Boolean) {
        iconRainAnimating = animating
    }

    /**
     * True only when the rain was requested, bounds have arrived, the lane height is positive, at
     * least one large and one small icon are loaded, and both shadows are loaded. The send methods
     * rely on these: non-empty maps for Random.nextInt and non-null shadows for the !! in
     * sendIcon.
     */
    private val canStartAnimating: Boolean get() {
        return iconRainAnimating
                && widthReceived
                && laneHeight > 0f
                && !largeIcons.isEmpty()
                && !smallIcons.isEmpty()
                && largeShadow != null
                && smallShadow != null
    }

    internal var smallShadow: Bitmap? = null
    internal var largeShadow: Bitmap? = null

    /**
     * Backed by iconRainPaint's alpha, so the fade animator and draw share one value. Reaching 0
     * discards every icon in flight, so a later restart begins from an empty list with
     * sendFirstIcons.
     */
    private var iconRainAlpha: Int
        get() = iconRainPaint.alpha
        set(value) {
            if (iconRainPaint.alpha != value) {
                iconRainPaint.alpha = value
                // on fade out clear icons
                if (value == 0) {
                    animatedIcons = emptyList()
                }

                invalidateSelf()
            }
        }

    /**
     * Backed by imagePaint's alpha. Unlike iconRainAlpha, it invalidates even when the value is
     * unchanged.
     */
    private var imageAlpha: Int
        get() = imagePaint.alpha
        set(value) {
            if (imagePaint.alpha != value) {
                imagePaint.alpha = value
            }
            invalidateSelf()
        }

    /**
     * Callback of the latest background image request. Results delivered to any other callback are
     * ignored, and null means no request is current.
     */
    private var imageCallback : Function2<Drawable, AssetLocation, Unit>? = null
    private var imageBitmap: Bitmap? = null

    /**
     * Backed by whitePaint's alpha. At 255 the cover is opaque, and draw then skips the gradient
     * and the rain.
     */
    private var whiteAlpha: Int
        get() = whitePaint.alpha
        set(value) {
            if (whitePaint.alpha != value) {
                whitePaint.alpha = value
            }
            invalidateSelf()
        }

    /**
     * Painted over the gradient and icons inside clipPath with whiteAlpha.
     */
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(mainActivity, R.color.white)
    }

    /**
     * Its shader is a RadialGradient that onBoundsChange rebuilds from the new height.
     */
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
    }

    /**
     * Starts fully transparent. setAnimationPlaying fades it between 0 and 77.
     */
    private val iconRainPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        alpha = 0
        isDither = true
    }

    /**
     * Starts transparent so a newly set image can fade in from nothing.
     */
    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        alpha = 0
        isDither = true
    }

    /**
     * Bounds-sized rectangle, rounded on top when cornerRadius is positive. The gradient and white
     * cover fill it, and the rain and image are clipped to it.
     */
    private val clipPath = Path()

    /**
     * Wall-clock time in milliseconds of the previous internalUpdate. It is reset when the rain
     * starts, so the first delta does not include the idle period.
     */
    private var lastTimeStamp = 0L

    /**
     * Basis for the gradient radius, read once at construction. On tablets it is the panel width,
     * elsewhere the shorter display side. Example: a 1080x1920 phone gives 1080, so the radius is
     * 1350.
     */
    private val smallerWidth : Int = run {
        if (mainActivity.resources.isSortOfATablet) {
            mainActivity.resources.getDimensionPixelSize(R.dimen.tablet_panel_width)
        } else {
            val dm = DisplayMetrics()
            (mainActivity.getSystemService(StringLookup.get(4098)) as WindowManager).defaultDisplay.getMetrics(dm)
            Math.min(dm.widthPixels, dm.heightPixels)
        }
    }

    /**
     * Full display size. Lane sizes and icon travel distance come from this rather than from the
     * drawable's bounds.
     */
    private val maxSize: Rect by lazy {
        val dm = mainActivity.resources.displayMetrics
        Rect(0, 0, dm.widthPixels, dm.heightPixels)
    }
    /**
     * Set by the first onBoundsChange and never cleared. It is one of the start conditions.
     */
    private var widthReceived = false

    /**
     * Last value passed to setShowBlueGradient. True means the white cover is faded out.
     */
    private var shouldDraw = true

    /**
     * Running fades, kept so a new fade can cancel the previous one before it starts.
     */
    private var imageAlphaAnimator: Animator? = null
    private var whiteAlphaAnimator: Animator? = null
    private var iconRainAlphaAnimator: Animator? = null

    /**
     * Cover-fit transform for imageBitmap, computed by updateImageBitmap and applied in draw.
     */
    private var imageScale = 1f
    private var imageTranslateX = 0f
    private var imageTranslateY = 0f

    /**
     * Insets used only to enlarge and shift the image fit. They do not affect the clip or the
     * rain.
     */
    private var paddingLeft: Int = 0
    private var paddingTop: Int = 0
    private var paddingRight: Int = 0
    private var paddingBottom: Int = 0

    /**
     * Two lanes measured in the rotated frame, set by updateLaneSizes. Each reserved time is the
     * number of milliseconds left before that lane sends its next icon, and 0 means the lane is
     * idle.
     */
    private var topLaneTop = 0f
    private var topLaneReservedTime = 0L
    private var topLaneBottom = 0f
    private var bottomLaneTop = 0f
    private var bottomLaneReservedTime = 0L
    private var bottomLaneBottom = 0f
    private var laneHeight = 0f

    /**
     * Loaded icons keyed by asset key. They are filled asynchronously and never removed.
     */
    internal val largeIcons = mutableMapOf<String, Bitmap>()
    internal val smallIcons = mutableMapOf<String, Bitmap>()
    /**
     * Icons in flight. The list is replaced with filter and += rather than mutated, so draw
     * iterates a stable list.
     */
    private var animatedIcons = emptyList<HeadDrawParams>()
    /**
     * Scales every icon's travel time: 2 doubles the base seconds picked in sendIcon.
     */
    private var timeMultiplier = 2f
    /**
     * Draw scales for icons, recomputed in internalStartAnimations. When recomputed, the small
     * scale is set to half the large scale.
     */
    private var largeImageScale = 1f
    private var smallImageScale = 1f

    /**
     * Index of the previous pick in each map, used to avoid sending the same icon twice in a row.
     * It is -1 before any pick.
     */
    private var lastLargeItemIndex = -1
    private var lastSmallItemIndex = -1

    /**
     * Reused destination rectangle, so draw allocates nothing per icon.
     */
    private val outRectF = RectF()

    init {
        // Starts the asynchronous asset loads as soon as the drawable exists.
        loadIcons()
    }

    /**
     * Requests every large and small icon key and both shadows from local assets. Each result is
     * stored in successUi and followed by internalStartAnimations. Because of this, the start
     * happens on whichever event completes the set last, whether that is the final asset or a
     * later bounds change.
     */
    private fun loadIcons() {
        largeIconsToLoad.forEach { key ->
            getBitmap(SupercellId.sharedServices.localAssets, key).successUi { bitmap ->
                largeIcons[key] = bitmap
                internalStartAnimations()
            }
        }

        smallIconsToLoad.forEach { key ->
            getBitmap(SupercellId.sharedServices.localAssets, key).successUi { bitmap ->
                smallIcons[key] = bitmap
                internalStartAnimations()
            }
        }

        // The shadow keys come from StringLookup entries, and canStartAnimating requires both
        // shadows.
        getBitmap(SupercellId.sharedServices.localAssets, StringLookup.get(4088)).successUi { bitmap ->
            largeShadow = bitmap
            internalStartAnimations()
        }
        getBitmap(SupercellId.sharedServices.localAssets, StringLookup.get(4089)).successUi { bitmap ->
            smallShadow = bitmap
            internalStartAnimations()
        }
    }

    /**
     * Advances the rain by the wall-clock time since the previous call. Each icon's alpha field
     * acts as progress: it grows by delta divided by timestamp, and the icon is dropped once it
     * passes 1. Example: with timestamp 30000 ms and frames 16 ms apart, about 0.00053 is added
     * per frame, so the icon lives 30 s. The final invalidateSelf schedules the next draw, and
     * with it the next update.
     */
    private fun internalUpdate() {
        val currentTimeStamp = System.currentTimeMillis()
        val delta = currentTimeStamp - lastTimeStamp
        lastTimeStamp = currentTimeStamp

        animatedIcons.forEach { icon ->
            icon.alpha += delta / icon.timestamp.toFloat()
        }

        animatedIcons = animatedIcons.filter { it.alpha <= 1f }

        // Only a lane with time left counts down. When it crosses zero a new icon is sent, which
        // sets a fresh reservation, so each lane keeps emitting while the rain plays.
        if (topLaneReservedTime > 0) {
            topLaneReservedTime -= delta
            if (topLaneReservedTime <= 0) {
                sendIcon(true)
            }
        }

        if (bottomLaneReservedTime > 0) {
            bottomLaneReservedTime -= delta
            if (bottomLaneReservedTime <= 0) {
                sendIcon(false)
            }
        }

        invalidateSelf()
    }

    /**
     * Returns a random offset inside a lane that keeps the scaled bitmap's centre at least half
     * its height from both lane edges. If the bitmap is too tall to fit, it returns the lane
     * centre. Example: height 100 at scale 0.5 gives i = 25. With laneHeight 200, minTop is 175
     * and the result lies in [25, 175).
     */
    private fun randomLaneYPositionForImage(b: Bitmap, isLargeIcon: Boolean): Float {
        val i = b.height * 0.5f * if (isLargeIcon) largeImageScale else smallImageScale
        // i is half the scaled bitmap height
        val minTop = laneHeight - i

        // if the whole bitmap fits in the lane pick a random position, otherwise center it
        return if (i < minTop) {
            // should fit bitmap to lane
            (minTop - i) * Random.nextFloat() + i
        } else {
            laneHeight * 0.5f
        }
    }

    /**
     * Seeds both lanes when the rain starts. The bottom lane gets a large icon, preferring the key
     * built from the game configuration and falling back to a random large icon if that key is not
     * loaded. The top lane gets a small icon. The delay ratios shorten these first reservations,
     * as computed in sendIcon.
     */
    private fun sendFirstIcons() {
        // sending always a large icon 1st
        sendLargeIcon(false, 0.5f, "${StringLookup.get(4090)}${SupercellId.sharedServices.configuration.game}${StringLookup.get(4091)}")
        sendSmallIcon(true, 0.3f)
    }

    /**
     * Picks the icon size for a lane. Once at least one large icon is in flight, a small icon is
     * sent two times in three, because nextInt(3) is non-zero for 1 and 2. With no large icon in
     * flight, a large one is always sent.
     */
    private fun sendIcon(topLane: Boolean) {
        val largeIconsCount = animatedIcons.count { it.largeIcon }

        if (largeIconsCount >= 1 && Random.nextInt(3) != 0) {
            sendSmallIcon(topLane)
        } else {
            sendLargeIcon(topLane)
        }
    }

    /**
     * Uses the bitmap for preferredKey when it is loaded. Otherwise it picks a random index that
     * differs from the last pick, trying up to 100 times, so with a single large icon the same one
     * repeats. Random.nextInt(0) throws, so largeIcons must not be empty.
     */
    private fun sendLargeIcon(topLane: Boolean, delayRatio: Float = 0f, preferredKey: String? = null) {
        var selectedBitmap = if (preferredKey == null) null else largeIcons[preferredKey]
        if (selectedBitmap == null) {
            val bitmaps = largeIcons.values
            val listSize = largeIcons.size
            var index = lastLargeItemIndex

            var limit = 100
            while (index == lastLargeItemIndex && limit > 0) {
                index = Random.nextInt(listSize)
                limit--
            }

            lastLargeItemIndex = index
            // mutableMapOf keeps insertion order, so the list index maps to the same key for as
            // long as no icon is added.
            selectedBitmap= bitmaps.toList()[index]
        }
        sendIcon(selectedBitmap, true, topLane, delayRatio)
    }

    /**
     * The same no-repeat random pick as sendLargeIcon, over smallIcons and without a preferred
     * key.
     */
    private fun sendSmallIcon(topLane: Boolean, delayRatio: Float = 0f) {
        val bitmaps = smallIcons.values
        val listSize = smallIcons.size
        var index = lastSmallItemIndex

        var limit = 100
        while (index == lastSmallItemIndex && limit > 0) {
            index = Random.nextInt(listSize)
            limit--
        }

        lastSmallItemIndex = index
        sendIcon(bitmaps.toList()[index], false, topLane, delayRatio)
    }

    /**
     * Acts only on a change of state. It fades iconRainAlpha from its current value to 77 (about
     * 30% opacity) when playing, or to 0 when stopped. Any fade in progress is cancelled first, so
     * only one animator drives the alpha. Reaching 0 clears the icons through the iconRainAlpha
     * setter.
     */
    private fun setAnimationPlaying(animationPlaying: Boolean) {
        if (animationPlaying != this.animationPlaying) {
            this.animationPlaying = animationPlaying

            val target = if (animationPlaying) 77 else 0
            iconRainAlphaAnimator?.cancel()
            iconRainAlphaAnimator = null

            val newIconRainAlphaAnimator = ValueAnimator.ofInt(iconRainAlpha, target)
            newIconRainAlphaAnimator.addUpdateListener {
                iconRainAlpha = it.animatedValue as Int
            }
            // ValueAnimator must start on a Looper thread, so the start is posted to the UI
            // thread. The animator is stored at once so that a quick second call can cancel it.
            this.mainActivity.runOnUiThread {
                newIconRainAlphaAnimator.start()
            }

            iconRainAlphaAnimator = newIconRainAlphaAnimator
        }
    }

    /**
     * Builds one travelling icon and reserves its lane. The h by v box covers both the bitmap and
     * its shadow at the chosen scale. The icon starts left of the view, shifted further by its
     * lane position and half the box size, and travels (screen width + h) × √2 + v.
     */
    private fun sendIcon(bitmap: Bitmap, isLargeIcon: Boolean, topLane: Boolean, delayRatio: Float) {
        val shadow = (if (isLargeIcon) largeShadow else smallShadow)!!
        val shadowScale = if (isLargeIcon) largeImageScale else smallImageScale

        val h = max(bitmap.width, shadow.width) * shadowScale
        val v = max(bitmap.height, shadow.height) * shadowScale

        var laneTop = if (topLane) topLaneTop else bottomLaneTop
        val randomY = randomLaneYPositionForImage(bitmap, isLargeIcon)
        laneTop = randomY + laneTop

        val laneLeft = (maxSize.width().toFloat() + h) * sqrt2 + v
        val startX = -laneTop - (h + v) * 0.5f
        val endX = startX + laneLeft
        val additionalMultiplier = if (isLargeIcon) 1.5f else 1.0f
        // Base duration in seconds is 15 to 16.5 for large icons and 8 to 9 for small ones.
        // timeMultiplier and 1000 then convert it to ms: a large icon at 15 s with multiplier 2
        // lasts 30000 ms.
        val baseTime = Random.nextFloat() * additionalMultiplier + (if (isLargeIcon) 15f else 8f)

        val compiledTime = (baseTime * timeMultiplier * 1_000).toLong()
        // reserve the lane for at least 1 ms
        val availableTime = max(1.0f, ((if (isLargeIcon) 0.6f else 0.4f) - delayRatio) * compiledTime)
        // The lane stays reserved for 60% (large) or 40% (small) of the trip, minus delayRatio,
        // with a minimum of 1 ms. Example: the first large icon, with delayRatio 0.5 and a 30000
        // ms trip, reserves (0.6 − 0.5) × 30000 = 3000 ms. A normal large icon reserves 18000 ms.
        if (topLane) {
            topLaneReservedTime = availableTime.toLong()
        } else {
            bottomLaneReservedTime = availableTime.toLong()
        }
        // 50 dp for large icons or 30 dp for small ones, scaled like the icon and stored with its
        // draw parameters.
        val offscreenDistance = if (isLargeIcon) 50.dp * shadowScale else 30.dp * shadowScale
        animatedIcons += HeadDrawParams(
                bitmap, isLargeIcon, shadow, offscreenDistance, shadowScale,
                startX, endX, laneTop, compiledTime, delayRatio)
    }

    /**
     * When shouldDraw is true, the white cover fades to alpha 0 to reveal the gradient and rain;
     * when false, it goes to 255. On a change of state it animates or jumps directly. With an
     * unchanged state and animate false, it still cancels a running fade and jumps to the target,
     * so a caller can force the final look.
     */
    fun setShowBlueGradient(shouldDraw: Boolean, animate: Boolean) {
        val newAlpha = if (shouldDraw) 0 else 0xff
        if (shouldDraw != this.shouldDraw) {
            this.shouldDraw = shouldDraw
            whiteAlphaAnimator?.cancel()
            whiteAlphaAnimator = null

            if (animate) {
                val alphaAnimator = ValueAnimator.ofInt(whiteAlpha, newAlpha)
                alphaAnimator.addUpdateListener {
                    whiteAlpha = it.animatedValue as Int
                }
                this.mainActivity.runOnUiThread {
                    alphaAnimator.start()
                }
                whiteAlphaAnimator = alphaAnimator
            } else {
                whiteAlpha = newAlpha
            }
        } else if (!animate) {
            whiteAlphaAnimator?.cancel()
            whiteAlphaAnimator = null
            whiteAlpha = newAlpha
        }
    }

    /**
     * Recomputes the image fit only when some inset changes. The clip path and the lanes ignore
     * padding.
     */
    fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        if (paddingLeft != this.paddingLeft ||
                paddingTop != this.paddingTop ||
                paddingRight != this.paddingRight ||
                paddingBottom != this.paddingBottom) {
            this.paddingLeft = paddingLeft
            this.paddingTop = paddingTop
            this.paddingRight = paddingRight
            this.paddingBottom = paddingBottom

            val bounds = bounds
            updateImageBitmap(bounds)
        }
    }

    /**
     * Requests the image asynchronously from local assets. The callback holds the drawable weakly,
     * so a pending request does not keep it alive, and it compares itself with imageCallback so
     * only the latest request applies. A result from AssetLocation.EXTERNAL fades in even when
     * animateChange is false, and a drawable that is not a BitmapDrawable is ignored. A null key
     * drops any pending request and hides the image.
     */
    fun setBackgroundImageSrcKey(key: String?, animateChange: Boolean) {
        if (key != null) {
            val weakSelf = WeakReference(this)
            val callback = object : Function2<Drawable, AssetLocation, Unit> {
                override fun invoke(drawable: Drawable, assetLocation: AssetLocation) {
                    val me = weakSelf.get() ?: return

                    // ignore the result if a newer request replaced this one
                    if (this != me.imageCallback) return

                    val bitmap = (drawable as? BitmapDrawable)?.bitmap
                    if (bitmap != null) {
                        me.setImageBitmap(bitmap, animateChange || assetLocation == AssetLocation.EXTERNAL)
                    }
                }
            }
            imageCallback = callback
            SupercellId.sharedServices.localAssets.getDrawable(key, callback)
        } else {
            imageCallback = null
            setImageBitmap(null, animateChange)
        }
    }

    /**
     * Rebuilds clipPath for the given rectangle. The radii array holds x/y pairs for the top-left,
     * top-right, bottom-right and bottom-left corners, so filling the first four values rounds
     * only the top. Example: cornerRadius 24 gives {24,24,24,24,0,0,0,0}.
     */
    private fun updateClipPath(rect: Rect) {
        clipPath.reset()

        if (cornerRadius > 0) {
            val radii = FloatArray(8)
            for (i in 0 until 8) {
                radii[i] = if (i < 4) cornerRadius else 0f
            }

            val rectF = RectF(rect)
            clipPath.addRoundRect(rectF, radii, Path.Direction.CW)
        } else {
            val rectF = RectF(rect)
            clipPath.addRect(rectF, Path.Direction.CW)
        }
    }

    /**
     * Sizes both lanes in the canvas frame rotated by 45 degrees. cos(atan(h/w) − 45°) × diagonal
     * equals (w + h) / √2, the screen's extent across the rotated axis: for 1080x1920 that is 3000
     * / 1.414 ≈ 2121 px. Each lane takes half of that, minus 10 dp at the outer edge and 15 dp at
     * the middle, both scaled by 1/√2. Because laneHeight > 0 is a start condition, the method
     * ends by trying to start.
     */
    private fun updateLaneSizes() {
        val width = maxSize.width().toFloat()
        val height = maxSize.height().toFloat()

        // diagonal
        val diagonal = sqrt(width * width + height * height)
        // Holds 1/√2 ≈ 0.707, the factor applied to every dp gap below.
        val diagonalHalf = 1.0f / sqrt2

        // 0.7853982f is 45 degrees in radians
        val rotation = (atan(height / width) - 0.7853982f)
        val rotationAdjusted = cos(rotation)
        val allLanesHeight = rotationAdjusted * diagonal

        topLaneTop = diagonalHalf * 10.dp
        topLaneBottom = allLanesHeight * 0.5f - diagonalHalf * 15.dp

        bottomLaneTop = allLanesHeight * 0.5f + diagonalHalf * 15.dp
        bottomLaneBottom = allLanesHeight - diagonalHalf * 10.dp

        laneHeight = allLanesHeight * 0.5f - diagonalHalf * 25.dp
        internalStartAnimations()
    }

    /**
     * Whether the rain is on. It changes only through setAnimationPlaying and stops
     * internalStartAnimations from reseeding while running.
     */
    private var animationPlaying = false

    /**
     * Starts the rain once per play period, only when it is not already playing and
     * canStartAnimating holds. It fades the layer in, rescales icons from the first large icon's
     * height, seeds both lanes and resets the clock. It is called from every asset load, every
     * bounds change, the lane update and the iconRainAnimating setter, so the guard must keep
     * repeat calls harmless.
     */
    internal fun internalStartAnimations() {
        if (!animationPlaying && canStartAnimating) {
            setAnimationPlaying(true)

            val smallHead = largeIcons.values.firstOrNull()
            if (smallHead != null) {
                val headHeight = smallHead.height.toFloat()

                // rescale the head to 90% of the lane height unless it is already between 85% and 90%
                if (headHeight > laneHeight * 0.9f || headHeight < laneHeight * 0.85f) {

                    // Example: with laneHeight 300 and a 200 px head, 200 < 255, so the scale
                    // becomes 270 / 200 = 1.35 and small icons use 0.675. The clamp keeps the
                    // scale between 0.01 and 2.
                    val scale = (laneHeight * 0.9f / headHeight).coerceIn(0.01f, 2f)
                    largeImageScale = scale
                    smallImageScale = scale / 2
                }
            }

            sendFirstIcons()
            // Reset after seeding, so the first internalUpdate measures from now rather than from
            // before the pause.
            lastTimeStamp = System.currentTimeMillis()
        }
    }

    private fun internalStopAnimations() {
        setAnimationPlaying(false)
    }

    /**
     * Shows or hides the image with a 175 ms fade. A fade-in first waits 175 ms; a fade-out starts
     * at once and clears imageBitmap when alpha reaches 0. A null argument keeps the old bitmap
     * until then, so the fade-out still has something to draw. Any running fade is cancelled
     * first.
     */
    private fun setImageBitmap(bitmap: Bitmap?, shouldAnimate: Boolean) {
        val newAlpha = if (bitmap == null) 0 else 255

        if (bitmap != null) {
            this.imageBitmap = bitmap
            val bounds = bounds
            updateImageBitmap(bounds)
        }
        imageAlphaAnimator?.cancel()
        imageAlphaAnimator = null

        // Nothing animates when the alpha is already at its target. For example, swapping one
        // image for another while visible replaces it instantly.
        if (imageAlpha != newAlpha) {
            if (shouldAnimate) {
                val alphaAnimator = ValueAnimator.ofInt(imageAlpha, newAlpha)
                alphaAnimator.startDelay = if (bitmap == null) 0 else 175
                alphaAnimator.duration = 175
                alphaAnimator.addUpdateListener {
                    this.imageAlpha = alphaAnimator.animatedValue as Int

                    if (this.imageAlpha == 0 && bitmap == null) {
                        this.imageBitmap = null
                    }
                }
                this.mainActivity.runOnUiThread {
                    alphaAnimator.start()
                }
                imageAlphaAnimator = alphaAnimator
            } else {
                imageAlpha = newAlpha
            }
        }
    }

    /**
     * Computes a cover fit. The scale is the larger of the two ratios, so the image fills both
     * dimensions, and each content size is widened by the larger inset on both sides. Example:
     * bounds 1000x500, no padding and a 2000x2000 image give scale 0.5 and translate (0, −250). A
     * left padding of 100 makes nw 1100, scale 0.55 and translateX (1000 − 1100 + 100) / 2 = 0,
     * which is 50 px right of centred. Nothing happens while imageBitmap is null.
     */
    private fun updateImageBitmap(bounds: Rect) {
        val bitmap = imageBitmap
        if (bitmap != null) {
            val w = bounds.width().toFloat()
            val h = bounds.height().toFloat()

            val iw = bitmap.width
            val ih = bitmap.height

            val nw = w - paddingLeft - paddingRight + max(paddingLeft, paddingRight) * 2
            val nh = h - paddingTop - paddingBottom + max(paddingTop, paddingBottom) * 2

            val scaleW = nw / iw.toFloat()
            val scaleH = nh / ih.toFloat()

            val scale = max(scaleW, scaleH)

            this.imageScale = scale

            this.imageTranslateX = ((w - iw * scale) + paddingLeft - paddingRight) * 0.5f
            this.imageTranslateY = ((h - ih * scale) + paddingTop - paddingBottom) * 0.5f
        }
    }

    /**
     * Draws back to front: the gradient, then the rain while its alpha is above 0, then the white
     * cover, then the image. When the cover is fully opaque, the gradient and rain are skipped and
     * the rain does not advance, because internalUpdate runs only from here.
     */
    override fun draw(canvas: Canvas) {
        val whiteAlpha = whiteAlpha

        if (whiteAlpha < 255) {
            canvas.drawPath(clipPath, gradientPaint)

            if (iconRainAlpha > 0) {
                canvas.save()
                canvas.clipPath(clipPath)
                // Rotating by −45 degrees turns motion along x into diagonal motion on screen. The
                // lanes are measured in this rotated frame.
                val angle = -45f
                canvas.rotate(angle)

                // All shadows are drawn in this first pass, so no shadow lands on top of an icon.
                // x moves linearly from cornerRadius to strokeWidth as alpha goes from 0 to 1, and
                // each shadow is shifted left and down by the icon's width field.
                animatedIcons.forEach { icon ->
                    val overlay = icon.overlay
                    // Half the bitmap's size at the canvas density, times the icon's height field,
                    // gives the offset from the centre.
                    val bitmapOffsetX = overlay.getScaledWidth(canvas) * 0.5f * icon.height
                    val bitmapOffsetY = overlay.getScaledHeight(canvas) * 0.5f * icon.height

                    val x = (icon.strokeWidth - icon.cornerRadius) * icon.alpha + icon.cornerRadius
                    val y = icon.width + icon.padding

                    outRectF.set(
                            x - icon.width - bitmapOffsetX, y - bitmapOffsetY,
                            x - icon.width + bitmapOffsetX, y + bitmapOffsetY)

                    canvas.drawBitmap(overlay, null, outRectF, iconRainPaint)

                }

                // The second pass draws the icons themselves at the same progress, centred on (x,
                // padding).
                animatedIcons.forEach { icon ->
                    val bitmap = icon.bitmap
                    val bitmapOffsetX = bitmap.getScaledWidth(canvas) * 0.5f * icon.height
                    val bitmapOffsetY = bitmap.getScaledHeight(canvas) * 0.5f * icon.height

                    val x = (icon.strokeWidth - icon.cornerRadius) * icon.alpha + icon.cornerRadius
                    val y = icon.padding

                    outRectF.set(
                            x - bitmapOffsetX, y - bitmapOffsetY,
                            x + bitmapOffsetX, y + bitmapOffsetY)

                    canvas.drawBitmap(bitmap, null, outRectF, iconRainPaint)
                }

                canvas.restore()

                // Advances the rain after drawing. Its invalidateSelf requests the next frame, so
                // the rain keeps running while it stays visible.
                internalUpdate()
            }
        }

        if (whiteAlpha > 0) {
            canvas.drawPath(clipPath, whitePaint)
        }

        // The image is drawn from the origin after the translate and scale computed by
        // updateImageBitmap.
        val bitmap = imageBitmap
        if (bitmap != null && imageAlpha > 0) {
            canvas.save()
            canvas.clipPath(clipPath)

            canvas.translate(imageTranslateX, imageTranslateY)
            val scale = this.imageScale
            canvas.scale(scale, scale)

            canvas.drawBitmap(bitmap, 0f, 0f, imagePaint)
            canvas.restore()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Rebuilds everything that depends on size. The gradient is centred on the bottom-left corner
     * with radius 1.25 × smallerWidth. The first internalStartAnimations call runs before
     * updateLaneSizes, so it still sees the previous lane height. updateLaneSizes ends with
     * another start attempt, so the very first bounds change can still start the rain.
     */
    public override fun onBoundsChange(bounds: Rect) {
        val height = bounds.height().toFloat()
        gradientPaint.shader = RadialGradient(
                0f,
                height,
                smallerWidth * 1.25f,
                colors,
                stops,
                Shader.TileMode.CLAMP
        )

        updateClipPath(bounds)
        widthReceived = true
        internalStartAnimations()
        updateLaneSizes()
        updateImageBitmap(bounds)
    }

    /**
     * Rounded top corners leave transparent pixels, so the drawable reports TRANSLUCENT only in
     * that case.
     */
    override fun getOpacity(): Int {
        return if (cornerRadius > 0) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
    }

    override fun setAlpha(alpha: Int) {
    }

    companion object {
        init {
            // Companion initialisers run in textual order, so this registration happens before the
            // fields below are built.
            StringLookup.register(HeadBackgroundDrawable::class.java, 84)
        }

        /** Starts a fade of the icon layer (ActionRunnable runs it on the UI thread). */
        @JvmStatic
        fun startAnimator(animator: ValueAnimator) = animator.start()

        private val largeShadowToLoad: String? = null
        private val smallShadowToLoad: String? = null

        /**
         * Gradient stop positions, one for each entry in colors. RadialGradient requires both
         * arrays to have the same length.
         */
        private val stops = floatArrayOf(0.0f, 0.222f, 0.557f, 1.0f)
        /**
         * Four colour strings assembled during class initialisation and parsed by
         * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
         */
        private val colors = intArrayOf(
                Color.parseColor(run {
                    val cs = CharArray(7)
                    cs[6] = (0xffffc4e6 xor 0xffffc4de).toInt().toChar()
                    cs[2] = (cs[6].code xor 0x7a).toChar()
                    cs[5] = (cs[2].code xor 7).toChar()
                    cs[1] = (cs[6].code xor 0xd).toChar()
                    cs[0] = (cs[6].code xor 0x1b).toChar()
                    cs[3] = (cs[1].code xor 0x76).toChar()
                    cs[4] = (cs[1].code xor 0).toChar()
                    String(cs).intern()
                }),
                Color.parseColor(run {
                    val cs = CharArray(7)
                    cs[6] = (0xffffa6c5 xor 0xffffa681).toInt().toChar()
                    cs[4] = (cs[6].code xor 0x74).toChar()
                    cs[5] = (cs[6].code xor 6).toChar()
                    cs[1] = (cs[4].code xor 3).toChar()
                    cs[0] = (cs[6].code xor 0x67).toChar()
                    cs[2] = (cs[4].code xor 7).toChar()
                    cs[3] = (cs[5].code xor 0x7a).toChar()
                    String(cs).intern()
                }),
                Color.parseColor(run {
                    val cs = CharArray(7)
                    cs[6] = (0xffffb8c7 xor 0xffffb885).toInt().toChar()
                    cs[3] = (cs[6].code xor 0x71).toChar()
                    cs[4] = (cs[3].code xor 0x72).toChar()
                    cs[2] = (cs[4].code xor 0x71).toChar()
                    cs[0] = (cs[6].code xor 0x61).toChar()
                    cs[5] = (cs[3].code xor 0xb).toChar()
                    cs[1] = (cs[5].code xor 9).toChar()
                    String(cs).intern()
                }),
                Color.parseColor(run {
                    val cs = CharArray(7)
                    cs[0] = (0x242e xor 0x240d).toChar()
                    cs[5] = (cs[0].code xor 0x17).toChar()
                    cs[3] = (cs[0].code xor 0x12).toChar()
                    cs[6] = (cs[3].code xor 6).toChar()
                    cs[2] = (cs[0].code xor 0x11).toChar()
                    cs[4] = (cs[6].code xor 0xf).toChar()
                    cs[1] = (cs[4].code xor 8).toChar()
                    String(cs).intern()
                })
        )

        /**
         * Five large icon keys. Each helper fills a char array from the integer passed to it.
         */
        private val largeIconsToLoad = listOf(
                String(firstLargeIconChars(1842757526 - -131071257 - 48)).intern(),
                String(secondLargeIconChars(1702272172 - 358676760 - 110)).intern(),
                String(thirdLargeIconChars((0x1ab9447e xor 0x17386802) + 115)).intern(),
                String(fourthLargeIconChars((-125 - 1550939865) xor 0xf5c8078d.toInt())).intern(),
                String(fifthLargeIconChars(2095753939 - 363599881 - 124)).intern()
        )

        /**
         * Four small icon keys, built the same way.
         */
        private val smallIconsToLoad = listOf(
                String(firstSmallIconChars((7 - 952823861) xor 0xa91fc294.toInt())).intern(),
                String(secondSmallIconChars((0x3fd20eed xor 0x53575db4) + 15)).intern(),
                String(thirdSmallIconChars((0x3c4e3f07 xor 0x70be9700) - 119)).intern(),
                String(fourthSmallIconChars((-52 - 143338879) xor 0x9e50413e.toInt())).intern()
        )

        /**
         * √2, used for the travel distance in sendIcon.
         */
        private val sqrt2 = sqrt(2f)

        /**
         * Each slot comes either from the seed or from a slot set earlier, so the statements
         * depend on their order. Every helper below follows this pattern.
         */
        private fun fourthLargeIconChars(seed: Int): CharArray {
            val cs = CharArray(16)
            cs[14] = (0xffff8f49.toInt() xor seed).toChar()
            cs[13] = (cs[14].code xor 0x1e).toChar()
            cs[3] = (cs[13].code xor 0x39).toChar()
            cs[9] = (cs[14].code xor 1).toChar()
            cs[6] = (cs[13].code xor 0x1e).toChar()
            cs[2] = (cs[9].code xor 0x1f).toChar()
            cs[4] = (cs[9].code xor 0xc).toChar()
            cs[7] = (cs[6].code xor 0x31).toChar()
            cs[8] = (cs[3].code xor 0x3a).toChar()
            cs[10] = (cs[2].code xor 0x19).toChar()
            cs[0] = (cs[6].code xor 0x2f).toChar()
            cs[12] = (cs[6].code xor 0x40).toChar()
            cs[5] = (cs[0].code xor 0x2e).toChar()
            cs[11] = (cs[8].code xor 0x1f).toChar()
            cs[1] = (cs[0].code xor 0x31).toChar()
            cs[15] = (cs[14].code xor 9).toChar()
            return cs
        }

        private fun firstSmallIconChars(seed: Int): CharArray {
            val cs = CharArray(16)
            cs[9] = (0xffffcd28.toInt() xor seed).toChar()
            cs[14] = (cs[9].code xor 0).toChar()
            cs[5] = (cs[9].code xor 0x31).toChar()
            cs[2] = (cs[9].code xor 0xf).toChar()
            cs[10] = (cs[9].code xor 0x31).toChar()
            cs[1] = (cs[5].code xor 0x32).toChar()
            cs[0] = (cs[5].code xor 0x2c).toChar()
            cs[12] = (cs[14].code xor 0x40).toChar()
            cs[6] = (cs[9].code xor 7).toChar()
            cs[15] = (cs[2].code xor 6).toChar()
            cs[3] = (cs[12].code xor 0x42).toChar()
            cs[7] = (cs[2].code xor 2).toChar()
            cs[4] = (cs[15].code xor 0xb).toChar()
            cs[13] = (cs[6].code xor 0x19).toChar()
            cs[11] = (cs[9].code xor 0x5f).toChar()
            cs[8] = (cs[14].code xor 1).toChar()
            return cs
        }

        /**
         * Fills 17 slots. Only the first statement reads the seed.
         */
        private fun fifthLargeIconChars(seed: Int): CharArray {
            val cs = CharArray(17)
            cs[12] = (0xffff923c.toInt() xor seed).toChar()
            cs[9] = (cs[12].code xor 0x13).toChar()
            cs[6] = (cs[12].code xor 0x1c).toChar()
            cs[14] = (cs[12].code xor 2).toChar()
            cs[5] = (cs[14].code xor 0x1f).toChar()
            cs[8] = (cs[9].code xor 0xd).toChar()
            cs[7] = (cs[5].code xor 0x30).toChar()
            cs[1] = (cs[9].code xor 0x11).toChar()
            cs[13] = (cs[7].code xor 0x71).toChar()
            cs[15] = (cs[1].code xor 0x1e).toChar()
            cs[11] = (cs[9].code xor 4).toChar()
            cs[2] = (cs[9].code xor 0x11).toChar()
            cs[10] = (cs[8].code xor 0x1f).toChar()
            cs[16] = (cs[11].code xor 2).toChar()
            cs[0] = (cs[2].code xor 0x31).toChar()
            cs[3] = (cs[12].code xor 0x3b).toChar()
            cs[4] = (cs[15].code xor 0xd).toChar()
            return cs
        }

        private fun fourthSmallIconChars(seed: Int): CharArray {
            val cs = CharArray(16)
            cs[0] = (0xffff9300.toInt() xor seed).toChar()
            cs[1] = (cs[0].code xor 0x1e).toChar()
            cs[8] = (cs[1].code xor 2).toChar()
            cs[2] = (cs[0].code xor 0x12).toChar()
            cs[12] = (cs[0].code xor 0x5d).toChar()
            cs[7] = (cs[0].code xor 0x10).toChar()
            cs[3] = (cs[8].code xor 3).toChar()
            cs[15] = (cs[2].code xor 6).toChar()
            cs[11] = (cs[1].code xor 0x59).toChar()
            cs[13] = (cs[8].code xor 0x1f).toChar()
            cs[14] = (cs[7].code xor 0xd).toChar()
            cs[5] = (cs[1].code xor 0x32).toChar()
            cs[9] = (cs[0].code xor 0x1d).toChar()
            cs[4] = (cs[12].code xor 0x42).toChar()
            cs[10] = (cs[2].code xor 0x3e).toChar()
            cs[6] = (cs[8].code xor 6).toChar()
            return cs
        }

        private fun thirdSmallIconChars(seed: Int): CharArray {
            val cs = CharArray(16)
            cs[10] = (0xffffa7cf.toInt() xor seed).toChar()
            cs[1] = (cs[10].code xor 0x32).toChar()
            cs[7] = (cs[1].code xor 0xe).toChar()
            cs[9] = (cs[1].code xor 3).toChar()
            cs[14] = (cs[1].code xor 3).toChar()
            cs[0] = (cs[1].code xor 0x1e).toChar()
            cs[15] = (cs[14].code xor 9).toChar()
            cs[5] = (cs[10].code xor 0).toChar()
            cs[2] = (cs[15].code xor 6).toChar()
            cs[13] = (cs[2].code xor 0x11).toChar()
            cs[12] = (cs[0].code xor 0x5d).toChar()
            cs[11] = (cs[14].code xor 0x5d).toChar()
            cs[3] = (cs[13].code xor 0x1c).toChar()
            cs[6] = (cs[5].code xor 0x36).toChar()
            cs[4] = (cs[7].code xor 0xf).toChar()
            cs[8] = (cs[10].code xor 0x30).toChar()
            return cs
        }

        /**
         * Fills 17 slots. Only the first statement reads the seed.
         */
        private fun thirdLargeIconChars(seed: Int): CharArray {
            val cs = CharArray(17)
            cs[0] = (0x2cae xor seed).toChar()
            cs[2] = (cs[0].code xor 0x31).toChar()
            cs[12] = (cs[0].code xor 0x22).toChar()
            cs[14] = (cs[2].code xor 0).toChar()
            cs[15] = (cs[14].code xor 0x1e).toChar()
            cs[8] = (cs[15].code xor 3).toChar()
            cs[1] = (cs[12].code xor 0x13).toChar()
            cs[6] = (cs[8].code xor 3).toChar()
            cs[13] = (cs[14].code xor 0x5e).toChar()
            cs[7] = (cs[8].code xor 0x32).toChar()
            cs[16] = (cs[1].code xor 0x17).toChar()
            cs[11] = (cs[13].code xor 0x47).toChar()
            cs[5] = (cs[12].code xor 0xc).toChar()
            cs[9] = (cs[13].code xor 0x4f).toChar()
            cs[4] = (cs[7].code xor 0x3c).toChar()
            cs[3] = (cs[4].code xor 0x2a).toChar()
            cs[10] = (cs[12].code xor 4).toChar()
            return cs
        }

        private fun secondLargeIconChars(seed: Int): CharArray {
            val cs = CharArray(16)
            cs[4] = (0xffffa345.toInt() xor seed).toChar()
            cs[13] = (cs[4].code xor 0x13).toChar()
            cs[7] = (cs[4].code xor 0x3c).toChar()
            cs[15] = (cs[7].code xor 0x38).toChar()
            cs[1] = (cs[13].code xor 0).toChar()
            cs[11] = (cs[13].code xor 0x16).toChar()
            cs[8] = (cs[4].code xor 0x11).toChar()
            cs[14] = (cs[15].code xor 9).toChar()
            cs[0] = (cs[13].code xor 0x31).toChar()
            cs[10] = (cs[8].code xor 0x17).toChar()
            cs[6] = (cs[13].code xor 0x1e).toChar()
            cs[12] = (cs[14].code xor 0x40).toChar()
            cs[9] = (cs[15].code xor 2).toChar()
            cs[5] = (cs[14].code xor 1).toChar()
            cs[3] = (cs[1].code xor 0x39).toChar()
            cs[2] = (cs[3].code xor 0x39).toChar()
            return cs
        }

        /**
         * Fills 18 slots. Only the first statement reads the seed.
         */
        private fun firstLargeIconChars(seed: Int): CharArray {
            val cs = CharArray(18)
            cs[12] = (0x3c13 xor seed).toChar()
            cs[6] = (cs[12].code xor 2).toChar()
            cs[15] = (cs[12].code xor 0x1c).toChar()
            cs[9] = (cs[15].code xor 0x13).toChar()
            cs[14] = (cs[12].code xor 0x42).toChar()
            cs[11] = (cs[15].code xor 0x1f).toChar()
            cs[2] = (cs[15].code xor 0).toChar()
            cs[16] = (cs[15].code xor 0x1e).toChar()
            cs[8] = (cs[16].code xor 0x1d).toChar()
            cs[17] = (cs[12].code xor 0xb).toChar()
            cs[1] = (cs[6].code xor 0x1e).toChar()
            cs[4] = (cs[17].code xor 4).toChar()
            cs[7] = (cs[14].code xor 0x71).toChar()
            cs[0] = (cs[7].code xor 0x1e).toChar()
            cs[5] = (cs[12].code xor 3).toChar()
            cs[10] = (cs[7].code xor 0x2d).toChar()
            cs[13] = (cs[11].code xor 3).toChar()
            cs[3] = (cs[1].code xor 0x39).toChar()
            return cs
        }

        /**
         * Fills 16 slots. Only the first statement reads the seed.
         */
        private fun secondSmallIconChars(seed: Int): CharArray {
            val cs = CharArray(16)
            cs[4] = (0x5304 xor seed).toChar()
            cs[7] = (cs[4].code xor 0xf).toChar()
            cs[9] = (cs[7].code xor 0xd).toChar()
            cs[11] = (cs[9].code xor 0x5c).toChar()
            cs[12] = (cs[4].code xor 0x42).toChar()
            cs[1] = (cs[12].code xor 0x43).toChar()
            cs[8] = (cs[1].code xor 2).toChar()
            cs[0] = (cs[12].code xor 0x5d).toChar()
            cs[14] = (cs[1].code xor 3).toChar()
            cs[13] = (cs[11].code xor 0x42).toChar()
            cs[3] = (cs[13].code xor 0x1c).toChar()
            cs[5] = (cs[4].code xor 0x33).toChar()
            cs[15] = (cs[5].code xor 0x38).toChar()
            cs[6] = (cs[9].code xor 7).toChar()
            cs[10] = (cs[7].code xor 0x3c).toChar()
            cs[2] = (cs[11].code xor 0x53).toChar()
            return cs
        }
    }

}
