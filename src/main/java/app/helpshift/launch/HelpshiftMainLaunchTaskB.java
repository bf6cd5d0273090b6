/*
 * Logs a network-availability flag through Telemetry and then opens HSMainActivity, carrying
 * constant string extras plus the caller's message. Every input is fixed at construction, and
 * run() uses each one once. run() reads the session value before it touches the map, then builds
 * and logs the map, then builds the intent and launches it. The shape matches
 * HelpshiftMainLaunchTask, but the key and value strings differ in length: here the message key
 * has 21 characters and the second constant value has 10. Repeated runs rewrite the same map entry
 * and start the activity again.
 */
package app.helpshift.launch;

import android.content.Context;
import android.content.Intent;

import app.cache.CacheManager;

import com.helpshift.activities.HSMainActivity;
import com.sellerex.titan.GameApp;

import java.util.Map;

public final class HelpshiftMainLaunchTaskB implements Runnable
{
    /**
     * This map belongs to the caller and run() writes into it directly, so the added entry remains
     * visible after the call.
     */
    public final Map params;
    /**
     * Only networkAvailable is read from it, once per run.
     */
    public final CacheManager session;
    /**
     * Both builds the Intent and starts the activity, so it has to outlive the point where the
     * task is executed.
     */
    public final Context context;
    /**
     * Passed through as an extra without a null check.
     */
    public final String message;
    /**
     * When true, run() swaps one extra's value and sets the new-task flag; the constructor always
     * leaves it false.
     */
    public final boolean newTask;

