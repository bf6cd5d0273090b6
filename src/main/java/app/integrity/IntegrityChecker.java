/*
 * Decides, when an instance is constructed, whether one specific installed package is present,
 * enabled and signed with an accepted certificate, and creates a ServiceBridge only in that case;
 * otherwise uploader stays null. The log tag, package name, digest algorithm, expected digests,
 * Build tag fragments, log messages and Bundle keys are all assembled at run time from chained
 * char XOR steps instead of string literals. The constructor hashes each signature of that
 * package, Base64-encodes the digest and accepts the first one equal to a fixed value, or to a
 * second fixed value when Build.TAGS contains one of two tag strings. The static createBundle then
 * reads packageName from a constructed checker and packs it with a request body, an optional
 * project number and one timestamp-based entry.
 */
package app.integrity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.binding.LongVersion;
import app.binding.RemoteLogger;
import app.binding.ServiceBridge;
import app.binding.SharedInstances;
import app.binding.Version;

/**
 * All fields are final and set once in the constructor, so an instance never changes its verdict
 * after construction.
 */
public final class IntegrityChecker {

  /**
   * The calling app's own package name, not the package whose signatures are checked; createBundle
   * copies it into the request Bundle.
   */
  public final String packageName;
  /**
   * Kept so callers can reach the same logger that was handed to the ServiceBridge; its prefix is
   * also used for the error message when the check fails.
   */
  public final RemoteLogger logger;

  /**
   * Null exactly when the signature check did not succeed, so any caller must test it before use.
   */
  @Nullable
  public final ServiceBridge uploader;

