/*
 * Collapses nested batches of load results into one map keyed by scid, keeping only the entries
 * that carry a profile.
 */
package com.sellerex.id.api

import com.sellerex.id.util.Either
import com.sellerex.id.model.AccountId as Scid
import kotlin.jvm.internal.Lambda

/**
 * Keeps the successfully loaded profiles, keyed by their scid.
 */
class SharedProfilesMapper : Lambda<Map<Scid, SharedProfile>>(1), (List<List<Either<SharedProfile, Exception>>>) -> (Map<Scid, SharedProfile>) {

    override fun invoke(results: List<List<Either<SharedProfile, Exception>>>): Map<Scid, SharedProfile> {
        // Entries whose left is null are dropped; if two profiles share a scid, associateBy keeps
        // the later one.
        return results.flatten().mapNotNull { it.left }.associateBy { it.scid }
    }

    companion object {
        @JvmField
        val PROFILES_MAPPER: SharedProfilesMapper = SharedProfilesMapper()
    }
}
