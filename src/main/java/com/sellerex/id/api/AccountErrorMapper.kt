/*
 * Turns one failure into a per-account map in which every listed account id gets Right holding
 * that same exception.
 */
package com.sellerex.id.api

import com.sellerex.id.model.AccountId
import com.sellerex.id.util.Either

internal class AccountErrorMapper(private val accountIds: List<AccountId>) : Function1<Exception, Map<AccountId, Either<Boolean, Exception>>> {
    override fun invoke(e: Exception): Map<AccountId, Either<Boolean, Exception>> = accountIds.associate { it to Either.Right(e) }
}
