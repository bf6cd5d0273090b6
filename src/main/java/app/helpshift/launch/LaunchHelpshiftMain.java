/*
 * Records a telemetry event and opens the HSMainActivity screen, in the same order as
 * LaunchHelpshiftAlt but with two extras instead of three. run() stores the CacheManager's network
 * flag in the caller's map under a runtime-built key and logs the map through Telemetry. It then
 * starts an explicit Intent from the stored context. All keys and values come from XOR chains over
 * character arrays.
 */
package app.helpshift.launch;

import android.content.Context;
import android.content.Intent;

import app.cache.CacheManager;
import com.helpshift.activities.HSMainActivity;
import com.sellerex.titan.GameApp;

import java.util.Map;

public final class LaunchHelpshiftMain implements Runnable {
    /**
     * The only constructor sets this to false. When it is set, the second extra is overwritten and
     * FLAG_ACTIVITY_NEW_TASK becomes the Intent's only flag.
     */
    public final boolean newTask;
    /**
     * The caller's map, kept by reference and changed in place by run().
     */
    public final Map params;
    /**
     * Only its networkAvailable flag is used, read at run time.
     */
    public final CacheManager owner;
    public final Context context;

    public LaunchHelpshiftMain(final Map params, final CacheManager cachemanager, final GameApp context) {
        this.newTask = false;
        this.params = params;
        this.owner = cachemanager;
        this.context = context;
    }

