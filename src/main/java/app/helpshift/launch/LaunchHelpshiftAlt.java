/*
 * Records a telemetry event, then opens the HSMainActivity screen. run() reads the owning
 * CacheManager's network flag into the caller's parameter map and logs that map through Telemetry.
 * It then builds an explicit Intent carrying three string extras and starts it from the stored
 * context. Every key and value is assembled at runtime from XOR steps on character arrays, not
 * from literals, and the same steps repeat on each call, so each run adds the map entry again.
 */
package app.helpshift.launch;

import android.content.Context;
import android.content.Intent;

import app.cache.CacheManager;
import com.helpshift.activities.HSMainActivity;
import com.sellerex.titan.GameApp;

import java.util.Map;

public final class LaunchHelpshiftAlt implements Runnable {
    /**
     * The only constructor sets this to false. When it is true, run() overwrites the third extra
     * with another value and replaces the Intent's flags with FLAG_ACTIVITY_NEW_TASK.
     */
    public final boolean newTask;
    /**
     * Held by reference, not copied, so run() adds its entry to the caller's own map.
     */
    public final Map params;
    /**
     * Read only inside run(), so the network flag reflects the state when the task runs, not when
     * it was built.
     */
    public final CacheManager owner;
    public final Context context;

    /**
     * Accepts a GameApp but stores it as a plain Context, which is all run() needs to build and
     * start the Intent.
     */
    public LaunchHelpshiftAlt(final Map params, final CacheManager cachemanager, final GameApp context) {
        this.newTask = false;
        this.params = params;
        this.owner = cachemanager;
        this.context = context;
    }


