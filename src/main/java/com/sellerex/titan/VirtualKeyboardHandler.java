/*
 * Static bridge between native code and the on-screen keyboard dialog. Show, hide and text calls
 * post tasks to the UI thread, and setMaxTextLength builds input filters and IME options. The
 * native methods report size, text, selection and button events back. The last show arguments are
 * kept so showKeyboard() with no arguments repeats them, and filters or text given while no dialog
 * is current are stored in KeyboardDialog's pending fields.
 */
package com.sellerex.titan;

import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.common.api.internal.SetKeyboardTextTask;

import app.nativebridge.StringLookup;

import java.io.UnsupportedEncodingException;

import app.bridge2.ShowKeyboardTask;
import app.bridge2.HideKeyboardTask;
import app.bridge2.AsciiInputFilter;

public class VirtualKeyboardHandler
{
    public static boolean keyboardShown;
    public static boolean keyboardFlag;
    public static String keyboardText;
    public static KeyboardDialog dialog;
    public static final AsciiInputFilter restrictFilter = new AsciiInputFilter();

    public static float getKeyboardSize(final int height)
    {
        return KeyboardDialog.getKeyboardSize(height);
    }

    /**
     * The hide task is posted only when a dialog exists, but keyboardShown is cleared in every
     * case.
     */
    public static void hideKeyboard()
    {
        if (dialog != null)
            GameApp.getInstance().runOnUiThread(new HideKeyboardTask(false, true));
        keyboardShown = false;
    }

    /**
     * The array holds exactly the filters used. A negative length adds no length filter, and type
     * 0 adds the ASCII filter and forces ASCII input. For example, (10, 0) gives
     * [LengthFilter(10), restrictFilter], while (-1, 1) gives an empty array that clears the
     * current field's filters.
     */
    public static void setMaxTextLength(final int maxTextLength, final int type)
    {
        boolean restrict = (type == 0);
        final InputFilter[] filters = new InputFilter[(maxTextLength >= 0 ? 1 : 0) + (restrict ? 1 : 0)];
        int imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        int filterIndex = 0;

        if (maxTextLength >= 0)
            filters[filterIndex++] = new InputFilter.LengthFilter(maxTextLength);

        if (restrict)
        {
            filters[filterIndex] = restrictFilter;
            imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN |
                    EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_FORCE_ASCII;
        }

        // Stored for later dialogs and applied at once to the current text field when one exists.
        KeyboardDialog.pendingFilters = filters;
        if (KeyboardDialog.current != null)
            if (KeyboardDialog.current.textField != null)
                KeyboardDialog.current.textField.setFilters(filters);

        KeyboardDialog.setImeOptions(imeOptions);
    }

    /**
     * Decodes the bytes with a looked-up charset name. If that charset is unsupported, the error
     * is reported through debuggerException and the text is dropped.
     */
    public static void setText(final byte[] text)
    {
        final String s;
        try
        {
            s = new String(text, StringLookup.get(1482));
        }
        catch (final UnsupportedEncodingException e)
        {
            GameApp.debuggerException(e);
            return;
        }

        if (KeyboardDialog.current != null)
        {
            if (GameApp.getInstance() != null)
            {
                GameApp.getInstance().runOnUiThread(new SetKeyboardTextTask(s, 2));
            }
        }
        else
            KeyboardDialog.pendingText = s;
    }

    public static native void keyboardSizeChanged(float width, float height);

    public static native String getFontPath(String systemFont);

    public static native void inputTextChanged(String text);

    public static native void inputSelectionChanged(int selStart, int selEnd);

    public static native void inputOkPressed();

    public static native void inputKeyboardDismissed();

    public static void showKeyboard()
    {
        showKeyboard(VirtualKeyboardHandler.keyboardFlag, VirtualKeyboardHandler.keyboardText);
    }

    public static void updateUIFlags()
    {
        if (VirtualKeyboardHandler.dialog != null)
            VirtualKeyboardHandler.dialog.updateUIFlags();
    }

    /**
     * The arguments are stored before posting so the parameterless showKeyboard can reopen with
     * them.
     */
    public static void showKeyboard(final boolean multiline, final String text)
    {
        final GameApp app = GameApp.getInstance();
        keyboardFlag = multiline;
        keyboardText = text;

        app.runOnUiThread(new ShowKeyboardTask(app, multiline, text));
    }
}
