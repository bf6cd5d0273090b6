package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sellerex.id.ui.MainActivity;
import com.sellerex.id.ui.login.LoginFlowFragment;

import engine.Engine;
import engine.Launcher;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The game's side of the account SDK joined to the SDK: the engine sets it up and opens its window. */
@RunWith(RobolectricTestRunner.class)
public class SupercellIdTest {
    /** On a tablet: a phone's window reads the screen size through a system service the string table names. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void theEngineOpensTheAccountWindowAtTheLoginWhenTheGameKeepsNoAccount() {
        GameApp game = (GameApp) Launcher.start(Arrays.asList(
                "new com.sellerex.titan.SupercellId()",
                "com.sellerex.titan.SupercellId.init(false)",
                "com.sellerex.titan.SupercellId.openWindow(null, null)"));
        Intent window = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), window.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, window).setup();
        MainActivity sdk = controller.get();
        assertSame(sdk, MainActivity.Companion.getCurrentInstance());
        assertTrue(sdk.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginFlowFragment));
        assertTrue(Engine.calls().contains("SupercellId.getConfig()"));
        assertTrue(Engine.calls().contains("SupercellId.getAccounts()"));
    }
}
