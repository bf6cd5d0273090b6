/*
 * Answers two device-feature questions through PackageManager and caches each answer in a public
 * static Boolean. The first call fills the cache and later calls reuse it. The second check first
 * runs the first one so that its cache is filled too. It then combines its own cached feature
 * lookup with an SDK level gate.
 */
package app.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DeviceFeatures {
  /**
   * null means "not yet queried". These fields are written without synchronization, so threads
   * that race on first use may each query PackageManager.
   */
  public static @Nullable Boolean cachedFeature;
  public static @Nullable Boolean cachedSdkFeature;
  public static @Nullable Boolean cachedThirdFeature;
  public static @Nullable Boolean cachedFourthFeature;

  @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
  public static boolean isFeatureAvailable(@NonNull Context context) {
    PackageManager packageManager = context.getPackageManager();
    if (cachedFeature == null) {
      cachedFeature =
          packageManager.hasSystemFeature(new String(decodeLongString(1529505036 - 200299035 + 112)).intern());
    }
    return cachedFeature;
  }

  @TargetApi(Build.VERSION_CODES.O)
  public static boolean isFeatureAvailableOnR(@NonNull Context context) {
    // Called only to fill cachedFeature; its return value is ignored.
    isFeatureAvailable(context);

    if (cachedSdkFeature == null) {
      cachedSdkFeature =
          context.getPackageManager().hasSystemFeature(new String(decodeShortString(974360828 - 640134496 - 29)).intern());
    }

    // The SDK level is not part of the cache and is checked on every call, so a true cached
    // feature on an API 29 device still yields false.
    return cachedSdkFeature && Build.VERSION.SDK_INT >= 30;
  }

  // Builds the obfuscated 27-character feature name.
  private static char[] decodeLongString(int key) {
    // The key is XORed into index 22, and every other character is XOR-derived from an earlier
    // one, so any change to the key alters the whole name.
    char[] chars = new char[27];
    chars[22] = (char) (0x1316 ^ key);
    chars[6] = (char) (chars[22] ^ 0x13);
    chars[7] = (char) (chars[6] ^ 0x4a);
    chars[15] = (char) (chars[22] ^ 0x12);
    chars[17] = (char) (chars[6] ^ 0x10);
    chars[5] = (char) (chars[7] ^ 0x47);
    chars[26] = (char) (chars[15] ^ 0xd);
    chars[23] = (char) (chars[15] ^ 4);
    chars[16] = (char) (chars[22] ^ 0x59);
    chars[2] = (char) (chars[6] ^ 0);
    chars[21] = (char) (chars[15] ^ 0x4b);
    chars[25] = (char) (chars[22] ^ 0x14);
    chars[18] = (char) (chars[16] ^ 0x57);
    chars[20] = (char) (chars[23] ^ 4);
    chars[0] = (char) (chars[22] ^ 0x16);
    chars[10] = (char) (chars[2] ^ 0x16);
    chars[11] = (char) (chars[5] ^ 0xd);
    chars[14] = (char) (chars[21] ^ 0x5c);
    chars[24] = (char) (chars[21] ^ 0x5a);
    chars[1] = (char) (chars[18] ^ 0x17);
    chars[4] = (char) (chars[17] ^ 0x1b);
    chars[8] = (char) (chars[2] ^ 0xc);
    chars[19] = (char) (chars[24] ^ 4);
    chars[3] = (char) (chars[25] ^ 0x11);
    chars[12] = (char) (chars[16] ^ 0x59);
    chars[9] = (char) (chars[25] ^ 2);
    chars[13] = (char) (chars[4] ^ 0xe);
    return chars;
  }

  // Builds the obfuscated 9-character feature name.
  private static char[] decodeShortString(int key) {
    char[] chars = new char[9];
    // Index 4 is seeded from the key and the other eight characters are XOR-derived from it, so
    // the key alone fixes all nine.
    chars[4] = (char) (0xffffe310 ^ key);
    chars[1] = (char) (chars[4] ^ 1);
    chars[5] = (char) (chars[4] ^ 0);
    chars[3] = (char) (chars[4] ^ 8);
    chars[8] = (char) (chars[4] ^ 0xa);
    chars[0] = (char) (chars[5] ^ 0xc);
    chars[7] = (char) (chars[5] ^ 3);
    chars[2] = (char) (chars[1] ^ 0x40);
    chars[6] = (char) (chars[2] ^ 0x49);
    return chars;
  }
}
