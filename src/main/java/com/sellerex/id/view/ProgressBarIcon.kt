/*
 * Draws a bouncing icon over a shadow plate by stacking a ProgressBarIconShadow under an ImageView
 * and moving the ImageView with three chained move animators and two two-step scale sets. The
 * constructor builds every animator from the view's current translation and scale. onMeasure then
 * derives all endpoints from the measured size, so bounce() gets its real distances only after a
 * measure pass. Each frame of the move animators calls updateShadowAlpha, which fades the shadow
 * out as the icon climbs above its resting offset and back in as it returns.
 */
package com.sellerex.id.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.sellerex.id.constants.bezierEaseInOut
import androidx.core.view.animation.PathInterpolatorCompat

internal class ProgressBarIcon : FrameLayout {

	/**
	 * Resting vertical offset of the icon, set in onMeasure; updateShadowAlpha measures the climb
	 * from here.
	 */
	private var hiddenTranslationY: Float = 0f
	/**
	 * How far the icon must climb above its resting offset for the shadow to fade out fully; it is
	 * 15 until onMeasure sets it to half the icon height.
	 */
	private var translationRange: Float = 0f

	@JvmField
	internal val iconView: ImageView

	/** The icon's picture (the remote assets hand it over through ProgressBar.drawableLoaded). */
	var drawable: Drawable? = null
		set(value) {
			field = value
			iconView.setImageDrawable(value)
		}

	private val shadowView: ProgressBarIconShadow

	private val riseAnimator: ObjectAnimator

	private val settleAnimator: ObjectAnimator

	private val dropAnimator: ObjectAnimator

	private val bounceAnimatorSet: AnimatorSet

	private val scaleXStretchAnimator: ObjectAnimator

	private val scaleXResetAnimator: ObjectAnimator

	private val scaleYStretchAnimator: ObjectAnimator

	private val scaleYResetAnimator: ObjectAnimator

	private val scaleXAnimatorSet: AnimatorSet

	private val scaleYAnimatorSet: AnimatorSet

	companion object {

		const val DEFAULT_FLAGS = 0

		// Decodes the property name animated by the bounce animators.
		private fun bouncePropertyChars(seed: Int): CharArray {
			val chars = CharArray(12)
			chars[9] = (0xfffff293.toInt() xor seed).toChar()
			chars[5] = (chars[9].code xor 3).toChar()
			chars[2] = (chars[5].code xor 0xd).toChar()
			chars[10] = (chars[9].code xor 1).toChar()
			chars[8] = (chars[10].code xor 7).toChar()
			chars[1] = (chars[2].code xor 0x13).toChar()
			chars[4] = (chars[5].code xor 0x1f).toChar()
			chars[11] = (chars[1].code xor 0x2b).toChar()
			chars[3] = (chars[10].code xor 0).toChar()
			chars[0] = (chars[4].code xor 7).toChar()
			chars[6] = (chars[8].code xor 8).toChar()
			chars[7] = (chars[6].code xor 0x15).toChar()
			return chars
		}

		// Decodes the property name animated by the horizontal stretch animators.
		private fun horizontalStretchPropertyChars(seed: Int): CharArray {
			val chars = CharArray(6)
			chars[0] = (0xfffff7ff.toInt() xor seed).toChar()
			chars[4] = (chars[0].code xor 0x16).toChar()
			chars[3] = (chars[0].code xor 0x1f).toChar()
			chars[1] = (chars[0].code xor 0x10).toChar()
			chars[5] = (chars[4].code xor 0x3d).toChar()
			chars[2] = (chars[1].code xor 2).toChar()
			return chars
		}

		// Decodes the property name animated by the vertical stretch animators.
		private fun verticalStretchPropertyChars(seed: Int): CharArray {
			val chars = CharArray(6)
			chars[5] = (0x3bac xor seed).toChar()
			chars[2] = (chars[5].code xor 0x38).toChar()
			chars[3] = (chars[5].code xor 0x35).toChar()
			chars[4] = (chars[5].code xor 0x3c).toChar()
			chars[0] = (chars[2].code xor 0x12).toChar()
			chars[1] = (chars[4].code xor 6).toChar()
			return chars
		}

	}

	constructor(context: Context, attributes: AttributeSet?): this(context, attributes, DEFAULT_FLAGS)

