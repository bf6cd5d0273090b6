/*
 * Sends one request through a handler and records in a ConfigStore whether it returned a 2xx
 * status, under a key string assembled at run time. The store is reached by casting the callback's
 * target, and the cancelled flag is fixed when the task is built. An AuthException stores false
 * and, for two specific error codes, posts an event string through the owner's transport. When the
 * task is cancelled, a successful result is dropped and an AuthException is only logged.
 * Exceptions other than AuthException are not caught and leave run.
 */
package app.ndk.bridge;

import androidx.appcompat.app.o_2;

import app.net.RequestData;
import app.net.RequestHandler;
import app.net.RequestResult;

import app.config2.ConfigStore;

import app.integrity.Callback;

import app.bridge.ErrorReporter;

import app.auth.AuthError;
import app.auth.AuthErrorCode;
import app.auth.AuthException;

import io.sentry.android.ndk.SupportLog;

public final class AuthRequestTask implements Runnable {

    public final NativeEventSender owner;
    public final RequestHandler api;
    public final RequestData request;
    public final boolean cancelled;
    public final Callback callback;

    public AuthRequestTask(NativeEventSender owner, o_2 api, RequestData request, boolean cancelled, Callback callback) {
        this.owner = owner;
        this.api = api;
        this.request = request;
        this.cancelled = cancelled;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The key is built one character at a time. Each entry after the first is the XOR of an
        // entry set earlier, so the assignments must keep this order. Interning makes every run
        // share one String instance for the key.
        char[] keyChars = new char[17];
        keyChars[15] = (char) (0xffffa861 ^ 0xffffa804);
        keyChars[10] = (char) (keyChars[15] ^ 0x3a);
        keyChars[16] = (char) (keyChars[15] ^ 1);
        keyChars[11] = (char) (keyChars[15] ^ 0x16);
        keyChars[2] = (char) (keyChars[15] ^ 0x16);
        keyChars[14] = (char) (keyChars[11] ^ 0x10);
        keyChars[7] = (char) (keyChars[15] ^ 0xe);
        keyChars[4] = (char) (keyChars[2] ^ 0x2c);
        keyChars[5] = (char) (keyChars[14] ^ 0x17);
        keyChars[3] = (char) (keyChars[5] ^ 0x1c);
        keyChars[12] = (char) (keyChars[14] ^ 0x1a);
        keyChars[1] = (char) (keyChars[7] ^ 0x1e);
        keyChars[0] = (char) (keyChars[7] ^ 0x1b);
        keyChars[8] = (char) (keyChars[11] ^ 0x16);
        keyChars[9] = (char) (keyChars[5] ^ 0x1a);
        keyChars[6] = (char) (keyChars[1] ^ 0x1a);
        keyChars[13] = (char) (keyChars[11] ^ 0x1d);
        final String resultKey = new String(keyChars).intern();

        // The fields are read into locals once, so both the success path and the catch block test
        // the same cancelled value given at construction.
        Callback cb = this.callback;
        boolean cancelledFlag = this.cancelled;
        try {
            // The request is always executed, even for a cancelled task, because the flag is only
            // checked after execute returns.
            RequestResult result = api.execute(request);
            // A cancelled task discards the result and leaves the store untouched.
            if (cancelledFlag) {
                return;
            }
            // Any 2xx status code counts as success.
            Boolean wrapped = (result.code >= 200 && result.code < 300);
            // The cast assumes the callback's target is a ConfigStore; any other type fails here
            // with a ClassCastException.
            ConfigStore store = (ConfigStore) cb.target;
            store.putValue(wrapped.booleanValue(), resultKey);
        } catch (AuthException e) {
            // Only a live task records the failure. The else branch further down is the cancelled
            // case, which logs the exception instead of storing anything.
            if (!cancelledFlag) {
                Boolean wrapped = Boolean.FALSE;
                ConfigStore store = (ConfigStore) cb.target;
                store.putValue(wrapped.booleanValue(), resultKey);

                // The error is compared by reference to the two enum constants. Any other code
                // stores false and posts no event.
                AuthError err = e.error;
                AuthErrorCode invalid = AuthErrorCode.INVALID_AUTH_TOKEN;
                NativeEventSender self = owner;
                if (err == invalid) {
                    ErrorReporter reporter = self.transport;
                    // The event name for an invalid token is assembled with the same ordered XOR
                    // chain as the key. Each character depends on ones set before it.
                    char[] eventChars = new char[23];
                    eventChars[9] = (char) (0x52b3 ^ 0x52c0);
                    eventChars[13] = (char) (eventChars[9] ^ 0x12);
                    eventChars[17] = (char) (eventChars[13] ^ 0x41);
                    eventChars[22] = (char) (eventChars[17] ^ 0x4e);
                    eventChars[21] = (char) (eventChars[17] ^ 0x45);
                    eventChars[2] = (char) (eventChars[9] ^ 5);
                    eventChars[0] = (char) (eventChars[22] ^ 7);
                    eventChars[14] = (char) (eventChars[2] ^ 3);
                    eventChars[20] = (char) (eventChars[21] ^ 0xe);
                    eventChars[16] = (char) (eventChars[21] ^ 0xd);
                    eventChars[5] = (char) (eventChars[16] ^ 1);
                    eventChars[4] = (char) (eventChars[13] ^ 0xd);
                    eventChars[11] = (char) (eventChars[2] ^ 4);
                    eventChars[12] = (char) (eventChars[20] ^ 0x4b);
                    eventChars[18] = (char) (eventChars[5] ^ 0x1d);
                    eventChars[1] = (char) (eventChars[14] ^ 0x1b);
                    eventChars[7] = (char) (eventChars[18] ^ 0x54);
                    eventChars[15] = (char) (eventChars[12] ^ 0x54);
                    eventChars[10] = (char) (eventChars[16] ^ 0xd);
                    eventChars[6] = (char) (eventChars[14] ^ 0x11);
                    eventChars[19] = (char) (eventChars[2] ^ 0x19);
                    eventChars[3] = (char) (eventChars[20] ^ 0xa);
                    eventChars[8] = (char) (eventChars[17] ^ 0x55);
                    // The interned event string goes to the owner's transport, so the same owner
                    // receives events from every task it creates.
                    reporter.postEvent(new String(eventChars).intern());
                } else if (err == AuthErrorCode.AUTH_TOKEN_NOT_PROVIDED) {
                    ErrorReporter reporter = self.transport;
                    char[] eventChars = new char[23];
                    eventChars[5] = (char) (0x2d2a ^ 0x2d44);
                    eventChars[4] = (char) (eventChars[5] ^ 7);
                    eventChars[6] = (char) (eventChars[4] ^ 0xe);
                    eventChars[12] = (char) (eventChars[6] ^ 0x47);
                    eventChars[15] = (char) (eventChars[5] ^ 0x1a);
                    eventChars[3] = (char) (eventChars[4] ^ 0x1a);
                    eventChars[9] = (char) (eventChars[4] ^ 0x1a);
                    eventChars[19] = (char) (eventChars[5] ^ 1);
                    eventChars[1] = (char) (eventChars[5] ^ 7);
                    eventChars[10] = (char) (eventChars[12] ^ 0x45);
                    eventChars[17] = (char) (eventChars[3] ^ 0x53);
                    eventChars[20] = (char) (eventChars[6] ^ 0xc);
                    eventChars[8] = (char) (eventChars[12] ^ 0x55);
                    eventChars[18] = (char) (eventChars[20] ^ 0x1f);
                    eventChars[2] = (char) (eventChars[15] ^ 7);
                    eventChars[0] = (char) (eventChars[9] ^ 0x1e);
                    eventChars[21] = (char) (eventChars[12] ^ 0x45);
                    eventChars[16] = (char) (eventChars[8] ^ 0x1d);
                    eventChars[7] = (char) (eventChars[6] ^ 0x47);
                    eventChars[22] = (char) (eventChars[2] ^ 0x1d);
                    eventChars[11] = (char) (eventChars[6] ^ 0x15);
                    eventChars[13] = (char) (eventChars[17] ^ 0x41);
                    eventChars[14] = (char) (eventChars[22] ^ 0x1b);
                    reporter.postEvent(new String(eventChars).intern());
                }
            } else {
                // In the cancelled case, a tag and a message are built with ordered XOR chains and
                // then logged together with the exception.
                char[] tagChars = new char[12];
                tagChars[1] = (char) (0xffffbc94 ^ 0xffffbce7);
                tagChars[5] = (char) (tagChars[1] ^ 0x1d);
                tagChars[4] = (char) (tagChars[1] ^ 0x18);
                tagChars[7] = (char) (tagChars[5] ^ 0xf);
                tagChars[2] = (char) (tagChars[1] ^ 0x1b);
                tagChars[3] = (char) (tagChars[4] ^ 0x3f);
                tagChars[6] = (char) (tagChars[7] ^ 0x2c);
                tagChars[11] = (char) (tagChars[5] ^ 0x1c);
                tagChars[10] = (char) (tagChars[2] ^ 0xf);
                tagChars[0] = (char) (tagChars[10] ^ 0x17);
                tagChars[8] = (char) (tagChars[0] ^ 0x1e);
                tagChars[9] = (char) (tagChars[0] ^ 0x11);
                String logTag = new String(tagChars).intern();
                char[] messageChars = new char[47];
                messageChars[11] = (char) (0x7f45 ^ 0x7f2a);
                messageChars[40] = (char) (messageChars[11] ^ 0x1d);
                messageChars[31] = (char) (messageChars[11] ^ 0x1c);
                messageChars[37] = (char) (messageChars[31] ^ 0x16);
                messageChars[3] = (char) (messageChars[11] ^ 0x18);
                messageChars[1] = (char) (messageChars[31] ^ 0x16);
                messageChars[21] = (char) (messageChars[1] ^ 0);
                messageChars[17] = (char) (messageChars[11] ^ 0x4f);
                messageChars[39] = (char) (messageChars[11] ^ 0x4f);
                messageChars[10] = (char) (messageChars[39] ^ 0x52);
                messageChars[22] = (char) (messageChars[21] ^ 2);
                messageChars[2] = (char) (messageChars[40] ^ 6);
                messageChars[0] = (char) (messageChars[17] ^ 0x6e);
                messageChars[26] = (char) (messageChars[1] ^ 0);
                messageChars[34] = (char) (messageChars[31] ^ 7);
                messageChars[36] = (char) (messageChars[10] ^ 0x19);
                messageChars[46] = (char) (messageChars[22] ^ 0x13);
                messageChars[27] = (char) (messageChars[36] ^ 0x19);
                messageChars[29] = (char) (messageChars[21] ^ 0x15);
                messageChars[4] = (char) (messageChars[46] ^ 0x1b);
                messageChars[16] = (char) (messageChars[4] ^ 0x1d);
                messageChars[8] = (char) (messageChars[31] ^ 0x16);
                messageChars[12] = (char) (messageChars[11] ^ 0x1d);
                messageChars[41] = (char) (messageChars[2] ^ 0x11);
                messageChars[19] = (char) (messageChars[34] ^ 0x11);
                messageChars[7] = (char) (messageChars[22] ^ 0x47);
                messageChars[14] = (char) (messageChars[29] ^ 0x16);
                messageChars[25] = (char) (messageChars[26] ^ 0x11);
                messageChars[44] = (char) (messageChars[2] ^ 0x11);
                messageChars[15] = (char) (messageChars[3] ^ 0x18);
                messageChars[42] = (char) (messageChars[21] ^ 0x14);
                messageChars[23] = (char) (messageChars[37] ^ 0xc);
                messageChars[6] = (char) (messageChars[37] ^ 0xe);
                messageChars[9] = (char) (messageChars[44] ^ 0x17);
                messageChars[33] = (char) (messageChars[44] ^ 0x45);
                messageChars[45] = (char) (messageChars[10] ^ 1);
                messageChars[30] = (char) (messageChars[31] ^ 6);
                messageChars[38] = (char) (messageChars[22] ^ 9);
                messageChars[32] = (char) (messageChars[4] ^ 7);
                messageChars[5] = (char) (messageChars[8] ^ 0x17);
                messageChars[35] = (char) (messageChars[41] ^ 0xa);
                messageChars[43] = (char) (messageChars[7] ^ 0x55);
                messageChars[13] = (char) (messageChars[29] ^ 0x50);
                messageChars[18] = (char) (messageChars[2] ^ 0x10);
                messageChars[24] = (char) (messageChars[36] ^ 0x18);
                messageChars[20] = (char) (messageChars[3] ^ 5);
                messageChars[28] = (char) (messageChars[34] ^ 0x54);
                String logMessage = new String(messageChars).intern();
                // The exception is passed as the third argument, so its details go out with the
                // log line.
                SupportLog.b(logTag, logMessage, e);
            }
        }
    }
}
