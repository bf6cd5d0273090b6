/*
 * Wraps the sign-in API as a GoogleApi client that chooses its sign-in and sign-out behaviour from
 * a cached availability state. getAvailability checks Play services on its first call and stores
 * 2, 3 or 4 in a static field that every instance shares; getSignInIntent and signOut both read
 * that state. getSignInIntent gets an intent from SignInHelper and, in two of the states, logs a
 * built message and replaces the intent's action with one built by a private helper. signOut
 * clears the stored sign-in, then either completes at once with success or runs a sign-out call
 * through the client, and returns the outcome as a Task.
 */
package app.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.sellerex.titan.GameApp;

import auth.SignInApis;
import app.network.SignInHelper;
import network.SignOutCallback;
import app.playservices.GoogleApiAvailabilityHelper;
import app.version.VersionLoader;

public final class GoogleSignInClient extends GoogleApi<GoogleSignInOptions> {
    /**
     * Shared converter that pulls the account out of a SignInResult.
     */
    public static final AccountResultConverter resultConverter = new AccountResultConverter();
    /**
     * The value 1 means not yet computed. The first getAvailability call replaces it with 2, 3 or
     * 4, and that value then holds for every instance for as long as the class stays loaded.
     */
    public static int signInState = 1;

    /**
     * The two constructors pass the same API, options and helper object; they differ only in
     * taking the game app or a plain Context.
     */
    public GoogleSignInClient(@NonNull GameApp app, GoogleSignInOptions options) {
        super(app, SignInApis.signInApi, options, new com.google.android.gms.common.api.internal.a_2());
    }

    public GoogleSignInClient(@NonNull Context context, GoogleSignInOptions options) {
        super(context, SignInApis.signInApi, options, new com.google.android.gms.common.api.internal.a_2());
    }

    // The result is computed once and cached in signInState.
    public final synchronized int getAvailability() {
        // Any cached value other than 1 is returned as it is, without touching Play services
        // again.
        int state = signInState;
        if (state == 1) {
            Context context = getApplicationContext();
            
            GoogleApiAvailabilityHelper availability = GoogleApiAvailabilityHelper.INSTANCE;
            // Checks availability against the constant 12451000; a result of 0 selects state 4.
            int result = availability.checkAvailability(context, 12451000);
            if (result == 0) {
                state = 4;
                signInState = state;
            } else if (availability.getResolutionIntent(context, null, result) == null && VersionLoader.loadModuleVersion(context) != 0) {
                state = 3;
                signInState = state;
            } else {
                state = 2;
                signInState = state;
            }
        }
        return state;
    }

