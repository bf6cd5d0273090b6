/*
 * Records a network-availability flag in a caller-supplied map, passes that map to Telemetry, then
 * opens the Helpshift HSMainActivity with several constant string extras and the caller's message.
 * The constructor captures every input, and run() reads each one once, in a fixed order: map
 * update and logging first, then intent building, then the launch. Nothing is cleared after a run.
 * A second run rewrites the same map entry, logs again and calls startActivity again.
 */
package app.helpshift.launch;

import android.content.Context;
import android.content.Intent;

import app.cache.CacheManager;

import com.helpshift.activities.HSMainActivity;
import com.sellerex.titan.GameApp;

import java.util.Map;

public final class HelpshiftMainLaunchTask implements Runnable
{
    /**
     * Owned by the caller and modified in place by run(), so the caller sees the added entry
     * afterwards.
     */
    public final Map params;
    /**
     * Only its networkAvailable field is read, and it is copied into the map as-is.
     */
    public final CacheManager session;
    /**
     * Serves both as the Intent's package context and as the object that calls startActivity, so
     * it must still be usable when run() executes.
     */
    public final Context context;
    /**
     * Forwarded unchanged as an intent extra; a null message is passed through without a check.
     */
    public final String message;
    /**
     * Decides whether run() overwrites one extra and sets the new-task flag; this constructor
     * fixes it to false.
     */
    public final boolean newTask;

    /**
     * Takes a GameApp but stores it as a plain Context. No argument is checked, so a null session
     * or context only fails when run() dereferences it.
     */
    public HelpshiftMainLaunchTask(Map params, CacheManager session, GameApp context, String message)
    {
        this.params = params;
        this.session = session;
        this.context = context;
        this.message = message;
        this.newTask = false;
    }

