package com.sellerex.flood;

import app.nativebridge.StringLookup;

/**
 * Same layout as R$string: seven int constants, all 0, so their values cannot distinguish one
 * entry from another. They are inlined into readers, and reading them does not run this class's
 * static block.
 */
public final class R$xml {
    public static final int screenshots_paths = 0;
    public static final int standalone_badge = 0;
    public static final int standalone_badge_gravity_bottom_end = 0;
    public static final int standalone_badge_gravity_bottom_start = 0;
    public static final int standalone_badge_gravity_top_start = 0;
    public static final int standalone_badge_offset = 0;
    public static final int supercell_id_file_paths = 0;

    /**
     * Private, so the class is never instantiated.
     */
    private R$xml() {
    }

    static {
        // hands this class and its index to the bridge when the class loads
        StringLookup.init(R$xml.class, 63);
    }
}
