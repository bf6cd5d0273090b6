/*
 * Runnable that unregisters a frame-metrics listener from each tracked activity whose weak
 * reference still resolves, then drops that entry from the list.
 */
package app.metrics;

import android.app.Activity;

import io.sentry.android.core.e_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.frames.AcceptCancelCallback;

public final class FrameMetricsRemover implements Runnable {
    public final Object target;

    public FrameMetricsRemover(e_2 target) {
        this.target = target;
    }

    @Override
    public void run() {
        e_2 t = (e_2) target;
        AcceptCancelCallback callback = t.a.a;

        ArrayList<WeakReference<Activity>> weakRefActivities = callback.trackedActivities;
        int i = weakRefActivities.size();
        // Walks from the end so remove(i) never shifts an entry not yet visited; entries whose
        // reference has been cleared stay in the list.
        while (--i >= 0) {
            WeakReference<Activity> weakRefActivity = weakRefActivities.get(i);
            Activity activity = weakRefActivity.get();
            if (weakRefActivity.get() != null) {
                activity.getWindow().removeOnFrameMetricsAvailableListener(callback.frameMetricsListener);
                weakRefActivities.remove(i);
            }
        }
    }
}
