/*
 * Decides whether an installed package's signing certificate belongs to a fixed set of known keys
 * held in CustomDialogClickListener.knownKeys. findMatchingSignature compares a package's single
 * signature with a list of candidates. isKnownPackage chooses whether that list is only the first
 * key or the whole array. isPackageTrusted combines these: a first-key match is accepted at once,
 * while a match on any other key depends on a one-time, process-wide check of a reference package
 * cached in CacheContext and on Build.TYPE. getInstance keeps one shared instance and stores the
 * application context in ConfigHolder on first creation, and all package names and log texts are
 * assembled at run time from XOR chains.
 */
package playservices;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import app.context.ContextHolder;
import app.context.ContextHolderProvider;

import com.google.errorprone.annotations.CheckReturnValue;
import com.google.errorprone.annotations.RestrictedInheritance;

import io.sentry.android.core.SentryLogcatAdapter;

import javax.annotation.Nullable;

/**
 * Verifies client signatures against the set of approved package signatures.
 */
@CheckReturnValue
@RestrictedInheritance(
        allowedOnPath = ".*java.*/com/google/android/gms/common/testing/.*",
        explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.",
        link = "go/gmscore-restrictedinheritance")
public final class SignatureVerifier {

    /**
     * Shared instance, created lazily by getInstance under the class lock. It is public and
     * non-final, so any code can read or replace it directly.
     */
    @Nullable
    public static SignatureVerifier instance = null;
    /**
     * Holds the application context rather than the caller's context, so a short-lived component
     * passed to getInstance is not kept. isPackageTrusted hands it to ContextHolderProvider.
     */
    public final Context appContext;

