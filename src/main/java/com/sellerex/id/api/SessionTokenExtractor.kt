/*
 * Function1 mapping a SessionTokenData to its sessionToken; other argument types throw
 * ClassCastException.
 */
package com.sellerex.id.api

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object SessionTokenExtractor : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(tokenData: Any): Any {
        return (tokenData as SessionTokenData).sessionToken
    }
}
