/*
 * Turns intents delivered to a MessengerClient into responses keyed by request id. handleMessage
 * first takes a parcelable from the intent's extras and stores it on the client as its connection
 * or its serviceMessenger, then checks the intent's action. For the expected action it gets a
 * request id from a string extra matched against a regex, or from the fields of an error string,
 * and hands the extras to MessengerClient.resolveResponse. An error that carries no id is
 * delivered to every key currently in responseCallbacks. Other outcomes end with at most a log
 * line. All keys, tags, log text and the regex are rebuilt as character arrays on each call,
 * inline or through the three private seed-based builders.
 */
package app.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zza;
import com.google.android.gms.internal.cloudmessaging.zze;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m.CallbackMap;

/**
 * Subclass of zze whose only state is the final relay; handleMessage does all the work and reads
 * relay once per call.
 */
public final class CloudMessageHandler extends zze {

    /**
     * Client that receives each resolved response and the parcelable taken from the intent; being
     * final, one handler reports to the same client for its whole lifetime.
     */
    public final MessengerClient relay;

    /**
     * Constructor for a CloudMessageHandler
     *
     * @param relay Instance of MessengerClient which this handler reports to
     * @param look Looper on which the messages are handled
     */
    public CloudMessageHandler(MessengerClient relay, Looper look) {
        super(look);
        this.relay = relay;
    }

