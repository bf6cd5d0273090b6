/*
 * Holds a received shop donation, with the giver's ID, name and profile image.
 */
package com.sellerex.id

import com.sellerex.id.model.ProfileImage

data class IdShopDonation(
    val id: String,
    val productId: String,
    val fromScid: String,
    val fromName: String?,
    val fromImage: ProfileImage
) {
    /**
     * Recomputed from fromImage on each read.
     */
    val fromAvatarImage: String
        get() = fromImage.getAvatarStringOrUrl()
}
