/*
 * Tries each fallback URL in shuffled order, then the primary url, each with the same suffix
 * appended, and returns the first parsed token.
 */
package com.sellerex.id.api

import nativebridge.strings

internal suspend fun SecurityApiClient.fetchSecurityToken(token: String): SessionTokenData {
    val errorList = mutableListOf<Exception>()
    val urlToTry =
        (fallbackUrls.toMutableList().apply { shuffle() } + listOf(url))
        .map { it + strings.lookup(3068) }

    urlToTry.forEach { url ->
        val error: Exception
        try {
            return handleResponseToken(get(token, url).await())
        } catch (e: Exception) {
            error = e
        }

        error.localizedMessage ?: error::class.simpleName
        errorList += error

        // Aborts early once unauthorized failures pass half the list: with five URLs, the third
        // exceeds 5/2 = 2.
        if (errorList.count { it is UnauthorizedTokenException } > urlToTry.size / 2) throw UnauthorizedTokenException(token)
    }

    throw errorList.firstOrNull { it !is UnauthorizedTokenException } ?: ApiError(strings.lookup(3069))
}