    public void run() {
        // A boxed Boolean with no unboxing here, so a null flag goes into the map as is.
        final Boolean available = owner.networkAvailable;
        final Map parameters = this.params;
        // Each slot comes from a constant or from a slot set above, so these assignments must keep
        // their order. A line moved before its source would read char 0 and corrupt the key.
        char[] mapKeyChars = new char[13];
        mapKeyChars[7] = (char) (0xffffc5be ^ 0xffffc5d1);
        mapKeyChars[2] = (char) (mapKeyChars[7] ^ 0xe);
        mapKeyChars[10] = (char) (mapKeyChars[7] ^ 6);
        mapKeyChars[0] = (char) (mapKeyChars[10] ^ 0xc);
        mapKeyChars[5] = (char) (mapKeyChars[7] ^ 0xa);
        mapKeyChars[4] = (char) (mapKeyChars[2] ^ 0xd);
        mapKeyChars[11] = (char) (mapKeyChars[4] ^ 2);
        mapKeyChars[8] = (char) (mapKeyChars[4] ^ 0xb);
        mapKeyChars[9] = (char) (mapKeyChars[10] ^ 0xe);
        mapKeyChars[6] = (char) (mapKeyChars[2] ^ 0x2d);
        mapKeyChars[1] = (char) (mapKeyChars[2] ^ 0xf);
        mapKeyChars[3] = (char) (mapKeyChars[5] ^ 7);
        mapKeyChars[12] = (char) (mapKeyChars[7] ^ 8);
        // Map.put replaces any earlier value under this key, so repeated runs leave one entry
        // holding the latest flag.
        parameters.put(new String(mapKeyChars).intern(), available);
        // Logging happens before the Intent is built, so the event is sent even if starting the
        // activity later fails.
        Telemetry.logEvent(parameters);
        final Context context = this.context;
        // An explicit Intent: the target class is fixed, so only HSMainActivity can receive it.
        final Intent intent = new Intent(context, HSMainActivity.class);
        // First extra: a 12-character key paired with a 24-character value, each built the same
        // XOR way as the map key.
        char[] firstKeyChars = new char[12];
        firstKeyChars[6] = (char) (0x734f ^ 0x730a);
        firstKeyChars[7] = (char) (firstKeyChars[6] ^ 0x1a);
        firstKeyChars[11] = (char) (firstKeyChars[6] ^ 0);
        firstKeyChars[5] = (char) (firstKeyChars[11] ^ 6);
        firstKeyChars[4] = (char) (firstKeyChars[7] ^ 0x16);
        firstKeyChars[2] = (char) (firstKeyChars[11] ^ 0x17);
        firstKeyChars[1] = (char) (firstKeyChars[5] ^ 6);
        firstKeyChars[3] = (char) (firstKeyChars[7] ^ 9);
        firstKeyChars[10] = (char) (firstKeyChars[4] ^ 0xd);
        firstKeyChars[0] = (char) (firstKeyChars[7] ^ 0xc);
        firstKeyChars[9] = (char) (firstKeyChars[11] ^ 0xa);
        firstKeyChars[8] = (char) (firstKeyChars[0] ^ 0x1e);
        final String firstKey = new String(firstKeyChars).intern();
        char[] firstValueChars = new char[24];
        firstValueChars[13] = (char) (0xffffbba2 ^ 0xffffbbe7);
        firstValueChars[23] = (char) (firstValueChars[13] ^ 2);
        firstValueChars[18] = (char) (firstValueChars[13] ^ 0);
        firstValueChars[20] = (char) (firstValueChars[23] ^ 1);
        firstValueChars[9] = (char) (firstValueChars[13] ^ 0);
        firstValueChars[4] = (char) (firstValueChars[9] ^ 0x1a);
        firstValueChars[8] = (char) (firstValueChars[23] ^ 0x13);
        firstValueChars[10] = (char) (firstValueChars[9] ^ 0x17);
        firstValueChars[12] = (char) (firstValueChars[13] ^ 0x16);
        firstValueChars[5] = (char) (firstValueChars[13] ^ 6);
        firstValueChars[2] = (char) (firstValueChars[9] ^ 9);
        firstValueChars[11] = (char) (firstValueChars[20] ^ 0x19);
        firstValueChars[14] = (char) (firstValueChars[8] ^ 6);
        firstValueChars[19] = (char) (firstValueChars[11] ^ 0);
        firstValueChars[6] = (char) (firstValueChars[11] ^ 0x1a);
        firstValueChars[21] = (char) (firstValueChars[19] ^ 0x13);
        firstValueChars[22] = (char) (firstValueChars[4] ^ 0x1e);
        firstValueChars[1] = (char) (firstValueChars[19] ^ 0x1a);
        firstValueChars[16] = (char) (firstValueChars[11] ^ 0x16);
        firstValueChars[15] = (char) (firstValueChars[9] ^ 0x13);
        firstValueChars[17] = (char) (firstValueChars[9] ^ 6);
        firstValueChars[3] = (char) (firstValueChars[2] ^ 0x1c);
        firstValueChars[0] = (char) (firstValueChars[16] ^ 1);
        firstValueChars[7] = (char) (firstValueChars[8] ^ 0x1a);
        intent.putExtra(firstKey, new String(firstValueChars).intern());
        // Second extra: a 15-character key paired with a 13-character value.
        char[] secondKeyChars = new char[15];
        secondKeyChars[2] = (char) (0x4386 ^ 0x43ca);
        secondKeyChars[14] = (char) (secondKeyChars[2] ^ 9);
        secondKeyChars[12] = (char) (secondKeyChars[14] ^ 0xa);
        secondKeyChars[3] = (char) (secondKeyChars[2] ^ 0x1c);
        secondKeyChars[8] = (char) (secondKeyChars[14] ^ 0);
        secondKeyChars[9] = (char) (secondKeyChars[2] ^ 0x1e);
        secondKeyChars[7] = (char) (secondKeyChars[12] ^ 0x1b);
        secondKeyChars[0] = (char) (secondKeyChars[9] ^ 0x1a);
        secondKeyChars[4] = (char) (secondKeyChars[9] ^ 0x11);
        secondKeyChars[6] = (char) (secondKeyChars[12] ^ 1);
        secondKeyChars[1] = (char) (secondKeyChars[0] ^ 0xd);
        secondKeyChars[13] = (char) (secondKeyChars[12] ^ 0xb);
        secondKeyChars[5] = (char) (secondKeyChars[14] ^ 0);
        secondKeyChars[11] = (char) (secondKeyChars[12] ^ 2);
        secondKeyChars[10] = (char) (secondKeyChars[12] ^ 0x10);
        final String secondKey = new String(secondKeyChars).intern();
        char[] secondValueChars = new char[13];
        secondValueChars[11] = (char) (0xffffb52d ^ 0xffffb56a);
        secondValueChars[1] = (char) (secondValueChars[11] ^ 0x17);
        secondValueChars[8] = (char) (secondValueChars[11] ^ 0x18);
        secondValueChars[7] = (char) (secondValueChars[8] ^ 0x11);
        secondValueChars[5] = (char) (secondValueChars[8] ^ 0x1e);
        secondValueChars[4] = (char) (secondValueChars[5] ^ 0xc);
        secondValueChars[9] = (char) (secondValueChars[8] ^ 0xf);
        secondValueChars[10] = (char) (secondValueChars[8] ^ 0x1e);
        secondValueChars[3] = (char) (secondValueChars[9] ^ 0xf);
        secondValueChars[2] = (char) (secondValueChars[10] ^ 0x11);
        secondValueChars[6] = (char) (secondValueChars[8] ^ 0x16);
        secondValueChars[0] = (char) (secondValueChars[4] ^ 0xc);
        secondValueChars[12] = (char) (secondValueChars[0] ^ 4);
        intent.putExtra(secondKey, new String(secondValueChars).intern());
        // The third value is built before its key. Each of its 3 characters depends on the one set
        // just before it.
        char[] thirdValueChars = new char[3];
        thirdValueChars[0] = (char) (0x463a ^ 0x465b);
        thirdValueChars[1] = (char) (thirdValueChars[0] ^ 0x11);
        thirdValueChars[2] = (char) (thirdValueChars[1] ^ 0x19);
        final String thirdValue = new String(thirdValueChars).intern();
        char[] thirdKeyChars = new char[6];
        thirdKeyChars[3] = (char) (0x724a ^ 0x7238);
        thirdKeyChars[0] = (char) (thirdKeyChars[3] ^ 1);
        thirdKeyChars[2] = (char) (thirdKeyChars[0] ^ 6);
        thirdKeyChars[5] = (char) (thirdKeyChars[3] ^ 0x17);
        thirdKeyChars[4] = (char) (thirdKeyChars[5] ^ 6);
        thirdKeyChars[1] = (char) (thirdKeyChars[2] ^ 0x1a);
        final String thirdKey = new String(thirdKeyChars).intern();
        intent.putExtra(thirdKey, thirdValue);

        // putExtra under the same third key replaces the value set above. setFlags replaces any
        // existing flags rather than adding to them.
        if (this.newTask) {
            char[] newTaskChars = new char[9];
            newTaskChars[5] = (char) (0xffffedee ^ 0xffffed9a);
            newTaskChars[8] = (char) (newTaskChars[5] ^ 0x11);
            newTaskChars[1] = (char) (newTaskChars[8] ^ 0x17);
            newTaskChars[4] = (char) (newTaskChars[8] ^ 6);
            newTaskChars[6] = (char) (newTaskChars[4] ^ 0xa);
            newTaskChars[0] = (char) (newTaskChars[8] ^ 0x15);
            newTaskChars[2] = (char) (newTaskChars[0] ^ 0x1f);
            newTaskChars[3] = (char) (newTaskChars[4] ^ 2);
            newTaskChars[7] = (char) (newTaskChars[6] ^ 0x1f);
            intent.putExtra(thirdKey, new String(newTaskChars).intern());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Runs on whichever thread calls run(). The Intent carries no flags unless the branch
        // above ran.
        context.startActivity(intent);
    }
}