    @Override
    public final void run()
    {
        // Keys and values are assembled at runtime from XOR-encoded characters
        Map params2 = params;
        // A null Boolean is stored as null rather than converted to false.
        Boolean _foregroundService = session.networkAvailable;
        char[] chars = new char[13];
        chars[6] = (char) (0x312d ^ 0x3161);
        chars[1] = (char) (chars[6] ^ 0x22);
        chars[9] = (char) (chars[6] ^ 0x2b);
        chars[8] = (char) (chars[9] ^ 0);
        chars[4] = (char) (chars[6] ^ 0x20);
        chars[2] = (char) (chars[9] ^ 6);
        chars[7] = (char) (chars[6] ^ 0x23);
        chars[5] = (char) (chars[6] ^ 0x29);
        chars[3] = (char) (chars[8] ^ 5);
        chars[0] = (char) (chars[2] ^ 4);
        chars[10] = (char) (chars[8] ^ 0xe);
        chars[12] = (char) (chars[4] ^ 0xb);
        chars[11] = (char) (chars[8] ^ 9);
        String messageId = new String(chars);
        // The 13-character key is interned and put into the map, so an existing entry under an
        // equal key is replaced rather than duplicated.
        params2.put(messageId.intern(), _foregroundService);
        // Logging comes before any intent work, so the event is recorded even if the launch below
        // throws.
        Telemetry.logEvent(params2);
        Context context2 = this.context;
        // Explicit intent aimed at HSMainActivity; every extra below is attached to this one
        // object.
        Intent intent2 = new Intent(context2, HSMainActivity.class);
        char[] chars2 = new char[12];
        chars2[10] = (char) (0xfffffe63 ^ 0xfffffe27);
        chars2[5] = (char) (chars2[10] ^ 7);
        chars2[9] = (char) (chars2[5] ^ 0xc);
        chars2[2] = (char) (chars2[10] ^ 0x16);
        chars2[0] = (char) (chars2[10] ^ 0x17);
        chars2[7] = (char) (chars2[2] ^ 0xd);
        chars2[6] = (char) (chars2[5] ^ 6);
        chars2[11] = (char) (chars2[6] ^ 0);
        chars2[3] = (char) (chars2[5] ^ 0x15);
        chars2[8] = (char) (chars2[2] ^ 0x1f);
        chars2[4] = (char) (chars2[7] ^ 0x16);
        chars2[1] = (char) (chars2[7] ^ 0x1a);
        String extraKey = new String(chars2).intern();
        char[] chars3 = new char[24];
        chars3[16] = (char) (0x68cf ^ 0x6886);
        chars3[10] = (char) (chars3[16] ^ 0x1b);
        chars3[13] = (char) (chars3[16] ^ 0xc);
        chars3[4] = (char) (chars3[13] ^ 0x1a);
        chars3[20] = (char) (chars3[4] ^ 0x19);
        chars3[19] = (char) (chars3[20] ^ 0x19);
        chars3[14] = (char) (chars3[13] ^ 0x17);
        chars3[21] = (char) (chars3[20] ^ 0xa);
        chars3[9] = (char) (chars3[20] ^ 3);
        chars3[11] = (char) (chars3[4] ^ 0);
        chars3[12] = (char) (chars3[16] ^ 0x1a);
        chars3[18] = (char) (chars3[9] ^ 0);
        chars3[17] = (char) (chars3[11] ^ 0x1c);
        chars3[3] = (char) (chars3[10] ^ 2);
        chars3[8] = (char) (chars3[19] ^ 0xb);
        chars3[22] = (char) (chars3[9] ^ 4);
        chars3[23] = (char) (chars3[20] ^ 1);
        chars3[7] = (char) (chars3[18] ^ 0xb);
        chars3[1] = (char) (chars3[22] ^ 4);
        chars3[5] = (char) (chars3[10] ^ 0x11);
        chars3[0] = (char) (chars3[16] ^ 1);
        chars3[6] = (char) (chars3[17] ^ 6);
        chars3[2] = (char) (chars3[16] ^ 5);
        chars3[15] = (char) (chars3[7] ^ 0x18);
        String _value = new String(chars3);
        // The first extra pairs a 12-character key with a 24-character constant value.
        intent2.putExtra(extraKey, _value.intern());
        char[] chars4 = new char[15];
        chars4[10] = (char) (0xffff9d47 ^ 0xffff9d18);
        chars4[0] = (char) (chars4[10] ^ 0x17);
        chars4[9] = (char) (chars4[0] ^ 0x1a);
        chars4[8] = (char) (chars4[9] ^ 0x17);
        chars4[7] = (char) (chars4[0] ^ 0x1c);
        chars4[11] = (char) (chars4[0] ^ 5);
        chars4[1] = (char) (chars4[0] ^ 0xd);
        chars4[6] = (char) (chars4[8] ^ 0xb);
        chars4[12] = (char) (chars4[8] ^ 0xa);
        chars4[13] = (char) (chars4[8] ^ 1);
        chars4[14] = (char) (chars4[12] ^ 0xa);
        chars4[3] = (char) (chars4[14] ^ 0x15);
        chars4[2] = (char) (chars4[3] ^ 0x1c);
        chars4[4] = (char) (chars4[13] ^ 7);
        chars4[5] = (char) (chars4[8] ^ 0);
        String str2 = new String(chars4).intern();
        char[] chars5 = new char[11];
        chars5[0] = (char) (0x3534 ^ 0x3572);
        chars5[9] = (char) (chars5[0] ^ 9);
        chars5[10] = (char) (chars5[0] ^ 8);
        chars5[1] = (char) (chars5[10] ^ 0xf);
        chars5[8] = (char) (chars5[0] ^ 0xf);
        chars5[4] = (char) (chars5[0] ^ 0x15);
        chars5[7] = (char) (chars5[10] ^ 0x1a);
        chars5[6] = (char) (chars5[7] ^ 0x17);
        chars5[3] = (char) (chars5[0] ^ 0x19);
        chars5[5] = (char) (chars5[8] ^ 0xc);
        chars5[2] = (char) (chars5[0] ^ 0x17);
        // The second constant pair uses a 15-character key and an 11-character value.
        intent2.putExtra(str2, new String(chars5).intern());
        char[] chars6 = new char[14];
        chars6[10] = (char) (0x200e ^ 0x2040);
        chars6[0] = (char) (chars6[10] ^ 8);
        chars6[11] = (char) (chars6[0] ^ 0x19);
        chars6[3] = (char) (chars6[0] ^ 0x19);
        chars6[9] = (char) (chars6[11] ^ 0x10);
        chars6[1] = (char) (chars6[9] ^ 0xe);
        chars6[4] = (char) (chars6[0] ^ 0x15);
        chars6[12] = (char) (chars6[10] ^ 7);
        chars6[6] = (char) (chars6[11] ^ 0x1c);
        chars6[5] = (char) (chars6[11] ^ 0x1a);
        chars6[2] = (char) (chars6[11] ^ 0xe);
        chars6[13] = (char) (chars6[1] ^ 5);
        chars6[8] = (char) (chars6[5] ^ 0xc);
        chars6[7] = (char) (chars6[3] ^ 0xb);
        // The caller's message goes under a 14-character key; it is the only extra whose value
        // comes from outside this class.
        intent2.putExtra(new String(chars6).intern(), this.message);
        char[] chars7 = new char[3];
        chars7[2] = (char) (0x112c ^ 0x1145);
        chars7[1] = (char) (chars7[2] ^ 0x19);
        chars7[0] = (char) (chars7[1] ^ 0x11);
        String str = new String(chars7).intern();
        char[] chars8 = new char[6];
        chars8[5] = (char) (0xffffddc1 ^ 0xffffdda4);
        chars8[4] = (char) (chars8[5] ^ 6);
        chars8[0] = (char) (chars8[4] ^ 0x10);
        chars8[2] = (char) (chars8[5] ^ 0x10);
        chars8[1] = (char) (chars8[4] ^ 0xc);
        chars8[3] = (char) (chars8[5] ^ 0x17);
        String keyString = new String(chars8).intern();
        // keyString stays in a variable because the newTask branch reuses it to replace this
        // 3-character value.
        intent2.putExtra(keyString, str);
        if (this.newTask)
        {
            char[] chars9 = new char[9];
            chars9[0] = (char) (0x6ed3 ^ 0x6ea3);
            chars9[2] = (char) (chars9[0] ^ 0x1f);
            chars9[3] = (char) (chars9[2] ^ 0xe);
            chars9[5] = (char) (chars9[0] ^ 4);
            chars9[6] = (char) (chars9[2] ^ 6);
            chars9[8] = (char) (chars9[0] ^ 0x15);
            chars9[1] = (char) (chars9[2] ^ 0x1d);
            chars9[4] = (char) (chars9[5] ^ 0x17);
            chars9[7] = (char) (chars9[1] ^ 4);
            String _htmlValue = new String(chars9);
            // Same key as above, so putExtra replaces the 3-character value with this 9-character
            // one instead of adding a second entry.
            intent2.putExtra(keyString, _htmlValue.intern());
            // 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags
            // already on the intent rather than adding to them.
            intent2.setFlags(268435456);
        }
        // The launch comes last, so every extra, and the flag when chosen, is in place before the
        // activity starts.
        this.context.startActivity(intent2);
    }
}
