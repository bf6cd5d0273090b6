/*
 * Starts and ends sign-in for the app's own package. getSignInIntent wraps the package name and
 * options in a SignInConfiguration, puts it in a bundle under a computed key and aims the intent
 * at SignInHubActivity; revokeAccess wipes the shared SignInCache, then signals a pending handler.
 * The log tag, the debug message, the intent action and the extra key are each rebuilt at run time
 * from XOR chains over char arrays.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.log.TaggedLogger;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.i_2;

import java.util.Set;

/**
 * Builds the sign-in intent and clears the local sign-in state.
 */
public final class SignInHelper {
    /**
     * Returns an intent that opens the sign-in activity of this package with the given options.
     *
     * @param context The application context.
     * @param options The specific client configuration to use.
     *
     * @return the intent for the sign-in activity.
     */
    @NonNull
    public static Intent getSignInIntent(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        // Each slot is the XOR of a slot set on an earlier line with a constant, starting from
        // slot 12, so the lines must keep this order; moving one would read a slot that is still
        // zero.
        char[] message = new char[17];
        message[12] = (char)(0xFFFFE0B4 ^ 0xFFFFE0D1);
        message[9] = (char)(message[12] ^ 0x2C);
        message[3] = (char)(message[9] ^ 0x1A);
        message[2] = (char)(message[3] ^ 0x27);
        message[10] = (char)(message[3] ^ 0x3D);
        message[13] = (char)(message[2] ^ 0x1A);
        message[4] = (char)(message[2] ^ 0x1D);
        message[7] = (char)(message[10] ^ 0x27);
        message[15] = (char)(message[2] ^ 0x5C);
        message[16] = (char)(message[7] ^ 0x60);
        message[1] = (char)(message[12] ^ 0);
        message[6] = (char)(message[12] ^ 0xB);
        message[5] = (char)(message[9] ^ 0x2E);
        message[14] = (char)(message[16] ^ 0x5D);
        message[0] = (char)(message[9] ^ 0x2E);
        message[8] = (char)(message[7] ^ 0x27);
        message[11] = (char)(message[15] ^ 0x5C);
        apiClient.logDebug(new String(message).intern(), new Object[0]);

        String packageName = context.getPackageName();

        // The configuration pairs this app's package name with the caller's options.
        SignInConfiguration signInConfiguration = new SignInConfiguration(packageName, options);
        // The action comes from decodeChars with a key written as a constant expression;
        // decodeChars folds the key into its first character, so a different key changes every
        // character it returns.
        String intentAction = new String(SignInHelper.decodeChars(-19 - 818353853 ^ 0xE442EADD)).intern();

        Intent intent = new Intent(intentAction);
        // Setting both the package and the explicit class makes the intent resolve only to
        // SignInHubActivity inside this app.
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);

        Bundle extras = new Bundle();
        // Built the same way as the log message: slot 4 from two constants, every other slot from
        // a slot already set.
        char[] keyChars = new char[6];
        keyChars[4] = (char)(0xD8D ^ 0xDE4);
        keyChars[1] = (char)(keyChars[4] ^ 6);
        keyChars[3] = (char)(keyChars[1] ^ 9);
        keyChars[2] = (char)(keyChars[3] ^ 8);
        keyChars[5] = (char)(keyChars[4] ^ 0xE);
        keyChars[0] = (char)(keyChars[2] ^ 0xD);
        String extraKey = new String(keyChars).intern();
        extras.putParcelable(extraKey, signInConfiguration);
        // The same key names the configuration inside the bundle and the bundle inside the intent,
        // so a reader must look the key up twice.
        intent.putExtra(extraKey, extras);

