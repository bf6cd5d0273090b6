/*
 * Launches the game through Launcher with no engine calls and checks that it lands on GameApp,
 * resumed, with the engine's GL surface in the stage view. It then reads the engine's recorded
 * calls to check that native loading, the string table and creation ran, and that creation came
 * before resume.
 */
package com.sellerex.flood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.sellerex.titan.GL2JNISurfaceView;
import com.sellerex.titan.R;

import engine.Engine;
import engine.Launcher;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theLauncherReachesResumedWithTheEngineSurface() {
        Activity game = Launcher.start(Collections.emptyList());

        assertTrue(game instanceof GameApp);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(game));
        assertTrue(game.findViewById(R.id.stage) instanceof GL2JNISurfaceView);
        List<String> calls = Engine.calls();
        assertTrue(calls.contains("NativeLoader.init()"));
        assertTrue(calls.contains("StringLookup.init(com.sellerex.titan.GoogleAppLicensing, 165)"));
        assertTrue(calls.contains("GameApp.nOnCreate(\"com.sellerex.flood.GameApp\")"));
        // indexOf gives -1 for a missing call, so the contains checks above are what keep this
        // order check meaningful.
        assertTrue(calls.indexOf("GameApp.nOnCreate(\"com.sellerex.flood.GameApp\")") < calls.indexOf("GameApp.nOnResume()"));
    }
}