    @NonNull
    public final Intent getSignInIntent() {
        Context context = getApplicationContext();
        int availability = getAvailability();
        // Subtracting one maps state 3 to case 2, state 4 to case 3, and state 2 to the default
        // case. Case -1 would need state 0, which getAvailability never computes.
        switch (availability - 1) {
            // State 3 logs a built message, takes the helper's sign-in intent, and overwrites its
            // action.
            case 2: {
                GoogleSignInOptions options = getApiOptions();
                // Each of the 25 characters is an XOR of one set earlier, starting from chars[13].
                // The assignments therefore have to stay in this order, or a read will see an
                // unset zero.
                char[] chars = new char[25];
                chars[13] = (char) (0xffffee9a ^ 0xffffeefd);
                chars[3] = (char) (chars[13] ^ 0x21);
                chars[19] = (char) (chars[3] ^ 0x32);
                chars[16] = (char) (chars[13] ^ 9);
                chars[17] = (char) (chars[19] ^ 0x3d);
                chars[18] = (char) (chars[3] ^ 0x28);
                chars[23] = (char) (chars[16] ^ 0x46);
                chars[4] = (char) (chars[13] ^ 6);
                chars[6] = (char) (chars[18] ^ 2);
                chars[22] = (char) (chars[18] ^ 0x1a);
                chars[0] = (char) (chars[16] ^ 9);
                chars[10] = (char) (chars[16] ^ 5);
                chars[12] = (char) (chars[6] ^ 5);
                chars[21] = (char) (chars[6] ^ 2);
                chars[24] = (char) (chars[4] ^ 0x48);
                chars[15] = (char) (chars[3] ^ 0xf);
                chars[20] = (char) (chars[13] ^ 2);
                chars[9] = (char) (chars[16] ^ 0xd);
                chars[1] = (char) (chars[4] ^ 4);
                chars[8] = (char) (chars[20] ^ 4);
                chars[2] = (char) (chars[12] ^ 0x1d);
                chars[7] = (char) (chars[17] ^ 0x2b);
                chars[5] = (char) (chars[18] ^ 2);
                chars[11] = (char) (chars[2] ^ 0x27);
                chars[14] = (char) (chars[22] ^ 0x1a);
                // intern returns the pooled copy of the built text, and the empty array passes no
                // extra arguments to the log call.
                SignInHelper.apiClient.logDebug(new String(chars).intern(), new Object[0]);
                Intent intent = SignInHelper.getSignInIntent(context, options);
                // The key is a fixed int expression; buildAlternateAction keeps only its low 16
                // bits through the char cast on its first entry.
                char[] actionChars = buildAlternateAction(339241311 - -654951431 + 52);
                // setAction replaces whatever action the helper's intent carried, so callers
                // receive the action built here.
                intent.setAction(new String(actionChars).intern());
                return intent;
            }
            case 3: {
                // State 4 returns the helper's intent unchanged, with no log entry and no change
                // to its action.
                GoogleSignInOptions options = getApiOptions();
                return SignInHelper.getSignInIntent(context, options);
            }
            case -1:
                // throw null raises a NullPointerException at run time.
                throw null;
            default: {
                // State 2, and any value not matched above, logs a 33-character message and sets
                // the action built by buildAction.
                GoogleSignInOptions options = getApiOptions();
                // The entries are chained from chars[1], each XORed from one assigned before it,
                // so their order must be kept.
                char[] chars = new char[33];
                chars[1] = (char) (0xffffa8b0 ^ 0xffffa8d5);
                chars[19] = (char) (chars[1] ^ 0x36);
                chars[21] = (char) (chars[1] ^ 2);
                chars[14] = (char) (chars[21] ^ 6);
                chars[17] = (char) (chars[1] ^ 0xa);
                chars[28] = (char) (chars[1] ^ 0);
                chars[5] = (char) (chars[14] ^ 0x28);
                chars[9] = (char) (chars[21] ^ 2);
                chars[22] = (char) (chars[17] ^ 1);
                chars[23] = (char) (chars[28] ^ 0x2c);
                chars[6] = (char) (chars[14] ^ 0xc);
                chars[29] = (char) (chars[22] ^ 0);
                chars[18] = (char) (chars[19] ^ 0x3d);
                chars[32] = (char) (chars[14] ^ 0x48);
                chars[3] = (char) (chars[28] ^ 0x2b);
                chars[0] = (char) (chars[19] ^ 0x34);
                chars[25] = (char) (chars[0] ^ 0x2e);
                chars[27] = (char) (chars[18] ^ 0x1a);
                chars[10] = (char) (chars[32] ^ 0x44);
                chars[16] = (char) (chars[28] ^ 0xc);
                chars[31] = (char) (chars[0] ^ 0x4f);
                chars[8] = (char) (chars[31] ^ 0x44);
                chars[2] = (char) (chars[21] ^ 0x13);
                chars[15] = (char) (chars[29] ^ 0x1a);
                chars[7] = (char) (chars[2] ^ 4);
                chars[30] = (char) (chars[25] ^ 0x3d);
                chars[20] = (char) (chars[10] ^ 4);
                chars[13] = (char) (chars[5] ^ 0x3d);
                chars[12] = (char) (chars[1] ^ 0xb);
                chars[11] = (char) (chars[22] ^ 0xb);
                chars[4] = (char) (chars[2] ^ 0x1b);
                chars[24] = (char) (chars[16] ^ 7);
                chars[26] = (char) (chars[5] ^ 0x27);
                SignInHelper.apiClient.logDebug(new String(chars).intern(), new Object[0]);
                Intent intent = SignInHelper.getSignInIntent(context, options);
                // The key is a fixed int expression, and only its low 16 bits reach the built
                // characters.
                char[] actionChars = buildAction((0x621d0561 ^ 0x14306426) + 122);
                intent.setAction(new String(actionChars).intern());
                return intent;
            }
        }
    }

