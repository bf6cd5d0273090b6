package com.sellerex.id.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import com.sellerex.id.drawable.DropShadowDrawable
import com.sellerex.id.drawable.OuterShadow
import com.sellerex.id.drawable.addDropShadow
import kotlin.math.roundToInt

/**
 * Styles a list row as its part of a card (see roundTopCorners): its background colour with the
 * given corners rounded, the shadow of the edges that belong to the card's outline, and the
 * row's top and bottom margins.
 */
fun View.updateBackgroundAndShadow(roundTopCorners: Boolean, roundBottomCorners: Boolean, marginTop: Int, marginBottom: Int) {
    val radius = DropShadowDrawable.DEFAULT_CORNER_RADIUS
    val color = (background as? ColorDrawable)?.color ?: (background as? GradientDrawable)?.color?.defaultColor ?: Color.WHITE
    val top = if (roundTopCorners) radius else 0f
    val bottom = if (roundBottomCorners) radius else 0f
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
    }
    addDropShadow(
        cornerRadius = radius,
        shape = when {
            roundTopCorners && roundBottomCorners -> OuterShadow.Shape.Full
            roundTopCorners -> OuterShadow.Shape.Upper
            roundBottomCorners -> OuterShadow.Shape.Lower
            else -> OuterShadow.Shape.Sides
        }
    )
    marginLayoutParams?.let {
        if (it.topMargin != marginTop || it.bottomMargin != marginBottom) {
            it.topMargin = marginTop
            it.bottomMargin = marginBottom
            requestLayout()
        }
    }
}

/**
 * updateBackgroundAndShadow with a 1dp border in the cards' gray, as RoundedCardDrawable draws
 * around the onboarding cards.
 */
fun View.updateBackgroundWithBorderAndShadow(roundTopCorners: Boolean, roundBottomCorners: Boolean, marginTop: Int, marginBottom: Int) {
    updateBackgroundAndShadow(roundTopCorners, roundBottomCorners, marginTop, marginBottom)
    (background as? GradientDrawable)?.setStroke(1.dp.roundToInt(), ContextCompat.getColor(context, R.color.gray91))
}
