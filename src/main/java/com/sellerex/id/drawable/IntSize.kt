/*
 * Integer width and height pair, compared by value as a data class.
 */
package com.sellerex.id.drawable

data class IntSize(val width: Int, val height: Int)
