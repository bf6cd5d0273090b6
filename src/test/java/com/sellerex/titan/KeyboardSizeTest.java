package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import engine.Engine;
import engine.Launcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/** The keyboard's height over the game, as the engine hears of it. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSizeTest {
    @Test
    public void theEngineHearsTheKeyboardsHeightWhenShownAndNoneOnceHidden() throws Throwable {
        GameApp game = (GameApp) Launcher.start(Collections.emptyList());
        // Here a view's visible display frame is the display's size: the keyboard takes 200 px of it.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(game.rootView.getHeight() - 200);
        Engine.run("com.sellerex.titan.VirtualKeyboardHandler.showKeyboard(true, \"\")", game);
        shadowOf(Looper.getMainLooper()).idle();
        // The keyboard and the text field's bar above it.
        float shown = 200 + KeyboardDialog.current.textField.getHeight();
        Engine.run("com.sellerex.titan.VirtualKeyboardHandler.hideKeyboard()", game);
        shadowOf(Looper.getMainLooper()).idle();
        String call = "VirtualKeyboardHandler.keyboardSizeChanged(" + (float) game.rootView.getWidth() + ", ";
        assertEquals(Arrays.asList(call + shown + ")", call + 0f + ")"),
                Engine.calls().stream().filter(c -> c.startsWith(call)).collect(Collectors.toList()));
    }
}
