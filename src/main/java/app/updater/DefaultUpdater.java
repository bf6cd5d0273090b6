package app.updater;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.play.core.appupdate.d_2;

/**
 * The foreground tracker that watches the app's activities itself: the app is in the foreground
 * while at least one of them is started, so the first start reports foreground and the last stop
 * (other than for a configuration change) reports background.
 */
public final class DefaultUpdater extends ImmediateUpdater implements Application.ActivityLifecycleCallbacks {
    public int startedActivities;

    public DefaultUpdater(Application application, d_2 listener) {
        super(listener);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            onAppForeground();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Activities started before the tracker was set up were never counted.
        if (startedActivities > 0 && --startedActivities == 0 && !activity.isChangingConfigurations()) {
            onAppBackground();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
