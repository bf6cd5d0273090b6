package com.google.android.gms.common.api.internal;

import app.bridge2.KeyboardEditText;

import com.sellerex.titan.KeyboardDialog;

/**
 * Puts the engine's text (VirtualKeyboardHandler.setText) into the open keyboard field on the UI
 * thread, with the cursor at its end. The field's watcher is held off meanwhile, so the engine's
 * own text is not reported back to it as typed. Kind 2 is the one the app posts.
 */
public final class SetKeyboardTextTask implements Runnable {
    public final Object text;
    public final int kind;

    public SetKeyboardTextTask(Object text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        KeyboardDialog dialog = KeyboardDialog.current;
        // The dialog may have closed since the text was posted.
        if (dialog == null || dialog.textField == null) {
            return;
        }
        KeyboardEditText field = dialog.textField;
        field.suppressCallbacks = true;
        try {
            field.setText((String) text);
            field.setSelection(field.length());
        } finally {
            field.suppressCallbacks = false;
        }
    }
}