  /**
   * Runs the whole package and signature check synchronously. A failure never throws out of the
   * constructor: a missing package is caught, and any other outcome simply leaves available false.
   */
  public IntegrityChecker(Context context, RemoteLogger logger) {
    char[] chars = new char[8];
    chars[4] = (char)(0xffffa200 ^ 0xffffa243);
    chars[7] = (char)(chars[4]   ^  0x26);
    chars[5] = (char)(chars[4]   ^  0x2c);
    chars[3] = (char)(chars[4]   ^  0x3a);
    chars[0] = (char)(chars[5]   ^  0x3f);
    chars[1] = (char)(chars[4]   ^  0x2f);
    chars[6] = (char)(chars[7]   ^  0x17);
    chars[2] = (char)(chars[7]   ^   0x4);
    String logTag = new String(chars).intern();

    // Taken before any check, so packageName is set even when the checked package is missing.
    packageName = context.getPackageName();
    this.logger = logger;

    // Flips to true only through the break inside the signature loop; every other path, including
    // the caught exception, leaves it false.
    boolean available = false;
    // The seed expression is evaluated as an int and passed to unmaskTags, which folds it into the
    // first character; only the low 16 bits survive the char cast there.
    char[] chars1 = unmaskTags(-44 - 1475019295 ^ 0xe80b6a47);
    String checkedPackage = new String(chars1).intern();
    try {
      // getApplicationInfo throws NameNotFoundException for an uninstalled package, which jumps
      // straight to the catch below. An installed but disabled package skips the whole block
      // without logging anything and is treated as unavailable.
      if (context.getPackageManager().getApplicationInfo(checkedPackage, 0).enabled) {
        // GET_SIGNATURES fills PackageInfo.signatures with the package's signing certificates; the
        // array may be null, which the next line handles.
        Signature[] signatures =
            context.getPackageManager().getPackageInfo(checkedPackage, PackageManager.GET_SIGNATURES)
                .signatures;
        // Treats a null array like an empty one, so both take the warning branch instead of
        // throwing in the loop.
        int length = (signatures != null) ? signatures.length : 0;
        if (length != 0) {
          int i = 0;
          for (; i < length; ++i) {
            // The raw certificate bytes are what get hashed, so the expected values below are
            // digests of whole certificates.
            byte[] bytes = signatures[i].toByteArray();
            String s;
            try {
              // The algorithm name is rebuilt on every iteration of the loop, and the
              // MessageDigest is new each time, so no hash state carries over between signatures.
              char[] chars2 = new char[7];
              chars2[4] = (char)(0xfffff828 ^ 0xfffff81a);
              chars2[0] = (char)(chars2[4]  ^  0x61);
              chars2[3] = (char)(chars2[0]  ^  0x7e);
              chars2[5] = (char)(chars2[3]  ^  0x18);
              chars2[2] = (char)(chars2[4]  ^  0x73);
              chars2[1] = (char)(chars2[0]  ^  0x1b);
              chars2[6] = (char)(chars2[1]  ^  0x7e);
              MessageDigest digest = MessageDigest.getInstance(new String(chars2).intern());
              digest.update(bytes);
              // Flags 11 combine Base64.URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1), so the
              // result has no line breaks and no trailing '='; the expected strings are compared
              // in this exact form.
              s = Base64.encodeToString(digest.digest(), 11);
            } catch (NoSuchAlgorithmException ex) {
              // If the algorithm is unavailable, s becomes a zero-length string, which cannot
              // equal either 43-character expected value, so that signature is rejected and the
              // loop moves on.
              char[] chars3 = new char[0];
              s = new String(chars3).intern();
            }
            // First expected digest string; a match here accepts the signature regardless of
            // Build.TAGS.
            char[] chars4 = new char[43];
            chars4[27] = (char)(0xffffed5e ^ 0xffffed6e);
            chars4[38] = (char)(chars4[27]  ^   0x1);
            chars4[5] = (char)(chars4[38]  ^   0x1);
            chars4[0] = (char)(chars4[38]  ^   0x9);
            chars4[25] = (char)(chars4[0]  ^   0x77);
            chars4[8] = (char)(chars4[0]  ^   0x72);
            chars4[15] = (char)(chars4[0]  ^   0x42);
            chars4[41] = (char)(chars4[15]  ^   0x4e);
            chars4[6] = (char)(chars4[8]  ^   0xf);
            chars4[22] = (char)(chars4[6]  ^   0x71);
            chars4[7] = (char)(chars4[27]  ^   0x60);
            chars4[26] = (char)(chars4[0]  ^   0xd);
            chars4[29] = (char)(chars4[41]  ^   0x50);
            chars4[10] = (char)(chars4[8]  ^   0x39);
            chars4[39] = (char)(chars4[8]  ^   0x2d);
            chars4[14] = (char)(chars4[26]  ^   0x60);
            chars4[18] = (char)(chars4[38]  ^   0x58);
            chars4[17] = (char)(chars4[5]  ^   0x43);
            chars4[1] = (char)(chars4[41]  ^   0x64);
            chars4[16] = (char)(chars4[15]  ^   0x28);
            chars4[42] = (char)(chars4[29]  ^   0x29);
            chars4[12] = (char)(chars4[26]  ^   0x42);
            chars4[30] = (char)(chars4[38]  ^   0x1c);
            chars4[11] = (char)(chars4[10]  ^   0x1f);
            chars4[31] = (char)(chars4[18]  ^   0x3b);
            chars4[35] = (char)(chars4[25]  ^   0x3b);
            chars4[28] = (char)(chars4[29]  ^   0x21);
            chars4[34] = (char)(chars4[14]  ^   0x16);
            chars4[32] = (char)(chars4[39]  ^   0x25);
            chars4[21] = (char)(chars4[38]  ^   0x7);
            chars4[23] = (char)(chars4[26]  ^   0x42);
            chars4[33] = (char)(chars4[16]  ^   0x1b);
            chars4[9] = (char)(chars4[38]  ^   0x52);
            chars4[37] = (char)(chars4[29]  ^   0x1d);
            chars4[4] = (char)(chars4[42]  ^   0x1a);
            chars4[2] = (char)(chars4[8]  ^   0x7b);
            chars4[3] = (char)(chars4[11]  ^   0x1f);
            chars4[24] = (char)(chars4[18]  ^   0x44);
            chars4[20] = (char)(chars4[10]  ^   0x3f);
            chars4[36] = (char)(chars4[15]  ^   0x1b);
            chars4[19] = (char)(chars4[14]  ^   0xd);
            chars4[40] = (char)(chars4[16]  ^   0x60);
            chars4[13] = (char)(chars4[5]  ^   0x7);
            // On a match the inner block is skipped and control reaches the line that sets
            // available.
            if (!new String(chars4).intern().equals(s)) {
              // a second accepted digest applies only to builds with matching tags
              char[] tag = new char[8];
              tag[0] = (char)(0xffffa411 ^ 0xffffa475);
              tag[4] = (char)(tag[0]  ^   0xf);
              tag[5] = (char)(tag[0]  ^   0x1);
              tag[2] = (char)(tag[0]  ^   0x12);
              tag[3] = (char)(tag[5]  ^   0x48);
              tag[1] = (char)(tag[0]  ^   0x1);
              tag[7] = (char)(tag[3]  ^   0x5e);
              tag[6] = (char)(tag[3]  ^   0x54);
              // Uses contains, so a tag string that is only part of a comma-separated Build.TAGS
              // value still matches.
              if (!Build.TAGS.contains(new String(tag).intern())) {
                char[] otherTag = new char[9];
                otherTag[5] = (char)(0x649a ^ 0x64f1);
                otherTag[6] = (char)(otherTag[5]  ^   0xe);
                otherTag[2] = (char)(otherTag[5]  ^   0x18);
                otherTag[1] = (char)(otherTag[5]  ^   0xe);
                otherTag[8] = (char)(otherTag[5]  ^   0x18);
                otherTag[0] = (char)(otherTag[6]  ^   0x11);
                otherTag[7] = (char)(otherTag[1]  ^   0x1c);
                otherTag[3] = (char)(otherTag[1]  ^   0x11);
                otherTag[4] = (char)(otherTag[5]  ^   0x46);
                // Neither tag present means the second digest is not even built for this
                // signature, and the loop tries the next one.
                if (!Build.TAGS.contains(new String(otherTag).intern())) {
                  continue;
                }
              }
              // Second expected digest, reached only after one of the two tags was found in
              // Build.TAGS.
              char[] chars5 = new char[43];
              chars5[34] = (char)(0xffffba87 ^ 0xffffbad5);
              chars5[12] = (char)(chars5[34]  ^   0x61);
              chars5[39] = (char)(chars5[34]  ^   0x23);
              chars5[42] = (char)(chars5[39]  ^   0x30);
              chars5[37] = (char)(chars5[34]  ^   0x31);
              chars5[31] = (char)(chars5[37]  ^   0x1);
              chars5[7] = (char)(chars5[31]  ^   0x51);
              chars5[16] = (char)(chars5[39]  ^   0x1f);
              chars5[6] = (char)(chars5[42]  ^   0x7);
              chars5[10] = (char)(chars5[6]  ^   0x2b);
              chars5[41] = (char)(chars5[12]  ^   0x54);
              chars5[30] = (char)(chars5[41]  ^   0x30);
              chars5[4] = (char)(chars5[30]  ^   0x6f);
              chars5[14] = (char)(chars5[4]  ^   0x75);
              chars5[26] = (char)(chars5[42]  ^   0x72);
              chars5[24] = (char)(chars5[26]  ^   0x43);
              chars5[3] = (char)(chars5[30]  ^   0x2e);
              chars5[17] = (char)(chars5[31]  ^   0xf);
              chars5[11] = (char)(chars5[42]  ^   0x2d);
              chars5[22] = (char)(chars5[41]  ^   0x2c);
              chars5[21] = (char)(chars5[17]  ^   0x18);
              chars5[27] = (char)(chars5[42]  ^   0x3);
              chars5[25] = (char)(chars5[30]  ^   0x3);
              chars5[13] = (char)(chars5[22]  ^   0x14);
              chars5[0] = (char)(chars5[41]  ^   0x20);
              chars5[5] = (char)(chars5[27]  ^   0x1a);
              chars5[36] = (char)(chars5[30]  ^   0x63);
              chars5[23] = (char)(chars5[27]  ^   0x0);
              chars5[19] = (char)(chars5[27]  ^   0x2f);
              chars5[28] = (char)(chars5[37]  ^   0x53);
              chars5[1] = (char)(chars5[31]  ^   0x3a);
              chars5[40] = (char)(chars5[4]  ^   0x15);
              chars5[29] = (char)(chars5[41]  ^   0x3);
              chars5[20] = (char)(chars5[26]  ^   0x4a);
              chars5[2] = (char)(chars5[40]  ^   0x7a);
              chars5[15] = (char)(chars5[3]  ^   0x1f);
              chars5[35] = (char)(chars5[20]  ^   0x26);
              chars5[18] = (char)(chars5[15]  ^   0x35);
              chars5[33] = (char)(chars5[13]  ^   0xd);
              chars5[32] = (char)(chars5[11]  ^   0x24);
              chars5[9] = (char)(chars5[40]  ^   0x64);
              chars5[38] = (char)(chars5[19]  ^   0xa);
              chars5[8] = (char)(chars5[25]  ^   0x22);
              // A mismatch here rejects this signature only; a later signature in the array can
              // still be accepted.
              if (!new String(chars5).intern().equals(s)) {
                continue;
              }
            }
            // Stops at the first accepted signature; signatures after it are never hashed.
            available = true;
            break;
          }
        } else {
          // Reached when the package exists and is enabled but reports no signatures; available
          // stays false, so the error branch below also runs.
          Object[] args = new Object[0];
          // The message is assembled only when this tag is loggable at WARN, so the 80-character
          // build costs nothing otherwise.
          if (Log.isLoggable(logTag, Log.WARN)) {
            char[] message = new char[80];
            message[60] = (char)(0xffffdd02 ^ 0xffffdd67);
            message[8] = (char)(message[60]  ^  0x45);
            message[6] = (char)(message[8]  ^  0x4b);
            message[56] = (char)(message[8]  ^  0x43);
            message[3] = (char)(message[60]  ^  0xb);
            message[79] = (char)(message[60]  ^  0x4b);
            message[20] = (char)(message[79]  ^  0x40);
            message[50] = (char)(message[56]  ^  0xa);
            message[72] = (char)(message[50]  ^  0x49);
            message[63] = (char)(message[72]  ^  0x63);
            message[61] = (char)(message[56]  ^  0x4d);
            message[12] = (char)(message[61]  ^  0x45);
            message[65] = (char)(message[20]  ^  0x1b);
            message[39] = (char)(message[65]  ^  0x17);
            message[32] = (char)(message[3]  ^  0x43);
            message[42] = (char)(message[61]  ^  0xe);
            message[57] = (char)(message[72]  ^  0x4b);
            message[48] = (char)(message[6]  ^  0x9);
            message[44] = (char)(message[56]  ^  0x6);
            message[67] = (char)(message[3]  ^  0xa);
            message[76] = (char)(message[79]  ^  0x47);
            message[13] = (char)(message[48]  ^  0x3);
            message[69] = (char)(message[44]  ^  0xb);
            message[25] = (char)(message[6]  ^  0x2);
            message[34] = (char)(message[79]  ^  0x5e);
            message[27] = (char)(message[61]  ^  0x40);
            message[62] = (char)(message[3]  ^  0x4e);
            message[70] = (char)(message[27]  ^  0x1);
            message[47] = (char)(message[61]  ^  0x3);
            message[15] = (char)(message[62]  ^  0x45);
            message[1] = (char)(message[76]  ^  0x1);
            message[52] = (char)(message[72]  ^  0x54);
            message[18] = (char)(message[25]  ^  0x1a);
            message[10] = (char)(message[34]  ^  0x11);
            message[28] = (char)(message[25]  ^  0xc);
            message[59] = (char)(message[1]  ^  0xf);
            message[58] = (char)(message[42]  ^  0x41);
            message[5] = (char)(message[48]  ^  0x11);
            message[75] = (char)(message[5]  ^  0x1);
            message[2] = (char)(message[60]  ^  0xa);
            message[54] = (char)(message[59]  ^  0x17);
            message[36] = (char)(message[58]  ^  0x12);
            message[55] = (char)(message[50]  ^  0x8);
            message[19] = (char)(message[61]  ^  0xe);
            message[26] = (char)(message[62]  ^  0x47);
            message[30] = (char)(message[61]  ^  0xe);
            message[11] = (char)(message[26]  ^  0x4);
            message[16] = (char)(message[67]  ^  0x44);
            message[51] = (char)(message[69]  ^  0x2);
            message[64] = (char)(message[58]  ^  0xe);
            message[4] = (char)(message[48]  ^  0x7);
            message[14] = (char)(message[3]  ^  0x9);
            message[73] = (char)(message[34]  ^  0x6);
            message[40] = (char)(message[18]  ^  0x1f);
            message[43] = (char)(message[4]  ^  0x16);
            message[74] = (char)(message[62]  ^  0x45);
            message[24] = (char)(message[57]  ^  0x18);
            message[23] = (char)(message[61]  ^  0xe);
            message[0] = (char)(message[42]  ^  0x70);
            message[68] = (char)(message[61]  ^  0xe);
            message[78] = (char)(message[25]  ^  0x10);
            message[41] = (char)(message[28]  ^  0x1c);
            message[31] = (char)(message[1]  ^  0x45);
            message[35] = (char)(message[68]  ^  0x4f);
            message[46] = (char)(message[79]  ^  0x48);
            message[17] = (char)(message[54]  ^  0x19);
            message[9] = (char)(message[67]  ^  0x14);
            message[33] = (char)(message[6]  ^  0x4b);
            message[71] = (char)(message[64]  ^  0x1b);
            message[45] = (char)(message[48]  ^  0xe);
            message[7] = (char)(message[3]  ^  0x17);
            message[22] = (char)(message[56]  ^  0x17);
            message[77] = (char)(message[69]  ^  0x8);
            message[53] = (char)(message[55]  ^  0x41);
            message[29] = (char)(message[30]  ^  0x44);
            message[37] = (char)(message[16]  ^  0x53);
            message[49] = (char)(message[6]  ^  0x1e);
            message[21] = (char)(message[6]  ^  0x4);
            message[38] = (char)(message[34]  ^  0x19);
            message[66] = (char)(message[43]  ^  0x1f);
            // Uses the shared instance's prefix rather than the logger passed to this constructor.
            RemoteLogger.formatMessage(SharedInstances.INSTANCE.prefix, new String(message).intern(), args);
          }
        }
      }
    } catch (PackageManager.NameNotFoundException ex) {
      // a missing package is treated as unavailable
    }
    // Exactly one of the two branches assigns uploader, which Java requires for a final field;
    // adding a path that skips both would not compile.
    if (!available) {
      Object[] args = new Object[0];
      // Same pattern as the warning: the message is built and passed on only when ERROR is
      // loggable for the tag.
      if (Log.isLoggable(logTag, Log.ERROR)) {
        char[] chars5 = new char[26];
        chars5[11] = (char)(0x5744 ^ 0x5764);
        chars5[14] = (char)(chars5[11]  ^  0x54);
        chars5[9] = (char)(chars5[14]  ^  0x1d);
        chars5[6] = (char)(chars5[14]  ^  0x1f);
        chars5[20] = (char)(chars5[9]  ^  0x8);
        chars5[0] = (char)(chars5[11]  ^  0x70);
        chars5[24] = (char)(chars5[11]  ^  0x44);
        chars5[10] = (char)(chars5[11]  ^  0x53);
        chars5[1] = (char)(chars5[14]  ^  0x1c);
        chars5[21] = (char)(chars5[6]  ^  0x7);
        chars5[19] = (char)(chars5[10]  ^  0x7);
        chars5[5] = (char)(chars5[14]  ^  0x7);
        chars5[3] = (char)(chars5[9]  ^  0x7);
        chars5[7] = (char)(chars5[1]  ^  0x11);
        chars5[16] = (char)(chars5[21]  ^  0x5);
        chars5[25] = (char)(chars5[10]  ^  0x5d);
        chars5[17] = (char)(chars5[25]  ^  0x40);
        chars5[2] = (char)(chars5[16]  ^  0x6);
        chars5[22] = (char)(chars5[2]  ^  0x3);
        chars5[15] = (char)(chars5[11]  ^  0x0);
        chars5[23] = (char)(chars5[14]  ^  0x11);
        chars5[4] = (char)(chars5[7]  ^  0x1c);
        chars5[18] = (char)(chars5[6]  ^  0x18);
        chars5[8] = (char)(chars5[10]  ^  0x53);
        chars5[12] = (char)(chars5[5]  ^  0x1d);
        chars5[13] = (char)(chars5[14]  ^  0x1b);
        // The prefix here comes from the logger passed to this constructor.
        RemoteLogger.formatMessage(logger.prefix, new String(chars5).intern(), args);
      }
      uploader = null;
    } else {
      // The bridge is created only after the check passes, and it receives this checker's context
      // and logger together with the shared AcceptCancelCallback instance.
      uploader = new ServiceBridge(context, logger, AcceptCancelCallback.INSTANCE);
    }
  }