    /**
     * The only effects of this method are writes to the client's connection or serviceMessenger
     * fields, resolveResponse calls and log lines; no branch returns a value or rethrows.
     */
    @Override
    public final void handleMessage(Message message) {
        // Local alias for relay; every field write and resolveResponse call below goes through it.
        MessengerClient messenger = this.relay;
        // A null message, or one whose obj is not an Intent, skips this whole block and reaches
        // the warning at the end of the method; every path inside the block returns before that
        // point.
        if (message != null) {
            Object message_obj = message.obj;
            if (message_obj instanceof Intent) {
                Intent intent = (Intent) message_obj;
                // Set before any extra is read, because reading an extra unparcels the bundle with
                // this loader; a parcelable class that the default loader cannot see would
                // otherwise fail to load.
                intent.setExtrasClassLoader(new CloudMessagingClassLoader());
                // Presence is tested under the key built by unscrambleChars, but the value is read
                // under the key built by scrambleChars. The argument is evaluated as (119 -
                // 2020934934) ^ 0xd0239fbb because subtraction binds tighter than XOR, and only
                // its low 16 bits survive the char cast inside the builder.
                if (intent.hasExtra(new String(unscrambleChars(119 - 2020934934 ^ 0xd0239fbb)).intern()))
                {
                    // The two instanceof checks are independent, so the value goes into whichever
                    // client field matches its type; a missing value, or one of neither type,
                    // leaves both fields unchanged.
                    Parcelable pendingIntent = intent.getParcelableExtra(new String(scrambleChars(633089736 - 59508899 - 74)).intern());
                    if ( pendingIntent instanceof zza ) {
                        messenger.connection = (zza) pendingIntent;
                    }
                    if ( pendingIntent instanceof Messenger) {
                        messenger.serviceMessenger = (Messenger) pendingIntent;
                    }
                }
                // Re-reads the same Intent from message.obj, so the extras class loader set above
                // still applies.
                intent = (Intent) message.obj;
                String action = intent.getAction();
                // Calling equals on the built constant keeps a null action from throwing: a null
                // action just fails the test and falls to the unexpected-action log further down.
                if ( new String(buildMaskChars(29 - 1520565225 ^ 0xb0b42af6)).intern().equals(action) ) {
                    // The key is built in place: element 0 is the XOR of two constants whose high
                    // bytes cancel, and each later element is an earlier one XORed with a small
                    // constant, so the order of these assignments matters. Every other char array
                    // in this method is built the same way.
                    char[] keyChars = new char[15];
                    keyChars[0] = (char) (0x3d98 ^ 0x3dea);
                    keyChars[1] = (char) (keyChars[0] ^ 0x17);
                    keyChars[5] = (char) (keyChars[0] ^ 6);
                    keyChars[13] = (char) (keyChars[0] ^ 0x1b);
                    keyChars[10] = (char) (keyChars[13] ^ 6);
                    keyChars[8] = (char) (keyChars[10] ^ 0x1b);
                    keyChars[14] = (char) (keyChars[10] ^ 0xb);
                    keyChars[6] = (char) (keyChars[14] ^ 0x16);
                    keyChars[9] = (char) (keyChars[1] ^ 0xc);
                    keyChars[11] = (char) (keyChars[10] ^ 1);
                    keyChars[7] = (char) (keyChars[5] ^ 0x15);
                    keyChars[4] = (char) (keyChars[14] ^ 0x17);
                    keyChars[2] = (char) (keyChars[11] ^ 9);
                    keyChars[3] = (char) (keyChars[1] ^ 0xc);
                    keyChars[12] = (char) (keyChars[6] ^ 0x2d);
                    // Two keys are tried in turn; the second is read only when the first yields
                    // null, and when both yield null the intent is handled as carrying an error
                    // instead.
                    String regIntentId = intent.getStringExtra(new String(keyChars).intern());
                    if (regIntentId == null) {
                        char[] altKeyChars = new char[12];
                        altKeyChars[2] = (char) (0x69e ^ 0x6ec);
                        altKeyChars[4] = (char) (altKeyChars[2] ^ 0x15);
                        altKeyChars[0] = (char) (altKeyChars[2] ^ 7);
                        altKeyChars[7] = (char) (altKeyChars[0] ^ 1);
                        altKeyChars[5] = (char) (altKeyChars[2] ^ 0x1b);
                        altKeyChars[9] = (char) (altKeyChars[7] ^ 6);
                        altKeyChars[11] = (char) (altKeyChars[7] ^ 0x10);
                        altKeyChars[3] = (char) (altKeyChars[2] ^ 0x17);
                        altKeyChars[6] = (char) (altKeyChars[11] ^ 0x17);
                        altKeyChars[1] = (char) (altKeyChars[3] ^ 0xb);
                        altKeyChars[8] = (char) (altKeyChars[0] ^ 0x10);
                        altKeyChars[10] = (char) (altKeyChars[5] ^ 0xc);
                        regIntentId = intent.getStringExtra(new String(altKeyChars).intern());
                    }
                    if (regIntentId == null) {
                        char[] errorKeyChars = new char[5];
                        errorKeyChars[3] = (char) (0x3aab ^ 0x3ac4);
                        errorKeyChars[4] = (char) (errorKeyChars[3] ^ 0x1d);
                        errorKeyChars[2] = (char) (errorKeyChars[4] ^ 0);
                        errorKeyChars[0] = (char) (errorKeyChars[4] ^ 0x17);
                        errorKeyChars[1] = (char) (errorKeyChars[3] ^ 0x1d);
                        // With no id string under either key, this error extra decides everything
                        // that follows.
                        String error = intent.getStringExtra(new String(errorKeyChars).intern());
                        // Neither an id nor an error is present: the whole extras bundle is
                        // written as text and no callback is resolved.
                        if (error == null) {
                            char[] tagChars = new char[3];
                            tagChars[0] = (char) (0x3191 ^ 0x31c3);
                            tagChars[1] = (char) (tagChars[0] ^ 0x22);
                            tagChars[2] = (char) (tagChars[0] ^ 0x31);
                            String tag = new String(tagChars).intern();
                            // String.valueOf turns a null extras bundle into the text "null", so
                            // the warning is still written.
                            String extrasText = String.valueOf(intent.getExtras());
                            char[] textChars = new char[49];
                            textChars[28] = (char) (0xb90 ^ 0xbe2);
                            textChars[11] = (char) (textChars[28] ^ 0);
                            textChars[1] = (char) (textChars[11] ^ 0x1c);
                            textChars[6] = (char) (textChars[28] ^ 0x11);
                            textChars[5] = (char) (textChars[11] ^ 0x17);
                            textChars[37] = (char) (textChars[28] ^ 1);
                            textChars[42] = (char) (textChars[1] ^ 7);
                            textChars[4] = (char) (textChars[37] ^ 3);
                            textChars[10] = (char) (textChars[28] ^ 0x52);
                            textChars[41] = (char) (textChars[37] ^ 7);
                            textChars[39] = (char) (textChars[5] ^ 0x17);
                            textChars[12] = (char) (textChars[1] ^ 0xb);
                            textChars[34] = (char) (textChars[37] ^ 0x16);
                            textChars[18] = (char) (textChars[28] ^ 0x17);
                            textChars[29] = (char) (textChars[18] ^ 0x45);
                            textChars[9] = (char) (textChars[10] ^ 0x44);
                            textChars[14] = (char) (textChars[34] ^ 0x15);
                            textChars[46] = (char) (textChars[9] ^ 0xd);
                            textChars[17] = (char) (textChars[29] ^ 0x53);
                            textChars[3] = (char) (textChars[6] ^ 0x1b);
                            textChars[19] = (char) (textChars[3] ^ 0x54);
                            textChars[20] = (char) (textChars[9] ^ 0x44);
                            textChars[31] = (char) (textChars[18] ^ 0x17);
                            textChars[24] = (char) (textChars[28] ^ 0x17);
                            textChars[25] = (char) (textChars[41] ^ 6);
                            textChars[36] = (char) (textChars[6] ^ 0xa);
                            textChars[33] = (char) (textChars[41] ^ 6);
                            textChars[2] = (char) (textChars[20] ^ 0x45);
                            textChars[15] = (char) (textChars[2] ^ 0xa);
                            textChars[43] = (char) (textChars[31] ^ 0x1d);
                            textChars[44] = (char) (textChars[25] ^ 0x1c);
                            textChars[32] = (char) (textChars[29] ^ 0);
                            textChars[13] = (char) (textChars[11] ^ 1);
                            textChars[35] = (char) (textChars[25] ^ 0x15);
                            textChars[22] = (char) (textChars[39] ^ 0x1d);
                            textChars[0] = (char) (textChars[22] ^ 0x3a);
                            textChars[47] = (char) (textChars[37] ^ 0x17);
                            textChars[7] = (char) (textChars[43] ^ 0x1b);
                            textChars[48] = (char) (textChars[18] ^ 0x45);
                            textChars[16] = (char) (textChars[39] ^ 0x1c);
                            textChars[30] = (char) (textChars[3] ^ 0x17);
                            textChars[45] = (char) (textChars[2] ^ 0x45);
                            textChars[8] = (char) (textChars[30] ^ 0xa);
                            textChars[38] = (char) (textChars[46] ^ 0x1d);
                            textChars[23] = (char) (textChars[29] ^ 0);
                            textChars[21] = (char) (textChars[8] ^ 0xb);
                            textChars[26] = (char) (textChars[24] ^ 0x17);
                            textChars[27] = (char) (textChars[7] ^ 0x1b);
                            textChars[40] = (char) (textChars[24] ^ 4);
                            // This warning is written whatever the debug level, unlike the
                            // isLoggable-guarded messages elsewhere.
                            SentryLogcatAdapter.w(tag, new String(textChars).intern() + extrasText);
                            return;
                        }

                        char[] debugTagChars = new char[3];
                        debugTagChars[1] = (char) (0xffffce33 ^ 0xffffce43);
                        debugTagChars[2] = (char) (debugTagChars[1] ^ 0x13);
                        debugTagChars[0] = (char) (debugTagChars[1] ^ 0x22);
                        // Level 3 is Log.DEBUG, so this text is built and written only when debug
                        // logging is enabled for the tag, even though it goes out through the
                        // warning-level adapter.
                        if (Log.isLoggable(new String(debugTagChars).intern(), 3)) {
                            char[] textChars = new char[26];
                            textChars[2] = (char) (0xffff95b9 ^ 0xffff95da);
                            textChars[23] = (char) (textChars[2] ^ 0xc);
                            textChars[18] = (char) (textChars[23] ^ 0x2b);
                            textChars[5] = (char) (textChars[18] ^ 0x32);
                            textChars[11] = (char) (textChars[23] ^ 0x1c);
                            textChars[1] = (char) (textChars[11] ^ 0x16);
                            textChars[6] = (char) (textChars[1] ^ 0);
                            textChars[14] = (char) (textChars[2] ^ 0xd);
                            textChars[4] = (char) (textChars[5] ^ 0x1f);
                            textChars[17] = (char) (textChars[2] ^ 0x2a);
                            textChars[3] = (char) (textChars[4] ^ 0xc);
                            textChars[9] = (char) (textChars[2] ^ 0x2a);
                            textChars[21] = (char) (textChars[14] ^ 0x1c);
                            textChars[0] = (char) (textChars[21] ^ 0x20);
                            textChars[15] = (char) (textChars[11] ^ 0x10);
                            textChars[20] = (char) (textChars[1] ^ 0);
                            textChars[24] = (char) (textChars[23] ^ 0x1d);
                            textChars[7] = (char) (textChars[4] ^ 0xd);
                            textChars[19] = (char) (textChars[5] ^ 0x56);
                            textChars[8] = (char) (textChars[18] ^ 0x64);
                            textChars[25] = (char) (textChars[0] ^ 0x72);
                            textChars[10] = (char) (textChars[18] ^ 0x2a);
                            textChars[16] = (char) (textChars[4] ^ 0xc);
                            textChars[12] = (char) (textChars[0] ^ 0x26);
                            textChars[13] = (char) (textChars[8] ^ 0x41);
                            textChars[22] = (char) (textChars[0] ^ 0x20);
                            String text = new String(textChars).intern();
                            // Concatenation is skipped for an empty error, leaving just the built
                            // text.
                            if (error.length() != 0) {
                                text = text.concat(error);
                            }
                            SentryLogcatAdapter.w(new String(debugTagChars).intern(), text);
                        }

                        char[] prefixChars = {(char) (0x6e96 ^ 0x6eea)};
                        // An error beginning with this one-character prefix is expected to name a
                        // single request and is resolved for that request alone; an error without
                        // it falls through to the loop over all pending callbacks.
                        if (error.startsWith(new String(prefixChars).intern())) {
                            char[] separatorChars = new char[2];
                            separatorChars[1] = (char) (0xffffbfeb ^ 0xffffbf97);
                            separatorChars[0] = (char) (separatorChars[1] ^ 0x20);
                            // split takes a regular expression, so the two built characters act as
                            // a pattern, and trailing empty parts are dropped. For an error shaped
                            // P s X s R s V, where s is the separator, this gives four parts:
                            // parts[1] must equal the expected two-char marker, parts[2] becomes
                            // the request id and parts[3] the error value. Anything after the
                            // fourth part is ignored.
                            String[] parts = error.split(new String(separatorChars).intern());
                            // Fewer than four parts, or a wrong marker in parts[1], falls through
                            // to the warning below with no response.
                            if (parts.length > 3) {
                                char[] expectedChars = new char[2];
                                expectedChars[0] = (char) (0xffffe3db ^ 0xffffe392);
                                expectedChars[1] = (char) (expectedChars[0] ^ 0xd);
                                // Compared from the constant side; split never yields null
                                // elements, so parts[1] is a plain string here.
                                if (new String(expectedChars).intern().equals(parts[1])) {
                                    String requestId = parts[2];
                                    String errorValue = parts[3];
                                    char[] leadChars = {(char) (0xfffff274 ^ 0xfffff24e)};
                                    // At most one leading character is stripped, and only when it
                                    // equals the built lead character; the rest of the value is
                                    // kept unchanged.
                                    if (errorValue.startsWith(new String(leadChars).intern())) {
                                        errorValue = errorValue.substring(1);
                                    }

                                    char[] extraKeyChars = new char[5];
                                    extraKeyChars[2] = (char) (0xffffbf23 ^ 0xffffbf51);
                                    extraKeyChars[3] = (char) (extraKeyChars[2] ^ 0x1d);
                                    extraKeyChars[4] = (char) (extraKeyChars[2] ^ 0);
                                    extraKeyChars[0] = (char) (extraKeyChars[2] ^ 0x17);
                                    extraKeyChars[1] = (char) (extraKeyChars[3] ^ 0x1d);
                                    // putExtra returns the same intent, so the stripped value is
                                    // stored under the key built just above and the resulting
                                    // extras go to resolveResponse for the one request named by
                                    // requestId.
                                    messenger.resolveResponse(intent.putExtra(new String(extraKeyChars).intern(), errorValue).getExtras(), requestId);
                                    return;
                                }
                            }

                            // Reached when a prefixed error has too few parts or the wrong marker:
                            // it is logged unconditionally and dropped, so no request learns of
                            // it.
                            char[] errorTagChars = new char[3];
                            errorTagChars[2] = (char) (0xffffeb73 ^ 0xffffeb10);
                            errorTagChars[0] = (char) (errorTagChars[2] ^ 0x31);
                            errorTagChars[1] = (char) (errorTagChars[0] ^ 0x22);
                            String errorTag = new String(errorTagChars).intern();
                            char[] errorTextChars = new char[31];
                            errorTextChars[8] = (char) (0x31e2 ^ 0x3187);
                            errorTextChars[24] = (char) (errorTextChars[8] ^ 0x16);
                            errorTextChars[9] = (char) (errorTextChars[24] ^ 0x17);
                            errorTextChars[18] = (char) (errorTextChars[8] ^ 0x17);
                            errorTextChars[14] = (char) (errorTextChars[18] ^ 7);
                            errorTextChars[17] = (char) (errorTextChars[9] ^ 0x11);
                            errorTextChars[15] = (char) (errorTextChars[24] ^ 0x10);
                            errorTextChars[23] = (char) (errorTextChars[24] ^ 0x16);
                            errorTextChars[11] = (char) (errorTextChars[8] ^ 0x16);
                            errorTextChars[13] = (char) (errorTextChars[15] ^ 0x11);
                            errorTextChars[19] = (char) (errorTextChars[8] ^ 0);
                            errorTextChars[26] = (char) (errorTextChars[18] ^ 0x1d);
                            errorTextChars[22] = (char) (errorTextChars[19] ^ 0x17);
                            errorTextChars[29] = (char) (errorTextChars[26] ^ 0xa);
                            errorTextChars[7] = (char) (errorTextChars[17] ^ 1);
                            errorTextChars[1] = (char) (errorTextChars[29] ^ 0xb);
                            errorTextChars[6] = (char) (errorTextChars[22] ^ 0x11);
                            errorTextChars[5] = (char) (errorTextChars[18] ^ 0x17);
                            errorTextChars[30] = (char) (errorTextChars[5] ^ 0x45);
                            errorTextChars[4] = (char) (errorTextChars[30] ^ 0x50);
                            errorTextChars[25] = (char) (errorTextChars[29] ^ 0x15);
                            errorTextChars[16] = (char) (errorTextChars[24] ^ 7);
                            errorTextChars[20] = (char) (errorTextChars[13] ^ 0x16);
                            errorTextChars[3] = (char) (errorTextChars[17] ^ 0xd);
                            errorTextChars[28] = (char) (errorTextChars[22] ^ 1);
                            errorTextChars[12] = (char) (errorTextChars[17] ^ 1);
                            errorTextChars[0] = (char) (errorTextChars[3] ^ 0x2d);
                            errorTextChars[21] = (char) (errorTextChars[7] ^ 0x54);
                            errorTextChars[10] = (char) (errorTextChars[24] ^ 0x53);
                            errorTextChars[2] = (char) (errorTextChars[6] ^ 6);
                            errorTextChars[27] = (char) (errorTextChars[25] ^ 0x1e);
                            String errorText = new String(errorTextChars).intern();
                            SentryLogcatAdapter.w(errorTag, error.length() != 0 ? errorText.concat(error) : new String(errorText));
                            return;
                        }

                        // No request id in the error: every pending request receives it
                        synchronized(messenger.responseCallbacks) {
                            // The lock on responseCallbacks is held for the whole walk, including
                            // each resolveResponse call, and size is re-read from the map on every
                            // pass, so the loop ends once index reaches the current size. An empty
                            // map returns at once without resolving anything.
                            for (int index = 0; ; ++index) {
                                CallbackMap callbacks = messenger.responseCallbacks;
                                if (index >= callbacks.size) {
                                    return;
                                }
                                // Each key is cast to String and used as a request id; every key
                                // receives a fresh copy of the same error extras from
                                // intent.getExtras().
                                String requestId = (String) callbacks.keyAt(index);
                                messenger.resolveResponse(intent.getExtras(), requestId);
                            }
                        }
                    }

                    // Reached only with a non-null id string. The regex is rebuilt and compiled on
                    // every call.
                    char[] patternChars = new char[22];
                    patternChars[10] = (char) (0x581b ^ 0x5846);
                    patternChars[6] = (char) (patternChars[10] ^ 0x75);
                    patternChars[11] = (char) (patternChars[10] ^ 0x76);
                    patternChars[7] = (char) (patternChars[10] ^ 6);
                    patternChars[1] = (char) (patternChars[6] ^ 0x54);
                    patternChars[18] = (char) (patternChars[7] ^ 0x73);
                    patternChars[4] = (char) (patternChars[1] ^ 0x20);
                    patternChars[13] = (char) (patternChars[18] ^ 0x74);
                    patternChars[8] = (char) (patternChars[6] ^ 0x76);
                    patternChars[0] = (char) (patternChars[18] ^ 0x74);
                    patternChars[21] = (char) (patternChars[0] ^ 0x75);
                    patternChars[16] = (char) (patternChars[8] ^ 0x61);
                    patternChars[3] = (char) (patternChars[6] ^ 0x6c);
                    patternChars[5] = (char) (patternChars[1] ^ 0);
                    patternChars[19] = (char) (patternChars[4] ^ 0x72);
                    patternChars[17] = (char) (patternChars[13] ^ 0x77);
                    patternChars[15] = (char) (patternChars[17] ^ 0x11);
                    patternChars[14] = (char) (patternChars[5] ^ 0);
                    patternChars[2] = (char) (patternChars[19] ^ 0x67);
                    patternChars[9] = (char) (patternChars[3] ^ 0x38);
                    patternChars[20] = (char) (patternChars[19] ^ 4);
                    patternChars[12] = (char) (patternChars[4] ^ 0x75);
                    // matches() requires the whole id string to fit the pattern, not just a
                    // prefix; the pattern must define at least two capturing groups, because
                    // groups 1 and 2 are read below.
                    Matcher matcher = Pattern.compile(new String(patternChars).intern()).matcher(regIntentId);
                    // A non-matching string is dropped with no response; the debug check only
                    // decides whether a line is written, and both branches return.
                    if (!matcher.matches()) {
                        char[] tagChars = new char[3];
                        tagChars[0] = (char) (0x29bd ^ 0x29ef);
                        tagChars[1] = (char) (tagChars[0] ^ 0x22);
                        tagChars[2] = (char) (tagChars[1] ^ 0x13);
                        if (Log.isLoggable(new String(tagChars).intern(), 3)) {
                            char[] textChars = new char[28];
                            textChars[26] = (char) (0xffff970d ^ 0xffff9737);
                            textChars[11] = (char) (textChars[26] ^ 0x48);
                            textChars[19] = (char) (textChars[11] ^ 0x52);
                            textChars[7] = (char) (textChars[11] ^ 6);
                            textChars[6] = (char) (textChars[26] ^ 0x59);
                            textChars[24] = (char) (textChars[6] ^ 0xd);
                            textChars[2] = (char) (textChars[19] ^ 0x45);
                            textChars[13] = (char) (textChars[24] ^ 0x1d);
                            textChars[1] = (char) (textChars[2] ^ 0xb);
                            textChars[16] = (char) (textChars[19] ^ 0x4e);
                            textChars[0] = (char) (textChars[13] ^ 0x26);
                            textChars[3] = (char) (textChars[0] ^ 0x2d);
                            textChars[4] = (char) (textChars[26] ^ 0x4a);
                            textChars[14] = (char) (textChars[6] ^ 0x13);
                            textChars[12] = (char) (textChars[6] ^ 6);
                            textChars[18] = (char) (textChars[7] ^ 0x11);
                            textChars[23] = (char) (textChars[4] ^ 0x19);
                            textChars[27] = (char) (textChars[11] ^ 0x52);
                            textChars[20] = (char) (textChars[23] ^ 0x1a);
                            textChars[17] = (char) (textChars[7] ^ 7);
                            textChars[8] = (char) (textChars[7] ^ 0x11);
                            textChars[15] = (char) (textChars[20] ^ 0x1c);
                            textChars[22] = (char) (textChars[6] ^ 0x11);
                            textChars[10] = (char) (textChars[0] ^ 0x75);
                            textChars[21] = (char) (textChars[19] ^ 0x54);
                            textChars[25] = (char) (textChars[1] ^ 9);
                            textChars[9] = (char) (textChars[3] ^ 0x1c);
                            textChars[5] = (char) (textChars[3] ^ 0x1d);
                            String text = new String(textChars).intern();
                            // The unmatched id string is appended only when non-empty, so the text
                            // names what failed to match.
                            if (regIntentId.length() != 0) {
                                text = text.concat(regIntentId);
                            }
                            SentryLogcatAdapter.w(new String(tagChars).intern(), text);
                            return;
                        }

                        return;
                    }

                    // group returns null for a group that took no part in the match, so a missing
                    // first group leaves requestId null and ends handling silently; a null value
                    // from group 2 is still stored and passed on.
                    String requestId = matcher.group(1);
                    String value = matcher.group(2);
                    if (requestId == null) {
                        return;
                    }

                    // extras is not null here, because a string extra was just read successfully
                    // from this intent.
                    Bundle extras = intent.getExtras();
                    char[] valueKeyChars = new char[15];
                    valueKeyChars[2] = (char) (0xffffce55 ^ 0xffffce32);
                    valueKeyChars[6] = (char) (valueKeyChars[2] ^ 0x15);
                    valueKeyChars[11] = (char) (valueKeyChars[2] ^ 9);
                    valueKeyChars[3] = (char) (valueKeyChars[11] ^ 7);
                    valueKeyChars[9] = (char) (valueKeyChars[3] ^ 0);
                    valueKeyChars[8] = (char) (valueKeyChars[2] ^ 0x13);
                    valueKeyChars[0] = (char) (valueKeyChars[2] ^ 0x15);
                    valueKeyChars[10] = (char) (valueKeyChars[9] ^ 6);
                    valueKeyChars[7] = (char) (valueKeyChars[11] ^ 0xf);
                    valueKeyChars[1] = (char) (valueKeyChars[10] ^ 0xa);
                    valueKeyChars[14] = (char) (valueKeyChars[11] ^ 0xa);
                    valueKeyChars[12] = (char) (valueKeyChars[2] ^ 0x38);
                    valueKeyChars[13] = (char) (valueKeyChars[7] ^ 8);
                    valueKeyChars[4] = (char) (valueKeyChars[8] ^ 7);
                    valueKeyChars[5] = (char) (valueKeyChars[12] ^ 0x2b);
                    // The captured value goes under the key built just above, and the bundle is
                    // handed to resolveResponse for the captured request id; this is the only path
                    // that resolves from a matched id string.
                    extras.putString(new String(valueKeyChars).intern(), value);
                    messenger.resolveResponse(extras, requestId);
                    return;
                }

                // Intent with an unexpected action
                char[] tagChars = new char[3];
                // Any intent whose action differs from the expected one, including a null action,
                // ends here: it is logged only at debug level and otherwise ignored.
                tagChars[1] = (char) (0xffffe339 ^ 0xffffe349);
                tagChars[2] = (char) (tagChars[1] ^ 0x13);
                tagChars[0] = (char) (tagChars[1] ^ 0x22);
                if (Log.isLoggable(new String(tagChars).intern(), 3)) {
                    char[] textChars = new char[28];
                    textChars[3] = (char) (0x5c08 ^ 0x5c70);
                    textChars[10] = (char) (textChars[3] ^ 0x58);
                    textChars[19] = (char) (textChars[10] ^ 0);
                    textChars[16] = (char) (textChars[19] ^ 0x4e);
                    textChars[5] = (char) (textChars[3] ^ 0x1d);
                    textChars[21] = (char) (textChars[10] ^ 0x43);
                    textChars[25] = (char) (textChars[16] ^ 0);
                    textChars[0] = (char) (textChars[16] ^ 0x3b);
                    textChars[12] = (char) (textChars[3] ^ 0x1d);
                    textChars[8] = (char) (textChars[5] ^ 0);
                    textChars[4] = (char) (textChars[16] ^ 0x1e);
                    textChars[18] = (char) (textChars[21] ^ 6);
                    textChars[27] = (char) (textChars[19] ^ 0);
                    textChars[17] = (char) (textChars[19] ^ 0x53);
                    textChars[23] = (char) (textChars[16] ^ 7);
                    textChars[24] = (char) (textChars[16] ^ 1);
                    textChars[14] = (char) (textChars[21] ^ 0x13);
                    textChars[13] = (char) (textChars[25] ^ 0x1d);
                    textChars[9] = (char) (textChars[16] ^ 0xa);
                    textChars[7] = (char) (textChars[8] ^ 0x11);
                    textChars[1] = (char) (textChars[5] ^ 0xb);
                    textChars[2] = (char) (textChars[3] ^ 0x1d);
                    textChars[15] = (char) (textChars[17] ^ 0x1c);
                    textChars[26] = (char) (textChars[5] ^ 0x5f);
                    textChars[6] = (char) (textChars[14] ^ 0x13);
                    textChars[22] = (char) (textChars[3] ^ 0xc);
                    textChars[11] = (char) (textChars[17] ^ 1);
                    textChars[20] = (char) (textChars[24] ^ 0xe);
                    String text = new String(textChars).intern();
                    // String.valueOf turns a null action into the text "null", so the length check
                    // passes and the line is still written.
                    String actionText = String.valueOf(action);
                    if (actionText.length() != 0) {
                        text = text.concat(actionText);
                    }
                    SentryLogcatAdapter.w(new String(tagChars).intern(), text);
                    return;
                }
                return;
            }
        }

        // Message without an intent
        char[] tagChars = new char[3];
        // Only a null message or a non-Intent obj reaches this point, since every branch inside
        // the Intent block returns; such a message is logged as a warning, with no debug-level
        // check.
        tagChars[2] = (char) (0xfffffc99 ^ 0xfffffcfa);
        tagChars[0] = (char) (tagChars[2] ^ 0x31);
        tagChars[1] = (char) (tagChars[0] ^ 0x22);
        String tag = new String(tagChars).intern();
        char[] textChars = new char[24];
        textChars[1] = (char) (0x609c ^ 0x60ee);
        textChars[22] = (char) (textChars[1] ^ 0x15);
        textChars[8] = (char) (textChars[1] ^ 0x52);
        textChars[6] = (char) (textChars[22] ^ 9);
        textChars[4] = (char) (textChars[6] ^ 0x1e);
        textChars[0] = (char) (textChars[6] ^ 0x2a);
        textChars[15] = (char) (textChars[6] ^ 0xa);
        textChars[14] = (char) (textChars[15] ^ 0xd);
        textChars[19] = (char) (textChars[22] ^ 0x14);
        textChars[7] = (char) (textChars[14] ^ 0xe);
        textChars[5] = (char) (textChars[22] ^ 0xe);
        textChars[12] = (char) (textChars[7] ^ 6);
        textChars[11] = (char) (textChars[0] ^ 0x32);
        textChars[2] = (char) (textChars[15] ^ 0xb);
        textChars[18] = (char) (textChars[11] ^ 0x13);
        textChars[17] = (char) (textChars[1] ^ 0x1f);
        textChars[9] = (char) (textChars[22] ^ 0xe);
        textChars[21] = (char) (textChars[17] ^ 0xc);
        textChars[20] = (char) (textChars[4] ^ 3);
        textChars[23] = (char) (textChars[18] ^ 0);
        textChars[3] = (char) (textChars[8] ^ 0x50);
        textChars[10] = (char) (textChars[19] ^ 0x1d);
        textChars[16] = (char) (textChars[23] ^ 0x45);
        textChars[13] = (char) (textChars[21] ^ 0xd);
        SentryLogcatAdapter.w(tag, new String(textChars).intern());
    }


