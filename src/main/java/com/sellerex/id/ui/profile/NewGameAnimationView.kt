/*
 * Plays a video animation on a translucent GLES 2 surface placed above the window, handing all
 * drawing to a GameLogoVideoRenderer built from a MediaPlayer and an asset path. Two screen-space
 * frames, the id logo's and the game logo's, are turned into fractions of this view's size and
 * given to the renderer as logoBounds and videoBounds, and the video's aspect ratio is passed the
 * same way; each change triggers updateVideoTransform. Frames may be set before layout but are
 * only mapped once the view has a nonzero size, and onSizeChanged maps both again. The renderer's
 * ready, finished and error callbacks settle videoReady and animationComplete. The nested
 * VideoRender holds GameLogo, which draws a bitmap as a fading textured quad, and the shader,
 * program and error-check helpers it shares.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import app.concurrency.CancellablePromise
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaPlayer
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.opengl.Matrix
import com.sellerex.id.SupercellId
import androidx.lifecycle.g1_2
import com.sellerex.id.util.getFrameOnScreen
import com.sellerex.id.util.reject
import com.sellerex.id.util.resolve
import io.sentry.android.core.SentryLogcatAdapter
import java.nio.FloatBuffer
import kotlin.math.round

/**
 * Its init installs the player's video-size listener, which replaces any listener already set on
 * that player, and creates the renderer once, never replacing it.
 */
