package com.google.crypto.tink.shaded.protobuf;

/** ExtensionRegistryLite under the name the key managers call: a gives the empty registry. */
public final class a0_2 {
    private a0_2() {
    }

    public static ExtensionRegistryLite a() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
