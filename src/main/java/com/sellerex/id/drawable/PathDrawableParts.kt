package com.sellerex.id.drawable

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path

/** One layer of a PathDrawable: its path, that path scaled to the bounds, and its paint. */
internal data class PathStyle(val path: Path, val scaledPath: Path, val paint: Paint)

/** The key of a rendered PathDrawable: its name and bounds size. */
internal data class PageSlot(val name: String, val width: Int, val height: Int)

/**
 * A rendered PathDrawable: the bitmap cropped to the drawn content, where its top-left corner sits
 * in the bounds, and the bounds size it was rendered for.
 */
internal class Sprite(val bitmap: Bitmap, val offsetX: Float, val offsetY: Float, val width: Int, val height: Int)

/** A Paint with anti-aliasing on or off. */
fun createAntiAliasPaint(antiAlias: Boolean): Paint = Paint().apply { isAntiAlias = antiAlias }
