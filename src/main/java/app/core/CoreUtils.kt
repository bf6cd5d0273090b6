/*
 * Groups unrelated helpers in one singleton: closing and reading streams, rounding and clamping
 * numbers, a manufacturer check, setting View properties by reflection, and resuming a
 * continuation with a task result. Failure links wrapFailure, throwIfFailed and resumeTask: an
 * exception travels as a Failure value until it is checked and rethrown. applyViewProperty relies
 * on clampByte to pack colour channels. Its fixed log and error text, like the two tag fields, is
 * built at runtime from integer seeds by the private decodeLiteral helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.core

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.activity.i_2
import attribute.PropertyInfo
import com.google.crypto.tink.shaded.protobuf.k3_2
import concurrency.ResultSource
import concurrency.UndispatchedCoroutine
import app.config.ByteTag
import coroutines.Continuation2
import enums.IntUtils
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.x_2
import result.Failure
import text.ViewDescriber
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

object CoreUtils {

    /**
     * Uppercase hexadecimal digits indexed by nibble value, so HEX_DIGITS[0xB] is 'B' and a byte
     * 0x3F maps to '3' then 'F' through its high and low four bits.
     */
    val HEX_DIGITS: CharArray =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    /**
     * Closes closeable without hiding an earlier failure. With no cause, a close exception reaches
     * the caller. When cause is set, the close exception is attached to it with addSuppressed and
     * swallowed, so the caller can still rethrow cause. A null closeable does nothing.
     */
    fun closeFinally(closeable: Closeable?, cause: Throwable?) = when {
        closeable == null -> Unit
        cause == null -> closeable.close()
        else -> try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }

    /**
     * Wraps a throwable as a Failure; resumeTask uses it to pass an exception through resumeWith,
     * and throwIfFailed unwraps it again.
     */
    @JvmStatic
    fun wrapFailure(e: Throwable): Failure {
        return Failure(e)
    }

    fun isVendorDevice(): Boolean {
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale's
        // casing rules; the manufacturer must then equal one of two fixed names, three and seven
        // characters long, assembled at runtime by chained XOR steps.
        val m = Build.MANUFACTURER.lowercase(Locale.ENGLISH)
        return m == CharArray(3).run {
            this[2] = (0xffffe1f6.toInt() xor 0xffffe193.toInt()).toChar()
            this[1] = (this[2].code xor 2).toChar()
            this[0] = (this[1].code xor 11).toChar()
            String(this).intern()
        } ||
                m == CharArray(7).run {
            this[4] = (0x74ff xor 0x748a).toChar()
            this[5] = (this[4].code xor 27).toChar()
            this[2] = (this[5].code xor 3).toChar()
            this[3] = (this[4].code xor 6).toChar()
            this[1] = (this[2].code xor 12).toChar()
            this[0] = (this[4].code xor 6).toChar()
            this[6] = (this[1].code xor 6).toChar()
            String(this).intern()
        }
    }

    /**
     * Rounds to the nearest Int with halves going up, as Math.round does: 3.5 gives 4 and -2.5
     * gives -2. Values beyond the Int range, both infinities included, saturate, so 1e12 gives
     * Int.MAX_VALUE. NaN throws IllegalArgumentException with a 23-character message.
     */
    fun doubleToIntClamped(value: Double): Int {
        when {
            value.isNaN() -> throw IllegalArgumentException(CharArray(23).run {
                this[3] = (0xffffc3cf.toInt() xor 0xffffc3a1.toInt()).toChar()
                this[17] = (this[3].code xor 24).toChar()
                this[5] = (this[3].code xor 26).toChar()
                this[16] = (this[5].code xor 84).toChar()
                this[12] = (this[5].code xor 84).toChar()
                this[13] = (this[16].code xor 110).toChar()
                this[0] = (this[13].code xor 13).toChar()
                this[19] = (this[17].code xor 26).toChar()
                this[2] = (this[5].code xor 26).toChar()
                this[9] = (this[3].code xor 27).toChar()
                this[1] = (this[3].code xor 15).toChar()
                this[7] = (this[3].code xor 28).toChar()
                this[10] = (this[0].code xor 45).toChar()
                this[11] = (this[19].code xor 8).toChar()
                this[18] = (this[5].code xor 21).toChar()
                this[6] = (this[9].code xor 85).toChar()
                this[20] = (this[11].code xor 17).toChar()
                this[14] = (this[1].code xor 0).toChar()
                this[8] = (this[7].code xor 29).toChar()
                this[21] = (this[1].code xor 4).toChar()
                this[4] = (this[17].code xor 25).toChar()
                this[22] = (this[16].code xor 14).toChar()
                this[15] = (this[21].code xor 43).toChar()
                String(this).intern()
            })
            // The range checks come before rounding because Math.round(Double) yields a Long, and
            // toInt on an out-of-range Long would wrap instead of saturating.
            value > Int.MAX_VALUE -> return Int.MAX_VALUE
            value < Int.MIN_VALUE -> return Int.MIN_VALUE
            else -> Unit
        }
        return Math.round(value).toInt()
    }

    /**
     * Rethrows the exception held by a Failure; any other value, null included, passes with no
     * effect.
     */
    @JvmStatic
    fun throwIfFailed(o: Any?) {
        if (o is Failure) throw o.exception
    }

    /**
     * There is no explicit range check here because Math.round(Float) already returns an Int and
     * saturates: 1e10f gives Int.MAX_VALUE and -1e10f gives Int.MIN_VALUE. NaN still throws.
     */
    fun floatToIntClamped(value: Float): Int {
        return when {
            value.isNaN() -> throw IllegalArgumentException(CharArray(23).run {
                this[19] = (0x136e xor 0x1302).toChar()
                this[10] = (this[19].code xor 2).toChar()
                this[13] = (this[19].code xor 34).toChar()
                this[4] = (this[19].code xor 3).toChar()
                this[22] = (this[19].code xor 66).toChar()
                this[1] = (this[10].code xor 15).toChar()
                this[12] = (this[10].code xor 78).toChar()
                this[7] = (this[22].code xor 92).toChar()
                this[3] = (this[19].code xor 2).toChar()
                this[20] = (this[10].code xor 27).toChar()
                this[2] = (this[7].code xor 28).toChar()
                this[5] = (this[20].code xor 1).toChar()
                this[0] = (this[1].code xor 34).toChar()
                this[11] = (this[19].code xor 8).toChar()
                this[16] = (this[0].code xor 99).toChar()
                this[18] = (this[3].code xor 15).toChar()
                this[14] = (this[10].code xor 15).toChar()
                this[17] = (this[2].code xor 24).toChar()
                this[15] = (this[14].code xor 47).toChar()
                this[21] = (this[14].code xor 4).toChar()
                this[8] = (this[4].code xor 0).toChar()
                this[9] = (this[1].code xor 20).toChar()
                this[6] = (this[11].code xor 68).toChar()
                String(this).intern()
            })
            else -> Math.round(value)
        }
    }

    /**
     * Limits an int to 0..255, e.g. 300 becomes 255 and -5 becomes 0, so a channel shifted into a
     * packed colour cannot spill into its neighbour.
     */
    fun clampByte(v: Int) = min(max(v, 0), 255)

    /**
     * The setter name is a fixed prefix plus property.name. The branch picked by
     * IntUtils.ordinal(property.kind) decides the parameter type and how values is converted.
     * Every branch reads values[0] and the colour branches also read indices 1 to 3, so a shorter
     * array throws an uncaught ArrayIndexOutOfBoundsException. A missing or inaccessible setter is
     * logged and swallowed, and an ordinal outside 0 to 6 does nothing.
     */
    fun applyViewProperty(property: PropertyInfo, view: View, values: FloatArray) {
        // All fixed text is rebuilt on every call from the decodeLiteral helpers, each given a
        // seed computed by integer arithmetic.
        val suffix = String(decodeLiteralF(985249221 - -738491839 - 86)).intern()
        val afterName = String(decodeLiteralG(499147501 + 1127809503 - 92)).intern()
        val TAG = String(decodeLiteralH(894816607 - 554073272 - 70)).intern()
        val errorPrefix = String(decodeLiteralB(1461747310 - 288560544 + 26)).intern()
        val viewClass: Class<*> = view.javaClass
        val setterPrefix = String(decodeLiteralD((99 - 844981286) xor 0x9c73158e.toInt())).intern()
        val methodName = setterPrefix + property.name
        try {
            when (IntUtils.ordinal(property.kind)) {
                1 -> viewClass.getMethod(methodName, java.lang.Float.TYPE).invoke(view, values[0])
                0 -> viewClass.getMethod(methodName, Integer.TYPE).invoke(view, values[0].toInt())
                // Booleans arrive as floats: only a value above 0.5 becomes true, so 0.5 itself
                // gives false.
                5 -> viewClass.getMethod(methodName, java.lang.Boolean.TYPE).invoke(
                    view,
                    values[0] > 0.5f
                )

                2 -> {
                    // sRGB gamma-encoded channels packed as ARGB
                    val argb = (clampByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt()) shl 16) or
                            (clampByte((values[3] * 255.0f).toInt()) shl 24) or
                            (clampByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt()) shl 8) or
                            clampByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val bomb = viewClass.getMethod(methodName, Integer.TYPE)
                    bomb.invoke(view, argb)
                }

                6 -> viewClass.getMethod(methodName, java.lang.Float.TYPE)
                    .invoke(view, values[0])

                // Uses the same packing as the int colour branch, but this setter takes a
                // Drawable, so the colour is wrapped in a ColorDrawable.
                3 -> {
                    val argb = (clampByte((Math.pow(values[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt()) shl 16) or
                            (clampByte((values[3] * 255.0f).toInt()) shl 24) or
                            (clampByte((Math.pow(values[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt()) shl 8) or
                            clampByte((Math.pow(values[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val bomb = viewClass.getMethod(methodName, Drawable::class.java)
                    val drawable = ColorDrawable()
                    drawable.color = argb
                    bomb.invoke(view, drawable)
                }

                // This kind has no setter. The RuntimeException names the property and propagates,
                // because none of the catches below match it.
                4 -> throw RuntimeException(errorPrefix + property.name)
            }
        } catch (nsm: NoSuchMethodException) {
            // The message names the setter that was looked up and describes the view with
            // ViewDescriber.describe, so the view lacking it can be identified.
            SentryLogcatAdapter.d(
                TAG,
                i_2.b(String(decodeLiteralE(183878599 - -916031608 + 29)).intern(), methodName, afterName)
                    .append(ViewDescriber.describe(view)).append(suffix).toString()
            )
            nsm.printStackTrace()
        } catch (ia: IllegalAccessException) {
            SentryLogcatAdapter.d(
                TAG,
                i_2.b(String(decodeLiteralC((0x13929dc1 xor 0x8ae8675) + 93)).intern(), methodName, afterName)
                    .append(ViewDescriber.describe(view)).append(suffix).toString()
            )
            ia.printStackTrace()
        } catch (e: InvocationTargetException) {
            // Here the setter was found and ran but threw; the exception is only printed, not sent
            // to the log as in the two cases above.
            e.printStackTrace()
        }
    }

    /**
     * Builds the 3-character setter prefix from seed i: the first XOR fixes one character and
     * every other character is derived from it, so the output depends only on i.
     */
    private fun decodeLiteralD(i: Int): CharArray = CharArray(3).run {
        this[2] = (0xffff89c7.toInt() xor i).toChar()
        this[0] = (this[2].code xor 7).toChar()
        this[1] = (this[0].code xor 22).toChar()
        this
    }

    /**
     * Builds, in the same chained way, the 10-character start of the NoSuchMethodException log
     * message.
     */
    private fun decodeLiteralE(i: Int): CharArray = CharArray(10).run {
        this[7] = (0x4c33 xor i).toChar()
        this[3] = (this[7].code xor 2).toChar()
        this[1] = (this[7].code xor 0).toChar()
        this[9] = (this[3].code xor 77).toChar()
        this[2] = (this[7].code xor 79).toChar()
        this[8] = (this[9].code xor 68).toChar()
        this[4] = (this[1].code xor 10).toChar()
        this[6] = (this[9].code xor 72).toChar()
        this[0] = (this[4].code xor 11).toChar()
        this[5] = (this[6].code xor 28).toChar()
        this
    }

    /**
     * Returns one character, the seed XORed with a constant, used as the log message suffix.
     */
    private fun decodeLiteralF(i: Int): CharArray {
        return charArrayOf((0x330c xor i).toChar())
    }

    /**
     * Builds the 10-character text placed between the method name and the view description in log
     * messages.
     */
    private fun decodeLiteralG(i: Int): CharArray = CharArray(10).run {
        this[1] = (0x641f xor i).toChar()
        this[9] = (this[1].code xor 77).toChar()
        this[0] = (this[1].code xor 79).toChar()
        this[6] = (this[1].code xor 10).toChar()
        this[3] = (this[1].code xor 79).toChar()
        this[8] = (this[1].code xor 79).toChar()
        this[4] = (this[8].code xor 118).toChar()
        this[7] = (this[9].code xor 85).toChar()
        this[2] = (this[8].code xor 78).toChar()
        this[5] = (this[9].code xor 75).toChar()
        this
    }

    /**
     * Builds the 13-character log tag.
     */
    private fun decodeLiteralH(i: Int): CharArray = CharArray(13).run {
        this[12] = (0x5415 xor i).toChar()
        this[1] = (this[12].code xor 1).toChar()
        this[5] = (this[12].code xor 25).toChar()
        this[9] = (this[5].code xor 29).toChar()
        this[4] = (this[12].code xor 27).toChar()
        this[3] = (this[1].code xor 1).toChar()
        this[7] = (this[1].code xor 0).toChar()
        this[2] = (this[9].code xor 3).toChar()
        this[0] = (this[2].code xor 48).toChar()
        this[8] = (this[12].code xor 4).toChar()
        this[6] = (this[12].code xor 39).toChar()
        this[10] = (this[9].code xor 31).toChar()
        this[11] = (this[3].code xor 6).toChar()
        this
    }

    /**
     * Reads until read returns -1 and returns every byte; the stream is left open. The output
     * starts at max(8192, available()) bytes, so a stream reporting 20000 available bytes avoids
     * regrowth. Copying goes through an 8192-byte chunk, and a read of 0 simply loops again.
     */
    fun readAllBytes(stream: InputStream): ByteArray {
        val resizableBuffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, stream.available()))
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var bytesRead = stream.read(buffer)
        while (bytesRead >= 0) {
            resizableBuffer.write(buffer, 0, bytesRead)
            bytesRead = stream.read(buffer)
        }
        return resizableBuffer.toByteArray()
    }

    /**
     * Resumes [delegate] with the task's result; when [undispatched], the delegate's
     * thread context is installed for the call and restored afterwards.
     */
    fun resumeTask(task: ResultSource, delegate: Continuation2, undispatched: Boolean) {
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        // A non-null exceptional result takes priority and is wrapped as a Failure; otherwise the
        // successful result, which may be null, is passed on.
        val result: Any? = if (exception != null) {
            wrapFailure(exception)
        } else {
            task.getSuccessfulResult(state)
        }
        if (undispatched) {
            // The undispatched path needs delegate to be a DispatchedContinuation; any other type
            // throws ClassCastException here.
            val dispatched = delegate as DispatchedContinuation<*>
            val continuation = dispatched.g
            val context = continuation.context
            val oldState = x_2.b(context, dispatched.i)
            // k3_2.i is called only when oldState is not x_2.a; otherwise completion stays null.
            val completion: UndispatchedCoroutine? = if (oldState !== x_2.a) {
                k3_2.i(continuation, context, oldState)
            } else {
                null
            }
            try {
                dispatched.g.resumeWith(result)
            } finally {
                // The finally block also runs when resumeWith throws. The context is restored with
                // oldState unless a non-null completion's clearThreadContext returns false.
                if (completion == null || completion.clearThreadContext()) {
                    x_2.a(context, oldState)
                }
            }
        } else {
            // Without undispatched, delegate is resumed directly and no context is touched.
            delegate.resumeWith(result)
        }
    }

    /**
     * Builds the 21-character start of the IllegalAccessException log message.
     */
    private fun decodeLiteralC(i: Int): CharArray = CharArray(21).run {
        this[5] = (0x1c65 xor i).toChar()
        this[3] = (this[5].code xor 26).toChar()
        this[0] = (this[5].code xor 23).toChar()
        this[14] = (this[3].code xor 3).toChar()
        this[1] = (this[0].code xor 2).toChar()
        this[20] = (this[14].code xor 77).toChar()
        this[9] = (this[5].code xor 23).toChar()
        this[10] = (this[5].code xor 17).toChar()
        this[19] = (this[5].code xor 16).toChar()
        this[2] = (this[3].code xor 0).toChar()
        this[11] = (this[1].code xor 18).toChar()
        this[13] = (this[2].code xor 78).toChar()
        this[7] = (this[20].code xor 65).toChar()
        this[15] = (this[7].code xor 4).toChar()
        this[12] = (this[10].code xor 22).toChar()
        this[17] = (this[20].code xor 72).toChar()
        this[16] = (this[1].code xor 21).toChar()
        this[8] = (this[12].code xor 16).toChar()
        this[18] = (this[3].code xor 1).toChar()
        this[6] = (this[14].code xor 77).toChar()
        this[4] = (this[9].code xor 12).toChar()
        this
    }

    /**
     * Builds the 30-character prefix of the RuntimeException message for the unsupported kind.
     */
    private fun decodeLiteralB(i: Int): CharArray = CharArray(30).run {
        this[23] = (0x689c xor i).toChar()
        this[14] = (this[23].code xor 6).toChar()
        this[21] = (this[14].code xor 82).toChar()
        this[8] = (this[14].code xor 29).toChar()
        this[28] = (this[8].code xor 28).toChar()
        this[27] = (this[28].code xor 20).toChar()
        this[4] = (this[28].code xor 31).toChar()
        this[7] = (this[27].code xor 19).toChar()
        this[29] = (this[8].code xor 79).toChar()
        this[15] = (this[4].code xor 28).toChar()
        this[2] = (this[15].code xor 17).toChar()
        this[6] = (this[21].code xor 0).toChar()
        this[5] = (this[7].code xor 17).toChar()
        this[9] = (this[8].code xor 79).toChar()
        this[18] = (this[15].code xor 17).toChar()
        this[0] = (this[9].code xor 85).toChar()
        this[25] = (this[6].code xor 73).toChar()
        this[24] = (this[18].code xor 19).toChar()
        this[26] = (this[4].code xor 2).toChar()
        this[11] = (this[15].code xor 30).toChar()
        this[1] = (this[7].code xor 26).toChar()
        this[20] = (this[14].code xor 23).toChar()
        this[10] = (this[28].code xor 26).toChar()
        this[19] = (this[28].code xor 7).toChar()
        this[3] = (this[0].code xor 23).toChar()
        this[13] = (this[4].code xor 9).toChar()
        this[17] = (this[11].code xor 2).toChar()
        this[16] = (this[0].code xor 26).toChar()
        this[12] = (this[7].code xor 0).toChar()
        this[22] = (this[16].code xor 28).toChar()
        this
    }

    /**
     * Each of the two tags is made from a 12-character name, assembled once when the object
     * initialises, and the number 1.
     */
    val primaryTag = ByteTag(CharArray(12).run {
        this[5] = (0x2d6e xor 0x2d2b).toChar()
        this[10] = (this[5].code xor 22).toChar()
        this[8] = (this[5].code xor 17).toChar()
        this[3] = (this[10].code xor 28).toChar()
        this[2] = (this[10].code xor 30).toChar()
        this[9] = (this[8].code xor 21).toChar()
        this[0] = (this[2].code xor 31).toChar()
        this[7] = (this[8].code xor 11).toChar()
        this[6] = (this[10].code xor 23).toChar()
        this[1] = (this[5].code xor 0).toChar()
        this[4] = (this[8].code xor 2).toChar()
        this[11] = (this[9].code xor 10).toChar()
        String(this).intern()
    }, 1)
    val secondaryTag = ByteTag(CharArray(12).run {
        this[1] = (0x742b xor 0x7467).toChar()
        this[5] = (this[1].code xor 8).toChar()
        this[9] = (this[1].code xor 28).toChar()
        this[10] = (this[5].code xor 16).toChar()
        this[4] = (this[10].code xor 17).toChar()
        this[3] = (this[5].code xor 23).toChar()
        this[8] = (this[3].code xor 30).toChar()
        this[2] = (this[4].code xor 10).toChar()
        this[0] = (this[10].code xor 23).toChar()
        this[7] = (this[0].code xor 6).toChar()
        this[6] = (this[9].code xor 15).toChar()
        this[11] = (this[5].code xor 29).toChar()
        String(this).intern()
    }, 1)

}
