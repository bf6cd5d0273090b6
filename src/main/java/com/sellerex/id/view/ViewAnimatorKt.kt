/*
 * Declares a file-private duration constant of zero milliseconds.
 */
package com.sellerex.id.view

private const val ANIMATION_DURATION = 0L