    // Builds a 16-character array derived from the seed
    private static char[] scrambleChars(int p) {
        // Element 6 is p XOR 0x25f5 cut to a char, and each other element is an earlier one XORed
        // with a constant, so all 16 entries depend only on the low 16 bits of p. For example
        // cvar[14] = cvar[6] ^ 75 and cvar[7] = cvar[14] ^ 8, so cvar[7] = cvar[6] ^ 67. Changing
        // p by XOR with some d changes every entry by the same d.
        char[] cvar = new char[15+1];
        // Each index from 0 to 15 is assigned exactly once, and each assignment reads only entries
        // set before it, so reordering these statements would read a still-zero slot.
        cvar[6]=(char)(p^0x25f5);	cvar[14]=(char)(cvar[6]^75);
        cvar[12]=(char)(cvar[6]^64);	cvar[7]=(char)(cvar[14]^8); cvar[9]=(char)(cvar[7]^30);
        cvar[8]=(char)(cvar[7]^8);	cvar[2]=(char)(cvar[14]^10); cvar[3]=(char)(cvar[2]^8);
        cvar[4]=(char)(cvar[12]^2);	cvar[0]=(char)(cvar[9]^20);
        cvar[11]=(char)(cvar[0]^2);	cvar[1]=(char)(cvar[11]^10);
        cvar[10]=(char)(cvar[8]^22);
        cvar[13]=(char)(cvar[8]^2);	cvar[15]=(char)(cvar[14]^23);
        cvar[5]=(char)(cvar[10]^22);
        return cvar;
    }