    @NonNull
    public final Task<Void> signOut() {
        // The client, context and availability are read before any sign-out work; only state 3
        // selects the path that succeeds at once.
        GoogleApiClient apiClient = asGoogleApiClient();
        Context context = getApplicationContext();
        boolean requiresRevoke = getAvailability() == 3;
        // Builds an 11-character log message chained from logChars[7]; each entry depends on an
        // earlier one, so the order must be kept.
        char[] logChars = new char[11];
        logChars[7] = (char) (0xffffe706 ^ 0xffffe726);
        logChars[1] = (char) (logChars[7] ^ 0x49);
        logChars[3] = (char) (logChars[7] ^ 0x4e);
        logChars[0] = (char) (logChars[7] ^ 0x73);
        logChars[8] = (char) (logChars[0] ^ 0x3c);
        logChars[10] = (char) (logChars[7] ^ 0x54);
        logChars[9] = (char) (logChars[0] ^ 0x26);
        logChars[5] = (char) (logChars[9] ^ 0x1b);
        logChars[6] = (char) (logChars[8] ^ 8);
        logChars[2] = (char) (logChars[6] ^ 0);
        logChars[4] = (char) (logChars[8] ^ 6);
        SignInHelper.apiClient.logDebug(new String(logChars).intern(), new Object[0]);
        // The stored sign-in is cleared for every state (revokeAccess clears only local state), before
        // the two sign-out paths split.
        SignInHelper.revokeAccess(context);
        
        // Both branches assign this before it is turned into a Task.
        BasePendingResult op;
        if (requiresRevoke) {
            // The 23 characters are chained from checkChars[16] and form the message given to
            // checkNotNull below.
            char[] checkChars = new char[23];
            checkChars[16] = (char) (0x7121 ^ 0x7143);
            checkChars[1] = (char) (checkChars[16] ^ 7);
            checkChars[12] = (char) (checkChars[1] ^ 0xb);
            checkChars[19] = (char) (checkChars[12] ^ 0);
            checkChars[11] = (char) (checkChars[16] ^ 0x42);
            checkChars[21] = (char) (checkChars[19] ^ 2);
            checkChars[17] = (char) (checkChars[21] ^ 9);
            checkChars[4] = (char) (checkChars[19] ^ 2);
            checkChars[0] = (char) (checkChars[21] ^ 0x3e);
            checkChars[2] = (char) (checkChars[12] ^ 0x1d);
            checkChars[7] = (char) (checkChars[19] ^ 3);
            checkChars[6] = (char) (checkChars[11] ^ 0);
            checkChars[3] = (char) (checkChars[6] ^ 0x55);
            checkChars[14] = (char) (checkChars[17] ^ 0x11);
            checkChars[8] = (char) (checkChars[14] ^ 1);
            checkChars[5] = (char) (checkChars[1] ^ 0x11);
            checkChars[13] = (char) (checkChars[14] ^ 0x1b);
            checkChars[10] = (char) (checkChars[12] ^ 0x1a);
            checkChars[22] = (char) (checkChars[13] ^ 3);
            checkChars[20] = (char) (checkChars[1] ^ 0x10);
            checkChars[9] = (char) (checkChars[8] ^ 6);
            checkChars[18] = (char) (checkChars[13] ^ 0x4f);
            checkChars[15] = (char) (checkChars[10] ^ 0x54);
            // The checked value is the shared success Status constant rather than a computed
            // result.
            Preconditions.checkNotNull(Status.RESULT_SUCCESS, new String(checkChars).intern());
            // In state 3 no remote call is made. A pending result is created on the client and
            // completed with success straight away, so the returned Task finishes immediately.
            op = new StatusPendingResult(apiClient);
            op.setResult(Status.RESULT_SUCCESS);
        } else {
            // Every other state runs SignOutCallback through the client, and the Task completes
            // when that call delivers its result.
            op = apiClient.execute(new SignOutCallback(apiClient));
        }
        // Converts the pending result into a Task<Void>, so callers see completion but no value.
        return PendingResultUtil.toVoidTask(op);
    }

