package com.sellerex.id.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds NinePatchDrawables from bitmaps made at run time or downloaded, which carry no compiled
 * nine-patch chunk.
 */
object NinePatchBitmapFactory {
    /** The colour of a chunk region that the drawable should draw from the bitmap. */
    private const val NO_COLOR = 0x00000001

    /**
     * From a bitmap with a compiled chunk, or from a raw nine-patch image: a one-pixel border
     * whose black pixels mark the stretchable columns (top) and rows (left) and the content
     * padding (bottom and right). A bitmap without such a border stretches its middle.
     */
    fun createNinePatchDrawable(res: Resources, bitmap: Bitmap): NinePatchDrawable {
        val chunk = bitmap.ninePatchChunk
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            return NinePatchDrawable(res, bitmap, chunk, Rect(), null)
        }
        val w = bitmap.width
        val h = bitmap.height
        val xDivs = if (w > 2 && h > 2) blackRuns(IntArray(w - 2) { bitmap.getPixel(it + 1, 0) }) else emptyList()
        val yDivs = if (w > 2 && h > 2) blackRuns(IntArray(h - 2) { bitmap.getPixel(0, it + 1) }) else emptyList()
        if (xDivs.isEmpty() || yDivs.isEmpty()) {
            return createNinePatchWithCapInsets(res, bitmap, w / 2, h / 2, w / 2 + 1, h / 2 + 1, null)
        }
        val xPadding = blackRuns(IntArray(w - 2) { bitmap.getPixel(it + 1, h - 1) }).let { if (it.isEmpty()) null else it.first() to it.last() }
        val yPadding = blackRuns(IntArray(h - 2) { bitmap.getPixel(w - 1, it + 1) }).let { if (it.isEmpty()) null else it.first() to it.last() }
        val content = Bitmap.createBitmap(bitmap, 1, 1, w - 2, h - 2)
        val padding = Rect(
            xPadding?.first ?: 0, yPadding?.first ?: 0,
            xPadding?.let { w - 2 - it.second } ?: 0, yPadding?.let { h - 2 - it.second } ?: 0
        )
        return NinePatchDrawable(res, content, chunk(xDivs, yDivs, padding), padding, null)
    }

    /**
     * Stretches the columns left until right and the rows top until bottom (pixels of bitmap) and
     * keeps the rest, e.g. the corners of a shadow, at their size.
     */
    fun createNinePatchWithCapInsets(res: Resources, bitmap: Bitmap, left: Int, top: Int, right: Int, bottom: Int, srcName: String?): NinePatchDrawable {
        val padding = Rect()
        return NinePatchDrawable(res, bitmap, chunk(listOf(left, right), listOf(top, bottom), padding), padding, srcName)
    }

    /** The start and end of each run of black pixels, as chunk divisions. */
    private fun blackRuns(pixels: IntArray): List<Int> {
        val divs = ArrayList<Int>()
        var inRun = false
        pixels.forEachIndexed { i, pixel ->
            val black = Color.alpha(pixel) == 255 && (pixel and 0xffffff) == 0
            if (black != inRun) {
                divs.add(i)
                inRun = black
            }
        }
        if (inRun) divs.add(pixels.size)
        return divs
    }

    /** A serialised Res_png_9patch: header, x and y divisions, then one colour per region. */
    private fun chunk(xDivs: List<Int>, yDivs: List<Int>, padding: Rect): ByteArray {
        val colors = (xDivs.size + 1) * (yDivs.size + 1)
        val buffer = ByteBuffer.allocate(32 + 4 * (xDivs.size + yDivs.size + colors)).order(ByteOrder.nativeOrder())
        buffer.put(1.toByte())
        buffer.put(xDivs.size.toByte())
        buffer.put(yDivs.size.toByte())
        buffer.put(colors.toByte())
        // The offsets of the divisions and colours are filled in when the chunk is read.
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(padding.left)
        buffer.putInt(padding.right)
        buffer.putInt(padding.top)
        buffer.putInt(padding.bottom)
        buffer.putInt(0)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        repeat(colors) { buffer.putInt(NO_COLOR) }
        return buffer.array()
    }
}
