/*
 * Decides whether a fixed, encoded package name both belongs to a given uid and passes a signature
 * check. It first asks AppOpsManager, taken from a ContextHolder's context, to confirm that the
 * uid owns the package. Only when that succeeds does it load the package's signatures through the
 * caller's own PackageManager and let SignatureVerifier give the final answer. Any failed step
 * returns false, except a missing AppOps service, which throws.
 */
package app.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.context.ContextHolder;
import app.context.ContextHolderProvider;
import playservices.SignatureVerifier;

public final class PackageOwnership {

  public static boolean verifyPackageUid(@NonNull Context context, int uid) {
    // Subtraction binds tighter than XOR, so the key is (-100 - 1494597424) ^ 0xE493DF72;
    // decodeName seeds one character from it.
    String name = new String(decodeName(-100 - 1494597424 ^ 0xE493DF72)).intern() ;
    // The system service comes from the holder's context, while the package lookup further down
    // uses the context passed in.
    ContextHolder contextHolder = ContextHolderProvider.provide(context);
    boolean verified = false;
    try {
        Context safeContext = contextHolder.context;
        char[] serviceChars = new char[6];
        serviceChars[0] = (char) (0x5DB7 ^ 0x5DD6);
        serviceChars[3] = (char) (serviceChars[0] ^ 0xe);
        serviceChars[4] = (char) (serviceChars[0] ^ 0x11);
        serviceChars[1] = (char) (serviceChars[3] ^ 0x1f);
        serviceChars[2] = (char) (serviceChars[1] ^ 0);
        serviceChars[5] = (char) (serviceChars[4] ^ 3);
        String service = new String(serviceChars).intern();
        // The service name is rebuilt from XOR chains. If the returned object is not an
        // AppOpsManager, the cast throws ClassCastException, which nothing here catches.
        AppOpsManager appOps = (AppOpsManager)  safeContext.getSystemService(service);
        // The NullPointerException thrown in this branch is not a SecurityException, so it escapes
        // the method instead of producing false.
        if (appOps == null) {
            // The 57-character message is assembled only on this path, each character XOR-derived
            // from an earlier one.
            char[] message = new char[57];
            message[37] = (char) (0x5c6d ^ 0x5c22);
            message[13] = (char) (message[37] ^ 0x3c);
            message[34] = (char) (message[37] ^ 0x1f);
            message[8] = (char) (message[13] ^ 0x14);
            message[41] = (char) (message[37] ^ 0x1c);
            message[51] = (char) (message[13] ^ 0);
            message[1] = (char) (message[34] ^ 0x3f);
            message[0] = (char) (message[8] ^ 4);
            message[31] = (char) (message[41] ^ 0x27);
            message[17] = (char) (message[51] ^ 0x20);
            message[15] = (char) (message[31] ^ 0x11);
            message[33] = (char) (message[13] ^ 0x32);
            message[32] = (char) (message[8] ^ 0x49);
            message[11] = (char) (message[31] ^ 0x27);
            message[35] = (char) (message[15] ^ 0x35);
            message[44] = (char) (message[1] ^ 0x39);
            message[5] = (char) (message[35] ^ 0x28);
            message[21] = (char) (message[15] ^ 0xc);
            message[28] = (char) (message[35] ^ 0x24);
            message[23] = (char) (message[35] ^ 0x35);
            message[12] = (char) (message[23] ^ 0x1c);
            message[39] = (char) (message[0] ^ 0x30);
            message[38] = (char) (message[15] ^ 0x35);
            message[20] = (char) (message[51] ^ 5);
            message[42] = (char) (message[13] ^ 0x36);
            message[56] = (char) (message[13] ^ 0x1f);
            message[47] = (char) (message[15] ^ 0x20);
            message[53] = (char) (message[12] ^ 0x17);
            message[4] = (char) (message[11] ^ 0x36);
            message[2] = (char) (message[32] ^ 0x40);
            message[49] = (char) (message[28] ^ 0x54);
            message[48] = (char) (message[39] ^ 0x7a);
            message[6] = (char) (message[11] ^ 0x27);
            message[46] = (char) (message[0] ^ 0x20);
            message[10] = (char) (message[13] ^ 7);
            message[43] = (char) (message[13] ^ 0x21);
            message[14] = (char) (message[31] ^ 0);
            message[24] = (char) (message[5] ^ 0x50);
            message[22] = (char) (message[41] ^ 0x30);
            message[50] = (char) (message[39] ^ 0x3a);
            message[26] = (char) (message[51] ^ 0x1c);
            message[27] = (char) (message[23] ^ 0xb);
            message[55] = (char) (message[32] ^ 0x42);
            message[3] = (char) (message[23] ^ 0x11);
            message[25] = (char) (message[0] ^ 0x20);
            message[45] = (char) (message[46] ^ 0xa);
            message[40] = (char) (message[5] ^ 0x27);
            message[30] = (char) (message[24] ^ 0x50);
            message[29] = (char) (message[28] ^ 0x11);
            message[54] = (char) (message[37] ^ 0x3a);
            message[16] = (char) (message[8] ^ 0xa);
            message[52] = (char) (message[32] ^ 0xe);
            message[19] = (char) (message[5] ^ 0xa);
            message[18] = (char) (message[37] ^ 0x2a);
            message[36] = (char) (message[45] ^ 0x16);
            message[9] = (char) (message[14] ^ 0x11);
            message[7] = (char) (message[36] ^ 0x71);
            throw new NullPointerException(new String(message).intern());
        }
        // checkPackage throws SecurityException when the package does not belong to uid, so
        // reaching the next line means ownership was confirmed.
        appOps.checkPackage(uid, name);
        verified = true;
    } catch (SecurityException e) {
        verified = false;
    }
    // Ownership is checked first, so a uid mismatch returns false before any package info is
    // loaded.
    if (!verified) {
      return false;
    }
    PackageManager packageManager = context.getPackageManager();
    PackageInfo packageInfo;
    try {
        // GET_SIGNATURES makes the returned PackageInfo carry signatures for the verifier. A
        // package absent from the device raises NameNotFoundException, which gives false.
        packageInfo = packageManager.getPackageInfo(name, PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException er) {
        return false;
    }
    // From here the result rests entirely on SignatureVerifier's verdict for this PackageInfo.
    SignatureVerifier signatureList = SignatureVerifier.getInstance(context);
    return signatureList.isPackageTrusted(packageInfo);
  }

    // Builds the obfuscated package name that is checked.
    private static char[] decodeName(int key) {
        char[] chars = new char[22];
        // Index 8 is seeded by XOR with the key, and the other 21 characters follow by XOR chains
        // from it, so a different key changes the whole name.
        chars[8] = (char) (0xffff9f72 ^ key);
        chars[12] = (char) (chars[8] ^ 0x2);
        chars[19] = (char) (chars[12] ^ 0x9);
        chars[6] = (char) (chars[8] ^ 0x3);
        chars[1] = (char) (chars[19] ^ 0x8);
        chars[15] = (char) (chars[1] ^ 0x0);
        chars[11] = (char) (chars[15] ^ 0xe);
        chars[3] = (char) (chars[12] ^ 0x40);
        chars[20] = (char) (chars[11] ^ 0xc);
        chars[0] = (char) (chars[19] ^ 0x4);
        chars[17] = (char) (chars[20] ^ 0x9);
        chars[21] = (char) (chars[3] ^ 0x5d);
        chars[10] = (char) (chars[1] ^ 0x41);
        chars[4] = (char) (chars[11] ^ 0x6);
        chars[9] = (char) (chars[6] ^ 0xa);
        chars[2] = (char) (chars[1] ^ 0x2);
        chars[14] = (char) (chars[2] ^ 0x1f);
        chars[7] = (char) (chars[11] ^ 0x6);
        chars[18] = (char) (chars[11] ^ 0x4f);
        chars[13] = (char) (chars[7] ^ 0x3);
        chars[5] = (char) (chars[13] ^ 0xb);
        chars[16] = (char) (chars[15] ^ 0x6);
        return chars;
    }
}