    // Builds a 16-character array derived from the seed
    private static char[] unscrambleChars(int p) {

        char[] cvar = new char[15+1];
        // cvar[1] takes the low 16 bits of p XOR 0x64b5, and every other entry is cvar[1] XOR a
        // fixed constant. Several entries coincide: cvar[2] = cvar[4] ^ 3 = cvar[1], cvar[0],
        // cvar[3] and cvar[13] all equal cvar[4] ^ 11, and cvar[5] and cvar[11] equal cvar[14].
        cvar[1]=(char)(p^0x64b5);
        cvar[4]=(char)(cvar[1]^3);
        cvar[3]=(char)(cvar[4]^11);
        cvar[7]=(char)(cvar[4]^1);
        cvar[13]=(char)(cvar[4]^11);
        // cvar[6] = cvar[14] ^ 75 = cvar[1] ^ 10 ^ 75 = cvar[1] ^ 65, and cvar[15] is derived from
        // it in turn.
        cvar[14]=(char)(cvar[1]^10);	cvar[6]=(char)(cvar[14]^75);
        cvar[5]=(char)(cvar[14]^0x00);
        cvar[9]=(char)(cvar[13]^20); cvar[0]=(char)(cvar[13]^0x00);
        cvar[12]=(char)(cvar[14]^11);
        cvar[8]=(char)(cvar[7]^8);
        cvar[11]=(char)(cvar[5]^0x00);
        cvar[10]=(char)(cvar[7]^30);
        cvar[15]=(char)(cvar[6]^92);
        cvar[2]=(char)(cvar[4]^3);
        return cvar;
    }

