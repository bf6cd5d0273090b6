package androidx.appcompat.widget;

import app.helpshift.launch.Telemetry;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.HelpshiftTitan;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Map;

/**
 * Posted by HelpshiftTitan.showFAQ (kind 3, the only kind it builds) with the screen config:
 * opens the FAQ list through Telemetry.trackMetrics and marks the unread count for a refresh on
 * the game's next resume. A failure is logged, not thrown.
 */
public final class ShowFaqRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public ShowFaqRunnable(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 3) {
            return;
        }
        try {
            HelpshiftTitan.resumeRefreshPending = true;
            Telemetry.trackMetrics(GameApp.getInstance(), (Map) payload);
        } catch (Exception e) {
            SentryLogcatAdapter.e("Support", "Opening the FAQ list failed", e);
        }
    }
}
