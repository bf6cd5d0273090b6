/*
 * Pairs every account in the list with the same exception wrapped in Either.Right; equal accounts
 * collapse to one key, and an empty list yields an empty map.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.Either
import kotlin.jvm.internal.Lambda

class SocialAccountErrorMapper(val accounts: List<IdSocialAccount>) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Exception, Any?> {
    override fun invoke(p1: Exception): Any? {
        return accounts.associateWith { Either.Right<Boolean, Exception>(p1) }
    }
}
