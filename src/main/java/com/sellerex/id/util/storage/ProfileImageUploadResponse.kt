package com.sellerex.id.util.storage

import com.sellerex.id.api.ResponseMapper
import com.sellerex.id.model.IdProfileImageStatus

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

    /** The image was refused: it carries no image. */
    object Rejected : ProfileImageUploadResponse()
}

/** The outcome a finished upload status stands for (ResponseMapper's status mapping). */
fun ProfileImageUploadResponse(status: IdProfileImageStatus): ProfileImageUploadResponse =
        ResponseMapper.statusMapper(status) as ProfileImageUploadResponse
