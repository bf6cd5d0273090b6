/*
 * Works as a one-argument function whose job depends on selector. With selector 0 it reads a
 * requester object from a JSON response, checks that its id equals target, and returns that
 * requester's access token, throwing ApiError if the id differs or the token is missing. Any other
 * selector treats target as a GameFragment and input as a friends result. It counts the friends
 * linked to the fragment's game and seeds ranking rows when none exist. It then passes a profile
 * request, mapped to rows or to a fallback, into the fragment's switch mapper and returns Unit.
 */
package com.sellerex.id.api

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdFriends
import com.sellerex.id.ui.game.GameFragment
import com.sellerex.id.ui.game.RankingRowsFallback
import com.sellerex.id.ui.game.RankingRowsMapper
import com.sellerex.id.util.Either
import com.sellerex.id.util.mapFail
import com.sellerex.id.util.then
import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONObject
import app.nativebridge.StringLookup

internal class GameFriendsLoader(
    private val target: Any,
    private val selector: Int) : (Any?) -> Any? {

    override operator fun invoke(input: Any?): Any? {
        when (selector) {
            0 -> {
                val jsonObject = input as JSONObject
                val gameRequester = jsonObject.optJSONObject(StringLookup.get(2854))
                // JSONObject.NULL and non-string values count as missing
                val gameRequesterId = gameRequester?.opt(StringLookup.get(2855))?.takeUnless { it == JSONObject.NULL } as? String

                // A missing id fails this check whenever target is non-null; a warning is logged
                // before the throw.
                if (gameRequesterId != target as String?) {
                    SentryLogcatAdapter.w(StringLookup.get(2858), StringLookup.get(2859))
                    throw ApiError(StringLookup.get(2856))
                }

                val accessToken = gameRequester.opt(StringLookup.get(2857))?.takeUnless { it == JSONObject.NULL } as? String
                // A missing or non-string token throws the same error as an id mismatch.
                if (accessToken == null) {
                    throw ApiError(StringLookup.get(2856))
                }

                return accessToken
            }

            else -> {
                val result = input as Either<*, *>?
                val gameFragment = target as GameFragment
                val gameName = gameFragment.gameName
                // If gameName, the result or its left value is null, nothing changes and Unit is
                // still returned.
                if (gameName != null) {
                    if (result != null) {
                        val friendsResult = result.left as IdFriends?
                        if (friendsResult != null) {
                            // For example, 5 friends with 2 connected to gameName sets friendsPlay
                            // to 2.
                            val resultWithGame = friendsResult.friends.filter { it.connectedSystems.contains(gameName) }
                            gameFragment.friendsPlay = resultWithGame.size

                            // Rows built with an empty profile list are set only when no rows
                            // exist yet, so existing rows stay until profiles arrive.
                            if (gameFragment.friendsResult.isNullOrEmpty()) {
                                gameFragment.friendsResult = gameFragment.createRankingRows(resultWithGame, emptyList(), gameName)
                            }

                            // A successful profile fetch becomes rows through RankingRowsMapper; a
                            // failure is mapped through RankingRowsFallback.
                            gameFragment.friendResultSwitchMapper.next(
                                SupercellId.sharedServices.socialApi.getProfiles(resultWithGame)
                                    .then(RankingRowsMapper(gameFragment, resultWithGame, gameName))
                                    .mapFail(RankingRowsFallback(gameFragment, resultWithGame, gameName))
                            )
                        }
                    }
                }

                return Unit

            }
        }
    }
}
