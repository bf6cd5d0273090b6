package app.bridge2;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.sellerex.titan.AppUpdater;

/**
 * Follows a flexible update that AppUpdater started: once the update is downloaded it stops
 * listening and has the update installed, as AppUpdater's info listener does for an update found
 * already downloaded.
 */
public final class UpdateSession implements InstallStateUpdatedListener {
    @Override
    public final void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdater.appUpdateManager.b(this);
            AppUpdater.appUpdateManager.a();
        }
    }
}