        return intent;
    }
    /**
     * Clears the cached sign-in state and asks the API manager to handle the sign-out.
     * <p>
     * Throws {@link UnsupportedOperationException} if any client is registered.
     *
     * @param context The application context.
     */
    public static void revokeAccess(@NonNull Context context) {
        // Preferences and the cached account and options are cleared before any client is
        // inspected, so the wipe happens even when the loop below throws.
        SignInCache.getInstance(context).clear2();

        Set<GoogleApiClient> clients = GoogleApiClient.getAllClients();
        // Acquire and release the set's lock before reading it.
        synchronized (clients) {}

        // Any registered client reaches the throw on the first pass, so the code after the loop
        // runs only when the set is empty.
        for (GoogleApiClient callback : clients) {
            callback.getClass();
            throw new UnsupportedOperationException();
        }

        // Under the lock on i_2.r, a non-null i_2.s gets its atomic counter raised and message 10
        // placed at the front of its handler's queue, ahead of work already queued.
        synchronized (i_2.r) {
            i_2 client = i_2.s;

            if (client != null) {
                client.i.incrementAndGet();
                Handler handler = client.n;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
    /**
     * Logger of this class.
     */
    public static final TaggedLogger apiClient;

    static {
        // The tag is built once at class load; slot 6 starts from two constants and each later
        // line XORs a slot set earlier, so order matters.
        char[] tag = new char[18];
        tag[6] = (char)(0xFFFFC87F ^ 0xFFFFC82C);
        tag[2] = (char)(tag[6] ^ 0x3C);
        tag[3] = (char)(tag[6] ^ 0x34);
        tag[7] = (char)(tag[6] ^ 0x3A);
        tag[9] = (char)(tag[3] ^ 9);
        tag[13] = (char)(tag[2] ^ 0);
        tag[12] = (char)(tag[7] ^ 0x2A);
        tag[16] = (char)(tag[13] ^ 0);
        tag[4] = (char)(tag[13] ^ 3);
        tag[5] = (char)(tag[3] ^ 2);
        tag[8] = (char)(tag[7] ^ 0xE);
        tag[11] = (char)(tag[8] ^ 9);
        tag[0] = (char)(tag[7] ^ 0x2E);
        tag[1] = (char)(tag[3] ^ 8);
        tag[10] = (char)(tag[11] ^ 0x27);
        tag[14] = (char)(tag[7] ^ 4);
        tag[15] = (char)(tag[13] ^ 2);
        tag[17] = (char)(tag[5] ^ 0xB);
        apiClient = new TaggedLogger(new String(tag).intern(), new String[0]);
    }

    /**
     * Decodes the intent action.
     *
     * @param param Key of the encoded characters
     *
     * @return the decoded characters
     */
    private static char[] decodeChars(int param) {
        // Slot 17 is the only slot that takes the key, and each of the other 41 slots is derived
        // from slots already filled, so all of them depend on the key.
        char[] array = new char[42];
        array[17] = (char)(0x389 ^ param);
        array[41] = (char)(array[17] ^ 0x2A);
        array[33] = (char)(array[17] ^ 0x21);
        array[37] = (char)(array[17] ^ 0x23);
        array[32] = (char)(array[41] ^ 2);
        array[8] = (char)(array[41] ^ 0x22);
        array[29] = (char)(array[33] ^ 0xA);
        array[40] = (char)(array[33] ^ 0xC);
        array[19] = (char)(array[40] ^ 0x2E);
        array[20] = (char)(array[8] ^ 1);
        array[21] = (char)(array[33] ^ 0x36);
        array[23] = (char)(array[17] ^ 5);
        array[15] = (char)(array[19] ^ 8);
        array[36] = (char)(array[8] ^ 0x25);
        array[2] = (char)(array[19] ^ 0xA);
        array[39] = (char)(array[21] ^ 0x2C);
        array[31] = (char)(array[36] ^ 0xE);
        array[0] = (char)(array[40] ^ 0x2A);
        array[12] = (char)(array[2] ^ 3);
        array[16] = (char)(array[8] ^ 5);
        array[38] = (char)(array[31] ^ 9);
        array[14] = (char)(array[38] ^ 0x3C);
        array[10] = (char)(array[32] ^ 0x62);
        array[34] = (char)(array[29] ^ 0x10);
        array[3] = (char)(array[40] ^ 0x67);
        array[27] = (char)(array[20] ^ 0x43);
        array[22] = (char)(array[37] ^ 0x69);
        array[25] = (char)(array[21] ^ 7);
        array[30] = (char)(array[19] ^ 0x28);
        array[26] = (char)(array[41] ^ 0x26);
        array[6] = (char)(array[19] ^ 8);
        array[4] = (char)(array[10] ^ 0x49);
        array[5] = (char)(array[10] ^ 0x41);
        array[9] = (char)(array[31] ^ 0x22);
        array[1] = (char)(array[16] ^ 6);
        array[18] = (char)(array[16] ^ 0x47);
        array[28] = (char)(array[5] ^ 0x28);
        array[13] = (char)(array[36] ^ 0x2D);
        array[35] = (char)(array[14] ^ 0x21);
        array[24] = (char)(array[20] ^ 0x18);
        array[11] = (char)(array[13] ^ 5);
        array[7] = (char)(array[37] ^ 0x20);

        // A fresh array is returned on each call; the caller turns it into an interned String.
        return array;
    }
}