	constructor(context: Context, attributes: AttributeSet?, defaultFlags: Int): super(context, attributes, defaultFlags) {

		iconView = ImageView(context, attributes, defaultFlags)

		shadowView = ProgressBarIconShadow(context, attributes, defaultFlags)

		// The shadow stays invisible until updateShadowAlpha first runs on an animation frame.
		shadowView.alpha = 0f

		// Added first so that the icon, added next, draws on top of the shadow.
		addView(shadowView)

		addView(iconView)

		// The resulting name is interned and shared by all three move animators below.
		val bounceProperty = String(bouncePropertyChars((0xb13ded7 xor 0x62d32c74) + 89)).intern()

		// onMeasure replaces these start and end values, and the update listener keeps the shadow
		// alpha in step with the icon on every frame.
		riseAnimator = ObjectAnimator.ofFloat(iconView, bounceProperty, translationY).apply {
			interpolator = PathInterpolatorCompat.create(0.5f, 0.0f, 0.65f, 1.0f)
			duration = 120L
			addUpdateListener { updateShadowAlpha() }
		}

		settleAnimator = ObjectAnimator.ofFloat(iconView, bounceProperty, translationY).apply {
			interpolator = PathInterpolatorCompat.create(0.35f, 0.1f, 0.35f, 1.0f)
			duration = 480L
			addUpdateListener { updateShadowAlpha() }
		}

		dropAnimator = ObjectAnimator.ofFloat(iconView, bounceProperty, translationY).apply {
			interpolator = PathInterpolatorCompat.create(0.85f, 0.0f, 0.5f, 1.0f)
			duration = 360L
			addUpdateListener { updateShadowAlpha() }
		}

		// Rise, settle and drop run back to back, so one bounce takes 120 + 480 + 360 = 960 ms.
		bounceAnimatorSet = AnimatorSet().apply {
			playSequentially(riseAnimator, settleAnimator, dropAnimator)
		}

		val horizontalStretchProperty = String(horizontalStretchPropertyChars(1109363792 - -34892667 - 63)).intern()

		scaleXStretchAnimator = ObjectAnimator.ofFloat(iconView, horizontalStretchProperty, scaleX).apply {
			interpolator = bezierEaseInOut as TimeInterpolator
			duration = 120L
		}

		scaleXResetAnimator = ObjectAnimator.ofFloat(iconView, horizontalStretchProperty, 1f).apply {
			interpolator = bezierEaseInOut as TimeInterpolator
			duration = 120L
		}

		val verticalStretchProperty = String(verticalStretchPropertyChars(840505710 + 578757186 + 69)).intern()

		scaleYStretchAnimator = ObjectAnimator.ofFloat(iconView, verticalStretchProperty, scaleY).apply {
			interpolator = bezierEaseInOut as TimeInterpolator
			duration = 120L
		}

		scaleYResetAnimator = ObjectAnimator.ofFloat(iconView, verticalStretchProperty, 1f).apply {
			interpolator = bezierEaseInOut as TimeInterpolator
			duration = 120L
		}

		// Each scale set stretches for 120 ms and returns to 1 for 120 ms, so the stretch ends 240
		// ms into the 960 ms bounce, during the rise and early settle.
		scaleXAnimatorSet = AnimatorSet().apply {
			playSequentially(scaleXStretchAnimator, scaleXResetAnimator)
		}

		scaleYAnimatorSet = AnimatorSet().apply {
			playSequentially(scaleYStretchAnimator, scaleYResetAnimator)
		}

		translationRange = 15.0f
	}

	/**
	 * One jump: the icon rises, hangs and drops back, stretching as it leaves the ground.
	 */
	fun bounce() {
		bounceAnimatorSet.start()
		scaleXAnimatorSet.start()
		scaleYAnimatorSet.start()
	}

	/**
	 * Maps the icon's climb above hiddenTranslationY to shadow opacity by subtracting the climb
	 * over translationRange, clamped to 0..1, from 1. For a 110 px height, hidden is -3.45 and the
	 * range is 15. At translationY -10.95 the ratio is 0.5 and alpha is 0.5. At the settle point
	 * -39 the ratio clamps to 1 and the shadow vanishes. At the rise point 5, which is below rest,
	 * the ratio clamps to 0 and alpha stays 1.
	 */
	fun updateShadowAlpha() {
		val floatTranslationY = iconView.translationY
		val diff = floatTranslationY - hiddenTranslationY
		val diffRatio = ((-diff / translationRange).let { if (it.compareTo(0f) < 0) 0f else it }).let { if (it.compareTo(1f) > 0) 1f else it }
		shadowView.alpha = 1f - diffRatio
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		val floatMeasuredHeight = measuredHeight.toFloat()
		val floatMeasuredWidth = measuredWidth.toFloat()

		// These are ratios of the measured size: for 34 x 110 px they give stretchedWidth 38,
		// squashedHeight 20, iconHeight 30 and dropDistance 69.
		val stretchedWidth = floatMeasuredWidth * 38.0f / 34.0f
		val squashedHeight = floatMeasuredHeight * 20.0f / 110.0f
		val iconHeight = floatMeasuredHeight * 30.0f / 110.0f
		val dropDistance = floatMeasuredHeight - floatMeasuredHeight * 41.0f / 110.0f

		// The resting offset sits 5% of dropDistance above 0, so a dropDistance of 69 gives -3.45.
		hiddenTranslationY = 0.95f * dropDistance - dropDistance

		translationRange = 0.5f * iconHeight

		// Each measure pass puts the icon back at rest and resets its scale, so the animators'
		// start values match the view.
		iconView.translationY = hiddenTranslationY

		// The rise moves down by half the height lost to squashing (5 in the 110 px case). The
		// settle moves up to -dropDistance + iconHeight (-39). The drop returns to rest.
		val riseTranslationY = (iconHeight - squashedHeight) / 2
		val settleTranslationY = -dropDistance + iconHeight

		riseAnimator.setFloatValues(hiddenTranslationY, riseTranslationY)

		settleAnimator.setFloatValues(riseTranslationY, settleTranslationY)

		dropAnimator.setFloatValues(settleTranslationY, hiddenTranslationY)

		iconView.run {

			scaleX = 1f

			// The width factor is 38/34 ≈ 1.12 and the height factor is 20/30 ≈ 0.67, whatever the
			// size; each reset animator runs the same factor back to 1.
			scaleXStretchAnimator.setFloatValues(1f, stretchedWidth / floatMeasuredWidth)

			scaleXResetAnimator.setFloatValues(stretchedWidth / floatMeasuredWidth, 1f)

			scaleY = 1f

			scaleYStretchAnimator.setFloatValues(1f, squashedHeight / iconHeight)

			scaleYResetAnimator.setFloatValues(squashedHeight / iconHeight, 1f)

		}

	}

}
