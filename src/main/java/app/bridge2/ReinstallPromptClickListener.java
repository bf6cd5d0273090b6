/*
 * Button handler for the prompt shown by UnsatisfiedLinkDialog. On the negative button it builds
 * an intent whose action is decoded from a key and whose data URI joins a decoded scheme with this
 * app's package name. It starts that activity from the parent's GameApp. For every button it then
 * finishes that GameApp.
 */
package app.bridge2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sellerex.titan.GameApp;

public final class ReinstallPromptClickListener implements DialogInterface.OnClickListener {
    public final UnsatisfiedLinkDialog parent;

    public ReinstallPromptClickListener(UnsatisfiedLinkDialog parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int result) {
        UnsatisfiedLinkDialog parent = this.parent;
        // -2 is DialogInterface.BUTTON_NEGATIVE; any other button skips straight to finish.
        if (result == -2) {
            Intent action = new Intent();
            final char[] name = decodeIntentAction((0x261185B3 ^ 0x1380DE7A) - 18);
            action.setAction(new String(name).intern());
            GameApp app = GameApp.getInstance();
            // The package name is read from the GameApp singleton rather than from parent.app.
            String pkg = app.getPackageName();
            // The 7-character scheme is seeded at index 4, and every other slot is derived by XOR
            // from slots already filled.
            final char[] scheme = new char[7];
            scheme[4] = (char)(0xFFFF9209 ^ 0xFFFF9268);
            scheme[0] = (char)(scheme[4] ^ 0x11);
            scheme[1] = (char)(scheme[0] ^ 0x11);
            scheme[5] = (char)(scheme[0] ^ 0x17);
            scheme[3] = (char)(scheme[5] ^ 0xC);
            scheme[6] = (char)(scheme[3] ^ 0xE);
            scheme[2] = (char)(scheme[4] ^ 2);
            // Uri.fromParts with a null fragment yields scheme:package, encoding the package name
            // as the scheme-specific part.
            action.setData(Uri.fromParts(new String(scheme).intern(), pkg, null));
            parent.app.startActivity(action);
        }
        // finish runs after startActivity on the negative path; for any other button it is the
        // only action.
        parent.app.finish();
    }

    /**
     * Fills a 45-character array in which only index 26 uses key. Every other slot is the XOR of
     * an already-filled slot with a fixed mask, so the line order carries meaning.
     */
    private static char[] decodeIntentAction(int key) {
        char[] name = new char[45];
        name[26] = (char)(0x5BF8 ^ key);
        name[43] = (char)(name[26] ^ 8);
        name[35] = (char)(name[43] ^ 0x14);
        name[32] = (char)(name[43] ^ 6);
        name[37] = (char)(name[32] ^ 0x12);
        name[22] = (char)(name[37] ^ 0x10);
        name[3] = (char)(name[32] ^ 0x33);
        name[6] = (char)(name[26] ^ 0x2B);
        name[21] = (char)(name[37] ^ 0x1A);
        name[0] = (char)(name[6] ^ 5);
        name[5] = (char)(name[6] ^ 0xD);
        name[10] = (char)(name[37] ^ 0x27);
        name[19] = (char)(name[6] ^ 0x34);
        name[8] = (char)(name[32] ^ 0x32);
        name[38] = (char)(name[35] ^ 0x16);
        name[31] = (char)(name[37] ^ 7);
        name[41] = (char)(name[8] ^ 0x3A);
        name[27] = (char)(name[35] ^ 0x1D);
        name[16] = (char)(name[19] ^ 0x7E);
        name[44] = (char)(name[19] ^ 3);
        name[18] = (char)(name[26] ^ 0x1F);
        name[29] = (char)(name[18] ^ 0x14);
        name[20] = (char)(name[18] ^ 0x1C);
        name[17] = (char)(name[43] ^ 6);
        name[33] = (char)(name[18] ^ 0x19);
        name[23] = (char)(name[18] ^ 0x11);
        name[30] = (char)(name[27] ^ 0xB);
        name[4] = (char)(name[32] ^ 0x2E);
        name[40] = (char)(name[29] ^ 0x10);
        name[36] = (char)(name[44] ^ 0xC);
        name[42] = (char)(name[10] ^ 0x3A);
        name[15] = (char)(name[19] ^ 0x23);
        name[2] = (char)(name[8] ^ 0x17);
        name[14] = (char)(name[36] ^ 0x38);
        name[9] = (char)(name[5] ^ 0xC);
        name[12] = (char)(name[14] ^ 0xE);
        name[25] = (char)(name[16] ^ 0x67);
        name[28] = (char)(name[9] ^ 0x3A);
        name[11] = (char)(name[42] ^ 0x3A);
        name[24] = (char)(name[6] ^ 0x30);
        name[13] = (char)(name[41] ^ 0x27);
        name[7] = (char)(name[23] ^ 0x6F);
        name[34] = (char)(name[5] ^ 0x25);
        name[39] = (char)(name[13] ^ 0x3A);
        name[1] = (char)(name[12] ^ 7);
        return name;
    }
}