    public void run() {
        final Boolean available = owner.networkAvailable;
        final Map parameters = this.params;
        // Slot order matters: each character is XORed from a constant or from a slot already
        // filled, so moving a line before its source leaves a zero char in the key.
        char[] mapKeyChars = new char[13];
        mapKeyChars[6] = (char) (0x1eed ^ 0x1ea1);
        mapKeyChars[8] = (char) (mapKeyChars[6] ^ 0x2b);
        mapKeyChars[10] = (char) (mapKeyChars[8] ^ 0xe);
        mapKeyChars[4] = (char) (mapKeyChars[10] ^ 5);
        mapKeyChars[1] = (char) (mapKeyChars[6] ^ 0x22);
        mapKeyChars[5] = (char) (mapKeyChars[1] ^ 0xb);
        mapKeyChars[9] = (char) (mapKeyChars[8] ^ 0);
        mapKeyChars[7] = (char) (mapKeyChars[6] ^ 0x23);
        mapKeyChars[2] = (char) (mapKeyChars[8] ^ 6);
        mapKeyChars[12] = (char) (mapKeyChars[9] ^ 0);
        mapKeyChars[0] = (char) (mapKeyChars[9] ^ 2);
        mapKeyChars[3] = (char) (mapKeyChars[2] ^ 3);
        mapKeyChars[11] = (char) (mapKeyChars[0] ^ 0xb);
        // Put overwrites any previous entry under this key, so running twice keeps one entry with
        // the newer flag, which may be null.
        parameters.put(new String(mapKeyChars).intern(), available);
        // Sent before the activity starts, so a failure in startActivity does not stop the event.
        Telemetry.logEvent(parameters);
        final Context context = this.context;
        final Intent intent = new Intent(context, HSMainActivity.class);
        // The 12-character key for the first extra, built with the same slot-order rule as the map
        // key.
        char[] extraKeyChars = new char[12];
        extraKeyChars[7] = (char) (0xffffdea1 ^ 0xffffdefe);
        extraKeyChars[6] = (char) (extraKeyChars[7] ^ 0x1a);
        extraKeyChars[2] = (char) (extraKeyChars[6] ^ 0x17);
        extraKeyChars[3] = (char) (extraKeyChars[7] ^ 9);
        extraKeyChars[10] = (char) (extraKeyChars[3] ^ 0x12);
        extraKeyChars[8] = (char) (extraKeyChars[3] ^ 0x1b);
        extraKeyChars[1] = (char) (extraKeyChars[2] ^ 0x17);
        extraKeyChars[4] = (char) (extraKeyChars[1] ^ 0xc);
        extraKeyChars[11] = (char) (extraKeyChars[7] ^ 0x1a);
        extraKeyChars[5] = (char) (extraKeyChars[10] ^ 7);
        extraKeyChars[0] = (char) (extraKeyChars[11] ^ 0x16);
        extraKeyChars[9] = (char) (extraKeyChars[8] ^ 2);
        final String extraKey = new String(extraKeyChars).intern();
        // The 20-character value that pairs with the key above to form the first extra.
        char[] extraValueChars = new char[20];
        extraValueChars[19] = (char) (0x56f6 ^ 0x56b1);
        extraValueChars[8] = (char) (extraValueChars[19] ^ 0x14);
        extraValueChars[1] = (char) (extraValueChars[8] ^ 0x16);
        extraValueChars[12] = (char) (extraValueChars[8] ^ 0x1a);
        extraValueChars[14] = (char) (extraValueChars[19] ^ 2);
        extraValueChars[3] = (char) (extraValueChars[1] ^ 6);
        extraValueChars[7] = (char) (extraValueChars[12] ^ 0x16);
        extraValueChars[16] = (char) (extraValueChars[8] ^ 0x15);
        extraValueChars[4] = (char) (extraValueChars[14] ^ 0xd);
        extraValueChars[13] = (char) (extraValueChars[4] ^ 0xb);
        extraValueChars[6] = (char) (extraValueChars[14] ^ 0x11);
        extraValueChars[15] = (char) (extraValueChars[14] ^ 0x1a);
        extraValueChars[18] = (char) (extraValueChars[14] ^ 4);
        extraValueChars[10] = (char) (extraValueChars[4] ^ 0x1a);
        extraValueChars[5] = (char) (extraValueChars[10] ^ 0x13);
        extraValueChars[9] = (char) (extraValueChars[1] ^ 0);
        extraValueChars[11] = (char) (extraValueChars[7] ^ 9);
        extraValueChars[2] = (char) (extraValueChars[19] ^ 5);
        extraValueChars[17] = (char) (extraValueChars[11] ^ 0x1a);
        extraValueChars[0] = (char) (extraValueChars[7] ^ 8);
        intent.putExtra(extraKey, new String(extraValueChars).intern());
        // The value is built first, then its 6-character key. Both are rebuilt each time run() is
        // called.
        char[] secondValueChars = new char[3];
        secondValueChars[2] = (char) (0x638d ^ 0x63e4);
        secondValueChars[1] = (char) (secondValueChars[2] ^ 0x19);
        secondValueChars[0] = (char) (secondValueChars[1] ^ 0x11);
        final String secondValue = new String(secondValueChars).intern();
        char[] secondKeyChars = new char[6];
        secondKeyChars[2] = (char) (0x4f4e ^ 0x4f3b);
        secondKeyChars[0] = (char) (secondKeyChars[2] ^ 6);
        secondKeyChars[4] = (char) (secondKeyChars[2] ^ 0x16);
        secondKeyChars[3] = (char) (secondKeyChars[4] ^ 0x11);
        secondKeyChars[1] = (char) (secondKeyChars[3] ^ 0x1d);
        secondKeyChars[5] = (char) (secondKeyChars[2] ^ 0x10);
        final String secondKey = new String(secondKeyChars).intern();
        intent.putExtra(secondKey, secondValue);
        if (this.newTask) {
            char[] newTaskChars = new char[9];
            newTaskChars[7] = (char) (0x3f38 ^ 0x3f4e);
            newTaskChars[4] = (char) (newTaskChars[7] ^ 0x15);
            newTaskChars[5] = (char) (newTaskChars[4] ^ 0x17);
            newTaskChars[8] = (char) (newTaskChars[4] ^ 6);
            newTaskChars[1] = (char) (newTaskChars[8] ^ 0x17);
            newTaskChars[2] = (char) (newTaskChars[4] ^ 0xc);
            newTaskChars[6] = (char) (newTaskChars[4] ^ 0xa);
            newTaskChars[3] = (char) (newTaskChars[1] ^ 0x13);
            newTaskChars[0] = (char) (newTaskChars[7] ^ 6);
            // Uses the same key as the extra above, so this replaces that value instead of adding
            // a third extra.
            intent.putExtra(secondKey, new String(newTaskChars).intern());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Uses the stored context directly. No flags are set unless the branch above ran.
        context.startActivity(intent);
    }
}
