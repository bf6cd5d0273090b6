/*
 * Maps a status string onto one of three upload outcomes by comparing it with looked-up strings;
 * any other string throws IllegalArgumentException whose message includes the input.
 */
package com.sellerex.id.util.storage

import app.nativebridge.StringLookup


enum class ProfileImageUploadStatus {
    OK, REJECTED, UNDER_REVIEW;

    companion object {
        fun fromStatusString(str: String) =
                when(str){
                    StringLookup.get(6713) -> UNDER_REVIEW
                    StringLookup.get(6714) -> REJECTED
                    StringLookup.get(6715) -> OK
                    else -> throw IllegalArgumentException(StringLookup.get(6716) + str + StringLookup.get(6717))
                }
    }
}
