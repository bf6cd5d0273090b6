package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.cache.CacheManager;
import app.helpcenter.HelpCenterFragment;
import app.helpshift.launch.AppInitializer;

import com.helpshift.activities.HSMainActivity;

import engine.Launcher;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The support pages the engine asks for, in the support SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {
    /**
     * The engine's start call leaves the support core down (the placeholders fail its argument
     * check, see HelpshiftTitanTest), so the core is set up as Telemetry.init sets it up past that
     * check. The page's template is an asset whose name is hidden: the page ends at its retry view.
     */
    @Test
    public void theActivityShowFaqSectionStartsShowsTheHelpCentrePageWithItsExtras() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        CacheManager.instance = new CacheManager(app);
        new AppInitializer(CacheManager.instance, app, new HashMap()).run();
        CacheManager.initialized.set(true);
        GameApp game = (GameApp) Launcher.start(Collections.singletonList(
                "com.sellerex.titan.HelpshiftTitan.showFAQSection(\"section-1\")"));
        // The core's launch task starts the activity from its own threads, through the main looper.
        for (int i = 0; i < 100 && shadowOf(game).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent faqs = shadowOf(game).getNextStartedActivity();

        HSMainActivity support = Robolectric.buildActivity(HSMainActivity.class, faqs).setup().get();
        HelpCenterFragment page = (HelpCenterFragment) support.getSupportFragmentManager().getFragments().get(0);
        assertEquals(faqs.getExtras().keySet(), page.getArguments().keySet());
        assertEquals("section-1", HelpCenterFragment.readArguments(page.getArguments()).second);
        assertSame(support, page.activity);
        assertEquals(View.VISIBLE, page.retryView.getVisibility());
    }
}
