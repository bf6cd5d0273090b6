/*
 * Renders vector icons: each PathDrawable holds one or more path and paint layers, and the
 * companion's factories build the app's fixed icons from coordinates, a name fetched through
 * StringLookup and an intrinsic size. When the bounds change, onBoundsChange stretches every
 * source path into a working copy sized to the bounds. draw then rasterises those copies into one
 * bitmap, keeps it on the drawable and in a weakly referenced cache shared by all instances, keyed
 * by name and bounds size, and blits it at the bounds position. Tint, alpha and colour filters
 * live on a separate blit paint, so they are applied at blit time and are never baked into the
 * shared bitmap.
 */
package com.sellerex.id.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.util.C
import com.sellerex.id.util.L
import com.sellerex.id.util.M
import com.sellerex.id.util.Q
import com.sellerex.id.util.Z
import com.sellerex.id.util.dp
import com.sellerex.id.util.h
import com.sellerex.id.util.l
import com.sellerex.id.util.m
import com.sellerex.id.util.pxToDp
import com.sellerex.id.util.q
import com.sellerex.id.util.v
import com.sellerex.id.util.z
import app.nativebridge.StringLookup
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The name becomes part of the bitmap cache key with the bounds size, so drawables with equal
 * names and equal bounds sizes can receive each other's bitmap. width and height are the intrinsic
 * size and also the source rectangle that onBoundsChange scales from. Each vararg pair is one
 * layer, painted in argument order, so later pairs cover earlier ones.
 */