    // Builds a 43-character array derived from the seed
    private static char[] buildMaskChars(int p) {
        {
            char[] cvar = new char[42+1];
            // All 43 indices are assigned exactly once, starting from cvar[33] = the low 16 bits
            // of p XOR 0x2e85. Each later entry reads only entries already set, so the statement
            // order must be kept for no slot to be read while still zero.
            cvar[33]=(char)(p^0x2e85);
            cvar[24]=(char)(cvar[33]^46);	cvar[29]=(char)(cvar[33]^51);
            cvar[2]=(char)(cvar[33]^42);	cvar[20]=(char)(cvar[24]^91);
            cvar[17]=(char)(cvar[2]^9);
            cvar[0]=(char)(cvar[20]^81);		cvar[19]=(char)(cvar[33]^36);
            cvar[22]=(char)(cvar[20]^95);	cvar[13]=(char)(cvar[0]^7);
            cvar[7]=(char)(cvar[29]^19);	cvar[3]=(char)(cvar[19]^77);
            cvar[6]=(char)(cvar[24]^6);		cvar[26]=(char)(cvar[22]^25);
            cvar[9]=(char)(cvar[0]^6);
            cvar[32]=(char)(cvar[26]^49);
            cvar[15]=(char)(cvar[3]^65);
            cvar[18]=(char)(cvar[24]^71);
            cvar[31]=(char)(cvar[13]^54);
            cvar[1]=(char)(cvar[31]^61);
            cvar[28]=(char)(cvar[2]^3);
            // Because every entry is cvar[33] XOR a constant, the gaps between entries are fixed:
            // cvar[38] = cvar[20] ^ 115 and cvar[20] = cvar[24] ^ 91, whatever seed is passed in.
            cvar[38]=(char)(cvar[20]^115);	cvar[42]=(char)(cvar[9]^43);
            cvar[25]=(char)(cvar[33]^41);	cvar[5]=(char)(cvar[15]^0x00);
            cvar[14]=(char)(cvar[5]^29);
            cvar[21]=(char)(cvar[32]^33);
            cvar[35]=(char)(cvar[5]^60);	cvar[12]=(char)(cvar[5]^1);
            cvar[27]=(char)(cvar[42]^43);	cvar[34]=(char)(cvar[32]^12);
            cvar[10]=(char)(cvar[21]^74);
            cvar[39]=(char)(cvar[24]^61);
            cvar[36]=(char)(cvar[27]^49);
            cvar[37]=(char)(cvar[13]^54);
            cvar[11]=(char)(cvar[20]^83);	cvar[4]=(char)(cvar[20]^85);
            cvar[16]=(char)(cvar[7]^14);
            cvar[40]=(char)(cvar[29]^61);
            cvar[8]=(char)(cvar[26]^24);	cvar[41]=(char)(cvar[20]^125);
            cvar[23]=(char)(cvar[7]^73);	cvar[30]=(char)(cvar[2]^67);
            return cvar;
        }
    }
}
