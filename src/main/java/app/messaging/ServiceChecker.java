/*
 * ServiceChecker works out a type code once per instance and caches it under the instance lock.
 * resolveType first asks, through the ContextHolder's context, whether a permission is granted to
 * a package. If it is denied, it logs at debug level and returns 0 without caching, so the check
 * runs again on the next call. Otherwise it looks for broadcast receivers for an action within a
 * package. It then stores and returns 2 whether or not a receiver is found; when none is found it
 * also logs a warning. The private builders produce the permission, package and action strings
 * that resolveType needs.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.context.ContextHolder;
import app.context.ContextHolderProvider;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.List;

import javax.annotation.concurrent.GuardedBy;

public final class ServiceChecker {
    /**
     * Marked as guarded by the instance lock, so any access should hold the ServiceChecker
     * monitor, as the synchronized resolveType does.
     */
    @GuardedBy(value = "this")
    public int storedValue;
    /**
     * Zero means no type has been cached yet; resolveType only ever stores 2 here, so a nonzero
     * value ends further lookups.
     */
    @GuardedBy(value = "this")
    public int cachedType = 0;
    public final Context context;

    /**
     * The context is kept for its PackageManager and is also handed to ContextHolderProvider on
     * each uncached call.
     */
    public ServiceChecker(Context context) {
        this.context = context;
    }

    // Returns the cached type once known; 0 (not cached) when the permission check fails.
    public final synchronized int resolveType() {
        // Reading the cache inside the synchronized method lets concurrent callers see the stored
        // value and skip repeated PackageManager queries.
        int cached = this.cachedType;
        if (cached != 0) {
            return cached;
        }
        // This PackageManager from the stored context is used only later for the receiver query;
        // the permission check goes through the holder's own context instead.
        PackageManager packageManager = context.getPackageManager();
        ContextHolder holder = ContextHolderProvider.from(context);
        // The argument is a constant expression folded at compile time; buildPermissionName XORs
        // it into its seed character, so changing this expression changes every character of the
        // permission name.
        char[] permissionChars = buildPermissionName((0x69a2f988 ^ 0x68a87df1) + 75);
        String permission = new String(permissionChars).intern();
        // The same pattern applies here: the constant key seeds buildPermissionPackage, and the
        // resulting package is the one whose permission grant is checked.
        char[] packageChars = buildPermissionPackage(649583071 - -713719037 - 27);
        String packageName = new String(packageChars).intern();
        // PackageManager.checkPermission returns PERMISSION_DENIED, which is -1, when the package
        // lacks the permission; any other result, normally PERMISSION_GRANTED (0), continues to
        // the receiver lookup.
        if (holder.context.getPackageManager().checkPermission(permission, packageName) == -1) {
            // The log tag is assembled one character at a time: a single literal XOR pair seeds
            // index 6, and every other index is XORed from an already filled one, so the
            // assignments must keep this order.
            char[] tag = new char[8];
            tag[6] = (char) (0xffffdf06 ^ 0xffffdf72);
            tag[5] = (char) (tag[6] ^ 0x15);
            tag[4] = (char) (tag[6] ^ 0x10);
            tag[1] = (char) (tag[5] ^ 4);
            tag[2] = (char) (tag[5] ^ 0x15);
            tag[3] = (char) (tag[6] ^ 0x15);
            tag[0] = (char) (tag[5] ^ 0x2c);
            tag[7] = (char) (tag[2] ^ 0x15);
            String logTag = new String(tag).intern();
            // The 59-character debug message uses the same scheme: index 28 is seeded from a
            // literal pair, and every later index is derived from one assigned above it.
            // Reordering these lines would read unset zero characters.
            char[] message = new char[59];
            message[28] = (char) (0xffffd78b ^ 0xffffd7ab);
            message[34] = (char) (message[28] ^ 0x54);
            message[21] = (char) (message[28] ^ 0x4d);
            message[42] = (char) (message[28] ^ 0x52);
            message[33] = (char) (message[34] ^ 0x1d);
            message[53] = (char) (message[21] ^ 0x1e);
            message[23] = (char) (message[53] ^ 0);
            message[7] = (char) (message[53] ^ 0x23);
            message[44] = (char) (message[7] ^ 0x35);
            message[30] = (char) (message[23] ^ 1);
            message[20] = (char) (message[53] ^ 0x53);
            message[26] = (char) (message[44] ^ 0xb);
            message[19] = (char) (message[33] ^ 0x1a);
            message[39] = (char) (message[26] ^ 0x4e);
            message[46] = (char) (message[39] ^ 0x54);
            message[12] = (char) (message[30] ^ 1);
            message[0] = (char) (message[53] ^ 0x34);
            message[13] = (char) (message[7] ^ 0x35);
            message[31] = (char) (message[39] ^ 0);
            message[41] = (char) (message[26] ^ 1);
            message[11] = (char) (message[12] ^ 0x53);
            message[56] = (char) (message[34] ^ 0x1b);
            message[14] = (char) (message[26] ^ 0x1c);
            message[38] = (char) (message[39] ^ 0x54);
            message[45] = (char) (message[26] ^ 0xd);
            message[18] = (char) (message[21] ^ 8);
            message[25] = (char) (message[53] ^ 0x1a);
            message[22] = (char) (message[28] ^ 0x49);
            message[17] = (char) (message[46] ^ 0x17);
            message[24] = (char) (message[46] ^ 7);
            message[37] = (char) (message[25] ^ 0x1c);
            message[10] = (char) (message[34] ^ 0xd);
            message[40] = (char) (message[46] ^ 0x17);
            message[1] = (char) (message[37] ^ 0x1a);
            message[2] = (char) (message[37] ^ 0x1a);
            message[8] = (char) (message[42] ^ 0x1e);
            message[35] = (char) (message[42] ^ 0x1a);
            message[54] = (char) (message[40] ^ 0x10);
            message[50] = (char) (message[45] ^ 0x11);
            message[43] = (char) (message[8] ^ 0x1e);
            message[6] = (char) (message[42] ^ 0x52);
            message[52] = (char) (message[45] ^ 0xa);
            message[16] = (char) (message[40] ^ 0xa);
            message[48] = (char) (message[46] ^ 4);
            message[49] = (char) (message[50] ^ 0x17);
            message[27] = (char) (message[56] ^ 8);
            message[29] = (char) (message[27] ^ 8);
            message[51] = (char) (message[7] ^ 0x3d);
            message[15] = (char) (message[53] ^ 5);
            message[36] = (char) (message[45] ^ 0xc);
            message[4] = (char) (message[18] ^ 9);
            message[47] = (char) (message[4] ^ 0x4c);
            message[58] = (char) (message[15] ^ 0x58);
            message[55] = (char) (message[41] ^ 6);
            message[32] = (char) (message[12] ^ 4);
            message[3] = (char) (message[6] ^ 0x47);
            message[9] = (char) (message[16] ^ 8);
            message[5] = (char) (message[35] ^ 0xd);
            message[57] = (char) (message[5] ^ 0xb);
            // SentryLogcatAdapter.d writes at debug level under the tag.
            SentryLogcatAdapter.d(logTag, new String(message).intern());
            // Returning 0 without touching cachedType keeps the result uncached, so a later call
            // can succeed once the permission is granted.
            return 0;
        }
        // The action string comes from buildAction with its own constant key; the Intent built
        // from it is only used for the query below and is never sent.
        char[] actionChars = buildAction((0x69b2a396 ^ 0x1f6cd85a) + 24);
        String action = new String(actionChars).intern();
        Intent intent = new Intent(action);
        char[] receiverPackageChars = buildReceiverPackage(821148 + 237456324 - 11);
        // Setting the package restricts the receiver query to that one package's components.
        intent.setPackage(new String(receiverPackageChars).intern());
        // Flags 0 request no extra match filtering; the call returns the receivers in that package
        // that match the action.
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        // A null result or an empty list both fall through to the warning path below.
        if (receivers != null && receivers.size() > 0) {
            // Caching before returning means later calls hit the early return at the top of the
            // method.
            this.cachedType = 2;
            return 2;
        }
        // The warning tag is rebuilt with its own assignment sequence, again seeded at index 6
        // from one literal XOR pair and filled by chained XORs.
        char[] fallbackTag = new char[8];
        fallbackTag[6] = (char) (0xffff991f ^ 0xffff996b);
        fallbackTag[5] = (char) (fallbackTag[6] ^ 0x15);
        fallbackTag[1] = (char) (fallbackTag[5] ^ 4);
        fallbackTag[2] = (char) (fallbackTag[5] ^ 0x15);
        fallbackTag[0] = (char) (fallbackTag[6] ^ 0x39);
        fallbackTag[7] = (char) (fallbackTag[1] ^ 4);
        fallbackTag[3] = (char) (fallbackTag[0] ^ 0x2c);
        fallbackTag[4] = (char) (fallbackTag[2] ^ 0x10);
        String fallbackLogTag = new String(fallbackTag).intern();
        // The 58-character warning text is seeded at index 30, and each remaining index is derived
        // from an earlier assigned character.
        char[] fallbackMessage = new char[58];
        fallbackMessage[30] = (char) (0xffffa7e6 ^ 0xffffa792);
        fallbackMessage[29] = (char) (fallbackMessage[30] ^ 0x1a);
        fallbackMessage[20] = (char) (fallbackMessage[30] ^ 0x30);
        fallbackMessage[28] = (char) (fallbackMessage[29] ^ 0xb);
        fallbackMessage[55] = (char) (fallbackMessage[30] ^ 0x15);
        fallbackMessage[41] = (char) (fallbackMessage[55] ^ 0);
        fallbackMessage[54] = (char) (fallbackMessage[20] ^ 0x26);
        fallbackMessage[37] = (char) (fallbackMessage[41] ^ 0x11);
        fallbackMessage[15] = (char) (fallbackMessage[55] ^ 0x17);
        fallbackMessage[32] = (char) (fallbackMessage[55] ^ 0x15);
        fallbackMessage[7] = (char) (fallbackMessage[55] ^ 0x15);
        fallbackMessage[26] = (char) (fallbackMessage[15] ^ 0x13);
        fallbackMessage[47] = (char) (fallbackMessage[29] ^ 0xf);
        fallbackMessage[49] = (char) (fallbackMessage[7] ^ 0x18);
        fallbackMessage[31] = (char) (fallbackMessage[29] ^ 0xf);
        fallbackMessage[14] = (char) (fallbackMessage[15] ^ 0x1a);
        fallbackMessage[52] = (char) (fallbackMessage[30] ^ 0x13);
        fallbackMessage[4] = (char) (fallbackMessage[14] ^ 9);
        fallbackMessage[27] = (char) (fallbackMessage[29] ^ 3);
        fallbackMessage[23] = (char) (fallbackMessage[15] ^ 0x1b);
        fallbackMessage[1] = (char) (fallbackMessage[41] ^ 0);
        fallbackMessage[2] = (char) (fallbackMessage[20] ^ 0x2d);
        fallbackMessage[24] = (char) (fallbackMessage[49] ^ 0x1c);
        fallbackMessage[36] = (char) (fallbackMessage[37] ^ 0x50);
        fallbackMessage[42] = (char) (fallbackMessage[47] ^ 6);
        fallbackMessage[53] = (char) (fallbackMessage[37] ^ 0x50);
        fallbackMessage[34] = (char) (fallbackMessage[15] ^ 0x19);
        fallbackMessage[5] = (char) (fallbackMessage[23] ^ 9);
        fallbackMessage[22] = (char) (fallbackMessage[14] ^ 5);
        fallbackMessage[56] = (char) (fallbackMessage[2] ^ 0xa);
        fallbackMessage[21] = (char) (fallbackMessage[53] ^ 0);
        fallbackMessage[35] = (char) (fallbackMessage[42] ^ 9);
        fallbackMessage[8] = (char) (fallbackMessage[32] ^ 0x1b);
        fallbackMessage[51] = (char) (fallbackMessage[22] ^ 7);
        fallbackMessage[44] = (char) (fallbackMessage[52] ^ 0x4b);
        fallbackMessage[18] = (char) (fallbackMessage[8] ^ 0x26);
        fallbackMessage[10] = (char) (fallbackMessage[5] ^ 0x16);
        fallbackMessage[0] = (char) (fallbackMessage[21] ^ 0x66);
        fallbackMessage[50] = (char) (fallbackMessage[31] ^ 8);
        fallbackMessage[12] = (char) (fallbackMessage[0] ^ 0x35);
        fallbackMessage[57] = (char) (fallbackMessage[20] ^ 0x2f);
        fallbackMessage[33] = (char) (fallbackMessage[41] ^ 8);
        fallbackMessage[38] = (char) (fallbackMessage[1] ^ 0);
        fallbackMessage[45] = (char) (fallbackMessage[41] ^ 0x41);
        fallbackMessage[9] = (char) (fallbackMessage[49] ^ 0x4c);
        fallbackMessage[25] = (char) (fallbackMessage[10] ^ 0x1e);
        fallbackMessage[48] = (char) (fallbackMessage[24] ^ 0x1c);
        fallbackMessage[39] = (char) (fallbackMessage[4] ^ 6);
        fallbackMessage[13] = (char) (fallbackMessage[44] ^ 0x43);
        fallbackMessage[17] = (char) (fallbackMessage[35] ^ 0x4e);
        fallbackMessage[16] = (char) (fallbackMessage[56] ^ 6);
        fallbackMessage[43] = (char) (fallbackMessage[31] ^ 4);
        fallbackMessage[46] = (char) (fallbackMessage[7] ^ 0x12);
        fallbackMessage[19] = (char) (fallbackMessage[47] ^ 0x28);
        fallbackMessage[6] = (char) (fallbackMessage[7] ^ 0x54);
        fallbackMessage[3] = (char) (fallbackMessage[35] ^ 2);
        fallbackMessage[11] = (char) (fallbackMessage[31] ^ 4);
        fallbackMessage[40] = (char) (fallbackMessage[56] ^ 8);
        // The warning is logged through Sentry's logcat adapter at warn level before the type is
        // stored.
        SentryLogcatAdapter.w(fallbackLogTag, new String(fallbackMessage).intern());
        // This path stores the same code 2 as the found-receiver path, so from the caller's side
        // the two outcomes differ only in the logged warning.
        this.cachedType = 2;
        return 2;
    }

    /**
     * Each builder returns a new char array. Only the first assignment uses the key, as constant
     * XOR key, and the (char) cast keeps the low 16 bits of the int. For example, (char)
     * 0xffff1234 is 0x1234. Every later slot XORs an earlier slot with a small constant, so all
     * characters shift with the key. This one yields 22 characters.
     */
    private char[] buildReceiverPackage(int key) {
        char[] cs = new char[22];
        // Index 15 is the seed; the other 21 indices are filled only from slots assigned before
        // them.
        cs[15] = (char) (0xffffd33a ^ key);
        cs[4] = (char) (cs[15] ^ 8);
        cs[6] = (char) (cs[4] ^ 8);
        cs[16] = (char) (cs[15] ^ 6);
        cs[10] = (char) (cs[4] ^ 0x49);
        cs[20] = (char) (cs[15] ^ 2);
        cs[7] = (char) (cs[15] ^ 8);
        cs[11] = (char) (cs[4] ^ 6);
        cs[5] = (char) (cs[4] ^ 8);
        cs[3] = (char) (cs[7] ^ 0x49);
        cs[13] = (char) (cs[11] ^ 5);
        cs[8] = (char) (cs[7] ^ 0xb);
        cs[19] = (char) (cs[16] ^ 0xe);
        cs[18] = (char) (cs[16] ^ 0x47);
        cs[21] = (char) (cs[15] ^ 0x1c);
        cs[12] = (char) (cs[15] ^ 1);
        cs[1] = (char) (cs[12] ^ 1);
        cs[17] = (char) (cs[20] ^ 9);
        cs[0] = (char) (cs[19] ^ 4);
        cs[2] = (char) (cs[10] ^ 0x43);
        cs[14] = (char) (cs[12] ^ 0x1c);
        cs[9] = (char) (cs[20] ^ 8);
        return cs;
    }

    /**
     * This builder also produces 22 characters, seeded at index 14 from the key, with the rest
     * following from earlier slots in the order written.
     */
    private char[] buildPermissionPackage(int key) {
        char[] cs = new char[22];
        cs[14] = (char) (0x56b3 ^ key);
        cs[4] = (char) (cs[14] ^ 0x15);
        cs[5] = (char) (cs[14] ^ 0x1d);
        cs[17] = (char) (cs[14] ^ 0x16);
        cs[2] = (char) (cs[14] ^ 0x1f);
        cs[7] = (char) (cs[5] ^ 8);
        cs[1] = (char) (cs[17] ^ 0xb);
        cs[18] = (char) (cs[4] ^ 0x49);
        cs[6] = (char) (cs[14] ^ 0x1d);
        cs[16] = (char) (cs[1] ^ 6);
        cs[12] = (char) (cs[7] ^ 9);
        cs[8] = (char) (cs[14] ^ 0x1e);
        cs[20] = (char) (cs[14] ^ 0x1f);
        cs[3] = (char) (cs[14] ^ 0x5c);
        // XOR with 0 copies index 6 unchanged, so indices 6 and 15 always hold the same character.
        cs[15] = (char) (cs[6] ^ 0);
        cs[10] = (char) (cs[7] ^ 0x49);
        cs[9] = (char) (cs[6] ^ 0xa);
        cs[11] = (char) (cs[12] ^ 0xf);
        cs[13] = (char) (cs[1] ^ 0xb);
        cs[21] = (char) (cs[16] ^ 0x1a);
        cs[0] = (char) (cs[13] ^ 7);
        cs[19] = (char) (cs[6] ^ 8);
        return cs;
    }

    /**
     * This builder produces 39 characters, seeded at index 19. Every index from 0 to 38 is
     * assigned once, and each depends on an index set earlier in the sequence.
     */
    private char[] buildPermissionName(int key) {
        char[] cs = new char[39];
        cs[19] = (char) (0xffff84a7 ^ key);
        cs[33] = (char) (cs[19] ^ 0xd);
        cs[14] = (char) (cs[33] ^ 0x1c);
        cs[2] = (char) (cs[19] ^ 0xe);
        cs[36] = (char) (cs[14] ^ 0x37);
        cs[23] = (char) (cs[36] ^ 0x6b);
        cs[35] = (char) (cs[14] ^ 0x21);
        cs[4] = (char) (cs[33] ^ 9);
        cs[32] = (char) (cs[36] ^ 0x2a);
        cs[34] = (char) (cs[33] ^ 0x40);
        cs[29] = (char) (cs[35] ^ 0x20);
        cs[7] = (char) (cs[34] ^ 0x49);
        cs[24] = (char) (cs[14] ^ 2);
        cs[17] = (char) (cs[33] ^ 0xa);
        cs[16] = (char) (cs[7] ^ 0xe);
        cs[11] = (char) (cs[34] ^ 0x4f);
        cs[31] = (char) (cs[29] ^ 0x1a);
        cs[21] = (char) (cs[16] ^ 0xd);
        cs[27] = (char) (cs[29] ^ 0x1e);
        cs[1] = (char) (cs[19] ^ 0xc);
        cs[26] = (char) (cs[36] ^ 0x37);
        cs[6] = (char) (cs[29] ^ 0x1c);
        cs[25] = (char) (cs[35] ^ 0x36);
        cs[28] = (char) (cs[34] ^ 0x47);
        cs[13] = (char) (cs[19] ^ 7);
        cs[22] = (char) (cs[17] ^ 9);
        cs[38] = (char) (cs[11] ^ 0x25);
        cs[20] = (char) (cs[26] ^ 0x40);
        cs[3] = (char) (cs[16] ^ 0x47);
        cs[5] = (char) (cs[29] ^ 0x1c);
        cs[8] = (char) (cs[16] ^ 5);
        cs[10] = (char) (cs[33] ^ 0x40);
        cs[18] = (char) (cs[26] ^ 0x5c);
        cs[37] = (char) (cs[11] ^ 0x2f);
        cs[12] = (char) (cs[37] ^ 0x20);
        cs[15] = (char) (cs[1] ^ 0);
        cs[9] = (char) (cs[28] ^ 0xc);
        cs[30] = (char) (cs[3] ^ 0x5d);
        cs[0] = (char) (cs[20] ^ 0x51);
        return cs;
    }

    /**
     * This builder produces 28 characters, seeded at index 25. Indices 3 and 14 both equal the
     * seed XOR 0x6b, so they always match, and index 10 copies index 14.
     */
    private char[] buildAction(int key) {
        char[] cs = new char[28];
        cs[25] = (char) (0x7ba1 ^ key);
        cs[14] = (char) (cs[25] ^ 0x6b);
        cs[7] = (char) (cs[14] ^ 0x49);
        cs[3] = (char) (cs[25] ^ 0x6b);
        cs[16] = (char) (cs[14] ^ 0x61);
        cs[24] = (char) (cs[16] ^ 0x1a);
        cs[15] = (char) (cs[16] ^ 0x1b);
        cs[12] = (char) (cs[24] ^ 0x3c);
        cs[19] = (char) (cs[12] ^ 0x27);
        cs[21] = (char) (cs[7] ^ 0x35);
        cs[13] = (char) (cs[21] ^ 0x36);
        cs[17] = (char) (cs[16] ^ 4);
        cs[10] = (char) (cs[14] ^ 0);
        cs[18] = (char) (cs[19] ^ 0xb);
        cs[2] = (char) (cs[24] ^ 0x38);
        cs[6] = (char) (cs[3] ^ 0x41);
        cs[5] = (char) (cs[21] ^ 0x3d);
        cs[4] = (char) (cs[3] ^ 0x49);
        cs[22] = (char) (cs[14] ^ 0x6b);
        cs[0] = (char) (cs[24] ^ 0x36);
        cs[8] = (char) (cs[10] ^ 0x42);
        cs[9] = (char) (cs[18] ^ 0x20);
        cs[1] = (char) (cs[4] ^ 8);
        cs[11] = (char) (cs[25] ^ 0x2c);
        cs[20] = (char) (cs[25] ^ 0x1a);
        cs[26] = (char) (cs[20] ^ 0xc);
        cs[23] = (char) (cs[18] ^ 0x14);
        cs[27] = (char) (cs[0] ^ 0x37);
        return cs;
    }
}
