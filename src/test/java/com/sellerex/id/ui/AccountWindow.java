package com.sellerex.id.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import engine.Launcher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the tests of the SDK's window share: the engine opens the window, and the main looper runs. */
final class AccountWindow {
    /** README's logged-in example: the engine's settings hold the game's account token. */
    static final String[] LOGGED_IN = {"gameAccountToken=pid:pt", "game=game", "environment=test", "language=en"};

    private AccountWindow() {
    }

    /** The engine's settings: a file of the folder that holds these lines. */
    static void settings(TemporaryFolder folder, String... lines) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), Arrays.asList(lines));
        System.setProperty("engine.settings", file.getPath());
    }

    /** The engine makes the SDK's object, makes these calls (accounts it loads), inits the SDK and opens its window. */
    static ActivityController<MainActivity> open(String... accountCalls) {
        List<String> script = new ArrayList<>();
        script.add("new com.sellerex.titan.SupercellId()");
        script.addAll(Arrays.asList(accountCalls));
        script.add("com.sellerex.titan.SupercellId.init(false)");
        script.add("com.sellerex.titan.SupercellId.openWindow(null, null)");
        Activity game = Launcher.start(script);
        ActivityController<MainActivity> window =
                Robolectric.buildActivity(MainActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        idle();
        return window;
    }

    /** The window is closed for the tests that follow, and the engine's settings are cleared. */
    static void close(MainActivity main) {
        if (main != null) MainActivity.Companion.clearCurrentInstance(main);
        System.clearProperty("engine.settings");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests and stores run on background threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    static Fragment top(MainActivity main) {
        List<BackStack.Entry> entries = main.getBackStackEntries();
        return main.getSupportFragmentManager().findFragmentByTag(entries.get(entries.size() - 1).getBodyFragmentTag());
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        return parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }
}
