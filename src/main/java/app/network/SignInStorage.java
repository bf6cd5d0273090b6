/*
 * Persists a Google sign-in account and its sign-in options in one private SharedPreferences file,
 * and reads them back. getInstance creates a process-wide instance lazily under a static lock. All
 * reads and writes then go through getString and putString, which serialize access with a
 * per-instance lock. saveSignInData first records the account's profile value under a fixed key,
 * then writes an account JSON and an options JSON, each under a fixed prefix joined to that
 * profile value. getSignInAccount and getSignInOptions follow the same path back: they look up the
 * profile value first and return null when it is missing, when its JSON is absent, or when parsing
 * fails with JSONException.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInFactory;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.signin.ScopeIdComparator;

public final class SignInStorage {
    /**
     * Lazily created shared instance. It is assigned only inside getInstance while instanceLock is
     * held, so two threads racing on first use end up with the same object.
     */
    @Nullable
    @GuardedBy("sLk")
    public static SignInStorage instance;
    /**
     * Static lock that guards both the null check and the creation of instance in getInstance.
     */
    public static final ReentrantLock instanceLock = new ReentrantLock();
    /**
     * Per-instance lock taken by getString and putString around each single preferences access. It
     * does not span the several writes of saveSignInData, so a concurrent reader can observe those
     * writes one at a time.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Backing store opened once in the constructor; every read and write in this class goes
     * through getString or putString.
     */
    @GuardedBy("mLk")
    public final SharedPreferences prefs;

    /**
     * Opens the preferences file whose 29-character name decodeChars builds from an int seed. Mode
     * 0 is Context.MODE_PRIVATE, so the file belongs to this app's user id only.
     */
    public SignInStorage (Context context) {
        final char[] nameChars;
        // The seed expression evaluates to 1008022453 + 295600276 - 50 = 1303622679, which fits in
        // an int, so nothing overflows before decodeChars narrows it to a char.
        nameChars = decodeChars((1008022453 - -295600276 - 50));
        // The file name must come out identical on every run, or data saved earlier would sit in a
        // file that is never opened again.
        prefs = context.getSharedPreferences(((new String(nameChars)).intern()), 0);
    }

    /**
     * Returns the single process-wide instance, creating it on the first call. The application
     * context is passed in rather than the caller's, so the long-lived instance does not keep an
     * Activity or other short-lived context reachable.
     */
    @NonNull
    public static SignInStorage getInstance (@NonNull final Context context) {
        // A null context fails here before the lock is taken, so no instance is created from it.
        Preconditions.checkNotNull(context);
        final ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            // The check and the assignment both run under instanceLock. A second thread arriving
            // during construction waits, then sees the finished instance instead of building
            // another.
            if (instance == null) {
                instance = new SignInStorage(context.getApplicationContext());
            }
            // The value is read while the lock is still held; the finally block releases it
            // afterwards.
            return instance;
        } finally {
            // Unlocking in finally releases the lock even if construction throws; instance then
            // stays null, so a later call tries again.
            reentrantLock.unlock();
        }
    }

    /**
     * Builds a composite key as prefix, one separator character, then key. For example, a
     * 5-character prefix and a 21-character key give a 27-character result. Java concatenation
     * turns a null argument into the text null, so a null key still yields a key rather than an
     * exception.
     */
    public static final String joinWithSeparator(String prefix, String key) {
        // The separator is a single char taken from the XOR of two int constants; the char cast
        // keeps only its low 16 bits.
        char[] separatorChars = {(char) (0xfc3 ^ 0xff9)};
        String separator = new String(separatorChars).intern();
        return prefix + separator + key;
    }

    /**
     * Loads the stored account with two lookups. The first reads the profile value under a fixed
     * 26-character key. The second reads the account JSON under a 19-character prefix joined with
     * that value and hands it to GoogleSignInAccount.zab. Returns null when no profile value is
     * stored, when it is empty, when no JSON exists for it, or when zab throws JSONException.
     */
    @Nullable
    public final GoogleSignInAccount getSignInAccount() {
        // Rebuild the key from XOR-encoded chars.
        char[] prefixChars = new char[26];
        // Each entry is an earlier entry XORed with a small constant, starting from one seed char.
        // Order matters: every line must run after the entry it reads has been set.
        prefixChars[8] = (char) (0xffffb6a3 ^ 0xffffb6cc);
        prefixChars[25] = (char) (prefixChars[8] ^ 0x1b);
        prefixChars[0] = (char) (prefixChars[25] ^ 0x10);
        prefixChars[13] = (char) (prefixChars[8] ^ 0x3c);
        prefixChars[16] = (char) (prefixChars[13] ^ 0x3d);
        prefixChars[4] = (char) (prefixChars[8] ^ 0x1a);
        prefixChars[3] = (char) (prefixChars[25] ^ 0x15);
        prefixChars[17] = (char) (prefixChars[25] ^ 0x3d);
        prefixChars[2] = (char) (prefixChars[8] ^ 9);
        prefixChars[19] = (char) (prefixChars[8] ^ 0x2e);
        prefixChars[21] = (char) (prefixChars[3] ^ 2);
        prefixChars[5] = (char) (prefixChars[2] ^ 0xa);
        prefixChars[1] = (char) (prefixChars[8] ^ 0xa);
        prefixChars[7] = (char) (prefixChars[8] ^ 0x28);
        prefixChars[22] = (char) (prefixChars[8] ^ 0);
        prefixChars[20] = (char) (prefixChars[4] ^ 0x16);
        prefixChars[6] = (char) (prefixChars[17] ^ 0x3d);
        prefixChars[24] = (char) (prefixChars[7] ^ 0x29);
        prefixChars[12] = (char) (prefixChars[4] ^ 0x10);
        prefixChars[9] = (char) (prefixChars[0] ^ 0xb);
        prefixChars[18] = (char) (prefixChars[20] ^ 0xd);
        prefixChars[14] = (char) (prefixChars[21] ^ 0xa);
        prefixChars[15] = (char) (prefixChars[17] ^ 0x2e);
        prefixChars[23] = (char) (prefixChars[15] ^ 0x12);
        prefixChars[11] = (char) (prefixChars[23] ^ 0x19);
        prefixChars[10] = (char) (prefixChars[12] ^ 2);
        // This key must equal the one saveSignInData writes the profile value under, or a saved
        // account can no longer be found.
        String prefix = new String(prefixChars).intern();
        // getString returns null for a missing key, and TextUtils.isEmpty below treats that the
        // same as an empty stored value.
        String profile = getString(prefix);
        if (!TextUtils.isEmpty(profile)) {
            // Rebuild the key from XOR-encoded chars.
            char[] keyChars = new char[19];
            // A separate 19-character prefix selects the account JSON. Joined with the profile
            // value, it gives one account entry per profile.
            keyChars[8] = (char) (0xffffff3a ^ 0xffffff5d);
            keyChars[0] = (char) (keyChars[8] ^ 0);
            keyChars[16] = (char) (keyChars[8] ^ 0x12);
            keyChars[11] = (char) (keyChars[8] ^ 9);
            keyChars[10] = (char) (keyChars[0] ^ 0x2e);
            keyChars[17] = (char) (keyChars[10] ^ 0x27);
            keyChars[13] = (char) (keyChars[10] ^ 0x2a);
            keyChars[9] = (char) (keyChars[0] ^ 9);
            keyChars[15] = (char) (keyChars[16] ^ 0x1a);
            keyChars[7] = (char) (keyChars[0] ^ 0xe);
            keyChars[3] = (char) (keyChars[11] ^ 9);
            keyChars[12] = (char) (keyChars[7] ^ 0x28);
            keyChars[18] = (char) (keyChars[15] ^ 0x1b);
            keyChars[14] = (char) (keyChars[7] ^ 0xa);
            keyChars[6] = (char) (keyChars[12] ^ 0x12);
            keyChars[1] = (char) (keyChars[16] ^ 0x1a);
            keyChars[5] = (char) (keyChars[10] ^ 0x2c);
            keyChars[2] = (char) (keyChars[11] ^ 1);
            keyChars[4] = (char) (keyChars[6] ^ 0x3f);
            // This prefix has to match the one saveSignInData joins with the profile value when it
            // stores the account JSON.
            String keySuffix = new String(keyChars).intern();
            // Worked length: a 19-character prefix, one separator and a 21-character profile value
            // give a 41-character key.
            String json = getString(joinWithSeparator(keySuffix, profile));
            if (json != null) {
                try {
                    // A JSONException is swallowed and falls through to the final return null, so
                    // corrupt stored JSON looks to callers the same as no saved account.
                    // Exceptions of any other type from zab propagate.
                    return GoogleSignInAccount.zab(json);
                } catch (JSONException unused) {
                }
            }
        }
        return null;
    }

    /**
     * Loads the stored sign-in options the same way getSignInAccount loads the account. It reads
     * the profile value first, then the JSON under a 19-character options prefix joined with that
     * value, and hands it to GoogleSignInOptions.zab. It returns early when the profile value is
     * null or empty, and returns null for missing JSON or a JSONException.
     */
    @Nullable
    public final GoogleSignInOptions getSignInOptions() {
        // Rebuild the key from XOR-encoded chars.
        char[] prefixChars = new char[26];
        // This chain is rebuilt independently of getSignInAccount's, yet its result must equal the
        // profile key saveSignInData writes, or saved options are never found.
        prefixChars[22] = (char) (0xffffc36c ^ 0xffffc303);
        prefixChars[0] = (char) (prefixChars[22] ^ 0xb);
        prefixChars[9] = (char) (prefixChars[0] ^ 0xb);
        prefixChars[13] = (char) (prefixChars[22] ^ 0x3c);
        prefixChars[20] = (char) (prefixChars[0] ^ 7);
        prefixChars[14] = (char) (prefixChars[9] ^ 6);
        prefixChars[5] = (char) (prefixChars[13] ^ 0x3f);
        prefixChars[24] = (char) (prefixChars[9] ^ 1);
        prefixChars[16] = (char) (prefixChars[24] ^ 0);
        prefixChars[1] = (char) (prefixChars[9] ^ 0xa);
        prefixChars[25] = (char) (prefixChars[13] ^ 0x27);
        prefixChars[19] = (char) (prefixChars[9] ^ 0x2e);
        prefixChars[2] = (char) (prefixChars[25] ^ 0x12);
        prefixChars[8] = (char) (prefixChars[20] ^ 0xc);
        prefixChars[12] = (char) (prefixChars[13] ^ 0x36);
        prefixChars[11] = (char) (prefixChars[5] ^ 0);
        prefixChars[6] = (char) (prefixChars[14] ^ 0x1d);
        prefixChars[4] = (char) (prefixChars[8] ^ 0x1a);
        prefixChars[3] = (char) (prefixChars[13] ^ 0x32);
        prefixChars[15] = (char) (prefixChars[11] ^ 0xb);
        prefixChars[17] = (char) (prefixChars[9] ^ 0x26);
        prefixChars[7] = (char) (prefixChars[4] ^ 0x32);
        prefixChars[21] = (char) (prefixChars[3] ^ 2);
        prefixChars[18] = (char) (prefixChars[21] ^ 0xd);
        prefixChars[10] = (char) (prefixChars[19] ^ 0x26);
        prefixChars[23] = (char) (prefixChars[9] ^ 0x1a);
        String prefix = new String(prefixChars).intern();
        String profile = getString(prefix);
        // Returning early avoids forming a key from an empty profile value, which would be just
        // the prefix and the separator.
        if (TextUtils.isEmpty(profile)) {
            return null;
        }
        // Rebuild the key from XOR-encoded chars.
        char[] keyChars = new char[19];
        // This prefix must match the options prefix that saveSignInData joins with the profile
        // value.
        keyChars[10] = (char) (0x3d46 ^ 0x3d0f);
        keyChars[11] = (char) (keyChars[10] ^ 0x27);
        keyChars[17] = (char) (keyChars[11] ^ 0);
        keyChars[15] = (char) (keyChars[11] ^ 7);
        keyChars[8] = (char) (keyChars[17] ^ 9);
        keyChars[3] = (char) (keyChars[8] ^ 0);
        keyChars[18] = (char) (keyChars[3] ^ 0x14);
        keyChars[16] = (char) (keyChars[15] ^ 6);
        keyChars[0] = (char) (keyChars[8] ^ 0);
        keyChars[1] = (char) (keyChars[15] ^ 6);
        keyChars[2] = (char) (keyChars[3] ^ 8);
        keyChars[12] = (char) (keyChars[8] ^ 0x28);
        keyChars[6] = (char) (keyChars[0] ^ 0x34);
        keyChars[5] = (char) (keyChars[8] ^ 2);
        keyChars[4] = (char) (keyChars[5] ^ 9);
        keyChars[9] = (char) (keyChars[5] ^ 0xb);
        keyChars[14] = (char) (keyChars[10] ^ 0x3d);
        keyChars[13] = (char) (keyChars[10] ^ 0x39);
        keyChars[7] = (char) (keyChars[0] ^ 0xe);
        String keySuffix = new String(keyChars).intern();
        String json = getString(joinWithSeparator(keySuffix, profile));
        if (json != null) {
            try {
                // A JSONException is mapped to null explicitly here; the trailing return below
                // covers only the case where no JSON is stored.
                return GoogleSignInOptions.zab(json);
            } catch (JSONException unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Writes three preference entries in this order. First, the profile value from sign.zac() goes
     * under a fixed key. Next, a JSON description of the account goes under the account prefix
     * joined with that value. Last, a JSON description of signO goes under the options prefix
     * joined with the same value. Each entry is a separate putString, so a concurrent reader can
     * see the new profile value before its JSON entries are written.
     */
    public final void saveSignInData (
            @NonNull final GoogleSignInAccount sign, @NonNull final GoogleSignInOptions signO) {
        // Both checks run before any write, so a null argument leaves storage untouched.
        Preconditions.checkNotNull(sign);
        Preconditions.checkNotNull(signO);

        // All keys below are rebuilt from XOR-encoded chars.
        char[] accountKeyChars = new char[26];
        accountKeyChars[11] = (char) (0x60f3 ^ 0x609f);
        accountKeyChars[8] = (char) (accountKeyChars[11] ^ 3);
        accountKeyChars[17] = (char) (accountKeyChars[8] ^ 0x26);
        accountKeyChars[10] = (char) (accountKeyChars[11] ^ 0xb);
        accountKeyChars[5] = (char) (accountKeyChars[10] ^ 0xb);
        accountKeyChars[25] = (char) (accountKeyChars[8] ^ 0x1b);
        accountKeyChars[16] = (char) (accountKeyChars[25] ^ 0x1a);
        accountKeyChars[3] = (char) (accountKeyChars[25] ^ 0x15);
        accountKeyChars[18] = (char) (accountKeyChars[16] ^ 0);
        accountKeyChars[14] = (char) (accountKeyChars[17] ^ 0x20);
        accountKeyChars[22] = (char) (accountKeyChars[16] ^ 1);
        accountKeyChars[15] = (char) (accountKeyChars[22] ^ 8);
        accountKeyChars[24] = (char) (accountKeyChars[16] ^ 0);
        accountKeyChars[21] = (char) (accountKeyChars[15] ^ 4);
        accountKeyChars[12] = (char) (accountKeyChars[24] ^ 0xb);
        accountKeyChars[1] = (char) (accountKeyChars[8] ^ 0xa);
        accountKeyChars[19] = (char) (accountKeyChars[22] ^ 0x2e);
        accountKeyChars[7] = (char) (accountKeyChars[25] ^ 0x33);
        accountKeyChars[0] = (char) (accountKeyChars[18] ^ 0xa);
        accountKeyChars[9] = (char) (accountKeyChars[15] ^ 8);
        accountKeyChars[13] = (char) (accountKeyChars[0] ^ 0x37);
        accountKeyChars[4] = (char) (accountKeyChars[15] ^ 0x12);
        accountKeyChars[2] = (char) (accountKeyChars[5] ^ 0xa);
        accountKeyChars[23] = (char) (accountKeyChars[16] ^ 0x1b);
        accountKeyChars[6] = (char) (accountKeyChars[22] ^ 0x1b);
        accountKeyChars[20] = (char) (accountKeyChars[16] ^ 0xd);
        String accountKeyPrefix = new String(accountKeyChars).intern();
        // The profile value from zac() is stored under its own key and also becomes the suffix of
        // both JSON keys below.
        String profile = sign.zac();
        // The getters read this entry first, so overwriting it switches both of them to whichever
        // profile was saved last.
        putString(accountKeyPrefix, profile);

        char[] profileKeyChars = new char[19];
        profileKeyChars[15] = (char) (0x79ae ^ 0x79c1);
        profileKeyChars[7] = (char) (profileKeyChars[15] ^ 6);
        profileKeyChars[1] = (char) (profileKeyChars[15] ^ 0);
        profileKeyChars[12] = (char) (profileKeyChars[1] ^ 0x2e);
        profileKeyChars[14] = (char) (profileKeyChars[15] ^ 0xc);
        profileKeyChars[9] = (char) (profileKeyChars[7] ^ 7);
        profileKeyChars[5] = (char) (profileKeyChars[12] ^ 0x24);
        profileKeyChars[16] = (char) (profileKeyChars[1] ^ 0x1a);
        profileKeyChars[0] = (char) (profileKeyChars[15] ^ 8);
        profileKeyChars[6] = (char) (profileKeyChars[5] ^ 0x36);
        profileKeyChars[13] = (char) (profileKeyChars[6] ^ 0x30);
        profileKeyChars[4] = (char) (profileKeyChars[16] ^ 0x19);
        profileKeyChars[11] = (char) (profileKeyChars[15] ^ 1);
        profileKeyChars[2] = (char) (profileKeyChars[15] ^ 0);
        profileKeyChars[17] = (char) (profileKeyChars[0] ^ 9);
        profileKeyChars[3] = (char) (profileKeyChars[0] ^ 0);
        profileKeyChars[18] = (char) (profileKeyChars[6] ^ 0x27);
        profileKeyChars[8] = (char) (profileKeyChars[9] ^ 9);
        profileKeyChars[10] = (char) (profileKeyChars[1] ^ 0x26);
        String profileKeyPrefix = new String(profileKeyChars).intern();
        // The account JSON is keyed by profile value, so entries saved for earlier profiles stay
        // in the file under their own keys; only the fixed key above is overwritten.
        String profileKey = joinWithSeparator(profileKeyPrefix, profile);
        // Each optional account field below is added only when its getter returns non-null, so
        // absent values are left out of the JSON instead of stored as null.
        JSONObject jsonObject = new JSONObject();
        // Key that is only present while the JSON is built; it is removed before saving.
        String transientKey;
        try {
            List<Scope> grantedScopes;
            Scope[] scopeArray;
            if (sign.getId() != null) {
                char[] keyChars = new char[2];
                keyChars[1] = (char) (0x6e2e ^ 0x6e4a);
                keyChars[0] = (char) (keyChars[1] ^ 0xd);
                jsonObject.put(new String(keyChars).intern(), sign.getId());
            }
            if (sign.getIdToken() != null) {
                char[] keyChars = new char[7];
                keyChars[4] = (char) (0x4e77 ^ 0x4e19);
                keyChars[5] = (char) (keyChars[4] ^ 0x27);
                keyChars[2] = (char) (keyChars[5] ^ 0x22);
                keyChars[6] = (char) (keyChars[5] ^ 0x2d);
                keyChars[1] = (char) (keyChars[4] ^ 1);
                keyChars[3] = (char) (keyChars[4] ^ 0xb);
                keyChars[0] = (char) (keyChars[2] ^ 0x1f);
                jsonObject.put(new String(keyChars).intern(), sign.getIdToken());
            }
            if (sign.getEmail() != null) {
                char[] keyChars = new char[5];
                keyChars[1] = (char) (0x2e ^ 0x43);
                keyChars[4] = (char) (keyChars[1] ^ 1);
                keyChars[0] = (char) (keyChars[4] ^ 9);
                keyChars[3] = (char) (keyChars[0] ^ 0xc);
                keyChars[2] = (char) (keyChars[0] ^ 4);
                jsonObject.put(new String(keyChars).intern(), sign.getEmail());
            }
            if (sign.getDisplayName() != null) {
                char[] keyChars = new char[11];
                keyChars[4] = (char) (0x7325 ^ 0x7349);
                keyChars[1] = (char) (keyChars[4] ^ 5);
                keyChars[9] = (char) (keyChars[4] ^ 1);
                keyChars[8] = (char) (keyChars[1] ^ 8);
                keyChars[5] = (char) (keyChars[8] ^ 0);
                keyChars[6] = (char) (keyChars[1] ^ 0x10);
                keyChars[2] = (char) (keyChars[8] ^ 0x12);
                keyChars[3] = (char) (keyChars[9] ^ 0x1d);
                keyChars[7] = (char) (keyChars[9] ^ 0x23);
                keyChars[10] = (char) (keyChars[9] ^ 8);
                keyChars[0] = (char) (keyChars[3] ^ 0x14);
                jsonObject.put(new String(keyChars).intern(), sign.getDisplayName());
            }
            if (sign.getGivenName() != null) {
                char[] keyChars = new char[9];
                keyChars[6] = (char) (0xffffa4e5 ^ 0xffffa484);
                keyChars[3] = (char) (keyChars[6] ^ 4);
                keyChars[5] = (char) (keyChars[6] ^ 0x2f);
                keyChars[2] = (char) (keyChars[3] ^ 0x13);
                keyChars[4] = (char) (keyChars[5] ^ 0x20);
                keyChars[1] = (char) (keyChars[6] ^ 8);
                keyChars[0] = (char) (keyChars[3] ^ 2);
                keyChars[7] = (char) (keyChars[5] ^ 0x23);
                keyChars[8] = (char) (keyChars[6] ^ 4);
                jsonObject.put(new String(keyChars).intern(), sign.getGivenName());
            }
            if (sign.getFamilyName() != null) {
                char[] keyChars = new char[10];
                keyChars[4] = (char) (0x33c5 ^ 0x33a9);
                keyChars[7] = (char) (keyChars[4] ^ 0xd);
                keyChars[2] = (char) (keyChars[7] ^ 0xc);
                keyChars[3] = (char) (keyChars[7] ^ 8);
                keyChars[8] = (char) (keyChars[7] ^ 0xc);
                keyChars[0] = (char) (keyChars[4] ^ 0xa);
                keyChars[9] = (char) (keyChars[8] ^ 8);
                keyChars[1] = (char) (keyChars[8] ^ 0xc);
                keyChars[5] = (char) (keyChars[2] ^ 0x14);
                keyChars[6] = (char) (keyChars[2] ^ 0x23);
                jsonObject.put(new String(keyChars).intern(), sign.getFamilyName());
            }
            if (sign.getPhotoUrl() != null) {
                char[] keyChars = new char[8];
                keyChars[7] = (char) (0x40f2 ^ 0x409e);
                keyChars[6] = (char) (keyChars[7] ^ 0x1e);
                keyChars[3] = (char) (keyChars[6] ^ 6);
                keyChars[1] = (char) (keyChars[7] ^ 4);
                keyChars[2] = (char) (keyChars[1] ^ 7);
                keyChars[4] = (char) (keyChars[3] ^ 0x1b);
                keyChars[5] = (char) (keyChars[3] ^ 0x21);
                keyChars[0] = (char) (keyChars[1] ^ 0x18);
                // The photo URI is stored in its string form.
                jsonObject.put(new String(keyChars).intern(), sign.getPhotoUrl().toString());
            }

            char[] keyChars = new char[14];
            keyChars[10] = (char) (0xffff9353 ^ 0xffff9310);
            keyChars[12] = (char) (keyChars[10] ^ 0x27);
            keyChars[3] = (char) (keyChars[10] ^ 0x35);
            keyChars[11] = (char) (keyChars[10] ^ 0x2c);
            keyChars[13] = (char) (keyChars[12] ^ 1);
            keyChars[1] = (char) (keyChars[10] ^ 0x26);
            keyChars[9] = (char) (keyChars[12] ^ 0xc);
            keyChars[6] = (char) (keyChars[9] ^ 0x29);
            keyChars[7] = (char) (keyChars[9] ^ 0x1d);
            keyChars[5] = (char) (keyChars[11] ^ 0x1d);
            keyChars[2] = (char) (keyChars[13] ^ 0x17);
            keyChars[4] = (char) (keyChars[6] ^ 0x24);
            keyChars[0] = (char) (keyChars[1] ^ 0x16);
            keyChars[8] = (char) (keyChars[9] ^ 0x1c);
            // The key is kept in a variable because it is needed again after the try block, to
            // take the server auth code back out.
            transientKey = new String(keyChars).intern();
            // The server auth code enters the JSON only while it is being built; it is removed
            // again before the text is saved, so it never reaches storage.
            if (sign.getServerAuthCode() != null) {
                jsonObject.put(transientKey, sign.getServerAuthCode());
            }

            keyChars = new char[14];
            keyChars[4] = (char) (0xffffd422 ^ 0xffffd450);
            keyChars[3] = (char) (keyChars[4] ^ 0x1b);
            keyChars[6] = (char) (keyChars[4] ^ 6);
            keyChars[9] = (char) (keyChars[6] ^ 0x1a);
            keyChars[1] = (char) (keyChars[4] ^ 0xa);
            keyChars[2] = (char) (keyChars[9] ^ 0x1e);
            keyChars[7] = (char) (keyChars[1] ^ 0x11);
            keyChars[13] = (char) (keyChars[4] ^ 0x17);
            keyChars[0] = (char) (keyChars[9] ^ 0xb);
            keyChars[10] = (char) (keyChars[7] ^ 0x3d);
            keyChars[8] = (char) (keyChars[1] ^ 0x17);
            keyChars[11] = (char) (keyChars[3] ^ 0);
            keyChars[12] = (char) (keyChars[0] ^ 8);
            keyChars[5] = (char) (keyChars[7] ^ 8);
            // Copies one field, under the same key name, from the JSON text that sign.zad()
            // returns. opt yields null when the field is absent, and Android's JSONObject.put with
            // a null value removes the key rather than storing null. Malformed text from zad()
            // raises a JSONException, which the catch below rethrows.
            jsonObject.put(new String(keyChars).intern(), new JSONObject(sign.zad()).opt(new String(keyChars).intern()));

            keyChars = new char[20];
            keyChars[14] = (char) (0xffffdd79 ^ 0xffffdd0d);
            keyChars[3] = (char) (keyChars[14] ^ 1);
            keyChars[2] = (char) (keyChars[3] ^ 0x13);
            keyChars[0] = (char) (keyChars[2] ^ 9);
            keyChars[4] = (char) (keyChars[14] ^ 7);
            keyChars[5] = (char) (keyChars[3] ^ 0x16);
            keyChars[8] = (char) (keyChars[4] ^ 0x16);
            keyChars[10] = (char) (keyChars[5] ^ 0x2a);
            keyChars[13] = (char) (keyChars[2] ^ 8);
            keyChars[19] = (char) (keyChars[13] ^ 0x1c);
            keyChars[7] = (char) (keyChars[3] ^ 1);
            keyChars[16] = (char) (keyChars[10] ^ 0x2f);
            keyChars[12] = (char) (keyChars[3] ^ 0x10);
            keyChars[1] = (char) (keyChars[19] ^ 0x10);
            keyChars[15] = (char) (keyChars[1] ^ 0xb);
            keyChars[11] = (char) (keyChars[10] ^ 0x2d);
            keyChars[18] = (char) (keyChars[1] ^ 7);
            keyChars[6] = (char) (keyChars[7] ^ 0x15);
            keyChars[9] = (char) (keyChars[3] ^ 0x11);
            keyChars[17] = (char) (keyChars[4] ^ 0x1a);
            // The profile value is also stored inside the account JSON, in addition to forming
            // part of the key that holds it.
            jsonObject.put(new String(keyChars).intern(), profile);
            JSONArray jsonArray = new JSONArray();
            // The granted scopes are copied into a new list and then into an array, so the sort
            // below reorders only this copy, not the account's own collection.
            grantedScopes = new ArrayList<>(sign.getGrantedScopes());
            // Convert the list to an array of scopes
            scopeArray = grantedScopes.toArray(new Scope[grantedScopes.size()]);

            // Sort the scopes before storing them
            Arrays.sort(scopeArray, ScopeIdComparator.INSTANCE);
            // Sorting with ScopeIdComparator first makes the array order depend on the comparator
            // rather than on the order in which getGrantedScopes iterates.
            for (final Scope s : scopeArray)
                jsonArray.put(s.getScopeUri());

            keyChars = new char[13];
            keyChars[12] = (char) (0xffff8bbf ^ 0xffff8bcc);
            keyChars[10] = (char) (keyChars[12] ^ 3);
            keyChars[8] = (char) (keyChars[12] ^ 0x10);
            keyChars[1] = (char) (keyChars[10] ^ 2);
            keyChars[7] = (char) (keyChars[8] ^ 0x30);
            keyChars[4] = (char) (keyChars[8] ^ 0x17);
            keyChars[11] = (char) (keyChars[1] ^ 0x17);
            keyChars[3] = (char) (keyChars[1] ^ 0x1c);
            keyChars[9] = (char) (keyChars[7] ^ 0x3c);
            keyChars[0] = (char) (keyChars[1] ^ 0x15);
            keyChars[2] = (char) (keyChars[3] ^ 0xf);
            keyChars[6] = (char) (keyChars[11] ^ 1);
            keyChars[5] = (char) (keyChars[9] ^ 0xa);
            // The sorted scope URIs are stored as one JSON array under a 13-character key.
            jsonObject.put(new String(keyChars).intern(), jsonArray);
        } catch (final JSONException e) {
            // By the time this can throw, the profile value has already been written. A failure
            // here therefore leaves that entry naming a profile that has no new account or options
            // JSON.
            throw new RuntimeException(e);
        }
        // transientKey is assigned inside the try, yet this use compiles because the catch always
        // throws. Removing it keeps the server auth code out of the saved JSON, and removing an
        // absent key does nothing.
        jsonObject.remove(transientKey);
        // The compact JSON text written here is what getSignInAccount later passes to
        // GoogleSignInAccount.zab.
        putString(profileKey, jsonObject.toString());

        char[] optionsPrefixChars = new char[19];
        optionsPrefixChars[13] = (char) (0xffffca4f ^ 0xffffca3f);
        optionsPrefixChars[17] = (char) (optionsPrefixChars[13] ^ 0x1e);
        optionsPrefixChars[11] = (char) (optionsPrefixChars[13] ^ 0x1e);
        optionsPrefixChars[14] = (char) (optionsPrefixChars[13] ^ 4);
        optionsPrefixChars[2] = (char) (optionsPrefixChars[13] ^ 0x1f);
        optionsPrefixChars[6] = (char) (optionsPrefixChars[17] ^ 0x3d);
        optionsPrefixChars[4] = (char) (optionsPrefixChars[11] ^ 2);
        optionsPrefixChars[7] = (char) (optionsPrefixChars[4] ^ 5);
        optionsPrefixChars[15] = (char) (optionsPrefixChars[4] ^ 5);
        optionsPrefixChars[12] = (char) (optionsPrefixChars[14] ^ 0x3b);
        optionsPrefixChars[10] = (char) (optionsPrefixChars[12] ^ 6);
        optionsPrefixChars[8] = (char) (optionsPrefixChars[17] ^ 9);
        optionsPrefixChars[0] = (char) (optionsPrefixChars[17] ^ 9);
        optionsPrefixChars[16] = (char) (optionsPrefixChars[13] ^ 0x1f);
        optionsPrefixChars[9] = (char) (optionsPrefixChars[8] ^ 9);
        optionsPrefixChars[3] = (char) (optionsPrefixChars[6] ^ 0x34);
        optionsPrefixChars[18] = (char) (optionsPrefixChars[13] ^ 3);
        optionsPrefixChars[5] = (char) (optionsPrefixChars[12] ^ 0x2a);
        optionsPrefixChars[1] = (char) (optionsPrefixChars[14] ^ 0x1b);
        String optionsPrefix = new String(optionsPrefixChars).intern();
        // The options entry uses the same profile suffix as the account entry, so getSignInOptions
        // reaches it through the same profile value as getSignInAccount.
        String optionsKey = joinWithSeparator(optionsPrefix, profile);
        // The hosted domain and the server client id are optional; each is added below only when
        // it is non-empty.
        String lastOptional = SignInFactory.hostedDomain(signO);
        String firstOptional = signO.getServerClientId();
        // These requested scopes are sorted and serialized below as URIs.
        ArrayList<Scope> scopes = signO.getScopes();

        // A fresh JSONObject is used so that no account fields carry over into the options JSON.
        jsonObject = new JSONObject();
        try {
            // Sort the requested scopes before storing them
            JSONArray scopeArray = new JSONArray();
            // Sorts a copy of the options' scopes. The fixed order keeps equal scope sets
            // producing identical JSON.
            Collections.sort(scopes, ScopeIdComparator.INSTANCE);
            // Only scope URIs are stored, in the comparator's order, so the stored array does not
            // depend on how the scopes were ordered when added.
            for (final Scope s : scopes)
                scopeArray.put(s.getScopeUri());

            char[] keyChars = new char[6];
            keyChars[4] = (char) (0xffff8bcb ^ 0xffff8bae);
            keyChars[3] = (char) (keyChars[4] ^ 0x15);
            keyChars[5] = (char) (keyChars[4] ^ 0x16);
            keyChars[1] = (char) (keyChars[3] ^ 0x13);
            keyChars[0] = (char) (keyChars[5] ^ 0);
            keyChars[2] = (char) (keyChars[3] ^ 0x1f);
            jsonObject.put(new String(keyChars).intern(), scopeArray);
            // The account name is stored only when the options carry an account; otherwise its key
            // is left out entirely.
            if (signO.getAccount() != null) {
                keyChars = new char[11];
                keyChars[5] = (char) (0x3e05 ^ 0x3e6b);
                keyChars[4] = (char) (keyChars[5] ^ 0x1b);
                keyChars[0] = (char) (keyChars[5] ^ 0xf);
                keyChars[2] = (char) (keyChars[4] ^ 0x16);
                keyChars[8] = (char) (keyChars[2] ^ 2);
                keyChars[9] = (char) (keyChars[4] ^ 0x18);
                keyChars[1] = (char) (keyChars[2] ^ 0);
                keyChars[10] = (char) (keyChars[1] ^ 6);
                keyChars[6] = (char) (keyChars[0] ^ 0x15);
                keyChars[7] = (char) (keyChars[1] ^ 0x2d);
                keyChars[3] = (char) (keyChars[7] ^ 0x21);
                jsonObject.put(new String(keyChars).intern(), signO.getAccount().name);
            }

            keyChars = new char[16];
            keyChars[6] = (char) (0x611 ^ 0x67f);
            keyChars[12] = (char) (keyChars[6] ^ 0x1d);
            keyChars[8] = (char) (keyChars[6] ^ 0xb);
            keyChars[4] = (char) (keyChars[6] ^ 5);
            keyChars[11] = (char) (keyChars[8] ^ 0);
            keyChars[14] = (char) (keyChars[8] ^ 0);
            keyChars[5] = (char) (keyChars[12] ^ 0x16);
            keyChars[7] = (char) (keyChars[6] ^ 0x3c);
            keyChars[9] = (char) (keyChars[11] ^ 0x14);
            keyChars[1] = (char) (keyChars[11] ^ 1);
            keyChars[2] = (char) (keyChars[14] ^ 0x31);
            keyChars[15] = (char) (keyChars[5] ^ 1);
            keyChars[3] = (char) (keyChars[11] ^ 0xa);
            keyChars[10] = (char) (keyChars[1] ^ 0x11);
            keyChars[0] = (char) (keyChars[3] ^ 6);
            keyChars[13] = (char) (keyChars[3] ^ 0x1b);
            // Unlike the optional strings, the three boolean flags are always written, so the
            // options JSON carries each of them whether it is true or false.
            jsonObject.put(new String(keyChars).intern(), signO.isIdTokenRequested());

            keyChars = new char[24];
            keyChars[5] = (char) (0xffffba72 ^ 0xffffba31);
            keyChars[7] = (char) (keyChars[5] ^ 0x27);
            keyChars[0] = (char) (keyChars[7] ^ 2);
            keyChars[20] = (char) (keyChars[0] ^ 9);
            keyChars[18] = (char) (keyChars[20] ^ 7);
            keyChars[22] = (char) (keyChars[5] ^ 0x26);
            keyChars[15] = (char) (keyChars[20] ^ 0x1d);
            keyChars[16] = (char) (keyChars[22] ^ 0);
            keyChars[19] = (char) (keyChars[18] ^ 0x3c);
            keyChars[10] = (char) (keyChars[15] ^ 0x1d);
            keyChars[12] = (char) (keyChars[16] ^ 0x37);
            keyChars[21] = (char) (keyChars[0] ^ 0xd);
            keyChars[9] = (char) (keyChars[7] ^ 0x22);
            keyChars[14] = (char) (keyChars[21] ^ 0xd);
            keyChars[6] = (char) (keyChars[9] ^ 0x29);
            keyChars[4] = (char) (keyChars[20] ^ 0xa);
            keyChars[3] = (char) (keyChars[4] ^ 6);
            keyChars[13] = (char) (keyChars[6] ^ 0xa);
            keyChars[8] = (char) (keyChars[6] ^ 0xa);
            keyChars[11] = (char) (keyChars[5] ^ 0x31);
            keyChars[23] = (char) (keyChars[12] ^ 0x3c);
            keyChars[17] = (char) (keyChars[20] ^ 0x1c);
            keyChars[1] = (char) (keyChars[9] ^ 0x29);
            keyChars[2] = (char) (keyChars[7] ^ 0x16);
            jsonObject.put(new String(keyChars).intern(), signO.isForceCodeForRefreshToken());

            keyChars = new char[19];
            keyChars[9] = (char) (0x6ce1 ^ 0x6c89);
            keyChars[6] = (char) (keyChars[9] ^ 0x29);
            keyChars[5] = (char) (keyChars[6] ^ 0x33);
            keyChars[12] = (char) (keyChars[5] ^ 3);
            keyChars[16] = (char) (keyChars[5] ^ 6);
            keyChars[4] = (char) (keyChars[16] ^ 0x11);
            keyChars[8] = (char) (keyChars[4] ^ 0x11);
            keyChars[14] = (char) (keyChars[12] ^ 0x14);
            keyChars[0] = (char) (keyChars[4] ^ 0x16);
            keyChars[7] = (char) (keyChars[8] ^ 1);
            keyChars[18] = (char) (keyChars[16] ^ 0x10);
            keyChars[10] = (char) (keyChars[18] ^ 0x36);
            keyChars[13] = (char) (keyChars[14] ^ 0x10);
            keyChars[17] = (char) (keyChars[18] ^ 1);
            keyChars[11] = (char) (keyChars[9] ^ 0xd);
            keyChars[15] = (char) (keyChars[9] ^ 0x1b);
            keyChars[2] = (char) (keyChars[9] ^ 0x1a);
            keyChars[1] = (char) (keyChars[2] ^ 0x17);
            keyChars[3] = (char) (keyChars[5] ^ 4);
            jsonObject.put(new String(keyChars).intern(), signO.isServerAuthCodeRequested());
            // TextUtils.isEmpty treats null and an empty string alike, so neither one produces a
            // key.
            if (!TextUtils.isEmpty(firstOptional)) {
                keyChars = new char[14];
                keyChars[3] = (char) (0x3007 ^ 0x3071);
                keyChars[7] = (char) (keyChars[3] ^ 0x1a);
                keyChars[13] = (char) (keyChars[3] ^ 0x12);
                keyChars[12] = (char) (keyChars[3] ^ 0x3f);
                keyChars[8] = (char) (keyChars[7] ^ 5);
                keyChars[9] = (char) (keyChars[12] ^ 0x2c);
                keyChars[0] = (char) (keyChars[9] ^ 0x16);
                keyChars[4] = (char) (keyChars[0] ^ 0x16);
                keyChars[1] = (char) (keyChars[12] ^ 0x2c);
                keyChars[6] = (char) (keyChars[1] ^ 0x26);
                keyChars[10] = (char) (keyChars[6] ^ 0x2d);
                keyChars[5] = (char) (keyChars[4] ^ 0x17);
                keyChars[11] = (char) (keyChars[12] ^ 0x3d);
                keyChars[2] = (char) (keyChars[1] ^ 0x17);
                jsonObject.put(new String(keyChars).intern(), firstOptional);
            }
            if (!TextUtils.isEmpty(lastOptional)) {
                keyChars = new char[12];
                keyChars[7] = (char) (0x3bc1 ^ 0x3bae);
                keyChars[4] = (char) (keyChars[7] ^ 0xa);
                keyChars[11] = (char) (keyChars[7] ^ 1);
                keyChars[2] = (char) (keyChars[11] ^ 0x1d);
                keyChars[9] = (char) (keyChars[2] ^ 0x12);
                keyChars[6] = (char) (keyChars[7] ^ 0x2b);
                keyChars[3] = (char) (keyChars[6] ^ 0x30);
                keyChars[0] = (char) (keyChars[4] ^ 0xd);
                keyChars[10] = (char) (keyChars[9] ^ 8);
                keyChars[1] = (char) (keyChars[11] ^ 1);
                keyChars[5] = (char) (keyChars[7] ^ 0xb);
                keyChars[8] = (char) (keyChars[2] ^ 0x1e);
                jsonObject.put(new String(keyChars).intern(), lastOptional);
            }
        } catch (final JSONException e) {
            // A failure here comes after the profile value and the account JSON were already
            // written, leaving an account entry with no fresh options entry.
            throw new RuntimeException(e);
        }
        // This is the last of the three writes; once it runs, getSignInOptions can find the
        // options for the saved profile.
        putString(optionsKey, jsonObject.toString());
    }

    /**
     * Reads one string under the instance lock, returning null when the key is missing. The lock
     * covers only this single read, not a sequence of calls.
     */
    @Nullable
    public final String getString (@NonNull final String key) {
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // The null default is what lets callers tell a missing entry from a stored value.
            return prefs.getString(key, null);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Stores one string under the instance lock. apply() updates the in-memory preferences at once
     * and writes to disk in the background, so a later getString sees the new value even before
     * the disk write finishes.
     */
    public final void putString (@NonNull final String key, @NonNull final String value) {
        final ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Each call opens its own editor, so separate putString calls are never grouped into
            // one commit.
            prefs.edit().putString(key, value).apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Builds the 29-character preferences file name from seed. The first entry is a constant XORed
     * with seed and narrowed to a char. Every other entry is an earlier entry XORed with a fixed
     * constant, so a change in the low 16 bits of seed shifts every character by the same XOR
     * difference. A new array is returned on each call.
     */
    private static char[] decodeChars(int seed) {
        char[] data = new char[29];
        // Only the low 16 bits survive the char cast, so seeds that differ only above bit 15 yield
        // the same name.
        data[18] = (char) (0xffffb439 ^ seed);
        data[5] = (char) (data[18] ^ 0x41);
        data[10] = (char) (data[5] ^ 0x41);
        data[21] = (char) (data[5] ^ 0x1c);
        data[0] = (char) (data[5] ^ 0xc);
        data[26] = (char) (data[0] ^ 0xd);
        data[9] = (char) (data[0] ^ 6);
        data[12] = (char) (data[26] ^ 0);
        data[8] = (char) (data[5] ^ 3);
        data[7] = (char) (data[0] ^ 4);
        data[23] = (char) (data[5] ^ 0x1c);
        data[13] = (char) (data[0] ^ 7);
        data[1] = (char) (data[7] ^ 8);
        data[4] = (char) (data[18] ^ 0x49);
        data[11] = (char) (data[13] ^ 5);
        data[2] = (char) (data[9] ^ 8);
        data[15] = (char) (data[26] ^ 1);
        data[6] = (char) (data[7] ^ 8);
        data[16] = (char) (data[15] ^ 6);
        data[24] = (char) (data[15] ^ 6);
        data[28] = (char) (data[8] ^ 2);
        data[25] = (char) (data[6] ^ 8);
        data[17] = (char) (data[8] ^ 8);
        data[19] = (char) (data[4] ^ 0);
        data[27] = (char) (data[12] ^ 7);
        data[22] = (char) (data[25] ^ 0x49);
        data[14] = (char) (data[0] ^ 0x11);
        data[3] = (char) (data[5] ^ 0x41);
        data[20] = (char) (data[15] ^ 2);
        return data;
    }

}
