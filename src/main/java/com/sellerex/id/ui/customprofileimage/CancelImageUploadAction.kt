/*
 * Callback that passes null to r on the manager's pending upload promise, if one is set.
 */
package com.sellerex.id.ui.customprofileimage

class CancelImageUploadAction(val manager: CustomProfileImageManager) : Function0<Unit> {
    override fun invoke() {
        manager.imageUploadPromise?.r(null)
    }
}
