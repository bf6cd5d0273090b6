/*
 * Supplies one shared callback that accepts a profile-update response and discards it.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.model.IdSetProfileResponse

class IgnoreProfileResponse : Function1<IdSetProfileResponse, Unit> {

    override fun invoke(p1: IdSetProfileResponse) {
    }

    companion object {
        val instance = IgnoreProfileResponse()
    }
}
