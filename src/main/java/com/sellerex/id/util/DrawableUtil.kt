package com.sellerex.id.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.sellerex.id.SupercellId
import com.sellerex.id.drawable.PathDrawable
import com.sellerex.id.drawable.createAntiAliasPaint
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Cuts and composes the bitmaps of built-in avatars and flags from the atlases the asset server
 * delivers: grids of ATLAS_COLUMNS columns, one cell per entry of the matching remote list.
 */
object DrawableUtil {
    private const val ATLAS_COLUMNS = 10
    private const val AVATAR_CELL_SIZE = 90

    /** The cell at index of a grid of cols columns of width × height pixels, or null outside it. */
    fun getBitmapFromAtlas(atlas: Drawable?, index: Int, cols: Int, width: Int, height: Int): Bitmap? {
        val bitmap = atlas?.toBitmap() ?: return null
        if (index < 0 || cols <= 0) return null
        val left = (index % cols) * width
        val top = (index / cols) * height
        if (left + width > bitmap.width || top + height > bitmap.height) return null
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    /** The avatar of the named character on its background, or null when the atlas has none. */
    fun getAvatarBitmap(atlas: Drawable, name: String?, startColor: Int, endColor: Int): Bitmap? {
        val index = name?.let { ProfileUtil.avatarNames.indexOf(it) } ?: -1
        val character = getBitmapFromAtlas(atlas, index, ATLAS_COLUMNS, AVATAR_CELL_SIZE, AVATAR_CELL_SIZE) ?: return null
        return getAvatarBitmap(character, startColor, endColor)
    }

    /** The image drawn over a vertical gradient from startColor to endColor, at the image's size. */
    fun getAvatarBitmap(image: Bitmap, startColor: Int, endColor: Int): Bitmap {
        val result = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val background = Paint().apply {
            shader = LinearGradient(0f, 0f, 0f, image.height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        }
        canvas.drawRect(0f, 0f, image.width.toFloat(), image.height.toFloat(), background)
        canvas.drawBitmap(image, 0f, 0f, createAntiAliasPaint(true))
        return result
    }

    /**
     * Several avatars side by side as overlapping circles, the first on top, e.g. the senders of
     * pending friend requests. Missing ones are left out.
     */
    fun getAvatarsBitmap(drawables: Array<Drawable?>): Bitmap {
        val bitmaps = drawables.mapNotNull { it?.toBitmap() }
        val size = bitmaps.maxOfOrNull { maxOf(it.width, it.height) } ?: 1
        val step = size * 2 / 3
        val result = Bitmap.createBitmap(size + step * maxOf(0, bitmaps.size - 1), size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        bitmaps.withIndex().reversed().forEach { (i, bitmap) ->
            val paint = createAntiAliasPaint(true).apply {
                shader = BitmapShader(Bitmap.createScaledBitmap(bitmap, size, size, true), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            canvas.save()
            canvas.translate((i * step).toFloat(), 0f)
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            canvas.restore()
        }
        return result
    }

    /**
     * The flag of a region from the flag atlas, whose cells follow the remote FLAG_REGIONS list;
     * null for a region without a flag.
     */
    fun getFlagDrawable(regionCode: String?, atlas: Drawable, resources: Resources): Drawable? {
        val regions = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.FLAG_REGIONS) ?: return null
        val index = regions.indexOf(regionCode)
        val bitmap = atlas.toBitmap() ?: return null
        if (index < 0) return null
        val rows = ceil(regions.size / ATLAS_COLUMNS.toDouble()).toInt()
        val flag = getBitmapFromAtlas(atlas, index, ATLAS_COLUMNS, bitmap.width / ATLAS_COLUMNS, bitmap.height / rows) ?: return null
        return BitmapDrawable(resources, flag)
    }

    /** The arrow that ends the register link, as a bitmap for an ImageSpan. */
    fun getRegisterArrowBitmap(context: Context): Bitmap {
        val arrow = PathDrawable.newArrow(context)
        val bitmap = Bitmap.createBitmap(maxOf(1, arrow.intrinsicWidth), maxOf(1, arrow.intrinsicHeight), Bitmap.Config.ARGB_8888)
        arrow.setBounds(0, 0, bitmap.width, bitmap.height)
        arrow.draw(Canvas(bitmap))
        return bitmap
    }

    private fun Drawable.toBitmap(): Bitmap? {
        (this as? BitmapDrawable)?.bitmap?.let { return it }
        val width = intrinsicWidth.takeIf { it > 0 } ?: return null
        val height = intrinsicHeight.takeIf { it > 0 } ?: return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val oldBounds = Rect(bounds)
        setBounds(0, 0, width, height)
        draw(Canvas(bitmap))
        bounds = oldBounds
        return bitmap
    }
}
