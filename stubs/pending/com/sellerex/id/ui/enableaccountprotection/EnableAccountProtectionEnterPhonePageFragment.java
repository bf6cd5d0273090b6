/*
 * Temporary compile stand-in for the account SDK's screen
 * com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionEnterPhonePageFragment
 * (src/main/java/.../EnableAccountProtectionEnterPhonePageFragment.kt), not built yet (issue 7).
 * AcceptCancelCallback, which hands an integrity token to its callback, names it for its other
 * job. Only the member AcceptCancelCallback calls (the screen does not declare it yet); calling it
 * fails. Delete this file when the screen comes into the build (the duplicate declaration then
 * stops the build).
 */
package com.sellerex.id.ui.enableaccountprotection;

import androidx.activity.result.ActivityResult;

public final class EnableAccountProtectionEnterPhonePageFragment {
    private EnableAccountProtectionEnterPhonePageFragment() {}

    public static void handleActivityResult(EnableAccountProtectionEnterPhonePageFragment fragment, ActivityResult result) {
        throw new UnsupportedOperationException("the account SDK's screens are not built yet");
    }
}
