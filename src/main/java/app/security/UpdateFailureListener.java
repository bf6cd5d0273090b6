package app.security;

import com.google.android.gms.tasks.OnFailureListener;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * The store could not tell whether an update is available (AppUpdater): the game goes on without
 * one, and the failure is logged.
 */
public final class UpdateFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        SentryLogcatAdapter.e("AppUpdater", "update check failed", e);
    }
}