class PathDrawable(private val name: String, private val width: Float, private val height: Float, vararg pairs: Pair<Path, Paint>) : Drawable() {
	companion object {
		/**
		 * Values are weak, so a sprite can be collected once no drawable holds it in cachedBitmap.
		 * A cleared reference makes get() return null, and draw then renders again and overwrites
		 * the entry. Only draw reads or writes this map.
		 */
		private val bitmapCache = HashMap<PageSlot, WeakReference<Sprite>>()

		/**
		 * Two layers: a filled text_blue disc in a 23 by 23 box, then a white 2-unit stroke on
		 * top. The disc's oval takes dp-converted values directly and skips pxToDp, while the
		 * plus-sign path is built from raw numbers and then goes through pxToDp.
		 */
		fun newAddFriendsPlusSign(context: Context): PathDrawable {
			val plusCircleWidth = 23.dp
			val plusCircleHeight = 23.dp

			val plusCirclePath = Path().apply {
				addOval(RectF(0f, 0f, 23f.dp, 23f.dp), Path.Direction.CCW)
			}
			val plusCirclePaint = createAntiAliasPaint(true).apply {
				color = ContextCompat.getColor(context, R.color.text_blue)
				style = Paint.Style.FILL
			}

			val plusSignPath = Path().apply {
				M(5, 11.5f).l(13, 0)
				M(11.5f, 5).l(0, 13)
				pxToDp()
			}
			val plusSignPaint = Paint().apply {
				isAntiAlias = true
				color = ContextCompat.getColor(context, R.color.white)
				style = Paint.Style.STROKE
				strokeWidth = 2f.dp
			}

			return PathDrawable(StringLookup.get(5385), plusCircleWidth, plusCircleHeight,
					Pair(plusCirclePath, plusCirclePaint),
					Pair(plusSignPath, plusSignPaint))
		}

		/**
		 * One stroked text_blue layer in an 8 by 15 box. Half of the 2-unit stroke width is added
		 * around the path when draw sizes the bitmap, so the bitmap can reach past the path's own
		 * outline.
		 */
		fun newArrow(context: Context): PathDrawable {
			val path = Path().apply {
				M(1, 1).L(6.25f, 7.5f).L(1, 14)
				pxToDp()
			}
			val paint = createAntiAliasPaint(true).apply {
				style = Paint.Style.STROKE
				strokeWidth = 2.dp
				color = ContextCompat.getColor(context, R.color.text_blue)
			}
			return PathDrawable(StringLookup.get(5387), 8.dp, 15.dp,
					Pair(path, paint))
		}

		/**
		 * The 44 by 44 box is much larger than the arrow. draw sizes its bitmap to the path plus
		 * half the stroke width, not to the box, and places it by the computed offset, so the
		 * empty margin costs no bitmap pixels.
		 */
		fun newBackArrow(context: Context): PathDrawable {
			val path = Path().apply {
				M(26, 12.08f).L(18, 22).L(26, 31.92f)
				pxToDp()
			}
			val paint = createAntiAliasPaint(true).apply {
				style = Paint.Style.STROKE
				strokeWidth = 3.dp
				color = ContextCompat.getColor(context, R.color.white)
			}
			return PathDrawable(StringLookup.get(5389), 44.dp, 44.dp,
					Pair(path, paint))
		}

		/**
		 * Four separate corner strokes share one path and one 6-unit white stroke paint. Because
		 * they sit near the edges of the 200 by 200 box, the half-width padding in draw is what
		 * keeps the outer half of each stroke inside the bitmap.
		 */
		fun newCameraViewfinder(context: Context): PathDrawable {
			val path = Path().apply {
				// frame
				run {
					M(20, 3).L(8, 3).Q(3, 3, 3, 8).L(3, 20)

					M(3, 180).L(3, 192).Q(3, 197, 8, 197).L(20, 197)

					M(180, 197).L(192, 197).Q(197, 197, 197, 192).L(197, 180)

					M(197, 20).L(197, 8).Q(197, 3, 192, 3).L(180, 3)
				}
				pxToDp()
			}
			val paint = createAntiAliasPaint(true).apply {
				style = Paint.Style.STROKE
				strokeWidth = 6.dp
				color = ContextCompat.getColor(context, R.color.white)
			}
			return PathDrawable(StringLookup.get(5391), 200.dp, 200.dp,
					Pair(path, paint))
		}

		/**
		 * A single closed outline painted with a FILL paint. FILL adds no stroke padding in draw,
		 * so the bitmap is sized to the outline's bounds alone.
		 */
		fun newCancelUploadIcon(context: Context): PathDrawable {
			val paint = Paint().apply {
				isAntiAlias = true
				style = Paint.Style.FILL
				color = ContextCompat.getColor(context, R.color.white)
			}

			val path = Path().apply {
				M(14.3778612, 0)
				L(16.4991807, 2.12132121)
				L(10.371, 8.249)
				L(16.4991807, 14.3778169)
				L(14.3778638, 16.4991407)
				L(8.249, 10.371)
				L(2.12134948, 16.4991407)
				L(2.99999974e-05, 14.3778195)
				L(6.128, 8.249)
				L(0, 2.12132381)
				L(2.12131688, 2.64854805e-12)
				L(8.249, 6.128)
				L(14.3778612, 0)
				Z()
				pxToDp()
			}

			return PathDrawable(StringLookup.get(5393), 17f.dp, 17f.dp, Pair(path, paint))
		}

		/**
		 * A green disc, then a white check stroke on top. With a tint set, SRC_IN recolours every
		 * opaque pixel, so both layers take the tint colour and the check can no longer be seen
		 * against the disc.
		 */
		fun newCheckmarkCircle(context: Context): PathDrawable {
			val plusCircleWidth = 38.dp
			val plusCircleHeight = 38.dp

			val plusCirclePath = Path().apply {
				addOval(RectF(0f.dp, 0f.dp, 38f.dp, 38f.dp), Path.Direction.CCW)
			}
			val plusCirclePaint = createAntiAliasPaint(true).apply {
				color = ContextCompat.getColor(context, R.color.accent_green)
				style = Paint.Style.FILL
			}

			val plusSignPath = Path().apply {
				M(10, 19.122305f).L(16.517258f, 25.639563f).L(29.350254f, 13)
				pxToDp()
			}
			val plusSignPaint = Paint().apply {
				isAntiAlias = true
				color = ContextCompat.getColor(context, R.color.white)
				style = Paint.Style.STROKE
				strokeWidth = 3f.dp
			}

			return PathDrawable(StringLookup.get(5395), plusCircleWidth, plusCircleHeight,
					Pair(plusCirclePath, plusCirclePaint),
					Pair(plusSignPath, plusSignPaint))
		}

		/**
		 * Three layers: a white 24-unit disc, then a green disc inset by 2.4 on each side (2.4 to
		 * 21.6), which leaves a white ring 2.4 wide, then a white check stroke over the green.
		 */
		fun newCheckmarkCircleBorder(context: Context): PathDrawable {
			val width = 24.dp
			val height = 24.dp

			return PathDrawable(StringLookup.get(5397), width, height,
					Pair(Path().apply {
						addOval(RectF(0f, 0f, 24f.dp, 24f.dp), Path.Direction.CCW)
					}, createAntiAliasPaint(true).apply {
						color = ContextCompat.getColor(context, R.color.white)
						style = Paint.Style.FILL
					}),
					Pair(Path().apply {
						addOval(RectF(2.4f.dp, 2.4f.dp, 21.6f.dp, 21.6f.dp), Path.Direction.CCW)
					}, Paint().apply {
						isAntiAlias = true
						color = ContextCompat.getColor(context, R.color.accent_green)
						style = Paint.Style.FILL
					}),
					Pair(Path().apply {
						M(7.4526f, 12.0618f).l(3.2929f, 3.2929f).l(6.484f, -6.3863f)
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						color = ContextCompat.getColor(context, R.color.white)
						style = Paint.Style.STROKE
						strokeWidth = 2f.dp
					}))
		}

		/**
		 * One closed outline, filled with material_grey, in a 24 by 24 box.
		 */
		fun newClose(context: Context): PathDrawable {
			val width = 24.dp
			val height = 24.dp

			return PathDrawable(StringLookup.get(5399), width, height,
					Pair(Path().apply {
						M(19, 6.41)
						l(-1.41, -1.41)
						l(-5.59, 5.59)
						l(-5.59, -5.59)
						l(-1.41, 1.41)
						l(5.59, 5.59)
						l(-5.59, 5.59)
						l(1.41, 1.41)
						l(5.59, -5.59)
						l(5.59, 5.59)
						l(1.41, -1.41)
						l(-5.59, -5.59)
						z()
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.material_grey)
					}))
		}

