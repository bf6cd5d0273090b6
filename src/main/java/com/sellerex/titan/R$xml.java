/*
 * Holds a set of int constants, each 0 and inlined into the code that reads it. The static block
 * registers the class with 57 only when the class is initialized.
 */
package com.sellerex.titan;

import app.nativebridge.StringLookup;

public final class R$xml {
    static {
        // Registers this resource class with the native bridge.
        StringLookup.register(R$xml.class, 57);
    }

    private R$xml() {
    }

    /**
     * Reading these fields never initializes the class.
     */
    public static final int screenshots_paths = 0;
    public static final int standalone_badge = 0;
    public static final int standalone_badge_gravity_bottom_end = 0;
    public static final int standalone_badge_gravity_bottom_start = 0;
    public static final int standalone_badge_gravity_top_start = 0;
    public static final int standalone_badge_offset = 0;
    public static final int supercell_id_file_paths = 0;
}