    /**
     * Stores only the application context; the passed context is not otherwise kept.
     */
    public SignatureVerifier(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Get an instance of this class.
     *
     * @param context a context; its application context is kept
     * @return the object instance
     */
    @NonNull
    public static SignatureVerifier getInstance(@NonNull Context context) {
        // Fails fast on null before any lock is taken. The context is only used when the instance
        // is first created, so later calls with another context get the existing instance
        // unchanged.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        // Locking on the class object makes the null check and the creation one atomic step, so
        // concurrent first calls still create a single instance.
        synchronized (SignatureVerifier.class) {
            if (instance == null) {
                // Reading a static field of ConfigHolder makes sure that class is initialized
                // before its lock and appContext are used below.
                ConfigValue value = ConfigHolder.value;
                // The locks are nested: SignatureVerifier.class is taken first, then
                // ConfigHolder.class.
                synchronized (ConfigHolder.class) {
                    // The first caller stores its application context. If a context is already
                    // there, it is kept and the new one is not stored.
                    if (ConfigHolder.appContext == null) {
                        ConfigHolder.appContext = context.getApplicationContext();
                    } else {
                        // The holder already has a context; only log.
                        char[] chars = new char[18];
                        // Builds the log tag. The first char is the XOR of two constants, and the
                        // cast keeps only the low 16 bits. Every later line XORs an element that
                        // is already set, so the order must stay: moving a line above its source
                        // would read the array's default zero char.
                        chars[3] = (char) (0xffffa299 ^ 0xffffa2fe);
                        chars[5] = (char) (chars[3] ^ 2);
                        chars[2] = (char) (chars[3] ^ 8);
                        chars[16] = (char) (chars[3] ^ 2);
                        chars[14] = (char) (chars[3] ^ 6);
                        chars[8] = (char) (chars[2] ^ 29);
                        chars[10] = (char) (chars[3] ^ 14);
                        chars[1] = (char) (chars[2] ^ 0);
                        chars[0] = (char) (chars[5] ^ 34);
                        chars[9] = (char) (chars[0] ^ 51);
                        chars[17] = (char) (chars[0] ^ 52);
                        chars[6] = (char) (chars[5] ^ 38);
                        chars[15] = (char) (chars[16] ^ 17);
                        chars[7] = (char) (chars[2] ^ 10);
                        chars[11] = (char) (chars[1] ^ 9);
                        chars[12] = (char) (chars[7] ^ 12);
                        chars[4] = (char) (chars[5] ^ 9);
                        chars[13] = (char) (chars[3] ^ 4);
                        // intern returns the pooled copy, so each rebuild of the same text yields
                        // the same String object.
                        String tag = new String(chars).intern();
                        // The 47-char message follows the same ordered XOR pattern, seeded at
                        // index 45.
                        char[] chars1 = new char[47];
                        chars1[45] = (char) (0xffffeefb ^ 0xffffee9f);
                        chars1[37] = (char) (chars1[45] ^ 1);
                        chars1[4] = (char) (chars1[37] ^ 9);
                        chars1[26] = (char) (chars1[45] ^ 10);
                        chars1[8] = (char) (chars1[26] ^ 28);
                        chars1[25] = (char) (chars1[26] ^ 11);
                        chars1[36] = (char) (chars1[4] ^ 22);
                        chars1[31] = (char) (chars1[25] ^ 17);
                        chars1[35] = (char) (chars1[45] ^ 13);
                        chars1[14] = (char) (chars1[36] ^ 27);
                        chars1[5] = (char) (chars1[8] ^ 23);
                        chars1[13] = (char) (chars1[8] ^ 17);
                        chars1[23] = (char) (chars1[37] ^ 7);
                        chars1[1] = (char) (chars1[4] ^ 3);
                        chars1[2] = (char) (chars1[25] ^ 10);
                        chars1[33] = (char) (chars1[4] ^ 13);
                        chars1[17] = (char) (chars1[37] ^ 22);
                        chars1[9] = (char) (chars1[13] ^ 23);
                        chars1[27] = (char) (chars1[36] ^ 90);
                        chars1[34] = (char) (chars1[17] ^ 31);
                        chars1[20] = (char) (chars1[4] ^ 13);
                        chars1[24] = (char) (chars1[1] ^ 10);
                        chars1[41] = (char) (chars1[1] ^ 3);
                        chars1[30] = (char) (chars1[13] ^ 10);
                        chars1[38] = (char) (chars1[30] ^ 13);
                        chars1[22] = (char) (chars1[41] ^ 76);
                        chars1[18] = (char) (chars1[35] ^ 73);
                        chars1[29] = (char) (chars1[35] ^ 7);
                        chars1[10] = (char) (chars1[5] ^ 12);
                        chars1[6] = (char) (chars1[22] ^ 99);
                        chars1[3] = (char) (chars1[23] ^ 5);
                        chars1[39] = (char) (chars1[6] ^ 99);
                        chars1[12] = (char) (chars1[20] ^ 8);
                        chars1[16] = (char) (chars1[4] ^ 9);
                        chars1[0] = (char) (chars1[30] ^ 46);
                        chars1[40] = (char) (chars1[5] ^ 4);
                        chars1[46] = (char) (chars1[36] ^ 3);
                        chars1[43] = (char) (chars1[46] ^ 28);
                        chars1[19] = (char) (chars1[13] ^ 11);
                        chars1[11] = (char) (chars1[2] ^ 9);
                        chars1[32] = (char) (chars1[26] ^ 7);
                        chars1[15] = (char) (chars1[5] ^ 17);
                        chars1[21] = (char) (chars1[6] ^ 48);
                        chars1[7] = (char) (chars1[40] ^ 4);
                        chars1[44] = (char) (chars1[27] ^ 65);
                        chars1[42] = (char) (chars1[31] ^ 6);
                        chars1[28] = (char) (chars1[22] ^ 73);
                        String message = new String(chars1).intern();
                        // Only a warning; execution continues and the instance is still created
                        // below.
                        SentryLogcatAdapter.w(tag, message);
                    }
                }
                // Built from the current caller's context, which may differ from the context
                // ConfigHolder already held.
                instance = new SignatureVerifier(context);
            }
        }

        // Every call after the first returns the same object created here.
        return instance;
    }

    /**
     * Returns the first candidate equal to the package's signing certificate, or null. Only
     * packages with exactly one signer can match: null signatures return null silently, while zero
     * or several signers log a warning and return null. Example: with candidates (k0, k1) and a
     * package signed with k1's bytes, k0 is compared first and fails, then k1 matches and is
     * returned.
     */
    @Nullable
    public static final ByteArrayWrapper findMatchingSignature(
            PackageInfo packageInfo, ByteArrayWrapper... signatures) {
        // PackageInfo only carries signatures when it was fetched with a signature flag such as
        // GET_SIGNATURES.
        if (packageInfo.signatures == null) {
            return null;
        } else if (packageInfo.signatures.length != 1) {
            // Zero signers and several signers are both rejected. The tag and the message are
            // built with the same ordered XOR pattern as above.
            char[] chars = new char[23];
            chars[9] = (char) (0x40c5 ^ 0x40ab);
            chars[15] = (char) (chars[9] ^ 0x38);
            chars[1] = (char) (chars[9] ^ 1);
            chars[13] = (char) (chars[9] ^ 28);
            chars[2] = (char) (chars[1] ^ 0);
            chars[18] = (char) (chars[15] ^ 63);
            chars[4] = (char) (chars[18] ^ 5);
            chars[5] = (char) (chars[15] ^ 51);
            chars[19] = (char) (chars[4] ^ 10);
            chars[0] = (char) (chars[4] ^ 43);
            chars[8] = (char) (chars[9] ^ 9);
            chars[21] = (char) (chars[15] ^ 51);
            chars[10] = (char) (chars[1] ^ 14);
            chars[12] = (char) (chars[21] ^ 16);
            chars[17] = (char) (chars[10] ^ 19);
            chars[20] = (char) (chars[9] ^ 7);
            chars[16] = (char) (chars[5] ^ 0);
            chars[6] = (char) (chars[15] ^ 5);
            chars[11] = (char) (chars[20] ^ 29);
            chars[14] = (char) (chars[11] ^ 17);
            chars[7] = (char) (chars[0] ^ 46);
            chars[22] = (char) (chars[21] ^ 23);
            chars[3] = (char) (chars[21] ^ 2);
            String tag = new String(chars).intern();
            char[] chars1 = new char[36];
            chars1[0] = (char) (0xffffdcb0 ^ 0xffffdce0);
            chars1[33] = (char) (chars1[0] ^ 34);
            chars1[16] = (char) (chars1[0] ^ 112);
            chars1[34] = (char) (chars1[33] ^ 23);
            chars1[31] = (char) (chars1[33] ^ 6);
            chars1[13] = (char) (chars1[34] ^ 10);
            chars1[17] = (char) (chars1[0] ^ 36);
            chars1[5] = (char) (chars1[33] ^ 21);
            chars1[10] = (char) (chars1[33] ^ 1);
            chars1[15] = (char) (chars1[10] ^ 22);
            chars1[32] = (char) (chars1[10] ^ 6);
            chars1[12] = (char) (chars1[15] ^ 8);
            chars1[11] = (char) (chars1[33] ^ 0x52);
            chars1[25] = (char) (chars1[16] ^ 0);
            chars1[9] = (char) (chars1[15] ^ 4);
            chars1[35] = (char) (chars1[34] ^ 75);
            chars1[4] = (char) (chars1[31] ^ 21);
            chars1[30] = (char) (chars1[5] ^ 6);
            chars1[27] = (char) (chars1[15] ^ 12);
            chars1[6] = (char) (chars1[17] ^ 17);
            chars1[26] = (char) (chars1[16] ^ 83);
            chars1[2] = (char) (chars1[11] ^ 67);
            chars1[18] = (char) (chars1[9] ^ 9);
            chars1[29] = (char) (chars1[27] ^ 7);
            chars1[22] = (char) (chars1[11] ^ 79);
            chars1[1] = (char) (chars1[15] ^ 4);
            chars1[7] = (char) (chars1[12] ^ 77);
            chars1[14] = (char) (chars1[26] ^ 1);
            chars1[8] = (char) (chars1[22] ^ 7);
            chars1[21] = (char) (chars1[25] ^ 0);
            chars1[24] = (char) (chars1[21] ^ 69);
            chars1[28] = (char) (chars1[14] ^ 21);
            chars1[19] = (char) (chars1[27] ^ 8);
            chars1[23] = (char) (chars1[8] ^ 6);
            chars1[3] = (char) (chars1[14] ^ 25);
            chars1[20] = (char) (chars1[3] ^ 5);
            String tag1 = new String(chars1).intern();
            // Logs without an exception and returns null, so callers cannot tell this case from a
            // non-match except through the log.
            SentryLogcatAdapter.w(tag, tag1);
            return null;
        }
        // Wraps the sole certificate's encoded bytes so it can be compared with each candidate
        // through equals.
        CachedBitmap signatureWrapper = new CachedBitmap(packageInfo.signatures[0].toByteArray());

        for (int i = 0; i < signatures.length; ++i) {
            // equals is called on the candidate with the wrapper as its argument, so the
            // candidate's class decides what counts as a match, and each candidate must be
            // non-null. Empty varargs skip the loop and reach the null return.
            if (signatures[i].equals(signatureWrapper)) {
                return signatures[i];
            }
        }
        return null;
    }

    /**
     * The flag picks the key set: false checks only knownKeys[0], and true checks every entry of
     * knownKeys. For the two named packages, a true flag is first recomputed from the system-app
     * flags. A null packageInfo or null signatures give false. Example: one of the named packages,
     * installed as a normal user app and passed true, has its flag reset to false, so only
     * knownKeys[0] is checked.
     */
    public static final boolean isKnownPackage(
            @NonNull PackageInfo packageInfo, boolean isDebugBuild) {
        // This null check keeps the name comparison off a null packageInfo; the return statement
        // below checks it again for the false-flag path.
        if (isDebugBuild && packageInfo != null) {
            // The first package name is produced from a seed. The seed feeds the first char and
            // every other char derives from it, so changing the seed changes the whole name.
            char[] chars = deriveCharsB(1849689887 - 799511852 + 120);
            String name = new String(chars).intern();
            boolean listed = name.equals(packageInfo.packageName);
            if (!listed) {
                // The second name is only built when the first one did not match.
                char[] chars1 = deriveCharsC(815277906 - 670737553 + 89);
                listed = new String(chars1).intern().equals(packageInfo.packageName);
            }
            // For these two packages the full key set is only used when they are system apps.
            if (listed) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Either flag is enough: an app that came with the system image, or such an app
                // updated later. A missing applicationInfo counts as not a system app, which
                // narrows the check to the first key.
                isDebugBuild = (applicationInfo != null) && (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
            }
        }
        // The single-key form passes knownKeys[0] as a one-element varargs array, and the full
        // form passes the whole array. A non-null match means the package is known.
        return packageInfo != null
                && packageInfo.signatures != null
                && (isDebugBuild
                ? findMatchingSignature(packageInfo, CustomDialogClickListener.knownKeys)
                : findMatchingSignature(
                packageInfo, CustomDialogClickListener.knownKeys[0]))
                != null;
    }

    /**
     * Returns true when the package is signed with the first key. When it is signed with another
     * of the known keys, it returns true if the cached reference check succeeded or if Build.TYPE
     * differs from one fixed four-char value; otherwise it logs and returns false. Packages signed
     * with no known key return false without logging.
     */
    public final boolean isPackageTrusted(@NonNull PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        // The narrow first-key test runs first, so a package that passes it never triggers the
        // reference lookup.
        if (isKnownPackage(packageInfo, /* isDebugBuild= */ false)) {
            return true;
        }
        // Only reached after the first key failed. For the two named packages when they are not
        // system apps, this call checks knownKeys[0] again, which just failed, so those packages
        // fall through to the final false.
        if (isKnownPackage(packageInfo, /* isDebugBuild= */ true)) {
            final Context context = this.appContext;
            // The reference package is only looked up once; the result is cached.
            if (!CacheContext.checked) {
                try {
                    // The reference package is looked up through the holder's context, not through
                    // appContext directly.
                    ContextHolder holder = ContextHolderProvider.getContextHolder(context);
                    // The reference package name is produced by deriveCharsA from its own seed
                    // expression.
                    char[] chars = deriveCharsA((0x1c6b534a ^ 0x1eec0085) - 16);
                    String packageName = new String(chars).intern();
                    // GET_SIGNATURES is needed so isKnownPackage sees signatures. Without it,
                    // signatures would be null and trusted would end up false.
                    PackageInfo checkedPackageInfo =
                            holder.context.getPackageManager()
                                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    // The return value is discarded; the call makes sure the shared instance, and
                    // the ConfigHolder context on first use, exist.
                    getInstance(context);
                    // Trusted only when the reference package is signed with one of the known keys
                    // other than the first. That is the same situation as the package under check
                    // at this point.
                    CacheContext.trusted = checkedPackageInfo != null
                            && !isKnownPackage(checkedPackageInfo, /* isDebugBuild= */ false)
                            && isKnownPackage(checkedPackageInfo, /* isDebugBuild= */ true);
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    // The reference package is missing: log a warning with the exception. trusted
                    // is not assigned on this path, so it keeps whatever value it had before.
                    char[] chars = new char[22];
                    chars[12] = (char) (0x6706 ^ 0x6774);
                    chars[18] = (char) (chars[12] ^ 39);
                    chars[17] = (char) (chars[18] ^ 38);
                    chars[19] = (char) (chars[17] ^ 7);
                    chars[8] = (char) (chars[12] ^ 19);
                    chars[4] = (char) (chars[17] ^ 31);
                    chars[0] = (char) (chars[18] ^ 18);
                    chars[20] = (char) (chars[8] ^ 8);
                    chars[15] = (char) (chars[0] ^ 36);
                    chars[10] = (char) (chars[15] ^ 48);
                    chars[21] = (char) (chars[19] ^ 24);
                    chars[7] = (char) (chars[20] ^ 5);
                    chars[1] = (char) (chars[0] ^ 40);
                    chars[14] = (char) (chars[1] ^ 6);
                    chars[5] = (char) (chars[10] ^ 54);
                    chars[11] = (char) (chars[15] ^ 6);
                    chars[16] = (char) (chars[21] ^ 9);
                    chars[6] = (char) (chars[21] ^ 60);
                    chars[9] = (char) (chars[8] ^ 24);
                    chars[2] = (char) (chars[19] ^ 27);
                    chars[3] = (char) (chars[2] ^ 8);
                    chars[13] = (char) (chars[6] ^ 38);
                    String tag = new String(chars).intern();
                    char[] chars1 = new char[46];
                    chars1[18] = (char) (0xffffce27 ^ 0xffffce07);
                    chars1[45] = (char) (chars1[18] ^ 14);
                    chars1[21] = (char) (chars1[18] ^ 65);
                    chars1[16] = (char) (chars1[21] ^ 13);
                    chars1[28] = (char) (chars1[18] ^ 73);
                    chars1[5] = (char) (chars1[16] ^ 24);
                    chars1[22] = (char) (chars1[28] ^ 16);
                    chars1[11] = (char) (chars1[5] ^ 84);
                    chars1[38] = (char) (chars1[28] ^ 14);
                    chars1[12] = (char) (chars1[21] ^ 38);
                    chars1[42] = (char) (chars1[45] ^ 79);
                    chars1[35] = (char) (chars1[22] ^ 26);
                    chars1[43] = (char) (chars1[35] ^ 14);
                    chars1[39] = (char) (chars1[28] ^ 12);
                    chars1[20] = (char) (chars1[12] ^ 43);
                    chars1[0] = (char) (chars1[42] ^ 34);
                    chars1[17] = (char) (chars1[16] ^ 9);
                    chars1[33] = (char) (chars1[45] ^ 94);
                    chars1[36] = (char) (chars1[35] ^ 8);
                    chars1[3] = (char) (chars1[17] ^ 11);
                    chars1[25] = (char) (chars1[20] ^ 9);
                    chars1[9] = (char) (chars1[35] ^ 13);
                    chars1[37] = (char) (chars1[28] ^ 8);
                    chars1[13] = (char) (chars1[3] ^ 1);
                    chars1[32] = (char) (chars1[36] ^ 75);
                    chars1[23] = (char) (chars1[11] ^ 0);
                    chars1[14] = (char) (chars1[35] ^ 12);
                    chars1[31] = (char) (chars1[20] ^ 31);
                    chars1[40] = (char) (chars1[35] ^ 67);
                    chars1[41] = (char) (chars1[42] ^ 15);
                    chars1[10] = (char) (chars1[42] ^ 5);
                    chars1[27] = (char) (chars1[36] ^ 29);
                    chars1[24] = (char) (chars1[31] ^ 0);
                    chars1[29] = (char) (chars1[9] ^ 13);
                    chars1[30] = (char) (chars1[33] ^ 21);
                    chars1[1] = (char) (chars1[43] ^ 12);
                    chars1[6] = (char) (chars1[3] ^ 78);
                    chars1[2] = (char) (chars1[17] ^ 11);
                    chars1[19] = (char) (chars1[6] ^ 112);
                    chars1[26] = (char) (chars1[23] ^ 82);
                    chars1[15] = (char) (chars1[19] ^ 55);
                    chars1[7] = (char) (chars1[43] ^ 11);
                    chars1[4] = (char) (chars1[42] ^ 14);
                    chars1[34] = (char) (chars1[9] ^ 15);
                    chars1[44] = (char) (chars1[29] ^ 6);
                    chars1[8] = (char) (chars1[21] ^ 8);
                    String message = new String(chars1).intern();
                    SentryLogcatAdapter.w(tag, message, nameNotFoundException);
                } finally {
                    // The finally block marks the check done after every outcome, including
                    // exceptions other than NameNotFoundException, which still propagate. The
                    // lookup is therefore never retried in this process, and because the fields
                    // are static, all instances share the result.
                    CacheContext.checked = true;
                }
            }
            // Read the same way whether the value was just computed or came from an earlier call.
            boolean untrusted = !CacheContext.trusted;

            boolean accepted;

            if (untrusted) {
                // Even when the reference check failed, the package is accepted unless Build.TYPE
                // equals a four-char value built by this XOR chain. So the reference check only
                // decides the outcome on that one build type.
                char[] chars = new char[4];
                chars[2] = (char) (0x6c35 ^ 0x6c50);
                chars[0] = (char) (chars[2] ^ 16);
                chars[1] = (char) (chars[2] ^ 22);
                chars[3] = (char) (chars[1] ^ 1);
                accepted = !(new String(chars).intern().equals(Build.TYPE));
            } else {
                // A successful reference check accepts the package on every build type.
                accepted = true;
            }
            if (accepted) {
                return true;
            }
            // Rejected: log the tag and message built here, then fall through to the final false.
            char[] chars = new char[23];
            chars[8] = (char) (0x7360 ^ 0x7307);
            chars[11] = (char) (chars[8] ^ 19);
            chars[9] = (char) (chars[8] ^ 9);
            chars[13] = (char) (chars[9] ^ 28);
            chars[2] = (char) (chars[13] ^ 29);
            chars[20] = (char) (chars[2] ^ 6);
            chars[1] = (char) (chars[11] ^ 27);
            chars[15] = (char) (chars[9] ^ 56);
            chars[21] = (char) (chars[11] ^ 17);
            chars[3] = (char) (chars[13] ^ 21);
            chars[19] = (char) (chars[11] ^ 18);
            chars[10] = (char) (chars[8] ^ 6);
            chars[22] = (char) (chars[13] ^ 0);
            chars[5] = (char) (chars[2] ^ 10);
            chars[16] = (char) (chars[11] ^ 17);
            chars[14] = (char) (chars[1] ^ 10);
            chars[18] = (char) (chars[14] ^ 12);
            chars[4] = (char) (chars[10] ^ 13);
            chars[17] = (char) (chars[21] ^ 23);
            chars[7] = (char) (chars[1] ^ 6);
            chars[12] = (char) (chars[3] ^ 18);
            chars[6] = (char) (chars[5] ^ 54);
            chars[0] = (char) (chars[14] ^ 34);
            String tag = new String(chars).intern();
            char[] chars1 = new char[40];
            chars1[23] = (char) (0x768e ^ 0x76eb);
            chars1[9] = (char) (chars1[23] ^ 69);
            chars1[6] = (char) (chars1[9] ^ 69);
            chars1[10] = (char) (chars1[9] ^ 65);
            chars1[25] = (char) (chars1[9] ^ 0);
            chars1[30] = (char) (chars1[6] ^ 13);
            chars1[32] = (char) (chars1[9] ^ 83);
            chars1[18] = (char) (chars1[23] ^ 6);
            chars1[14] = (char) (chars1[30] ^ 79);
            chars1[33] = (char) (chars1[9] ^ 0);
            chars1[12] = (char) (chars1[6] ^ 0);
            chars1[13] = (char) (chars1[10] ^ 15);
            chars1[19] = (char) (chars1[6] ^ 6);
            chars1[11] = (char) (chars1[32] ^ 1);
            chars1[29] = (char) (chars1[12] ^ 17);
            chars1[27] = (char) (chars1[10] ^ 15);
            chars1[35] = (char) (chars1[11] ^ 7);
            chars1[28] = (char) (chars1[10] ^ 65);
            chars1[31] = (char) (chars1[18] ^ 10);
            chars1[26] = (char) (chars1[31] ^ 6);
            chars1[39] = (char) (chars1[11] ^ 92);
            chars1[24] = (char) (chars1[27] ^ 10);
            chars1[21] = (char) (chars1[12] ^ 21);
            chars1[2] = (char) (chars1[21] ^ 3);
            chars1[22] = (char) (chars1[27] ^ 26);
            chars1[7] = (char) (chars1[29] ^ 13);
            chars1[8] = (char) (chars1[11] ^ 1);
            chars1[17] = (char) (chars1[39] ^ 79);
            chars1[37] = (char) (chars1[22] ^ 24);
            chars1[16] = (char) (chars1[30] ^ 72);
            chars1[0] = (char) (chars1[21] ^ 36);
            chars1[20] = (char) (chars1[12] ^ 0);
            chars1[36] = (char) (chars1[32] ^ 26);
            chars1[38] = (char) (chars1[35] ^ 17);
            chars1[1] = (char) (chars1[23] ^ 0);
            chars1[34] = (char) (chars1[7] ^ 27);
            chars1[4] = (char) (chars1[23] ^ 72);
            chars1[3] = (char) (chars1[13] ^ 26);
            chars1[15] = (char) (chars1[16] ^ 84);
            chars1[5] = (char) (chars1[39] ^ 69);
            String message = new String(chars1).intern();
            SentryLogcatAdapter.w(tag, message);
        }
        // Reached when no known key matched at all, with no log, or after the rejection warning
        // above.
        return false;
    }

    /**
     * Fills 22 chars from the seed. Index 20 takes the low 16 bits of 0x53d2 XOR seed, and every
     * other index is derived from an element already set, in this fixed order. The seed is the
     * only input, so each call with the same seed yields the same chars.
     */
    private static char[] deriveCharsA(int seed) {
        char[] chars = new char[22];
        chars[20] = (char) (0x53d2 ^ seed);
        chars[3] = (char) (chars[20] ^ 67);
        chars[21] = (char) (chars[3] ^ 93);
        chars[17] = (char) (chars[20] ^ 9);
        chars[13] = (char) (chars[17] ^ 0);
        chars[9] = (char) (chars[20] ^ 8);
        chars[14] = (char) (chars[17] ^ 22);
        chars[8] = (char) (chars[20] ^ 1);
        chars[12] = (char) (chars[14] ^ 28);
        chars[15] = (char) (chars[21] ^ 28);
        chars[0] = (char) (chars[8] ^ 15);
        chars[10] = (char) (chars[17] ^ 74);
        chars[16] = (char) (chars[13] ^ 13);
        chars[2] = (char) (chars[8] ^ 1);
        chars[4] = (char) (chars[2] ^ 10);
        chars[5] = (char) (chars[10] ^ 65);
        chars[19] = (char) (chars[15] ^ 8);
        chars[7] = (char) (chars[16] ^ 14);
        chars[1] = (char) (chars[17] ^ 11);
        chars[6] = (char) (chars[7] ^ 8);
        chars[11] = (char) (chars[12] ^ 15);
        chars[18] = (char) (chars[21] ^ 93);
        return chars;
    }

    /**
     * Fills 19 chars from the seed, starting at index 10. Some indices copy others unchanged
     * through an XOR with 0, so equal chars appear wherever that happens.
     */
    private static char[] deriveCharsB(int seed) {
        char[] chars = new char[19];
        chars[10] = (char) (0x720f ^ seed);
        chars[15] = (char) (chars[10] ^ 0);
        chars[9] = (char) (chars[15] ^ 13);
        chars[0] = (char) (chars[9] ^ 10);
        chars[3] = (char) (chars[0] ^ 77);
        chars[6] = (char) (chars[15] ^ 0);
        chars[5] = (char) (chars[9] ^ 7);
        chars[16] = (char) (chars[9] ^ 0);
        chars[4] = (char) (chars[10] ^ 5);
        chars[13] = (char) (chars[15] ^ 1);
        chars[12] = (char) (chars[10] ^ 18);
        chars[11] = (char) (chars[15] ^ 74);
        chars[8] = (char) (chars[15] ^ 11);
        chars[1] = (char) (chars[5] ^ 1);
        chars[7] = (char) (chars[9] ^ 27);
        chars[14] = (char) (chars[11] ^ 64);
        chars[2] = (char) (chars[3] ^ 67);
        chars[18] = (char) (chars[8] ^ 8);
        chars[17] = (char) (chars[0] ^ 13);
        return chars;
    }

    /**
     * Fills 22 chars from the seed, starting at index 7. The cast to char drops the upper 16 bits
     * of the XOR with the negative constant, so only the seed's low 16 bits matter.
     */
    private static char[] deriveCharsC(int seed) {
        char[] chars = new char[22];
        chars[7] = (char) (0xffff837d ^ seed);
        chars[18] = (char) (chars[7] ^ 73);
        chars[19] = (char) (chars[18] ^ 73);
        chars[5] = (char) (chars[18] ^ 65);
        chars[12] = (char) (chars[5] ^ 1);
        chars[21] = (char) (chars[5] ^ 28);
        chars[13] = (char) (chars[12] ^ 10);
        chars[15] = (char) (chars[12] ^ 1);
        chars[10] = (char) (chars[13] ^ 74);
        chars[0] = (char) (chars[18] ^ 77);
        chars[3] = (char) (chars[21] ^ 93);
        chars[4] = (char) (chars[13] ^ 3);
        chars[14] = (char) (chars[7] ^ 21);
        chars[11] = (char) (chars[19] ^ 6);
        chars[8] = (char) (chars[5] ^ 3);
        chars[17] = (char) (chars[3] ^ 74);
        chars[20] = (char) (chars[17] ^ 9);
        chars[6] = (char) (chars[13] ^ 11);
        chars[2] = (char) (chars[19] ^ 10);
        chars[9] = (char) (chars[6] ^ 10);
        chars[16] = (char) (chars[10] ^ 71);
        chars[1] = (char) (chars[21] ^ 28);
        // Returns the raw array; callers turn it into an interned String before comparing.
        return chars;
    }
}