		/**
		 * Several sub-outlines in one path filled with one material_grey paint. How overlapping
		 * sub-outlines combine follows the path's fill rule, which stays at its default here.
		 */
		fun newCollections(context: Context): PathDrawable {
			val width = 24.dp
			val height = 24.dp

			return PathDrawable(StringLookup.get(5401), width, height,
					Pair(Path().apply {
						M(20, 4)
						L(20, 16)
						L(8, 16)
						L(8, 4)
						L(20, 4)

						M(20, 2)
						L(8, 2)
						C(6.9, 2, 6, 2.9, 6, 4)
						L(6, 16)
						C(6, 17.1, 6.9, 18, 8, 18)
						L(20, 18)
						C(21.1, 18, 22, 17.1, 22, 16)
						L(22, 4)
						C(22, 2.9, 21.1, 2, 20, 2)
						Z()

						M(11.5, 11.67)
						L(13.19, 13.93)
						L(15.67, 10.83)
						L(19, 15)
						L(9, 15)
						L(11.5, 11.67)
						Z()

						M(2, 6)
						L(2, 20)
						C(2, 21.1, 2.9, 22, 4, 22)
						L(18, 22)
						L(18, 20)
						L(4, 20)
						L(4, 6)
						L(2, 6)
						Z()
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.material_grey)
					}))
		}

		/**
		 * newCross and newCrossBlack build the same geometry and differ only in colour and name.
		 * Because the names differ, each gets its own cache entry and bitmap.
		 */
		fun newCross(context: Context): PathDrawable {
			val width = 43.dp
			val height = 44.dp

			return PathDrawable(StringLookup.get(5403), width, height,
					Pair(Path().apply {
						M(14, 14).l(15, 16).m(-15, 0).l(15, -16)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 3.dp
						color = ContextCompat.getColor(context, R.color.white)
					}))
		}

		fun newCrossBlack(context: Context): PathDrawable {
			val width = 43.dp
			val height = 44.dp

			return PathDrawable(StringLookup.get(5405), width, height,
					Pair(Path().apply {
						M(14, 14).l(15, 16).m(-15, 0).l(15, -16)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 3.dp
						color = ContextCompat.getColor(context, R.color.black)
					}))
		}

		/**
		 * Same layout as newCross but with slightly smaller numbers and gray40, in the same 43 by
		 * 44 box.
		 */
		fun newCrossProfileSelector(context: Context): PathDrawable {
			val width = 43.dp
			val height = 44.dp

			return PathDrawable(StringLookup.get(5407), width, height,
					Pair(Path().apply {
						M(15, 15).l(13, 14).m(-13, 0).l(13, -14)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 3.dp
						color = ContextCompat.getColor(context, R.color.gray40)
					}))
		}

		/**
		 * A grey disc, then a black round-cap cross. Round caps extend each stroke end by half the
		 * stroke width, which the half-width padding in draw already covers. The disc's raw
		 * 40-unit oval goes through pxToDp like the cross, unlike the ovals in newCheckmarkCircle.
		 */
		fun newCrossStoreDialog(context: Context): PathDrawable {
			val width = 40.dp
			val height = 40.dp

			return PathDrawable(StringLookup.get(5409), width, height,
					Pair(Path().apply {
						addOval(RectF(0f, 0f, 40f, 40f), Path.Direction.CCW)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.gray91)
					}),
					Pair(Path().apply {
						M(13, 13).l(14, 14).m(-14, 0).l(14, -14)
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						style = Paint.Style.STROKE
						strokeWidth = 3.dp
						strokeCap = Paint.Cap.ROUND
						color = ContextCompat.getColor(context, R.color.black)
					}))
		}

		/**
		 * A grey80 disc under a gray95 square-cap cross. Square caps extend the ends by half the
		 * stroke width, and draw's padding covers that too.
		 */
		fun newDeleteRowButton(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5411), 28.dp, 28.dp,
					Pair(Path().apply {
						addOval(RectF(0f, 0f, 28f, 28f), Path.Direction.CCW)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.gray80)
					}),
					Pair(Path().apply {
						M(18.7057, 9.29412).L(9.29397, 18.7059)
						M(18.7057, 18.7059).L(9.29397, 9.29397)
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						style = Paint.Style.STROKE
						strokeCap = Paint.Cap.SQUARE
						strokeWidth = 2f.dp
						color = ContextCompat.getColor(context, R.color.gray95)
					}))
		}

		/**
		 * Uses the same dot and bar numbers as newIconFriendStatusReceived, but puts them over an
		 * indicator_pink disc in the same 18 by 18 box.
		 */
		fun newExclamationMark(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5413), 18.dp, 18.dp,
					Pair(Path().apply {
						addOval(RectF(0f, 0f, 18f, 18f), Path.Direction.CCW)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.indicator_pink)
					}),
					Pair(Path().apply {
						// dot
						M(8.1f, 14).h(1.8f).v(-2).h(-1.8f).z()

						// bar
						M(8.15f, 10.8f).l(-0.25f, -6.8f).h(2.2f).l(-0.25f, 6.8f).z()
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.white)
					}))
		}

		/**
		 * One text_blue stroked path made of three separate sub-paths, in a 20 by 19 box.
		 */
		fun newExternalLink(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5415), 20.dp, 19.dp,
					Pair(Path().apply {
						M(18, 9).l(0, 6)
								.q(0, 3, -3, 3).l(-11, 0)
								.q(-3, 0, -3, -3).l(0, -9)
								.q(0, -3, 3, -3).l(7, 0)

						M(19, 1.5f).l(-8, 8)

						M(14, 1.5f).l(5, 0).l(0, 5)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 2.dp
						color = ContextCompat.getColor(context, R.color.text_blue)
					}))
		}

		/**
		 * Both layers share a single Paint instance, so any later change to it affects both. Every
		 * coordinate goes through dp on its own, and pxToDp is not called. Some control points
		 * (-0.085 and 50.085) lie outside the 0 to 50 range before conversion. computeBounds
		 * counts control points, so the bitmap can extend slightly past the box and get a nonzero
		 * offset.
		 */
		fun newEyeIcon(context: Context): PathDrawable {
			val paint = Paint().apply {
				isAntiAlias = true
				style = Paint.Style.FILL
				color = ContextCompat.getColor(context, R.color.white)
			}

			val width = 50.dp
			val height = 26.dp

			return PathDrawable(StringLookup.get(5417), width, height,
					Pair(Path().apply {
						// eye shape
						run {
							M(49.745f.dp, 12.3329f.dp)
							C(49.632f.dp, 12.2068f.dp, 46.9291f.dp, 9.2097f.dp, 42.5389f.dp, 6.1772f.dp)
							C(37.3712f.dp, 2.6076f.dp, 31.2297f.dp, 0f.dp, 25f.dp, 0f.dp)
							C(18.7694f.dp, 0f.dp, 12.6279f.dp, 2.6083f.dp, 7.4611f.dp, 6.1772f.dp)
							C(3.0708f.dp, 9.2097f.dp, 0.3679f.dp, 12.2068f.dp, 0.255f.dp, 12.3329f.dp)
							C((-0.085f).dp, 12.7126f.dp, (-0.085f).dp, 13.2873f.dp, 0.255f.dp, 13.6671f.dp)
							C(0.3679f.dp, 13.7932f.dp, 3.0708f.dp, 16.7902f.dp, 7.4611f.dp, 19.8228f.dp)
							C(11.4711f.dp, 22.5927f.dp, 17.6795f.dp, 25.8831f.dp, 24.6372f.dp, 25.9948f.dp)
							C(24.8919f.dp, 26.0018f.dp, 25.1079f.dp, 26.0018f.dp, 25.3628f.dp, 25.9948f.dp)
							C(32.3205f.dp, 25.8831f.dp, 38.5289f.dp, 22.5927f.dp, 42.5389f.dp, 19.8228f.dp)
							C(46.9291f.dp, 16.7903f.dp, 49.6321f.dp, 13.7932f.dp, 49.745f.dp, 13.6671f.dp)
							C(50.085f.dp, 13.2873f.dp, 50.085f.dp, 12.7126f.dp, 49.745f.dp, 12.3329f.dp)
							Z()
						}

						// outer ellipse
						run {
							M(36f.dp, 13f.dp)
							C(36f.dp, 19.0611f.dp, 31.0691f.dp, 24f.dp, 25f.dp, 24f.dp)
							C(18.9399f.dp, 24f.dp, 14f.dp, 19.0701f.dp, 14f.dp, 13f.dp)
							C(14f.dp, 6.9389f.dp, 18.9308f.dp, 2f.dp, 25f.dp, 2f.dp)
							C(31.0602f.dp, 2f.dp, 36f.dp, 6.9299f.dp, 36f.dp, 13f.dp)
							Z()
						}

						// left side
						run {
							M(2.384f.dp, 12.9996f.dp)
							C(3.4063f.dp, 11.9687f.dp, 5.6029f.dp, 9.8915f.dp, 8.5978f.dp, 7.8228f.dp)
							C(10.4978f.dp, 6.5104f.dp, 12.9164f.dp, 5.074f.dp, 15.6713f.dp, 3.956f.dp)
							C(10.7725f.dp, 9.0076f.dp, 10.7791f.dp, 16.9989f.dp, 15.6709f.dp, 22.0437f.dp)
							C(12.9327f.dp, 20.9324f.dp, 10.5285f.dp, 19.5076f.dp, 8.6385f.dp, 18.2053f.dp)
							C(5.6304f.dp, 16.1326f.dp, 3.4131f.dp, 14.0366f.dp, 2.384f.dp, 12.9996f.dp)
							Z()
						}

						// right side
						run {
							M(41.4022f.dp, 18.1772f.dp)
							C(39.5022f.dp, 19.4895f.dp, 37.0837f.dp, 20.9258f.dp, 34.3289f.dp, 22.0439f.dp)
							C(39.2275f.dp, 16.9923f.dp, 39.2209f.dp, 9.0011f.dp, 34.3292f.dp, 3.9563f.dp)
							C(37.0674f.dp, 5.0675f.dp, 39.4716f.dp, 6.4923f.dp, 41.3615f.dp, 7.7946f.dp)
							C(44.3695f.dp, 9.8674f.dp, 46.5869f.dp, 11.9633f.dp, 47.616f.dp, 13.0003f.dp)
							C(46.5938f.dp, 14.0314f.dp, 44.3971f.dp, 16.1085f.dp, 41.4022f.dp, 18.1772f.dp)
							Z()
						}
					}, paint),
					Pair(Path().apply {
						// center ellipse
						run {
							M(20f.dp, 12.9999f.dp)
							C(20f.dp, 15.7569f.dp, 22.243f.dp, 17.9999f.dp, 25f.dp, 17.9999f.dp)
							C(27.757f.dp, 17.9999f.dp, 30f.dp, 15.7569f.dp, 30f.dp, 12.9999f.dp)
							C(30f.dp, 10.2429f.dp, 27.757f.dp, 7.99995f.dp, 25f.dp, 7.99995f.dp)
							C(22.243f.dp, 7.99995f.dp, 20f.dp, 10.2429f.dp, 20f.dp, 12.9999f.dp)
							Z()
						}

						M(28f.dp, 12.9999f.dp)
						C(28f.dp, 14.6541f.dp, 26.6542f.dp, 15.9999f.dp, 25f.dp, 15.9999f.dp)
						C(23.3458f.dp, 15.9999f.dp, 22f.dp, 14.6541f.dp, 22f.dp, 12.9999f.dp)
						C(22f.dp, 11.3457f.dp, 23.3458f.dp, 9.99995f.dp, 25f.dp, 9.99995f.dp)
						C(26.6542f.dp, 9.99995f.dp, 28f.dp, 11.3457f.dp, 28f.dp, 12.9999f.dp)
						Z()
					}, paint))
		}

		/**
		 * The square's edges and the circle's curves form one contour. Its square part runs right,
		 * down, left and up, and the circle runs the other way round. Under the path's default
		 * winding rule the inside of the circle therefore nets to zero and stays unpainted,
		 * leaving a translucent black frame around a clear disc.
		 */
		fun newHole(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5419), 1024.dp, 1024.dp,
					Pair(Path().apply {
						M(1024, 0)
						L(1024, 1024)
						L(512, 1024)
						L(512, 1024)

						C(794.77, 1024, 1024, 794.77, 1024, 512)
						C(1024, 229.23, 794.77, 0, 512, 0)
						C(229.23, 0, 0, 229.23, 0, 512)
						C(0, 794.77, 229.23, 1024, 512, 1024)

						L(0, 1024)
						L(0, 0)
						L(1024, 0)
						Z()
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.blackTranslucent60)
					}))
		}

		/**
		 * A white 2-unit check stroke in an 18 by 18 box, with no background layer; the Add,
		 * Pending and Received variants below follow the same pattern.
		 */
		fun newIconFriendStatus(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5421), 18.dp, 18.dp,
					Pair(Path().apply {
						M(5, 8.6282f).l(2.8957f, 2.3718f).l(6.1043f, -5)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 2.dp
						color = ContextCompat.getColor(context, R.color.white)
					}))
		}

		fun newIconFriendStatusAdd(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5423), 18.dp, 18.dp,
					Pair(Path().apply {
						M(4, 9).l(10, 0)

						M(9, 4).l(0, 10)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 2.dp
						color = ContextCompat.getColor(context, R.color.white)
					}))
		}

		fun newIconFriendStatusPending(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5425), 18.dp, 18.dp,
					Pair(Path().apply {
						M(4, 9).l(10, 0)

						M(10, 5).l(4, 4).l(-4, 4)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 2.dp
						color = ContextCompat.getColor(context, R.color.white)
					}))
		}

		fun newIconFriendStatusReceived(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5427), 18.dp, 18.dp,
					Pair(Path().apply {
						// dot
						M(8.1f, 14).h(1.8f).v(-2).h(-1.8f).z()

						// bar
						M(8.15f, 10.8f).l(-0.25f, -6.8f).h(2.2f).l(-0.25f, 6.8f).z()
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.white)
					}))
		}

		/**
		 * Two filled gray40 rectangles stacked in one path, in a 36 by 36 box.
		 */
		fun newInfoButtonI(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5429), 36.dp, 36.dp,
					Pair(Path().apply {
						M(16, 10).l(4, 0).l(0, 4).l(-4, 0).z()

						M(16, 16).l(4, 0).l(0, 11).l(-4, 0).z()
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.gray40)
					}))
		}

		/**
		 * Several points lie outside the 15 by 28 box, for example the white fill starts at y -1
		 * and the gray stroke reaches x -1.3. Their scaled bounds then have a negative top or
		 * left, so draw gets a negative offset. For example, a left of -2.6 gives offsetX =
		 * floor(-2.6) = -3, and the bitmap is blitted 3 pixels left of bounds.left.
		 */
		fun newInfoDialogTriangle(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5431), 15.dp, 28.dp,
					Pair(Path().apply {
						// white
						M(0, -1).l(13, 13).l(0, 2).l(-13, 13)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.white)
					}),
					Pair(Path().apply {
						// gray
						M(12.7f, 13.7f).l(-14, 14)
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						style = Paint.Style.STROKE
						strokeCap = Paint.Cap.ROUND
						strokeWidth = 3.dp
						color = ContextCompat.getColor(context, R.color.gray91)
					}),
					Pair(Path().apply {
						// black
						M(1, 0).l(12, 12).q(2, 2, 0, 4).l(-12, 12)
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						style = Paint.Style.STROKE
						strokeCap = Paint.Cap.ROUND
						strokeWidth = 2.dp
						color = ContextCompat.getColor(context, R.color.black)
					}))
		}

		fun newInfoDialogTriangleBottom(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5433), 28.dp, 17.dp,
					Pair(Path().apply {
						// gray
						M(0, 0).l(0, 4.5).l(12.5, 12.5).l(4, 0).l(12.5, -12.5).l(0, -4.5)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.gray91)
					}),
					Pair(Path().apply {
						// white
						M(-0.5, -0.5).l(13, 13).q(2, 2, 4, 0).l(13, -13)
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.white)
					}),
					Pair(Path().apply {
						// black
						M(0, 4.5).l(12.5, 12.5).q(2, 2, 4, 0).l(12.5, -12.5)
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						style = Paint.Style.STROKE
						strokeCap = Paint.Cap.ROUND
						strokeWidth = 2.dp
						color = ContextCompat.getColor(context, R.color.black)
					}))
		}

		/**
		 * The white fill starts at x -1 and ends past x 28, so its bitmap is wider than the 28 by
		 * 15 box. The black round-cap outline is drawn over it.
		 */
		fun newInfoDialogTriangleTop(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5435), 28.dp, 15.dp,
					Pair(Path().apply {
						// white
						M(-1, 15).l(13, -13).l(4, 0).l(13, 13)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.white)
					}),
					Pair(Path().apply {
						// black
						M(0, 14).l(12, -12).q(2, -2, 4, 0).l(12, 12)
						pxToDp()
					}, Paint().apply {
						isAntiAlias = true
						style = Paint.Style.STROKE
						strokeCap = Paint.Cap.ROUND
						strokeWidth = 2.dp
						color = ContextCompat.getColor(context, R.color.black)
					}))
		}

		/**
		 * The lens oval and the handle line share one stroked path, so one 2.5-unit gray60 paint
		 * draws both.
		 */
		fun newMagnifyingGlass(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5437), 16.dp, 16.dp,
					Pair(Path().apply {
						addOval(RectF(1.25f, 1.25f, 11.75f, 11.75f), Path.Direction.CCW)
						M(9.5f, 9.5f).L(15, 15)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 2.5f.dp
						color = ContextCompat.getColor(context, R.color.gray60)
					}))
		}

		/**
		 * The frame, the lens and its ring are all sub-outlines of one path filled by a single
		 * material_grey paint.
		 */
		fun newPhotoCamera(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5439), 24.dp, 24.dp,
					Pair(Path().apply {
						// camera frame
						M(14.12, 4)
						L(15.95, 6)
						L(20, 6)
						L(20, 18)
						L(4, 18)
						L(4, 6)
						L(8.05, 6)
						L(9.88, 4)
						L(14.12, 4)

						M(15, 2)
						L(9, 2)
						L(7.17, 4)
						L(4, 4)
						C(2.9, 4, 2, 4.9, 2, 6)
						L(2, 18)
						C(2, 19.1, 2.9, 20, 4, 20)
						L(20, 20)
						C(21.1, 20, 22, 19.1, 22, 18)
						L(22, 6)
						C(22, 4.9, 21.1, 4, 20, 4)
						L(16.83, 4)
						L(15, 2)
						Z()

						// inner circle
						M(12, 9)
						C(13.65, 9, 15, 10.35, 15, 12)
						C(15, 13.65, 13.65, 15, 12, 15)
						C(10.35, 15, 9, 13.65, 9, 12)
						C(9, 10.35, 10.35, 9, 12, 9)

						// outer circle
						M(12, 7)
						C(9.24, 7, 7, 9.24, 7, 12)
						C(7, 14.76, 9.24, 17, 12, 17)
						C(14.76, 17, 17, 14.76, 17, 12)
						C(17, 9.24, 14.76, 7, 12, 7)
						Z()
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.FILL
						color = ContextCompat.getColor(context, R.color.material_grey)
					}))
		}

		fun newRegisterArrow(context: Context): PathDrawable {
			return PathDrawable(StringLookup.get(5441), 14.dp, 14.dp,
					Pair(Path().apply {
						M(5, 1).L(9, 5.5f).L(5, 10)
						pxToDp()
					}, createAntiAliasPaint(true).apply {
						style = Paint.Style.STROKE
						strokeWidth = 1.5f.dp
						color = ContextCompat.getColor(context, R.color.text_blue)
					}))
		}
	}

	/**
	 * Grows dst in place to cover src. Unlike RectF.union, which ignores an empty source, this
	 * also counts a zero-width or zero-height bound, such as that of a lone straight horizontal or
	 * vertical stroke.
	 */
	private fun add(dst: RectF, src: RectF) {
		dst.left = min(dst.left, src.left)
		dst.top = min(dst.top, src.top)
		dst.right = max(dst.right, src.right)
		dst.bottom = max(dst.bottom, src.bottom)
	}

	/**
	 * Reused by every onBoundsChange call; it holds only a scale, never a translation.
	 */
	private val matrix = Matrix()
	/**
	 * The blit paint: it carries alpha and the colour filter for the finished bitmap and is never
	 * used to draw the paths themselves.
	 */
	private val paint = Paint()

	private var tintStateList: ColorStateList? = null
	/**
	 * The tint colour resolved for the current state; null means no tint filter was installed
	 * through the tint path.
	 */
	private var tintColor: Int? = null

	/**
	 * A strong reference that keeps this drawable's cache entry alive. It is reused as long as the
	 * bounds size stays the same.
	 */
	private var cachedBitmap: Sprite? = null

	// original path, path scaled to the bounds, paint
	private val data = ArrayList<PathStyle>().apply {
		// Each layer's working copy starts equal to its source path and stays unscaled until
		// onBoundsChange first runs.
		pairs.forEach { (path, paint) ->
			add(PathStyle(path, Path(path), paint))
		}
	}

	/**
	 * Assigning colorFilter goes through setColorFilter below, which stores the filter on the blit
	 * paint and invalidates. SRC_IN keeps each bitmap pixel's alpha and swaps its colour for the
	 * tint, so anti-aliased edges stay soft. Nothing happens when the colour is unchanged.
	 */
	private fun setTintColor(tintColor: Int?) {
		if (this.tintColor != tintColor) {
			this.tintColor = tintColor
			colorFilter = if (tintColor != null) PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
			else null
		}
	}

	/**
	 * Resolves the list at once against the drawable's current state, falling back to defaultColor
	 * when no entry matches. A null list clears the tint filter.
	 */
	private fun setTintStateList(tintStateList: ColorStateList?) {
		if (this.tintStateList != tintStateList) {
			this.tintStateList = tintStateList
			setTintColor(tintStateList?.run { getColorForState(state, defaultColor) })
		}
	}

	/**
	 * Worked case: scaled layers spanning 2.0..12.5 by 2.0..28.0 with a 4-pixel stroke get 2
	 * pixels of padding on each side, which gives 0..14.5 by 0..30. That yields offset (0, 0) and
	 * a 15 by 30 bitmap, drawn at the bounds' top-left.
	 */
	override fun draw(c: Canvas) {
		val boundsWidth = bounds.width()
		val boundsHeight = bounds.height()
		// With zero-size bounds, including the empty default before setBounds, nothing is drawn
		// and neither cache is touched.
		if (boundsWidth <= 0 || boundsHeight <= 0) return

		// rendered bitmaps are shared between drawables with the same name and size
		val s = cachedBitmap?.takeIf {
			it.width == boundsWidth && it.height == boundsHeight
		} ?: PageSlot(name, boundsWidth, boundsHeight).let { key ->
			bitmapCache[key]?.get() ?: run {
				val now = RectF()
				var lw = 0f
				var all: RectF? = null
				data.forEach { (_, strokePath, paint) ->
					strokePath.computeBounds(now, false)
					// Only FILL skips the padding. STROKE and FILL_AND_STROKE both paint half the
					// stroke width outside the path, and the largest half-width among stroked
					// layers pads every side.
					if (paint.style != Paint.Style.FILL) {
						lw = max(lw, paint.strokeWidth * 0.5f)
					}
					// The first layer seeds the running bounds, and each later layer grows them.
					all?.also { all -> add(all, now) } ?: run {
						all = RectF(now)
					}
				}
				// A negative inset grows the rectangle outward by the stroke half-width. With no
				// layers, all stays null and nothing is padded.
				all?.inset(-lw, -lw)
				val offsetX = floor(all?.left ?: 0f)
				val offsetY = floor(all?.top ?: 0f)
				// Example: left -1.5 and right 20.2 give ceil(20.2) - floor(-1.5) = 21 - (-2) = 23
				// pixels. With no layers, the bitmap falls back to the bounds size and offset 0.
				val width = all?.run { ceil(right) - floor(left) }?.toInt() ?: boundsWidth
				val height = all?.run { ceil(bottom) - floor(top) }?.toInt() ?: boundsHeight
				val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
				val bc = Canvas(bitmap)
				// Shifting by the floored offset puts the padded top-left at or just inside pixel
				// (0, 0), so nothing is clipped on the top or left.
				bc.translate(-offsetX, -offsetY)
				// Each layer uses its own paint in list order. Stroke widths come from those
				// paints and are not scaled by the bounds matrix.
				data.forEach { (_, strokePath, paint) ->
					bc.drawPath(strokePath, paint)
				}
				// The sprite is given the bounds size, which the reuse check above compares
				// against, together with the offset used when blitting.
				Sprite(bitmap, offsetX, offsetY, boundsWidth, boundsHeight).also {
					bitmapCache[key] = WeakReference(it)
				}
			}
		}.also { cachedBitmap = it }
		// The blit paint applies alpha and any tint or filter to the whole composited bitmap in
		// one step.
		paint.let {
			// The blit is offset relative to the top-left of the bounds. A negative offset draws
			// part of the bitmap above or left of that corner.
			c.drawBitmap(s.bitmap, bounds.left + s.offsetX, bounds.top + s.offsetY, it)
		}
	}

	/**
	 * Alpha applies to the finished bitmap, so overlapping layers do not show through one another
	 * when faded.
	 */
	override fun setAlpha(alpha: Int) {
		paint.alpha = alpha
	}

	override fun getAlpha(): Int = paint.alpha

	/**
	 * Both tint changes and direct callers end up here. A filter set directly is replaced the next
	 * time a tint list resolves to a different colour.
	 */
	override fun setColorFilter(colorFilter: ColorFilter?) {
		paint.colorFilter = colorFilter
		invalidateSelf()
	}

	override fun getColorFilter(): ColorFilter? = paint.colorFilter

	/**
	 * Always TRANSLUCENT, since the bitmap has transparent areas around and inside the shapes.
	 */
	override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

	/**
	 * Rounds the stored size; for example, 23.6 reports 24.
	 */
	override fun getIntrinsicWidth(): Int = width.roundToInt()

	override fun getIntrinsicHeight(): Int = height.roundToInt()

	/**
	 * Only a stateful tint list makes the drawable stateful; without one, state changes cannot
	 * alter the drawing.
	 */
	override fun isStateful(): Boolean = tintStateList?.isStateful ?: false

	/**
	 * FILL scales x and y independently, so the aspect ratio is not kept. For example, a 24 by 24
	 * icon in 48 by 36 bounds scales by 2 and 1.5. The matrix maps to a rectangle at (0, 0), and
	 * bounds.left and bounds.top are added at blit time instead. A size change here also makes
	 * draw's reuse check fail, which forces a new lookup or render.
	 */
	public override fun onBoundsChange(bounds: Rect) {
		matrix.setRectToRect(RectF(0f, 0f, width, height), RectF(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat()), Matrix.ScaleToFit.FILL)
		data.forEach { (fillPath, strokePath) ->
			fillPath.transform(matrix, strokePath)
		}
	}

	/**
	 * Re-resolves the tint for the new state and reports true only when the colour actually
	 * changed, so the framework redraws only then. With no tint list, this resolves to null.
	 */
	public override fun onStateChange(state: IntArray): Boolean {
		val oldColor = tintColor
		setTintColor(tintStateList?.run { getColorForState(state, defaultColor) })
		return tintColor != oldColor
	}

	/**
	 * Drawable.setTint routes here with a single-colour list, so a plain tint also becomes a
	 * SRC_IN filter.
	 */
	override fun setTintList(colors: ColorStateList?) {
		setTintStateList(colors)
	}
}
