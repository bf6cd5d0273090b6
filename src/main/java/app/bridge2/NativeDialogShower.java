/*
 * Runnable that builds and shows a non-cancelable NativeDialogManager fragment from stored text
 * and a request code. run() packs the title, message, three button labels and the request code
 * into an arguments Bundle under keys produced by the static key methods. It then shows the
 * fragment through the GameApp's FragmentManager under a decoded tag and records it as
 * NativeDialogManager.currentDialog. Each key method rebuilds its string on every call, so callers
 * get the same text each time.
 */
package app.bridge2;

import android.app.FragmentManager;
import android.os.Bundle;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.NativeDialogManager;

public final class NativeDialogShower implements Runnable {
    public final String title;
    public final String message;
    public final String positiveLabel;
    public final String negativeLabel;
    public final String neutralLabel;
    public final int requestCode;
    public final GameApp app;

    public NativeDialogShower(String title, String message, String positiveLabel, String negativeLabel, String neutralLabel, int requestCode, GameApp gameApp) {
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.neutralLabel = neutralLabel;
        this.requestCode = requestCode;
        this.app = gameApp;
    }

    @Override
    public final void run() {
        NativeDialogManager currentDialog = new NativeDialogManager();
        // Style 0 is passed together with the device-default dialog theme.
        currentDialog.setStyle(0, android.R.style.Theme_DeviceDefault_Dialog);
        Bundle arguments = new Bundle();
        // NativeDialogManager reads the arguments under these same keys.
        arguments.putString(titleKey(), this.title);
        arguments.putString(messageKey(), this.message);
        arguments.putString(positiveKey(), this.positiveLabel);
        arguments.putString(negativeKey(), this.negativeLabel);
        arguments.putString(neutralKey(), this.neutralLabel);
        // The request code is stored as an int, so it must be read back with getInt under the same
        // key.
        arguments.putInt(requestCodeKey(), this.requestCode);
        currentDialog.setArguments(arguments);
        // Non-cancelable, so back presses and outside taps do not dismiss the dialog.
        currentDialog.setCancelable(false);
        FragmentManager fragmentManager = this.app.getFragmentManager();
        // If show throws, the exception goes to GameApp.debuggerException, and currentDialog keeps
        // its previous value because the assignment comes after show.
        try {
            // The 12-character fragment tag is seeded at index 1. Every other slot is derived from
            // slots already set, so the order of these lines matters.
            final char[] tagChars = new char[12];
            tagChars[1] = (char)(0x5D28 ^ 0x5D49);
            tagChars[0] = (char)(tagChars[1] ^ 0x2F);
            tagChars[10] = (char)(tagChars[1] ^ 0xE);
            tagChars[8] = (char)(tagChars[1] ^ 0);
            tagChars[4] = (char)(tagChars[0] ^ 0x38);
            tagChars[6] = (char)(tagChars[0] ^ 0xA);
            tagChars[2] = (char)(tagChars[0] ^ 0x3A);
            tagChars[5] = (char)(tagChars[0] ^ 0x2B);
            tagChars[9] = (char)(tagChars[8] ^ 0xD);
            tagChars[11] = (char)(tagChars[6] ^ 0x23);
            tagChars[3] = (char)(tagChars[10] ^ 6);
            tagChars[7] = (char)(tagChars[0] ^ 0x27);
            currentDialog.show(fragmentManager, new String(tagChars).intern());
            // currentDialog is only updated after show returns without throwing.
            NativeDialogManager.currentDialog = currentDialog;
        } catch (Exception e) {
            GameApp.debuggerException(e);
        }
    }

