package app.frames;

import android.app.Activity;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * androidx FrameMetricsAggregator's recorder for API 24 and up (its own class is private): the
 * activities whose windows report their frame metrics to frameMetricsListener.
 */
public final class AcceptCancelCallback {
    public final ArrayList<WeakReference<Activity>> trackedActivities = new ArrayList<>();
    public final Window.OnFrameMetricsAvailableListener frameMetricsListener;

    public AcceptCancelCallback(Window.OnFrameMetricsAvailableListener frameMetricsListener) {
        this.frameMetricsListener = frameMetricsListener;
    }
}
