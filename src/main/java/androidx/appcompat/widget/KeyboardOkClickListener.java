package androidx.appcompat.widget;

import android.view.View;

import app.bridge2.KeyboardEditText;

import com.sellerex.titan.KeyboardDialog;

/**
 * The OK button beside the keyboard field (KeyboardDialog): tells the engine the input is done, as
 * the keyboard's own done key does (EditorDoneListener). Kind 2 is the one the app makes.
 */
public final class KeyboardOkClickListener implements View.OnClickListener {
    public final Object dialog;
    public final int kind;

    public KeyboardOkClickListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((KeyboardDialog) dialog).game.runOnView(KeyboardEditText.defaultHandler);
    }
}