class NewGameAnimationView(context: Context, player: MediaPlayer, assetKey: String) :
        GLSurfaceView(context) {

    /**
     * Resolved from the renderer's id logo video onVideoReady callback; nothing in this class
     * rejects it.
     */
    val videoReady: CancellablePromise<Unit> = g1_2.b()
    /**
     * Resolved by the renderer's onFinished callback, or rejected with the error the renderer
     * passes to onError.
     */
    val animationComplete: CancellablePromise<Unit> = g1_2.b()

    private var idLogoFrameOnScreen = Rect()
    /**
     * Assigning an equal rect does nothing. A new rect is mapped at once, or, if the view has no
     * size yet, when onSizeChanged runs.
     */
    var gameLogoFrameOnScreen = Rect()
        set(value) {
            if (field != value) {
                field = value
                updateGameLogoRect(width, height)
            }
        }

    private val renderer: GameLogoVideoRenderer

    init {
        // The asset path is a fixed prefix, then assetKey, then a fixed suffix. The two fixed
        // parts are assembled here character by character, each character derived from a constant
        // or from one set before it.
        val prefixChars = CharArray(8)
        prefixChars[2] = (0x862 xor 0x812).toChar()
        prefixChars[1] = (prefixChars[2].code xor 0).toChar()
        prefixChars[0] = (prefixChars[1].code xor 0x31).toChar()
        prefixChars[6] = (prefixChars[2].code xor 0x1e).toChar()
        prefixChars[5] = (prefixChars[2].code xor 0x1f).toChar()
        prefixChars[4] = (prefixChars[2].code xor 0x13).toChar()
        prefixChars[7] = (prefixChars[4].code xor 0x3c).toChar()
        prefixChars[3] = (prefixChars[6].code xor 0x27).toChar()
        val suffixChars = CharArray(4)
        suffixChars[3] = (0x37c1 xor 0x37a6).toChar()
        suffixChars[1] = (suffixChars[3].code xor 0x17).toChar()
        suffixChars[2] = (suffixChars[3].code xor 9).toChar()
        suffixChars[0] = (suffixChars[2].code xor 0x40).toChar()
        val assetPath = "${String(prefixChars).intern()}$assetKey${String(suffixChars).intern()}"
        renderer = GameLogoVideoRenderer(player, assetPath)

        // The aspect is width over height, or 1 when the player reports a zero size; a 1920 by
        // 1080 video gives about 1.778. The transform is recomputed only when the aspect actually
        // changes.
        player.setOnVideoSizeChangedListener { _, mediaWidth, mediaHeight ->
            val videoAspect =
                    if (mediaWidth > 0 && mediaHeight > 0) {
                        val videoWidth = mediaWidth.toFloat()
                        val videoHeight = mediaHeight.toFloat()
                        videoWidth.div(videoHeight)
                    } else 1F

            if (renderer.videoAspect != videoAspect) {
                renderer.videoAspect = videoAspect
                renderer.updateVideoTransform()
            }
        }

        renderer.idLogoVideo.onVideoReady = {
            this.videoReady.resolve(Unit)
        }

        renderer.onFinished = {
            this.animationComplete.resolve(Unit)
        }

        renderer.onError = { this.animationComplete.reject(it) }

        // Sets a GLES 2 context with 8-bit red, green, blue and alpha and no depth or stencil
        // buffer. With the RGBA surface format and the surface on top of the window, transparent
        // pixels show the UI underneath. GLSurfaceView requires these settings before setRenderer.
        setEGLContextClientVersion(2)
        setZOrderOnTop(true)
        setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        holder.setFormat(PixelFormat.RGBA_8888)
        setRenderer(renderer)
        // Because the view is clickable, touches on it are consumed here instead of reaching the
        // views below.
        isClickable = true
    }

    fun getIdLogoFrameOnScreen() = idLogoFrameOnScreen

    /**
     * Uses the same change check as gameLogoFrameOnScreen: an equal rect is ignored, and a new one
     * is mapped at once if the view already has a size.
     */
    fun setIdLogoFrameOnScreen(rect: Rect) {
        if (idLogoFrameOnScreen != rect) {
            idLogoFrameOnScreen = rect
            updateIdLogoRect(width, height)
        }
    }

    /**
     * Subtracts this view's screen origin, then divides by the view size. For example, a view at
     * screen (0, 100) sized 1080 by 1920 with a 200 by 200 logo at (440, 300) gives 440, 200, 640
     * and 400 in view pixels, or about 0.407, 0.104, 0.593 and 0.208 as fractions.
     */
    private fun updateIdLogoRect(width: Int, height: Int) {
        // Before layout the size is zero. Returning here avoids dividing by it, and onSizeChanged
        // repeats the mapping later.
        if (width <= 0 || height <= 0) {
            return
        }

        val frame = getFrameOnScreen(this)
        val left = idLogoFrameOnScreen.left - frame.left
        val top = idLogoFrameOnScreen.top - frame.top
        val right = left + idLogoFrameOnScreen.width()
        val bottom = top + idLogoFrameOnScreen.height()

        val rectF =
                RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                    .apply {
                        this.left /= width
                        this.right /= width
                        this.top /= height
                        this.bottom /= height
                    }
        idLogoFrameOnScreen.toString()
        rectF.toString()

        if (renderer.logoBounds != rectF) {
            renderer.logoBounds = rectF
            renderer.updateVideoTransform()
        }
    }

    /**
     * Maps the game logo frame the same way as updateIdLogoRect, but stores the result as the
     * renderer's videoBounds.
     */
    private fun updateGameLogoRect(width: Int, height: Int) {
        if (width <= 0 || height <= 0) {
            return
        }

        val frame = getFrameOnScreen(this)
        val left = gameLogoFrameOnScreen.left - frame.left
        val top = gameLogoFrameOnScreen.top - frame.top
        val right = left + gameLogoFrameOnScreen.width()
        val bottom = top + gameLogoFrameOnScreen.height()

        val rectF =
                RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat()).apply {
                    this.left /= width
                    this.right /= width
                    this.top /= height
                    this.bottom /= height
                }
        gameLogoFrameOnScreen.toString()
        rectF.toString()

        if (renderer.videoBounds != rectF) {
            renderer.videoBounds = rectF
            renderer.updateVideoTransform()
        }
    }

    /**
     * Both fractions depend on the view size, so both frames are remapped here. This is also how
     * frames set before layout first reach the renderer.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateIdLogoRect(w, h)
        updateGameLogoRect(w, h)
    }

    fun onVideoComplete() {
        renderer.idLogoVideo.videoComplete = true
        renderer.startPosition = renderer.idLogoVideo.videoPosition
    }

    internal class VideoRender {
        /**
         * The game's logo, drawn as a textured quad over the game logo's frame. Its bitmap comes
         * from the asset cache on the UI thread and is uploaded to the texture on the GL thread by
         * updateTexImage; until then nothing is drawn.
         */
        class GameLogo(assetKey: String) {
            /**
             * Written by the asset callback and read on the GL thread, hence volatile. Setting
             * null also raises the flag, but updateTexImage then uploads nothing and keeps any
             * texture already uploaded.
             */
            @Volatile
            var bitmap: Bitmap? = null
                set(value) {
                    field = value
                    bitmapChanged = true
                }

            @Volatile
            private var bitmapChanged = false
            @Volatile
            private var mvpMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
            private var textureId = 0
            private var hasTexture = false
            private var program = 0
            private var positionHandle = -1
            private var textureHandle = -1
            private var mvpMatrixHandle = -1
            private var alphaHandle = -1

            init {
                // Asks the shared local assets for the drawable named by assetKey, handing this
                // instance to a GameLogoBitmapHandler.
                SupercellId.sharedServices.localAssets.getDrawable(assetKey, GameLogoBitmapHandler(this))
            }

            /**
             * Maps the quad onto bounds, given as fractions of the view, with its edges snapped to
             * whole pixels of the video's target size.
             */
            fun update(targetVideoWidth: Float, targetVideoHeight: Float, bounds: RectF) {
                // Rounding keeps the edges on whole pixels of the target size. With a 720-pixel
                // width, a left of 0.4074 becomes 293.3, rounds to 293 and ends up as about
                // 0.4069.
                val left = round(bounds.left * targetVideoWidth) / targetVideoWidth
                val right = round(bounds.right * targetVideoWidth) / targetVideoWidth
                val top = round(bounds.top * targetVideoHeight) / targetVideoHeight
                val bottom = round(bounds.bottom * targetVideoHeight) / targetVideoHeight
                val matrix = FloatArray(16)
                Matrix.setIdentityM(matrix, 0)
                // Fractions 0..1 become clip space -1..1, with Y flipped because GL's Y points up.
                Matrix.translateM(matrix, 0, left + right - 1f, 1f - (top + bottom), 0f)
                // For example, left 0.25 and right 0.75 give an x offset of 0 and a scale of 0.5.
                // Top 0.1 and bottom 0.3 give a y offset of 0.6 and a scale of 0.2.
                Matrix.scaleM(matrix, 0, right - left, bottom - top, 1f)
                // A new array is assigned rather than the old one modified, so render always reads
                // a complete matrix.
                mvpMatrix = matrix
            }

            /**
             * Must run on the GL thread with a current context, before updateTexImage and render,
             * using a texture name the caller generated. Throws RuntimeException if the program
             * cannot be built.
             */
            fun create(textureId: Int) {
                // The attribute and uniform names are IdLogoVideo's, read through the same entries.
                val aPosition = StringLookup.get(6052)
                val aTextureCoord = StringLookup.get(6054)
                val uMVPMatrix = StringLookup.get(6056)
                program = createProgram(vertexShader(aPosition, aTextureCoord, uMVPMatrix), FRAGMENT_SHADER)
                if (program == 0) {
                    throw RuntimeException()
                }
                positionHandle = GLES20.glGetAttribLocation(program, aPosition)
                textureHandle = GLES20.glGetAttribLocation(program, aTextureCoord)
                mvpMatrixHandle = GLES20.glGetUniformLocation(program, uMVPMatrix)
                alphaHandle = GLES20.glGetUniformLocation(program, "uAlpha")
                this.textureId = textureId
                // Wrap and filter settings belong to the texture object, so they are set once here
                // and updateTexImage only has to bind and upload.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            }

            /**
             * Uploads a bitmap that arrived since the last frame. Runs on the GL thread, after
             * create.
             */
            fun updateTexImage() {
                // The flag is cleared before the bitmap is read. A bitmap set during an upload
                // therefore raises the flag again and is uploaded on the next frame rather than
                // lost.
                if (!bitmapChanged) return
                bitmapChanged = false
                val image = bitmap ?: return
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, image, 0)
                hasTexture = true
            }

            /**
             * Draws the logo, fading out as fadeToBlack goes from 0 to 1.
             */
            fun render(vertexBuffer: FloatBuffer, fadeToBlack: Float) {
                if (!hasTexture) return
                GLES20.glUseProgram(program)
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
                // Position is floats 0 to 2 of each 5-float vertex, the texture coordinate 3 and 4.
                vertexBuffer.position(0)
                // A stride of 20 bytes is 5 floats of 4 bytes each.
                GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer)
                GLES20.glEnableVertexAttribArray(positionHandle)
                vertexBuffer.position(3)
                GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer)
                GLES20.glEnableVertexAttribArray(textureHandle)
                // Bitmaps are uploaded premultiplied, so the blend is premultiplied too.
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
                // Alpha is 1 minus the fade, clamped to 0..1: a fade of 0.25 draws at 0.75, and a
                // fade of 1.5 draws at 0. The shader scales all four premultiplied channels by
                // this value.
                GLES20.glUniform1f(alphaHandle, (1f - fadeToBlack).coerceIn(0f, 1f))
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                // Throws RuntimeException if a GL error is pending after the draw.
                checkGlError(StringLookup.get(6077))
            }

            private companion object {
                // The quad's texture coordinates have 0 at the bottom, a bitmap's first row is its
                // top, so v is flipped.
                fun vertexShader(aPosition: String, aTextureCoord: String, uMVPMatrix: String) = """
                    uniform mat4 $uMVPMatrix;
                    attribute vec4 $aPosition;
                    attribute vec2 $aTextureCoord;
                    varying vec2 vLogoCoord;
                    void main() {
                        gl_Position = $uMVPMatrix * $aPosition;
                        vLogoCoord = vec2($aTextureCoord.x, 1.0 - $aTextureCoord.y);
                    }
                """
                /**
                 * sLogo is never set, so it keeps the default unit 0, which is the unit render
                 * activates before binding the texture.
                 */
                const val FRAGMENT_SHADER = """
                    precision mediump float;
                    uniform sampler2D sLogo;
                    uniform float uAlpha;
                    varying vec2 vLogoCoord;
                    void main() {
                        gl_FragColor = texture2D(sLogo, vLogoCoord) * uAlpha;
                    }
                """
            }
        }

        internal companion object {
            /**
             * Returns 0 when either shader fails to compile, when glCreateProgram returns 0, or
             * when linking fails; a failed link is logged with its info log and the program
             * deleted. Errors while attaching throw through checkGlError instead of returning 0.
             */
            internal fun createProgram(vertexSource: String, fragmentSource: String): Int {
                val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
                if (vertexShader == 0) {
                    return 0
                }

                val pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
                if (pixelShader == 0) {
                    return 0
                }

                val program = GLES20.glCreateProgram()
                if (program != 0) {
                    GLES20.glAttachShader(program, vertexShader)
                    checkGlError(StringLookup.get(1031))
                    GLES20.glAttachShader(program, pixelShader)
                    checkGlError(StringLookup.get(1031))
                    GLES20.glLinkProgram(program)

                    val linkStatus = IntArray(1)
                    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
                    if (linkStatus[0] != GLES20.GL_TRUE) {
                        SentryLogcatAdapter.d(
                            StringLookup.get(1033),
                            StringLookup.get(1032)
                        )
                        SentryLogcatAdapter.d(
                            StringLookup.get(1033),
                            GLES20.glGetProgramInfoLog(program)
                        )
                        GLES20.glDeleteProgram(program)
                        return 0
                    }
                }
                return program
            }

            /**
             * Returns the shader name, or 0 if creation or compilation fails. On a compile failure
             * it logs the shader type and info log and deletes the shader first.
             */
            private fun loadShader(shaderType: Int, source: String): Int {
                var shader = GLES20.glCreateShader(shaderType)
                if (shader != 0) {
                    GLES20.glShaderSource(shader, source)
                    GLES20.glCompileShader(shader)
                    val compiled = IntArray(1)
                    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
                    if (compiled[0] == 0) {
                        SentryLogcatAdapter.d(
                            StringLookup.get(1035),
                            "${StringLookup.get(1034)}$shaderType:"
                        )
                        SentryLogcatAdapter.d(
                            StringLookup.get(1035),
                            GLES20.glGetShaderInfoLog(shader)
                        )
                        GLES20.glDeleteShader(shader)
                        shader = 0
                    }
                }

                return shader
            }

            /**
             * Reads one pending error flag. A nonzero code is logged together with op and then
             * thrown as a RuntimeException, so GL-thread callers stop at the first error.
             */
            internal fun checkGlError(op: String) {
                val error = GLES20.glGetError()
                if (error != GLES20.GL_NO_ERROR) {
                    val msg = "$op${StringLookup.get(1029)}$error"
                    SentryLogcatAdapter.d(
                        StringLookup.get(1030),
                        msg
                    )
                    throw RuntimeException(msg)
                }
            }
        }
    }

    /**
     * Kotlin runs companion initialisation when the class is loaded, so StringLookup is set up for
     * this class before any instance calls StringLookup.get.
     */
    companion object {

        private val TAG: String? = null

        // Static string initialization.
        init {
            StringLookup.init(NewGameAnimationView::class.java, 147)
        }
    }
}
