/*
 * Runnable that shows a non-cancelable AlertDialog built from the
 * UnsatisfiedLinkErrorReinstallPrompt resource with appName substituted in. Both of its buttons
 * route to one ReinstallPromptClickListener, which acts per button.
 */
package app.bridge2;

import android.app.AlertDialog;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.R;

public final class UnsatisfiedLinkDialog implements Runnable {
    public final GameApp app;

    public UnsatisfiedLinkDialog(GameApp app) {
        this.app = app;
    }

    @Override
    public final void run() {
        // One listener serves both buttons and tells them apart by the button code it receives.
        ReinstallPromptClickListener listener = new ReinstallPromptClickListener(this);
        GameApp app = this.app;
        String raw = app.getResources().getString(R.string.UnsatisfiedLinkErrorReinstallPrompt);
        String pkg = app.appName;
        final char[] token = new char[6];
        token[1] = (char)(0x275D ^ 0x271A);
        token[5] = (char)(token[1] ^ 0x3A);
        token[4] = (char)(token[5] ^ 0x38);
        token[3] = (char)(token[5] ^ 0x30);
        token[2] = (char)(token[5] ^ 0x3C);
        token[0] = (char)(token[4] ^ 0x3E);
        // replace swaps every occurrence of the decoded 6-character token for appName. A resource
        // text without the token passes through unchanged.
        String message = raw.replace(new String(token).intern(), pkg);
        AlertDialog.Builder builder = new AlertDialog.Builder(app);
        builder.setMessage(message);
        // The button labels are also rebuilt by XOR, two and nine characters long.
        final char[] positiveLabel = new char[2];
        positiveLabel[0] = (char)(0x1942 ^ 0x190D);
        positiveLabel[1] = (char)(positiveLabel[0] ^ 4);
        builder.setPositiveButton(new String(positiveLabel).intern(), listener);
        final char[] negativeLabel = new char[9];
        negativeLabel[0] = (char)(0xFFFFB142 ^ 0xFFFFB117);
        negativeLabel[5] = (char)(negativeLabel[0] ^ 0x21);
        negativeLabel[2] = (char)(negativeLabel[5] ^ 0x1D);
        negativeLabel[8] = (char)(negativeLabel[2] ^ 5);
        negativeLabel[7] = (char)(negativeLabel[2] ^ 5);
        negativeLabel[6] = (char)(negativeLabel[0] ^ 0x34);
        negativeLabel[1] = (char)(negativeLabel[6] ^ 0xF);
        negativeLabel[4] = (char)(negativeLabel[0] ^ 0x26);
        negativeLabel[3] = (char)(negativeLabel[7] ^ 2);
        builder.setNegativeButton(new String(negativeLabel).intern(), listener);
        // With cancel disabled the user must press a button, and either one ends with the listener
        // finishing the app.
        builder.setCancelable(false);
        builder.create().show();
    }
}