    // Builds the characters of an intent action from the given key.
    private static char[] buildAction(int key) {
        // Only chars[14] uses the key, after the char cast keeps its low 16 bits. The other 34
        // entries are XORs of earlier ones, so a key that differs by d XORs every character with
        // d, and the assignment order must be kept.
        char[] chars = new char[35];
        chars[14] = (char) (0x61b3 ^ key);
        chars[7] = (char) (chars[14] ^ 0x15);
        chars[32] = (char) (chars[14] ^ 0x3f);
        chars[21] = (char) (chars[14] ^ 1);
        chars[28] = (char) (chars[32] ^ 3);
        chars[5] = (char) (chars[32] ^ 0x22);
        chars[23] = (char) (chars[21] ^ 0x12);
        chars[19] = (char) (chars[14] ^ 0x15);
        chars[12] = (char) (chars[23] ^ 0xf);
        chars[31] = (char) (chars[28] ^ 7);
        chars[20] = (char) (chars[31] ^ 0x24);
        chars[15] = (char) (chars[31] ^ 0x26);
        chars[2] = (char) (chars[23] ^ 0xc);
        chars[8] = (char) (chars[23] ^ 0xd);
        chars[0] = (char) (chars[20] ^ 0xe);
        chars[30] = (char) (chars[15] ^ 0x30);
        chars[4] = (char) (chars[0] ^ 4);
        chars[9] = (char) (chars[14] ^ 0x17);
        chars[13] = (char) (chars[21] ^ 0x17);
        chars[25] = (char) (chars[8] ^ 0x18);
        chars[1] = (char) (chars[20] ^ 2);
        chars[18] = (char) (chars[23] ^ 0x4f);
        chars[26] = (char) (chars[0] ^ 0xb);
        chars[3] = (char) (chars[12] ^ 0x40);
        chars[33] = (char) (chars[21] ^ 0x23);
        chars[10] = (char) (chars[9] ^ 0x4b);
        chars[6] = (char) (chars[5] ^ 0);
        chars[16] = (char) (chars[7] ^ 0xe);
        chars[22] = (char) (chars[15] ^ 0x41);
        chars[11] = (char) (chars[1] ^ 0xe);
        chars[29] = (char) (chars[14] ^ 0x3d);
        chars[24] = (char) (chars[28] ^ 0x3b);
        chars[17] = (char) (chars[23] ^ 5);
        chars[34] = (char) (chars[33] ^ 0x1c);
        chars[27] = (char) (chars[22] ^ 0);
        return chars;
    }

    // Builds the characters of the other intent action from the given key.
    private static char[] buildAlternateAction(int key) {
        // Only chars[15] uses the key; the other 42 entries are XOR chains from it. A change in
        // the key therefore flips the same bits in every character, and the order must be kept.
        char[] chars = new char[43];
        chars[15] = (char) (0x2df5 ^ key);
        chars[29] = (char) (chars[15] ^ 0x3f);
        chars[7] = (char) (chars[29] ^ 0x37);
        chars[38] = (char) (chars[29] ^ 0x17);
        chars[41] = (char) (chars[29] ^ 0x19);
        chars[6] = (char) (chars[7] ^ 8);
        chars[12] = (char) (chars[29] ^ 0x3e);
        chars[26] = (char) (chars[7] ^ 0xf);
        chars[9] = (char) (chars[12] ^ 0xb);
        chars[16] = (char) (chars[38] ^ 0x2e);
        chars[32] = (char) (chars[12] ^ 0x3b);
        chars[33] = (char) (chars[26] ^ 0x3c);
        chars[3] = (char) (chars[15] ^ 0x41);
        chars[0] = (char) (chars[16] ^ 0xa);
        chars[31] = (char) (chars[32] ^ 0x14);
        chars[36] = (char) (chars[29] ^ 3);
        chars[22] = (char) (chars[15] ^ 0x41);
        chars[2] = (char) (chars[15] ^ 2);
        chars[19] = (char) (chars[7] ^ 0);
        chars[18] = (char) (chars[3] ^ 0);
        chars[39] = (char) (chars[38] ^ 9);
        chars[8] = (char) (chars[33] ^ 0x38);
        chars[5] = (char) (chars[18] ^ 0x41);
        chars[37] = (char) (chars[41] ^ 0);
        chars[42] = (char) (chars[37] ^ 7);
        chars[14] = (char) (chars[31] ^ 0x33);
        chars[27] = (char) (chars[22] ^ 0);
        chars[4] = (char) (chars[38] ^ 0x20);
        chars[13] = (char) (chars[38] ^ 0x23);
        chars[20] = (char) (chars[16] ^ 4);
        chars[21] = (char) (chars[16] ^ 0x1a);
        chars[28] = (char) (chars[9] ^ 0x24);
        chars[34] = (char) (chars[5] ^ 0x27);
        chars[10] = (char) (chars[21] ^ 0x5d);
        chars[1] = (char) (chars[26] ^ 7);
        chars[11] = (char) (chars[34] ^ 0x29);
        chars[35] = (char) (chars[26] ^ 0x37);
        chars[17] = (char) (chars[31] ^ 0x25);
        chars[40] = (char) (chars[1] ^ 0x30);
        chars[24] = (char) (chars[4] ^ 0x12);
        chars[30] = (char) (chars[24] ^ 0x25);
        chars[23] = (char) (chars[7] ^ 6);
        chars[25] = (char) (chars[13] ^ 0x10);
        return chars;
    }
}
