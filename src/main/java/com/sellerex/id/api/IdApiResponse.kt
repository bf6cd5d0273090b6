package com.sellerex.id.api

import org.json.JSONObject

/**
 * A server's response body as post() yields it, before handleResponse checks it.
 */
typealias IdApiResponse = JSONObject
