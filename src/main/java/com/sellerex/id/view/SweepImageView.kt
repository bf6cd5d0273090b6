/*
 * Stacks three layers in drawing order: a keyed icon, a separately masked glow, and a tilted sweep
 * strip. While the view is attached and shown, it runs three looping 3000 ms animators over them.
 * The constructor builds the children and the animators once. startAnimating and stopAnimating
 * only wrap those animators in a fresh AnimatorSet or cancel it. The animations field is the
 * shared running flag, and the attach, detach and visibility callbacks compare it with isShown so
 * that no second set starts while one is playing.
 */
package com.sellerex.id.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.sellerex.id.R
import com.sellerex.id.ui.remoteassets.setSrcKey
import kotlin.math.roundToInt

class SweepImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaskedFrameLayout(context, attrs, defStyleAttr) {
    /**
     * Added first, so it is drawn beneath the glow layer and the sweep strip.
     */
    private val imageView = ImageView(context)
    private val sweepImageView = ImageView(context)
    /**
     * Child layout with its own maskKey, holding only the glow image, so the glow is clipped by a
     * different key than the outer view.
     */
    private val edgeGlowMask = MaskedFrameLayout(context)
    private val edgeGlowImageView = ImageView(context)

    /**
     * Pixel size read once from resources; every child size and the sweep travel distance scale
     * from it.
     */
    private val iconSize: Int

    private val sweep: ObjectAnimator
    private val narrow: ObjectAnimator
    private val edgeGlow: ObjectAnimator
    /**
     * Null whenever nothing is playing; a non-null value is the set currently running.
     */
    private var animations: AnimatorSet? = null

    init {
        iconSize = context.resources.getDimensionPixelSize(R.dimen.connected_game_icon_size)

        // The same interned string serves as this layout's maskKey and as the icon's source key.
        // It is built from a fixed seed expression, so every instance gets an equal string.
        val key = String(maskKeyChars((-28 - 986292492) xor 0xd4101302.toInt())).intern()
        maskKey = key
        addView(imageView)
        imageView.setSrcKey(key)

        addView(edgeGlowMask)
        edgeGlowMask.maskKey = String(edgeGlowMaskKeyChars((0x6206a6db xor 0x7778f707) - 114)).intern()
        // The glow image is 1.3 times the icon size, rounded, and centred, so it overhangs the
        // mask area; with iconSize 100 it is 130 by 130 px.
        edgeGlowMask.addView(edgeGlowImageView, FrameLayout.LayoutParams(
                (iconSize * 1.3).roundToInt(),
                (iconSize * 1.3).roundToInt(),
                Gravity.CENTER
        ))
        edgeGlowImageView.setImageResource(R.drawable.new_game_edge_glow)

        sweepImageView.setImageResource(R.drawable.new_game_sweep)
        // Fixed 20 degree tilt set before layout; the sweep and narrow animators change other
        // properties and leave this angle in place.
        sweepImageView.rotation = 20f
        // Integer sizes: half the icon wide and twice it tall, so an iconSize of 101 gives 50 by
        // 202 px. Added last, so it is drawn on top.
        addView(sweepImageView, FrameLayout.LayoutParams(
                iconSize / 2,
                iconSize * 2,
                Gravity.CENTER
        ))

        // Moves linearly between -2.2 and +2.2 times iconSize, from -220 to 220 with iconSize 100.
        // It restarts from the start value each loop rather than reversing.
        sweep = ObjectAnimator.ofFloat(sweepImageView,
            String(sweepPropertyChars((0x4eacd95e xor 0x21083942) + 30)).intern(),
            -iconSize * 2.2f, iconSize * 2.2f).apply {
            interpolator = LinearInterpolator()
            duration = 3000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }

        // Goes from 1 to 0.3 over the same 3000 ms, so it stays in step with the sweep and
        // restarts with it.
        narrow = ObjectAnimator.ofFloat(sweepImageView,
            String(narrowPropertyChars((0x42671453 xor 0x1c78eb7d) + 58)).intern(), 1f, 0.3f).apply {
            interpolator = LinearInterpolator()
            duration = 3000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }

        // Four values spread evenly over 3000 ms: it holds 360 for the first 1000 ms, falls
        // linearly to 0 by 2000 ms, then holds 0 until the loop restarts.
        edgeGlow = ObjectAnimator.ofFloat(edgeGlowImageView,
            String(edgeGlowPropertyChars((78 - 576227558) xor 0xb6be919a.toInt())).intern(),
            360f, 360f, 0f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 3000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }

    }

    /**
     * A new AnimatorSet is built on each start because a cancelled set is dropped. All three
     * animators share duration and repeat settings, so they stay aligned.
     */
    private fun startAnimating() {
        val set = AnimatorSet().apply {
            playTogether(
                    sweep,
                    narrow,
                    edgeGlow
            )
        }

        set.start()
        // Storing the set is what marks the view as animating for the callbacks below.
        this.animations = set
    }

