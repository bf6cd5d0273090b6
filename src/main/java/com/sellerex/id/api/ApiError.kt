package com.sellerex.id.api

/**
 * A failure the account servers report in a response body, or one the SDK raises for a request it
 * can't make. [error] is the server's error string, which screens compare against known errors.
 */
class ApiError(val error: String) : Exception(error)