  /**
   * Does not look at uploader, so it will build a Bundle even for a checker whose check failed. A
   * null integrityChecker throws when packageName is read.
   */
  public static Bundle createBundle(IntegrityChecker integrityChecker, byte[] requestBody, Long cloudProjectNumber) {
    Bundle bundle;

    bundle = new Bundle();
    // The int passed in is computed from the expression and seeds the first key character in
    // unmaskKeys.
    char[] chars = unmaskKeys((0x237aa694 ^ 0x21de96cc) - 18);
    bundle.putString(new String(chars).intern(), integrityChecker.packageName);
    // Five-character key for the request body; chars2[0] is XORed with zero, so it equals
    // chars2[2].
    char[] chars2 = new char[5];
    chars2[1] = (char)(0x3704 ^ 0x376b);
    chars2[2] = (char)(chars2[1]  ^   0x1);
    chars2[4] = (char)(chars2[2]  ^   0xb);
    chars2[3] = (char)(chars2[2]  ^   0xd);
    chars2[0] = (char)(chars2[2]  ^   0x0);
    bundle.putByteArray(new String(chars2).intern(), requestBody);
    // Bundle.putLong takes a primitive long, so this check is what keeps a null Long from being
    // unboxed and throwing NullPointerException; when null the key is simply absent.
    if (cloudProjectNumber != null) {
      char[] chars3 = unmaskChars(1457935042 - -617220349 + 53);
      bundle.putLong(new String(chars3).intern(), cloudProjectNumber);
    }

    // Holds exactly one entry, so the loop below produces exactly one nested Bundle.
    List<Version> versions = new ArrayList<>();
    // Milliseconds since the epoch at the moment of the call, so two calls in the same millisecond
    // get the same value.
    long requestNonce = System.currentTimeMillis();
    versions.add(new LongVersion(requestNonce));

    List<Bundle> bundles = new ArrayList<>();

    // For each version, one Bundle is built holding a fixed int and that version's long value
    // under two keys.
    for (Version version : versions) {
      Bundle additional = new Bundle();
      // Ten-character key, built in the same chained way, under which the fixed value 3 is stored.
      char[] api = new char[10];
      api[1] = (char)(0x220e ^ 0x2278);
      api[2] = (char)(api[1]  ^   0x13);
      api[8] = (char)(api[1]  ^   0x6);
      api[6] = (char)(api[8]  ^   0x4);
      api[5] = (char)(api[1]  ^   0x29);
      api[9] = (char)(api[8]  ^   0x15);
      api[4] = (char)(api[8]  ^   0x4);
      api[0] = (char)(api[6]  ^   0x11);
      api[3] = (char)(api[9]  ^   0xb);
      api[7] = (char)(api[4]  ^   0xd);
      additional.putInt(new String(api).intern(), 3);
      char[] key = new char[15];
      key[4] =(char) (0x4fde ^ 0x4faa);
      key[9] = (char) (key[4]  ^   0x11);
      key[1] = (char) (key[4]  ^   0x2);
      key[3] = (char) (key[4]  ^   0x1a);
      key[8] = (char) (key[4]  ^   0x19);
      key[6] = (char) (key[3]  ^   0x1a);
      key[14] = (char) (key[4]  ^   0x4);
      key[5] = (char) (key[3]  ^   0x31);
      key[10] = (char) (key[9]  ^   0x16);
      key[0] = (char) (key[14]  ^   0x15);
      key[11] = (char) (key[1]  ^   0x2);
      key[2] = (char) (key[4]  ^   0x11);
      key[13] = (char) (key[4]  ^   0x19);
      key[12] = (char) (key[3]  ^   0xf);
      key[7] = (char) (key[12]  ^   0x8);
      // Stores whatever getValue returns; with the single LongVersion above this is the
      // requestNonce time value.
      additional.putLong(new String(key).intern(), version.getValue());
      bundles.add(additional);
    }

    // putParcelableArrayList needs an ArrayList, and bundles is declared as a List, so its
    // elements are copied into a new ArrayList with the same order.
    ArrayList<Bundle> validatedBundles = new ArrayList<>(bundles);

    // Sixteen-character key under which the list of nested Bundles is placed in the outer Bundle.
    char[] key = new char[16];
    key[5] = (char)(0x715c ^ 0x7103);
    key[4] = (char)(key[5]  ^  0x2b);
    key[13] = (char)(key[5]  ^  0x32);
    key[3] = (char)(key[5]  ^  0x31);
    key[12] = (char)(key[13]  ^  0xc);
    key[2] = (char)(key[3]  ^  0xb);
    key[15] = (char)(key[4]  ^  0x7);
    key[1] = (char)(key[15]  ^  0x5);
    key[14] = (char)(key[3]  ^  0x1e);
    key[8] = (char)(key[15]  ^  0x1e);
    key[9] = (char)(key[4]  ^  0x11);
    key[10] = (char)(key[4]  ^  0x7);
    key[0] = (char)(key[10]  ^  0x16);
    key[7] = (char)(key[13]  ^  0x4);
    key[11] = (char)(key[10]  ^  0x7);
    key[6] = (char)(key[8]  ^  0x19);
    // The outer Bundle is returned with three or four top-level entries, depending on whether
    // cloudProjectNumber was given.
    bundle.putParcelableArrayList(new String(key).intern(), validatedBundles);
    return bundle;
  }

