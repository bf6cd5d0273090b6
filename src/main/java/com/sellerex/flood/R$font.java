/*
 * Holds four public static final int constants, all 0, in a class that cannot be instantiated; its
 * static block registers it with StringLookup using 99.
 */
package com.sellerex.flood;

import app.nativebridge.StringLookup;

public final class R$font {
    private R$font() {}
    public static final int supercell_text_android_a_rg = 0;
    public static final int supercell_text_android_bd = 0;
    public static final int supercell_text_android_md = 0;
    public static final int supercellheadline_heavy = 0;
    
        static {
        StringLookup.register(R$font.class, 99);
    }

}
