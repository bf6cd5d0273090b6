/*
 * Shows the shared text entry dialog and opens its soft keyboard. It reuses
 * VirtualKeyboardHandler.dialog while that dialog is showing and otherwise replaces it with a new
 * KeyboardDialog. It then styles the text field and side button either as a visible bottom-aligned
 * input row or as a one-pixel hidden field, shows the dialog and asks InputMethodManager to open
 * the keyboard. Finally it sets keyboardShown, which KeyboardEditText reads to reopen the keyboard
 * when window focus returns; HideKeyboardTask later clears the dialog slot.
 */
package app.bridge2;

import android.os.Build;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

public final class ShowKeyboardTask implements Runnable {
    public final boolean showing;
    public final String text;
    public final GameApp app;

    public ShowKeyboardTask(GameApp gameApp_, boolean showing_, String text_) {
        app = gameApp_;
        showing = showing_;
        text = text_;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void run() {
        KeyboardDialog dialog = VirtualKeyboardHandler.dialog;

        // A dialog that exists but is not showing is replaced, not reused.
        if (dialog != null && dialog.isShowing()) {
            VirtualKeyboardHandler.dialog.isShowing();
        } else {
            VirtualKeyboardHandler.dialog = new KeyboardDialog(app);
        }

        // Re-read the shared slot, because the local still holds the old or null dialog when a new
        // one was created above.
        dialog = VirtualKeyboardHandler.dialog;
        dialog.updateUIFlags();

        Button handle = dialog.button;

        // When showing is true, the field becomes a styled, visible text row; when false, it stays
        // 1 px wide with invisible text but still takes focus below.
        if (showing) {
            dialog.textField.setBackgroundResource(com.sellerex.titan.R.drawable.edit_text_style);
            dialog.textField.setTextAppearance(dialog.game, com.sellerex.titan.R.style.largeEdittextText);
            dialog.textField.setWidth(dialog.screenWidth);
            dialog.textField.setTypeface(dialog.typeface);

            // Padding is 8 dp left and right and 6 dp top and bottom, converted by
            // KeyboardDialog.dpToPx.
            int padLR = KeyboardDialog.dpToPx(8);
            int padTB = KeyboardDialog.dpToPx(6);
            dialog.textField.setPadding(padLR, padTB, padLR, padTB);

            // Null or whitespace-only text skips FontLoadTask; e.g. "  " trims to length 0 and is
            // not posted.
            if (text != null && text.trim().length() > 0) {
                dialog.game.runOnView(new FontLoadTask(dialog, text));
            }

            int padHandleLR = KeyboardDialog.dpToPx(14);
            handle.setBackgroundResource(com.sellerex.titan.R.drawable.edit_text_style);
            // The button label is the single character produced by shownHandleLabel from the
            // computed key.
            handle.setText(new String(shownHandleLabel(-126 - 1054203927 ^ 0xb0a94ae3)).intern());
            handle.setPadding(padHandleLR, 0, padHandleLR, 0);

            int handleTopMarginPx = KeyboardDialog.dpToPx(2);
            RelativeLayout.LayoutParams handleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            handleParams.setMargins(handleTopMarginPx, 0, 0, 0);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            handleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            handleParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            // The field spans up to the button's start edge; both sit on the parent's bottom edge,
            // with the button at the end edge.
            textParams.addRule(RelativeLayout.START_OF, handle.getId());

            handle.setLayoutParams(handleParams);
            // The button copies the field's current height, which is 0 if the field has not been
            // laid out yet.
            handle.setHeight(dialog.textField.getHeight());
            dialog.textField.setLayoutParams(textParams);
        } else {
            // Hidden mode removes both backgrounds and the label, shrinks the button to 1 px tall
            // and the field to 1 px wide, and bottom-aligns the field.
            handle.setBackgroundDrawable(null);
            handle.setText("");
            handle.setHeight(1);
            dialog.textField.setBackgroundDrawable(null);
            dialog.textField.setTextAppearance(dialog.game, com.sellerex.titan.R.style.invisibleText);
            dialog.textField.setWidth(1);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            dialog.textField.setLayoutParams(params);
        }

        // Each setSoftInputMode call sets the whole mode value, so resize mode applies while show
        // runs and the state-visible mode replaces it afterwards.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // give focus to the text field and call showSoftInput
        dialog.textField.requestFocus();

        // The service name comes from systemServiceName with a computed key, and the result is
        // cast to InputMethodManager.
        InputMethodManager manager = (InputMethodManager) dialog.game.getSystemService(new String(systemServiceName(350618815 - 278514217 - 3)).intern());
        // On API 33 (TIRAMISU) and above, only the plain showSoftInput call on the text field is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.showSoftInput(dialog.textField, 0);
        } else {
            // Below API 33 the container is tried first, then the text field with SHOW_FORCED; the
            // && short-circuits at the first success, so toggleSoftInput runs only when both calls
            // return false.
            if (!manager.showSoftInput(dialog.container, 0) && !manager.showSoftInput(dialog.textField, InputMethodManager.SHOW_FORCED)) {
                // neither view could show the keyboard, so toggle it
                manager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }

        // Set after the request whether or not any call reported success.
        VirtualKeyboardHandler.keyboardShown = true;

    }

    // builds an obfuscated string at runtime
    private static char[] shownHandleLabel(int key) {
        // Single character computed by XOR with the caller's key.
        return new char[]{(char) (0x729c ^ key)};
    }

    // builds an obfuscated string at runtime
    private static char[] systemServiceName(int key) {
        char[] cs = new char[12];
        // Slot 8 comes from the key, and every other slot is derived from a slot already set, so
        // the assignment order matters.
        cs[8] = (char) (0x3ae7 ^ key);
        cs[0] = (char) (cs[8] ^ 0x1d);
        cs[6] = (char) (cs[0] ^ 4);
        cs[7] = (char) (cs[6] ^ 8);
        cs[10] = (char) (cs[6] ^ 2);
        cs[2] = (char) (cs[6] ^ 0x1d);
        cs[5] = (char) (cs[0] ^ 0x36);
        cs[11] = (char) (cs[0] ^ 0xd);
        cs[1] = (char) (cs[11] ^ 0xa);
        cs[9] = (char) (cs[11] ^ 0xc);
        cs[3] = (char) (cs[9] ^ 0x1d);
        cs[4] = (char) (cs[5] ^ 0x2b);
        return cs;
    }
}
