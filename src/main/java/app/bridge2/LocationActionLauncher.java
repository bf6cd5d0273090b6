/*
 * Callable that rebuilds an intent action string from a computed key, starts an activity with that
 * action on the service's game, and returns Boolean.TRUE.
 */
package app.bridge2;

import android.content.Intent;

import com.sellerex.titan.LocationService;

import java.util.concurrent.Callable;

public final class LocationActionLauncher implements Callable {
    public final LocationService service;

    public LocationActionLauncher(LocationService service) {
        this.service = service;
    }

    @Override
    public final Object call() throws Exception {
        // The key expression is evaluated on each call and feeds the one seeded slot of
        // decodeIntentAction, so altering it changes every character of the action.
        final char[] title = decodeIntentAction((0x4c8101f2 ^ 0x39d80b15) - 73);
        // Interning returns the canonical String instance for the decoded text.
        final String props = new String(title).intern();
        Intent intent = new Intent(props);
        // startActivity throws ActivityNotFoundException when nothing handles the action; call()
        // declares Exception, so that reaches whoever runs the Callable.
        service.game.startActivity(intent);
        return Boolean.TRUE;
    }

    /**
     * Fills a 41-character array in which only index 4 uses key directly. Every other slot is the
     * XOR of an already-filled slot with a fixed mask, and each of the 41 indices is written
     * exactly once. The line order therefore matters, because reordering could read a slot that
     * still holds zero.
     */
    private static char[] decodeIntentAction(int key) {
        char[] title = new char[41];
        title[4] = (char)(0xAF1 ^ key);
        title[8] = (char)(title[4] ^ 0x1C);
        title[1] = (char)(title[4] ^ 1);
        title[10] = (char)(title[1] ^ 0x1A);
        title[29] = (char)(title[10] ^ 0x26);
        title[24] = (char)(title[8] ^ 0x3D);
        title[21] = (char)(title[29] ^ 6);
        title[12] = (char)(title[29] ^ 0x3B);
        title[14] = (char)(title[24] ^ 0x29);
        title[18] = (char)(title[12] ^ 0x26);
        title[26] = (char)(title[8] ^ 0x20);
        title[40] = (char)(title[21] ^ 7);
        title[32] = (char)(title[14] ^ 0x38);
        title[9] = (char)(title[21] ^ 0x31);
        title[23] = (char)(title[12] ^ 0x26);
        title[15] = (char)(title[10] ^ 7);
        title[7] = (char)(title[18] ^ 0x61);
        title[5] = (char)(title[7] ^ 0x47);
        title[13] = (char)(title[32] ^ 0x31);
        title[36] = (char)(title[8] ^ 0x27);
        title[22] = (char)(title[40] ^ 0x1A);
        title[3] = (char)(title[40] ^ 0x21);
        title[33] = (char)(title[24] ^ 0x1D);
        title[30] = (char)(title[3] ^ 0x31);
        title[19] = (char)(title[1] ^ 0x2D);
        title[17] = (char)(title[7] ^ 0x62);
        title[35] = (char)(title[22] ^ 0x1D);
        title[34] = (char)(title[17] ^ 9);
        title[31] = (char)(title[7] ^ 0x6B);
        title[20] = (char)(title[31] ^ 4);
        title[28] = (char)(title[19] ^ 0x16);
        title[39] = (char)(title[24] ^ 9);
        title[2] = (char)(title[17] ^ 0x28);
        title[6] = (char)(title[1] ^ 0xA);
        title[25] = (char)(title[4] ^ 0x30);
        title[27] = (char)(title[1] ^ 0x21);
        title[37] = (char)(title[27] ^ 6);
        title[16] = (char)(title[7] ^ 0);
        title[38] = (char)(title[17] ^ 2);
        title[11] = (char)(title[19] ^ 0x37);
        title[0] = (char)(title[18] ^ 0x2E);
        return title;
    }
}
