package com.sellerex.id.util

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF

// The commands of SVG path data as Path extensions, so icons can be written like their SVG source:
// upper case takes absolute coordinates, lower case coordinates relative to the current point.
// Each returns the path to chain the next command.

fun Path.M(x: Number, y: Number): Path = apply { moveTo(x.toFloat(), y.toFloat()) }

fun Path.m(dx: Number, dy: Number): Path = apply { rMoveTo(dx.toFloat(), dy.toFloat()) }

fun Path.L(x: Number, y: Number): Path = apply { lineTo(x.toFloat(), y.toFloat()) }

fun Path.l(dx: Number, dy: Number): Path = apply { rLineTo(dx.toFloat(), dy.toFloat()) }

/** A horizontal line by dx. */
fun Path.h(dx: Number): Path = apply { rLineTo(dx.toFloat(), 0f) }

/** A vertical line by dy. */
fun Path.v(dy: Number): Path = apply { rLineTo(0f, dy.toFloat()) }

fun Path.C(x1: Number, y1: Number, x2: Number, y2: Number, x: Number, y: Number): Path =
    apply { cubicTo(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat(), x.toFloat(), y.toFloat()) }

fun Path.c(dx1: Number, dy1: Number, dx2: Number, dy2: Number, dx: Number, dy: Number): Path =
    apply { rCubicTo(dx1.toFloat(), dy1.toFloat(), dx2.toFloat(), dy2.toFloat(), dx.toFloat(), dy.toFloat()) }

fun Path.Q(x1: Number, y1: Number, x: Number, y: Number): Path =
    apply { quadTo(x1.toFloat(), y1.toFloat(), x.toFloat(), y.toFloat()) }

fun Path.q(dx1: Number, dy1: Number, dx: Number, dy: Number): Path =
    apply { rQuadTo(dx1.toFloat(), dy1.toFloat(), dx.toFloat(), dy.toFloat()) }

fun Path.Z(): Path = apply { close() }

fun Path.z(): Path = apply { close() }

/** Scales a path written in dp units to pixels (see dp). */
fun Path.pxToDp(): Path = apply { transform(Matrix().apply { setScale(oneDp, oneDp) }) }

fun Path.moveTo(point: PointF) = moveTo(point.x, point.y)

fun Path.lineTo(point: PointF) = lineTo(point.x, point.y)

/** A line from from toward to that covers the fraction t (0..1) of the way. */
fun Path.lerpLineTo(from: PointF, to: PointF, t: Float) = lineTo(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t)
