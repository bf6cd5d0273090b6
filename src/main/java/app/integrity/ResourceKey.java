/*
 * Abstract key made of a name plus an optional, nullable version.
 */
package app.integrity;

import androidx.annotation.Nullable;

public abstract class ResourceKey {
    @Nullable
    public abstract Long getVersion();

    public abstract String getName();
}