    /**
     * Cancelling stops all three animators. Clearing the field lets the next attach or visibility
     * change start a fresh set.
     */
    private fun stopAnimating() {
        animations?.cancel()
        animations = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching while hidden starts nothing; onVisibilityChanged starts the set later, once
        // isShown turns true.
        if (animations == null && isShown) {
            startAnimating()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimating()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        val shouldAnimate = isShown
        // Parsed as (animations != null) != shouldAnimate, so it acts only when the running state
        // differs from the wanted one. For example, a hidden ancestor stops the set, and showing
        // it again restarts it once.
        if (animations != null != shouldAnimate) {
            if (shouldAnimate) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }
    }

    // Builders of obfuscated string characters, derived from the given seed
    companion object {
        private fun edgeGlowMaskKeyChars(seed: Int): CharArray {
            val cs = CharArray(29)
            cs[14] = (0x510f xor seed).toChar()
            cs[3] = (cs[14].code xor 0x24).toChar()
            cs[10] = (cs[3].code xor 0x1e).toChar()
            cs[9] = (cs[10].code xor 0x31).toChar()
            cs[5] = (cs[14].code xor 0x15).toChar()
            cs[13] = (cs[10].code xor 0x38).toChar()
            cs[1] = (cs[5].code xor 0x15).toChar()
            cs[25] = (cs[10].code xor 0x71).toChar()
            cs[22] = (cs[13].code xor 6).toChar()
            cs[26] = (cs[5].code xor 0).toChar()
            cs[24] = (cs[14].code xor 0xe).toChar()
            cs[23] = (cs[10].code xor 0x2c).toChar()
            cs[20] = (cs[23].code xor 0x2c).toChar()
            cs[17] = (cs[20].code xor 0x33).toChar()
            cs[8] = (cs[14].code xor 0xa).toChar()
            cs[19] = (cs[26].code xor 7).toChar()
            cs[2] = (cs[22].code xor 0x16).toChar()
            cs[12] = (cs[1].code xor 1).toChar()
            cs[16] = (cs[25].code xor 0x49).toChar()
            cs[18] = (cs[17].code xor 3).toChar()
            cs[27] = (cs[12].code xor 0xa).toChar()
            cs[4] = (cs[27].code xor 0x1e).toChar()
            cs[15] = (cs[23].code xor 0x2c).toChar()
            cs[28] = (cs[4].code xor 0x17).toChar()
            cs[11] = (cs[18].code xor 0xa).toChar()
            cs[21] = (cs[9].code xor 3).toChar()
            cs[0] = (cs[12].code xor 0x2a).toChar()
            cs[7] = (cs[5].code xor 0x13).toChar()
            cs[6] = (cs[15].code xor 0x16).toChar()
            return cs
        }

        /**
         * Six characters, with slot 3 taken from the seed and the other slots derived from slot 0
         * or 2; the result names the property the narrow animator drives.
         */
        private fun narrowPropertyChars(seed: Int): CharArray {
            val cs = CharArray(6)
            cs[3] = (0xffffff04.toInt() xor seed).toChar()
            cs[0] = (cs[3].code xor 0x1f).toChar()
            cs[4] = (cs[0].code xor 0x16).toChar()
            cs[2] = (cs[0].code xor 0x12).toChar()
            cs[5] = (cs[0].code xor 0x2b).toChar()
            cs[1] = (cs[2].code xor 2).toChar()
            return cs
        }

        /**
         * Twelve characters derived from slot 4; the result names the property the sweep animator
         * drives.
         */
        private fun sweepPropertyChars(seed: Int): CharArray {
            val cs = CharArray(12)
            cs[4] = (0xffffe049.toInt() xor seed).toChar()
            cs[10] = (cs[4].code xor 0x1d).toChar()
            cs[8] = (cs[10].code xor 7).toChar()
            cs[7] = (cs[10].code xor 0x1a).toChar()
            cs[9] = (cs[4].code xor 0x1c).toChar()
            cs[11] = (cs[8].code xor 0x31).toChar()
            cs[3] = (cs[10].code xor 0).toChar()
            cs[0] = (cs[4].code xor 7).toChar()
            cs[1] = (cs[4].code xor 1).toChar()
            cs[2] = (cs[4].code xor 0x12).toChar()
            cs[5] = (cs[0].code xor 0x18).toChar()
            cs[6] = (cs[5].code xor 0xd).toChar()
            return cs
        }

        /**
         * Fourteen characters derived from slot 2; the result is the key shared by this layout's
         * mask and the icon source.
         */
        private fun maskKeyChars(seed: Int): CharArray {
            val cs = CharArray(14)
            cs[2] = (0x4dad xor seed).toChar()
            cs[1] = (cs[2].code xor 0x12).toChar()
            cs[0] = (cs[1].code xor 0x2b).toChar()
            cs[13] = (cs[1].code xor 2).toChar()
            cs[3] = (cs[0].code xor 0xf).toChar()
            cs[10] = (cs[0].code xor 0x60).toChar()
            cs[12] = (cs[13].code xor 9).toChar()
            cs[11] = (cs[10].code xor 0x5e).toChar()
            cs[7] = (cs[2].code xor 0x14).toChar()
            cs[8] = (cs[11].code xor 0x1f).toChar()
            cs[6] = (cs[11].code xor 0x39).toChar()
            cs[4] = (cs[2].code xor 7).toChar()
            cs[5] = (cs[1].code xor 0x15).toChar()
            cs[9] = (cs[4].code xor 0x1e).toChar()
            return cs
        }

        /**
         * Eight characters derived from slot 6; the result names the property the glow animator
         * drives.
         */
        private fun edgeGlowPropertyChars(seed: Int): CharArray {
            val cs = CharArray(8)
            cs[6] = (0xffffe69d.toInt() xor seed).toChar()
            cs[3] = (cs[6].code xor 0xe).toChar()
            cs[4] = (cs[3].code xor 0x15).toChar()
            cs[1] = (cs[6].code xor 0).toChar()
            cs[7] = (cs[3].code xor 0xf).toChar()
            cs[0] = (cs[3].code xor 0x13).toChar()
            cs[2] = (cs[7].code xor 0x1a).toChar()
            cs[5] = (cs[1].code xor 6).toChar()
            return cs
        }
    }
}
