package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import engine.Engine;
import engine.Launcher;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/** The shell's start: what the engine learns from the game's window. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {
    private static void engineCalls(String line, GameApp game) throws Throwable {
        Engine.run(line, game);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theKeyboardTheEngineShowsLeavesItsHeightOverTheGameAndNoneOnceHidden() throws Throwable {
        GameApp game = (GameApp) Launcher.start(Collections.emptyList());
        // Here a view's visible display frame is the display's size: the keyboard takes 200 px of it.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(game.rootView.getHeight() - 200);
        engineCalls("com.sellerex.titan.VirtualKeyboardHandler.showKeyboard(true, \"\")", game);
        // The keyboard and the text field's bar above it.
        assertEquals(200 + KeyboardDialog.current.textField.getHeight(), game.keyboardSize, 0);
        engineCalls("com.sellerex.titan.VirtualKeyboardHandler.hideKeyboard()", game);
        assertEquals(0, game.keyboardSize, 0);
    }
}
