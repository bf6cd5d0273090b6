/*
 * Maps API results by kind: kind 0 pulls one nested object out of a JSON response. Any other kind
 * turns a profile image status into an upload response or throws ApiError.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdProfileImageStatus
import com.sellerex.id.util.storage.ProfileImageUploadResponse
import com.sellerex.id.util.storage.ProfileImageUploadStatus
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ResponseMapper(@JvmField val kind: Int) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(json: Any): Any = when (kind) {
        0 -> {
            val root = json as JSONObject
            // getJSONObject throws JSONException if the key is missing or its value is not an
            // object.
            root.getJSONObject(StringLookup.get(2000))
        }
        else -> {
            val profileStatus = json as IdProfileImageStatus
            val status = ProfileImageUploadStatus.fromStatusString(profileStatus.processingStatus)
            val imageUrl = profileStatus.url

            // OK and UNDER_REVIEW need a URL, but REJECTED does not; OK with a null URL falls to
            // the ApiError branch.
            when {
                status == ProfileImageUploadStatus.OK && imageUrl != null -> {
                    ProfileImageUploadResponse.Ok(profileStatus.imageId, imageUrl)
                }
                status == ProfileImageUploadStatus.UNDER_REVIEW && imageUrl != null -> {
                    ProfileImageUploadResponse.UnderReview(profileStatus.imageId, imageUrl)
                }
                status == ProfileImageUploadStatus.REJECTED -> ProfileImageUploadResponse.Rejected
                else -> throw ApiError(StringLookup.get(2001))
            }
        }
    }

    companion object {
        @JvmField
        val jsonMapper = ResponseMapper(0)
        @JvmField
        val statusMapper = ResponseMapper(1)
    }
}
