/*
 * Reports whether the given instance's shared-services configuration is set to right-to-left
 * layout.
 */
package com.sellerex.id.ui.ingame.confirm;

import com.sellerex.id.SupercellId;

public final class RtlChecker {
    public static boolean isRtl(SupercellId supercellId) {
        return supercellId.getSharedServices$supercellId_release().getConfiguration().isRTL();
    }
}
