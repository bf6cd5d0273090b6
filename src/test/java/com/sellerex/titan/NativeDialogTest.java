/*
 * Checks the dialogs the engine's script opens through NativeDialogManager. A second ShowDialog,
 * asked for while the first dialog is open, waits and is shown once the first is dismissed. Each
 * button press reports GameApp.dialogDismissed to the engine once the main looper runs.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import engine.Engine;
import engine.Launcher;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game shell's dialogs, as the engine's script asks for them. */
@RunWith(RobolectricTestRunner.class)
public class NativeDialogTest {
    /**
     * Reads the dialog NativeDialogManager currently holds and fails the test unless it is on
     * screen.
     */
    private static AlertDialog shown() {
        AlertDialog dialog = (AlertDialog) NativeDialogManager.currentDialog.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aDialogOfTheEngineReportsItsButtonAndTheOneAskedForMeanwhileShowsNext() {
        // Both dialogs are requested before any is dismissed; the second has empty texts for two
        // of its three buttons and only "OK" for the third.
        Launcher.start(Arrays.asList(
                "com.sellerex.titan.NativeDialogManager.ShowDialog(\"Title\", \"Text\", \"Yes\", \"No\", \"OK\")",
                "com.sellerex.titan.NativeDialogManager.ShowDialog(\"Next\", \"Text\", \"\", \"\", \"OK\")"));
        AlertDialog first = shown();
        // The third argument of ShowDialog ("Yes") becomes the positive button.
        assertEquals("Yes", first.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal reaches the engine only after the main looper runs its posted tasks.
        shadowOf(Looper.getMainLooper()).idle();
        // Here the first argument is 1 for the first dialog, and the second argument is 1 for its
        // positive button.
        assertTrue(Engine.calls().contains("GameApp.dialogDismissed(1, 1)"));

        // The queued dialog is now the current one; its "OK" is the neutral button.
        shown().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = Engine.calls();
        // The second dialog reports 2 and the neutral button reports 0, as the last engine call.
        assertEquals("GameApp.dialogDismissed(2, 0)", calls.get(calls.size() - 1));
    }
}
