package com.sellerex.id.util.storage

import app.nativebridge.e_2

enum class ProfileImageUploadStatus {
    OK, REJECTED, UNDER_REVIEW;

    companion object {
        /**
         * Maps a server status string to an enum value. Any unrecognised string throws
         * IllegalArgumentException that includes the input, rather than falling back to a default.
         */
        fun fromStatusString(str: String) =
                when(str){
                    e_2.a(6713) -> UNDER_REVIEW
                    e_2.a(6714) -> REJECTED
                    e_2.a(6715) -> OK
                    else -> throw IllegalArgumentException(e_2.a(6716) + str + e_2.a(6717))
                }
    }
}
