/*
 * Draws each GL frame as a background tint plus a video texture and a game logo texture, with
 * fades driven by the video's current position. onSurfaceCreated creates two textures and gives
 * the first to the video and the second to the logo. onSurfaceChanged stores the view aspect and
 * recomputes the transforms when it changes. updateVideoTransform turns logoBounds and videoBounds
 * into start and end scale and translation values for the video, and into sizes for the logo.
 * onFinished fires once when the fade-out completes, and exceptions thrown during setup or drawing
 * are passed to onError.
 */
package com.sellerex.id.ui.profile

import android.graphics.RectF
import android.media.MediaPlayer
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.sellerex.id.ui.profile.NewGameAnimationView.VideoRender.GameLogo
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.round

internal class GameLogoVideoRenderer(player: MediaPlayer, idLogoId: String) : GLSurfaceView.Renderer {
    companion object {
        private const val FLOAT_SIZE_BYTES = 4
        private const val FINAL_LOGO_WIDTH_PX = 592f
        private const val FINAL_LOGO_HEIGHT_PX = 592f
        private const val BACKGROUND_FADE_IN_DURATION = 800f
        private const val POST_FADE_OUT_ANIM_DURATION = 800f
        private const val LOGO_FADE_IN_START = 1600f
    }

    /**
     * Keeps onFinished to a single call even if more frames arrive after the fade-out has ended.
     */
    private var finished = false

    private val gameLogo = GameLogo(idLogoId)
    internal val idLogoVideo = IdLogoVideo(player)

    var onFinished: (() -> Unit)? = null
    var onError: ((e: Exception) -> Unit)? = null

    private val vertexBuffer: FloatBuffer

    /**
     * This is the video position where the fade-to-black begins. Float.MAX_VALUE keeps fadeToBlack
     * at 0 until a caller sets a real value.
     */
    internal var startPosition: Float = Float.MAX_VALUE

    /**
     * The Volatile fields are read and written by updateVideoTransform and the surface callbacks,
     * so writes from one thread are seen by another.
     */
    @Volatile
    private var viewAspect = 1f
    @Volatile
    internal var videoAspect = 1f

    @Volatile
    internal var logoBounds = RectF()
    @Volatile
    internal var videoBounds = RectF()

    init {
        // Four vertices of five floats each (X, Y, Z, U, V) make 20 floats, or 80 bytes. The
        // buffer is direct and in native order so GL can read it, and its position is reset to 0
        // so reads start at the first vertex.
        vertexBuffer = ByteBuffer.allocateDirect(20 * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
        vertexBuffer.put(floatArrayOf(
                // X, Y, Z, U, V
                -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
                1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
                -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, 1.0f, 0.0f, 1.0f, 1.0f)).position(0)

    }

    internal fun updateVideoTransform() {
        val newScaleX: Float
        val newScaleY: Float
        // This scales the video so it covers the view. For example, with a view aspect of 1.0 and
        // a video aspect of 1.778, the else branch gives scaleX 1.778 and scaleY 1, so the video
        // fills the height and overflows the width.
        if (viewAspect > videoAspect) {
            // Fit horizontal, make video taller
            newScaleY = viewAspect / videoAspect
            newScaleX = 1f
        } else {
            // Fit vertical, make video wider
            newScaleX = videoAspect / viewAspect
            newScaleY = 1f
        }

        // A video is 1920 px wide and some tall (depends on aspect ratio)
        val targetVideoWidth: Float
        val targetVideoHeight: Float
        // Continuing the example: for a landscape video, width = round(1920 / 1.778) = 1080 and
        // height = round(1920 / (1.778 * 1)) = 1080.
        if (videoAspect > 1) {
            targetVideoWidth = round(1920f / newScaleX)
            targetVideoHeight = round(1920f / (newScaleX * viewAspect))
        } else {
            targetVideoWidth = round(1920f / (newScaleY / viewAspect))
            targetVideoHeight = round(1920f / newScaleY)
        }

        // The start scale sizes the video so the logo matches logoBounds, relative to a 592 by 592
        // final logo.
        idLogoVideo.videoStartScaleX = (logoBounds.width() * targetVideoWidth) / FINAL_LOGO_WIDTH_PX
        idLogoVideo.videoStartScaleY = (logoBounds.height() * targetVideoHeight) / FINAL_LOGO_HEIGHT_PX
        // Bounds are treated as 0..1 fractions of the view: *2-1 maps them to clip space, and Y is
        // flipped because clip Y grows upward. The last term adds an offset of 6.5 px of target
        // height, expressed in clip units.
        idLogoVideo.videoStartTranslateX = logoBounds.centerX() * 2 - 1f
        idLogoVideo.videoStartTranslateY = 1f - (logoBounds.centerY() * 2) + (6.5f / targetVideoHeight * 2)
        idLogoVideo.videoEndScaleX = newScaleX
        idLogoVideo.videoEndScaleY = newScaleY

        gameLogo.update(targetVideoWidth, targetVideoHeight, videoBounds)
    }

    override fun onDrawFrame(gl: GL10) {
        try {
            gameLogo.updateTexImage()
            idLogoVideo.updateImageTex()

            val videoPosition = idLogoVideo.videoPosition.toFloat()

            // The background alpha ramps from 0 to 1 over the first 800 units of position, so
            // position 400 gives 0.5.
            val videoFinished = (videoPosition / BACKGROUND_FADE_IN_DURATION).coerceIn(0f, 1f)

            val fadeToBlackPosition = startPosition

            // For example, with startPosition 5000 and position 5400, fadeToBlack is 400 / 800 =
            // 0.5.
            val fadeToBlack = if (videoPosition > fadeToBlackPosition)
                (videoPosition - fadeToBlackPosition) / POST_FADE_OUT_ANIM_DURATION
            else
                0f

            // Once the fade reaches 1, clearing and drawing stop.
            if (fadeToBlack >= 1) {
                if (!finished) {
                    // We should not get multiple onDrawFrame calls after last, but make this just in case
                    // We call this only once
                    finished = true
                    onFinished?.invoke()
                }
            } else {
                // The tint reaches at most 0.30 alpha. For example, videoFinished 1 and
                // fadeToBlack 0.5 give 0.15.
                val bgColor = videoFinished * 0.30f * (1 - fadeToBlack)
                GLES20.glClearColor(0f, 0f, 0f, bgColor)

                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

                val drawLogo = videoPosition > LOGO_FADE_IN_START

                if (drawLogo) {
                    gameLogo.render(vertexBuffer, fadeToBlack)
                }

                idLogoVideo.render(vertexBuffer, videoFinished)
                // glFinish blocks until all queued GL commands complete.
                GLES20.glFinish()
            }
        } catch (exception: Exception) {
            // When onError is null, the exception is dropped.
            onError?.invoke(exception)
        }

    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        val prevAspect = viewAspect

        // A zero-sized surface falls back to aspect 1, which avoids dividing by zero.
        viewAspect = if (width > 0 && height > 0) {
            width.toFloat() / height
        } else {
            1f
        }

        // Because the aspect starts at 1, a square first surface skips this recompute.
        if (prevAspect != viewAspect) {
            updateVideoTransform()
        }
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        try {
            // First texture for the id logo video, second for the game logo
            val textures = IntArray(2)

            GLES20.glGenTextures(2, textures, 0)

            idLogoVideo.create(textures[0])
            gameLogo.create(textures[1])
        } catch (exception: Exception) {
            onError?.invoke(exception)
        }
    }
}
