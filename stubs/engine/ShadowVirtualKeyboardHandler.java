/*
 * Stands for the engine's side of com.sellerex.titan.VirtualKeyboardHandler: its natives, each
 * reported with its arguments (see Engine). The engine names no font file: getFontPath answers "".
 */
package engine;

import com.sellerex.titan.VirtualKeyboardHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers each VirtualKeyboardHandler native here, so keyboard size, text and
 * selection changes reach no engine and leave only a record.
 */
@Implements(VirtualKeyboardHandler.class)
public class ShadowVirtualKeyboardHandler {
    @Implementation
    protected static void keyboardSizeChanged(float width, float height) {
        Engine.record("VirtualKeyboardHandler.keyboardSizeChanged", width, height);
    }

    @Implementation
    protected static String getFontPath(String systemFont) {
        Engine.record("VirtualKeyboardHandler.getFontPath", systemFont);
        return "";
    }

    @Implementation
    protected static void inputTextChanged(String text) {
        Engine.record("VirtualKeyboardHandler.inputTextChanged", text);
    }

    @Implementation
    protected static void inputSelectionChanged(int selStart, int selEnd) {
        Engine.record("VirtualKeyboardHandler.inputSelectionChanged", selStart, selEnd);
    }

    @Implementation
    protected static void inputOkPressed() {
        Engine.record("VirtualKeyboardHandler.inputOkPressed");
    }

    @Implementation
    protected static void inputKeyboardDismissed() {
        Engine.record("VirtualKeyboardHandler.inputKeyboardDismissed");
    }
}
