/*
 * Exception carrying the bearer string that was rejected as unauthorized.
 */
package com.sellerex.id.api

class UnauthorizedTokenException(val bearer: String) : Exception() {}
