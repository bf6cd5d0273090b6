/*
 * Holds two one-argument functions, chosen by kind. Kind 0 turns a map entry into a URL-encoded
 * "key=value" pair, and any other kind accepts an Exception and returns Unit.
 */
package com.sellerex.id.api

import com.sellerex.id.util.NetworkUtil
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda
import app.nativebridge.StringLookup

class QueryParamEncoder(kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
	private val kind: Int = kind
	companion object {
		val entryEncoder: QueryParamEncoder = QueryParamEncoder(0)
		val errorHandler: QueryParamEncoder = QueryParamEncoder(1)
	}
	override fun invoke(value: Any?): Any? {
		return when (this.kind) {
			0 -> {
				val p1: Map.Entry<*, *> = value as Map.Entry<*, *>
				// Key and value are both encoded with the charset name returned by this lookup.
				// Both must be non-null Strings, or the casts fail.
				val str: String = StringLookup.get(0x111)
				"${URLEncoder.encode(p1.key as String, str)}=${URLEncoder.encode(p1.value as String, str)}"
			}
			else -> {
				// A non-Exception argument fails at this cast.
				val p1: Exception = value as Exception
				// The tag and message are read, but the error is not reported.
				NetworkUtil.TAG
				p1.localizedMessage
				Unit
			}
		}
	}
}
