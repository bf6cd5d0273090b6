package app.integrity;

import android.content.Intent;

/**
 * The intent IntegrityChecker's service bridge binds with: the Play Integrity service's bind action
 * in the Play Store's package, both read from the engine's string table.
 */
public final class AcceptCancelCallback {
    public static final Intent INSTANCE = new Intent(gwy.e_2.a(8740)).setPackage(gwy.e_2.a(8741));

    private AcceptCancelCallback() {
    }
}