    /**
     * No argument is validated, so a null session, map or context surfaces only as an exception
     * inside run().
     */
    public HelpshiftMainLaunchTaskB(Map params, CacheManager session, GameApp context, String message)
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
        Boolean foregroundService = this.session.networkAvailable;
        Map params2 = this.params;
        char[] chars = new char[13];
        chars[4] = (char) (0xffffa835 ^ 0xffffa859);
        chars[10] = (char) (chars[4] ^ 5);
        chars[2] = (char) (chars[4] ^ 0xd);
        chars[1] = (char) (chars[4] ^ 2);
        chars[9] = (char) (chars[4] ^ 0xb);
        chars[5] = (char) (chars[10] ^ 0xc);
        chars[0] = (char) (chars[10] ^ 0xc);
        chars[11] = (char) (chars[10] ^ 7);
        chars[7] = (char) (chars[10] ^ 6);
        chars[3] = (char) (chars[11] ^ 0xc);
        chars[8] = (char) (chars[0] ^ 2);
        chars[6] = (char) (chars[4] ^ 0x20);
        chars[12] = (char) (chars[9] ^ 0);
        // Putting under the interned 13-character key replaces any earlier entry with an equal
        // key.
        params2.put(new String(chars).intern(), foregroundService);
        // The map is logged before the intent exists, so telemetry records the attempt even if
        // startActivity later fails.
        Telemetry.logEvent(params2);
        // Explicit intent targeting HSMainActivity by class.
        Intent intent = new Intent(this.context, HSMainActivity.class);
        char[] chars2 = new char[12];
        chars2[2] = (char) (0x5517 ^ 0x5545);
        chars2[8] = (char) (chars2[2] ^ 0x1f);
        chars2[7] = (char) (chars2[2] ^ 0xd);
        chars2[0] = (char) (chars2[7] ^ 0xc);
        chars2[4] = (char) (chars2[2] ^ 0x1b);
        chars2[1] = (char) (chars2[2] ^ 0x17);
        chars2[11] = (char) (chars2[8] ^ 8);
        chars2[10] = (char) (chars2[1] ^ 1);
        chars2[3] = (char) (chars2[10] ^ 0x12);
        chars2[6] = (char) (chars2[8] ^ 8);
        chars2[5] = (char) (chars2[10] ^ 7);
        chars2[9] = (char) (chars2[5] ^ 0xc);
        String extraKey = new String(chars2).intern();
        char[] chars3 = new char[24];
        chars3[2] = (char) (0x2f5a ^ 0x2f16);
        chars3[10] = (char) (chars3[2] ^ 0x1e);
        chars3[8] = (char) (chars3[2] ^ 0x18);
        chars3[21] = (char) (chars3[8] ^ 0x18);
        chars3[9] = (char) (chars3[10] ^ 0x17);
        chars3[6] = (char) (chars3[21] ^ 9);
        chars3[18] = (char) (chars3[8] ^ 0x11);
        chars3[22] = (char) (chars3[10] ^ 0x13);
        chars3[4] = (char) (chars3[8] ^ 0xb);
        chars3[5] = (char) (chars3[8] ^ 0x17);
        chars3[11] = (char) (chars3[6] ^ 0x1a);
        chars3[7] = (char) (chars3[2] ^ 2);
        chars3[3] = (char) (chars3[2] ^ 0x1c);
        chars3[17] = (char) (chars3[4] ^ 0x1c);
        chars3[15] = (char) (chars3[21] ^ 0x1a);
        chars3[1] = (char) (chars3[11] ^ 0x1a);
        chars3[23] = (char) (chars3[4] ^ 0x18);
        chars3[0] = (char) (chars3[5] ^ 0xb);
        chars3[19] = (char) (chars3[0] ^ 0x17);
        chars3[16] = (char) (chars3[23] ^ 0xe);
        chars3[12] = (char) (chars3[17] ^ 0x10);
        chars3[14] = (char) (chars3[22] ^ 0x13);
        chars3[13] = (char) (chars3[0] ^ 0xd);
        chars3[20] = (char) (chars3[7] ^ 8);
        // First constant pair: a 12-character key carrying a 24-character value.
        intent.putExtra(extraKey, new String(chars3).intern());
        char[] chars4 = new char[15];
        chars4[10] = (char) (0xffffa9d5 ^ 0xffffa98a);
        chars4[12] = (char) (chars4[10] ^ 0x10);
        chars4[3] = (char) (chars4[10] ^ 0xf);
        chars4[5] = (char) (chars4[3] ^ 0x15);
        chars4[2] = (char) (chars4[5] ^ 9);
        chars4[8] = (char) (chars4[12] ^ 0xa);
        chars4[6] = (char) (chars4[5] ^ 0xb);
        chars4[7] = (char) (chars4[2] ^ 0x18);
        chars4[4] = (char) (chars4[3] ^ 0x13);
        chars4[11] = (char) (chars4[7] ^ 0x19);
        chars4[1] = (char) (chars4[10] ^ 0x1a);
        chars4[13] = (char) (chars4[12] ^ 0xb);
        chars4[0] = (char) (chars4[2] ^ 4);
        chars4[14] = (char) (chars4[3] ^ 0x15);
        chars4[9] = (char) (chars4[6] ^ 0x1c);
        String categoryKey = new String(chars4).intern();
        char[] chars5 = new char[10];
        chars5[5] = (char) (0xffffcb01 ^ 0xffffcb44);
        chars5[7] = (char) (chars5[5] ^ 3);
        chars5[8] = (char) (chars5[5] ^ 4);
        chars5[9] = (char) (chars5[7] ^ 0x17);
        chars5[4] = (char) (chars5[5] ^ 9);
        chars5[0] = (char) (chars5[7] ^ 0x15);
        chars5[2] = (char) (chars5[7] ^ 8);
        chars5[6] = (char) (chars5[8] ^ 0x1e);
        chars5[1] = (char) (chars5[2] ^ 7);
        chars5[3] = (char) (chars5[0] ^ 0x14);
        // Second constant pair: a 15-character key with a 10-character value.
        intent.putExtra(categoryKey, new String(chars5).intern());
        char[] chars6 = new char[21];
        chars6[17] = (char) (0xffffde73 ^ 0xffffde3b);
        chars6[11] = (char) (chars6[17] ^ 0x18);
        chars6[18] = (char) (chars6[11] ^ 0xf);
        chars6[4] = (char) (chars6[17] ^ 4);
        chars6[1] = (char) (chars6[17] ^ 1);
        chars6[0] = (char) (chars6[4] ^ 0x1f);
        chars6[2] = (char) (chars6[11] ^ 0x1e);
        chars6[13] = (char) (chars6[4] ^ 0xe);
        chars6[15] = (char) (chars6[1] ^ 0);
        chars6[8] = (char) (chars6[13] ^ 3);
        chars6[3] = (char) (chars6[18] ^ 0x18);
        chars6[16] = (char) (chars6[1] ^ 0x1a);
        chars6[14] = (char) (chars6[1] ^ 5);
        chars6[20] = (char) (chars6[14] ^ 8);
        chars6[6] = (char) (chars6[16] ^ 0xc);
        chars6[9] = (char) (chars6[13] ^ 0x13);
        chars6[10] = (char) (chars6[18] ^ 0);
        chars6[5] = (char) (chars6[16] ^ 0x16);
        chars6[12] = (char) (chars6[14] ^ 0x19);
        chars6[7] = (char) (chars6[11] ^ 0x16);
        chars6[19] = (char) (chars6[14] ^ 5);
        // The caller's message is stored under a 21-character key and is the only non-constant
        // extra.
        intent.putExtra(new String(chars6).intern(), this.message);
        char[] chars7 = new char[3];
        chars7[0] = (char) (0x57ba ^ 0x57db);
        chars7[1] = (char) (chars7[0] ^ 0x11);
        chars7[2] = (char) (chars7[1] ^ 0x19);
        String str = new String(chars7).intern();
        char[] chars8 = new char[6];
        chars8[4] = (char) (0x77c7 ^ 0x77a4);
        chars8[3] = (char) (chars8[4] ^ 0x11);
        chars8[1] = (char) (chars8[3] ^ 0x1d);
        chars8[2] = (char) (chars8[4] ^ 0x16);
        chars8[0] = (char) (chars8[3] ^ 1);
        chars8[5] = (char) (chars8[2] ^ 0x10);
        String keyString = new String(chars8).intern();
        // keyString is kept because the newTask branch writes to it again, replacing this
        // 3-character value.
        intent.putExtra(keyString, str);
        if (this.newTask)
        {
            char[] chars9 = new char[9];
            chars9[0] = (char) (0xffffc525 ^ 0xffffc555);
            chars9[3] = (char) (chars9[0] ^ 0x11);
            chars9[5] = (char) (chars9[3] ^ 0x15);
            chars9[8] = (char) (chars9[3] ^ 4);
            chars9[6] = (char) (chars9[0] ^ 0x19);
            chars9[7] = (char) (chars9[5] ^ 2);
            chars9[1] = (char) (chars9[0] ^ 2);
            chars9[4] = (char) (chars9[3] ^ 2);
            chars9[2] = (char) (chars9[1] ^ 0x1d);
            // The same key is reused, so this 9-character value overwrites the earlier one rather
            // than sitting beside it.
            intent.putExtra(keyString, new String(chars9).intern());
            // 268435456 equals 0x10000000, which is Intent.FLAG_ACTIVITY_NEW_TASK. setFlags
            // overwrites the intent's whole flag set.
            intent.setFlags(268435456);
        }
        // Runs only after all extras, and the flag if it was chosen, have been attached.
        this.context.startActivity(intent);
    }
}
