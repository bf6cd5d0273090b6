package com.sellerex.id.util.storage

/**
 * Both non-rejected outcomes carry an image id and URL, so callers can read them through
 * NotRejected without telling Ok and UnderReview apart.
 */
sealed class ProfileImageUploadResponse {
    interface NotRejected {
        val imageId: String
        val imageUrl: String
    }

    data class Ok(
            override val imageId: String,
            override val imageUrl: String
    ) : ProfileImageUploadResponse(), NotRejected

    data class UnderReview(
            override val imageId: String,
            override val imageUrl: String
    ) : ProfileImageUploadResponse(), NotRejected
}
