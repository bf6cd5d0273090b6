package app.integrity;

import app.nativebridge.StringLookup;
import android.content.Intent;

/**
 * The intent IntegrityChecker's service bridge binds with: the Play Integrity service's bind action
 * in the Play Store's package, both read from the engine's string table.
 */
public final class AcceptCancelCallback {
    public static final Intent INSTANCE = new Intent(StringLookup.get(8740)).setPackage(StringLookup.get(8741));

    private AcceptCancelCallback() {
    }
}
