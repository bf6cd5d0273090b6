package com.sellerex.id.ui.game


// Kind 0 ignores the given exception; any other kind maps a match to the pair of its first two groups.
class ResultMapper(val kind: Int) : (Any) -> Any {
    override fun invoke(result: Any): Any {
        return when (kind) {
            0 -> {
                result as Exception
                Unit
            }
            else -> {
                val match = result as MatchResult
                // Index 0 is skipped, so the result must hold at least three entries.
                match.groupValues[1] to match.groupValues[2]
            }
        }
    }

    companion object {
        /**
         * These are shared instances, so no per-call state may be added.
         */
        val errorMapper = ResultMapper(0)
        val pairMapper = ResultMapper(1)
    }
}
