/*
 * Applies a loaded typeface to the text field of the owner's dialog when run; owner.dialog is read
 * at run time, not at construction.
 */
package app.bridge2;

import android.graphics.Typeface;

public final class TypefaceTask implements Runnable {
    public final FontLoadTask owner;
    public final Typeface typeface;

    public TypefaceTask(FontLoadTask owner, Typeface typeface) {
        this.owner = owner;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        owner.dialog.textField.setTypeface(typeface);
    }
}
