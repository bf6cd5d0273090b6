package app.updater;

import com.google.android.play.core.appupdate.d_2;

/**
 * The foreground tracker when the app reports its own foreground and background changes: each
 * report is handed on at once to the support core's listener.
 */
public class ImmediateUpdater {
    public final d_2 listener;

    public ImmediateUpdater(d_2 listener) {
        this.listener = listener;
    }

    public final void onAppForeground() {
        listener.onForeground();
    }

    public final void onAppBackground() {
        listener.onBackground();
    }
}