    /**
     * Returns a new 9-character array each call. Its first set character is chars[1], taken from
     * the seed and cast to char, and every other element is derived from one set before it, so
     * these lines must stay in this order.
     */
    private static char[] unmaskChars(int value) {
        char[] chars = new char[9];
        // The XOR runs on int, and the char cast keeps only the low 16 bits, so seeds that differ
        // only above bit 15 give the same characters.
        chars[1] = (char) (0x5b98 ^ value);
        chars[6] = (char) (chars[1] ^ 0x1c);
        chars[4] = (char) (chars[1] ^ 0x8);
        chars[7] = (char) (chars[1] ^ 0x1e);
        chars[8] = (char) (chars[6] ^ 0x1a);
        chars[5] = (char) (chars[1] ^ 0x42);
        chars[2] = (char) (chars[1] ^ 0x3);
        chars[3] = (char) (chars[8] ^ 0x1f);
        chars[0] = (char) (chars[5] ^ 0x4d);
        return chars;
    }

    /**
     * Builds a 19-character array from the seed: chars[12] comes from the seed, and all others
     * follow by XOR from elements already set. Several elements are XORed with zero and so copy
     * another element, for example chars[9] equals chars[16].
     */
    private static char[] unmaskTags(int value) {
        char[] chars = new char[19];
        // An int XOR followed by the char cast, so only the low 16 bits of the result matter.
        chars[12] = (char)(0xffff9784 ^ value);
        chars[17] = (char)(chars[12]  ^   0x18);
        chars[16] = (char)(chars[17]  ^   0x7);
        chars[11] = (char)(chars[12]  ^   0x58);
        chars[7] = (char)(chars[12]  ^   0x4);
        chars[9] = (char)(chars[16]  ^   0x0);
        chars[0] = (char)(chars[11]  ^   0x4d);
        chars[14] = (char)(chars[17]  ^   0x0);
        chars[3] = (char)(chars[12]  ^   0x58);
        chars[4] = (char)(chars[17]  ^   0xf);
        chars[2] = (char)(chars[3]  ^   0x43);
        chars[1] = (char)(chars[4]  ^   0xe);
        chars[15] = (char)(chars[12]  ^   0x12);
        chars[10] = (char)(chars[7]  ^   0x16);
        chars[13] = (char)(chars[14]  ^   0xb);
        chars[5] = (char)(chars[2]  ^   0x3);
        chars[18] = (char)(chars[7]  ^   0x15);
        chars[6] = (char)(chars[7]  ^   0x16);
        chars[8] = (char)(chars[16]  ^   0x6);
        return chars;
    }

    /**
     * Same scheme as the other helpers, for a 12-character key: chars[6] comes from the seed,
     * chars[1] copies chars[9] through a zero XOR, and each other position follows from an earlier
     * one.
     */
    private static char[] unmaskKeys(int value) {
        char[] chars = new char[12];
        // Every later character depends on this one, so a different seed changes the whole key,
        // not just one character.
        chars[6] = (char)(0x3023 ^ value);
        chars[9] = (char)(chars[6]  ^   0x4);
        chars[7] = (char)(chars[9]  ^   0x4f);
        chars[2] = (char)(chars[7]  ^   0x4d);
        chars[3] = (char)(chars[6]  ^   0xe);
        chars[5] = (char)(chars[6]  ^   0x2);
        chars[11] = (char)(chars[9]  ^   0x4);
        chars[1] = (char)(chars[9]  ^   0x0);
        chars[8] = (char)(chars[9]  ^   0xf);
        chars[10] = (char)(chars[6]  ^   0x8);
        chars[0] = (char)(chars[8]  ^   0x1e);
        chars[4] = (char)(chars[2]  ^   0x2);
        return chars;
    }

}
