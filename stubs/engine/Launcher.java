/*
 * Stands for the device's start of the app: under Robolectric, the application named in the
 * manifest, then the manifest's launcher activity through its lifecycle to resumed, with the engine
 * stand-in, and the window's surface for the engine's view; then the script of the engine's calls (system property engine.script, a file), run on
 * the main looper. Prints what the engine received. The device's key store (DeviceKeyStore) is
 * installed first.
 * An activity the app starts meanwhile (the account SDK's window) is then started as Android
 * would, and printed with its screens; engine.qualifiers gives the device configuration (e.g. sw600dp).
 *   mvn -B test-compile exec:exec@start [-Dengine.script=FILE] [-Dengine.qualifiers=Q]
 */
package engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import com.sellerex.titan.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.robolectric.Shadows.shadowOf;

public final class Launcher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the launcher activity as Android would, then runs the script's lines (may be empty). */
    public static Activity start(List<String> script) {
        DeviceKeyStore.install();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type;
        try {
            type = Class.forName(launch.getComponent().getClassName(), true, Launcher.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The manifest's content providers (Sentry's and Firebase's start among them), highest initOrder
        // first, as Android starts them before the app runs; one already started is not started again.
        try {
            android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers;
            java.util.Arrays.sort(providers, java.util.Comparator.comparingInt((android.content.pm.ProviderInfo p) -> p.initOrder).reversed());
            for (android.content.pm.ProviderInfo provider : providers) {
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // The window's surface, as the device makes it once the activity shows.
        View stage = activity.findViewById(R.id.stage);
        if (stage instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) stage).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, stage.getWidth(), stage.getHeight());
        }
        shadowOf(Looper.getMainLooper()).idle();
        Handler main = new Handler(Looper.getMainLooper());
        for (String line : script) {
            final String call = line.trim();
            if (call.isEmpty() || call.startsWith("#")) {
                continue;
            }
            main.post(() -> {
                try {
                    Object result = Engine.run(call, activity);
                    System.out.println("script: " + call + " -> " + result);
                } catch (Throwable e) {
                    System.out.println("script: " + call + " failed: " + e);
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static List<String> script() throws IOException {
        String file = System.getProperty("engine.script", "");
        return file.isEmpty() ? new ArrayList<>() : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Start {
        @Test
        public void start() throws IOException {
            String qualifiers = System.getProperty("engine.qualifiers", "");
            if (!qualifiers.isEmpty()) {
                RuntimeEnvironment.setQualifiers(qualifiers);
            }
            Activity activity = Launcher.start(script());
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println("launcher activity: " + activity.getClass().getName() + ", "
                    + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity)
                    + ", surface R.id.stage: " + activity.findViewById(R.id.stage));
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                try {
                    Activity started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName(), true,
                            Launcher.class.getClassLoader()).asSubclass(Activity.class), next).setup().get();
                    shadowOf(Looper.getMainLooper()).idle();
                    System.out.println("started activity: " + started.getClass().getName() + ", "
                            + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(started));
                    if (started instanceof FragmentActivity) {
                        for (Fragment screen : ((FragmentActivity) started).getSupportFragmentManager().getFragments()) {
                            System.out.println("  screen: " + screen.getClass().getName());
                        }
                    }
                } catch (Throwable e) {
                    System.out.println("started activity " + next.getComponent().getClassName() + " failed: " + e);
                }
            }
            // The device's main loop goes on: what the script started on other threads (a token request, a
            // report) ends on it; the start waits till the engine has heard nothing new for two seconds.
            for (int heard = -1, quiet = 0; quiet < 2000; quiet += 100) {
                if (Engine.calls().size() != heard) {
                    heard = Engine.calls().size();
                    quiet = 0;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<String> calls = Engine.calls();
            System.out.println("the engine received " + calls.size() + " calls:");
            for (String call : calls) {
                System.out.println("  " + call);
            }
        }
    }
}
