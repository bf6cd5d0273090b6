/*
 * Holds one mutable static registry reference, null until something assigns it.
 */
package app.legacy;

import com.google.crypto.tink.shaded.protobuf.k3_2;

@Deprecated
public final class LegacyKeyHolder
{
    public static k3_2 registry = null;
}
