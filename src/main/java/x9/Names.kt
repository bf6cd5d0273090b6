package x9

import java.io.InputStream
import kotlin.math.roundToInt

/** Kotlin stdlib functions under the name the code calls: h rounds to an Int, e reads all bytes. */
object a_2 {
    @JvmStatic
    fun h(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun h(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun e(input: InputStream): ByteArray = input.readBytes()
}
