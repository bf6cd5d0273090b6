package app.installations;

import com.google.firebase.installations.local.PersistedInstallation;

/**
 * Names the registration states stored as numbers from 1; hands on to firebase-installations'
 * RegistrationStatus.
 */
public final class DensityBucket {
    private DensityBucket() {
    }

    public static String nameOf(int state) {
        return PersistedInstallation.RegistrationStatus.values()[state - 1].name();
    }
}
