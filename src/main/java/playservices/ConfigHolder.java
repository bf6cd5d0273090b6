package playservices;

import android.content.Context;

/**
 * The state the signature checks share: the bound certificate service, if any, and the
 * application context it was first set up with.
 */
public final class ConfigHolder {
    public static volatile ConfigValue value;
    public static Context appContext;

    private ConfigHolder() {
    }
}
