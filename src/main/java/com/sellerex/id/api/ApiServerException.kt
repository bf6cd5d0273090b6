package com.sellerex.id.api

/**
 * An HTTP status other than 200 or 201 (and other than 401 for a request sent with a token).
 */
class ApiServerException(message: String, val responseCode: Int) : Exception(message)