    /**
     * A 5-character key: index 1 is seeded from a constant XOR, and the rest derive from filled
     * slots. Index 2 repeats the mask used for index 0, so both hold the same character.
     */
    public static String titleKey() {
        final char[] titleKey = new char[5];
        titleKey[1] = (char)(0x250B ^ 0x2562);
        titleKey[0] = (char)(titleKey[1] ^ 0x1D);
        titleKey[4] = (char)(titleKey[0] ^ 0x11);
        titleKey[2] = (char)(titleKey[1] ^ 0x1D);
        titleKey[3] = (char)(titleKey[4] ^ 9);
        return new String(titleKey).intern();
    }

    /**
     * A 7-character key seeded at index 5. Index 6 copies index 1 through an XOR with 0.
     */
    public static String messageKey() {
        final char[] messageKey = new char[7];
        messageKey[5] = (char)(0x607F ^ 0x6018);
        messageKey[1] = (char)(messageKey[5] ^ 2);
        messageKey[0] = (char)(messageKey[5] ^ 0xA);
        messageKey[4] = (char)(messageKey[5] ^ 6);
        messageKey[3] = (char)(messageKey[5] ^ 0x14);
        messageKey[6] = (char)(messageKey[1] ^ 0);
        messageKey[2] = (char)(messageKey[0] ^ 0x1E);
        return new String(messageKey).intern();
    }

    /**
     * Index 4 - 4 is simply 0. Both constants share their upper 16 bits, so those cancel in the
     * XOR and the char cast drops nothing.
     */
    public static String positiveKey() {
        final char[] positiveKey = new char[6];
        positiveKey[4 - 4] = (char)(0xFFFFE44C ^ 0xFFFFE42E);
        positiveKey[3] = (char)(positiveKey[0] ^ 0x16);
        positiveKey[4] = (char)(positiveKey[3] ^ 0x1B);
        positiveKey[1] = (char)(positiveKey[4] ^ 0x1A);
        positiveKey[5] = (char)(positiveKey[0] ^ 0xC);
        positiveKey[2] = (char)(positiveKey[1] ^ 1);
        return new String(positiveKey).intern();
    }

    /**
     * A 7-character key seeded at index 4. Indices 2 and 3 get the same mask from index 5 and so
     * hold equal characters.
     */
    public static String negativeKey() {
        final char[] negativeKey = new char[7];
        negativeKey[4] = (char)(0xFFFF9EE8 ^ 0xFFFF9E87);
        negativeKey[5] = (char)(negativeKey[4] ^ 1);
        negativeKey[2] = (char)(negativeKey[5] ^ 0x1A);
        negativeKey[3] = (char)(negativeKey[5] ^ 0x1A);
        negativeKey[6] = (char)(negativeKey[2] ^ 0x46);
        negativeKey[1] = (char)(negativeKey[6] ^ 0x47);
        negativeKey[0] = (char)(negativeKey[1] ^ 0x17);
        return new String(negativeKey).intern();
    }

    /**
     * A 7-character key seeded at index 0, with every other slot derived from it directly or
     * through index 1 or 6.
     */
    public static String neutralKey() {
        final char[] neutralKey = new char[7];
        neutralKey[0] = (char)(0xFFFFD2FF ^ 0xFFFFD29D);
        neutralKey[4] = (char)(neutralKey[0] ^ 0xD);
        neutralKey[3] = (char)(neutralKey[0] ^ 0x16);
        neutralKey[5] = (char)(neutralKey[0] ^ 0xC);
        neutralKey[6] = (char)(neutralKey[0] ^ 0x51);
        neutralKey[1] = (char)(neutralKey[6] ^ 0x46);
        neutralKey[2] = (char)(neutralKey[1] ^ 1);
        return new String(neutralKey).intern();
    }

    /**
     * The shortest key, two characters, with index 0 derived from index 1.
     */
    public static String requestCodeKey() {
        final char[] requestCodeKey = new char[2];
        requestCodeKey[1] = (char)(0xFFFFD2E0 ^ 0xFFFFD284);
        requestCodeKey[0] = (char)(requestCodeKey[1] ^ 0xD);
        return new String(requestCodeKey).intern();
    }
}
