/*
 * TaskRequest is the base for requests that finish through a Play services TaskCompletionSource. A
 * subclass receives the response Bundle in onResult and completes the request by calling succeed
 * or fail, which set the result or exception on the shared completion source. Both methods also
 * check a debug log tag and size a message buffer first. toString joins fixed text with the
 * request type, the request id and the subclass's isComplete flag.
 */
package app.messaging;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRequest<T> {
    /**
     * Callers wait on completionSource's Task; TaskCompletionSource throws IllegalStateException
     * if a result or exception is set twice, so succeed and fail together must run at most once
     * per request.
     */
    public final TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();
    public final Bundle extras;
    public final int requestId;
    /**
     * Subclasses pass a fixed type here; BundleRequest always uses 1.
     */
    public final int requestType;

    public TaskRequest(int requestId, int requestType, Bundle extras) {
        this.requestId = requestId;
        this.requestType = requestType;
        this.extras = extras;
    }

    /**
     * Implementations must end by calling succeed or fail, or the Task never completes.
     */
    public abstract void onResult(Bundle response);

    public final void fail(MessengerException error) {
        // The 18-character tag is seeded at index 9 and filled by XOR chains in this exact order;
        // level 3 in the isLoggable call below is Log.DEBUG.
        char[] tag = new char[18];
        tag[9] = (char) (0xffffc9c2 ^ 0xffffc98b);
        tag[1] = (char) (tag[9] ^ 0x2c);
        tag[10] = (char) (tag[9] ^ 0x39);
        tag[0] = (char) (tag[1] ^ 0x28);
        tag[16] = (char) (tag[9] ^ 0x27);
        tag[7] = (char) (tag[0] ^ 0x28);
        tag[6] = (char) (tag[10] ^ 0x17);
        tag[17] = (char) (tag[7] ^ 0x11);
        tag[5] = (char) (tag[10] ^ 0x1e);
        tag[2] = (char) (tag[9] ^ 0x3a);
        tag[15] = (char) (tag[7] ^ 0);
        tag[8] = (char) (tag[9] ^ 0x3b);
        tag[11] = (char) (tag[10] ^ 0x13);
        tag[4] = (char) (tag[9] ^ 0x2c);
        tag[3] = (char) (tag[17] ^ 7);
        tag[14] = (char) (tag[11] ^ 0xa);
        tag[12] = (char) (tag[3] ^ 0x30);
        tag[13] = (char) (tag[14] ^ 5);
        if (Log.isLoggable(new String(tag).intern(), 3)) {
            // Only sizes a message buffer; nothing is logged.
            String requestText = String.valueOf(this);
            String errorText = String.valueOf(error);
            // The buffer capacity is the length of the request text plus 14 plus the length of the
            // error text; with a 20-character request text and 10-character error text it is 44.
            int prefixLength = requestText.length() + 14;
            int capacity = errorText.length() + prefixLength;
            new StringBuilder(capacity);
        }
        // setException fails the Task with the given MessengerException whatever the log check
        // returned.
        this.completionSource.setException(error);
    }

    public final void succeed(Bundle result) {
        char[] tag = new char[18];
        tag[6] = (char) (0xffffd635 ^ 0xffffd652);
        tag[4] = (char) (tag[6] ^ 2);
        tag[7] = (char) (tag[6] ^ 2);
        tag[10] = (char) (tag[6] ^ 0x17);
        tag[5] = (char) (tag[4] ^ 0xb);
        tag[17] = (char) (tag[5] ^ 0x1a);
        tag[12] = (char) (tag[7] ^ 0x26);
        tag[9] = (char) (tag[12] ^ 0xa);
        tag[1] = (char) (tag[4] ^ 0);
        tag[0] = (char) (tag[9] ^ 4);
        tag[16] = (char) (tag[10] ^ 0x1e);
        tag[13] = (char) (tag[17] ^ 0x18);
        tag[8] = (char) (tag[7] ^ 0x17);
        tag[15] = (char) (tag[5] ^ 0xb);
        tag[14] = (char) (tag[9] ^ 0x20);
        tag[2] = (char) (tag[14] ^ 0x1a);
        tag[3] = (char) (tag[13] ^ 0x1f);
        tag[11] = (char) (tag[8] ^ 0x11);
        if (Log.isLoggable(new String(tag).intern(), 3)) {
            // Only sizes a message buffer; nothing is logged.
            String requestText = String.valueOf(this);
            String resultText = String.valueOf(result);
            // The fixed part here is 16 characters rather than 14, so a 20-character request text
            // and a 30-character result text give a capacity of 66.
            int prefixLength = requestText.length() + 16;
            int capacity = resultText.length() + prefixLength;
            new StringBuilder(capacity);
        }
        // The cast to T is unchecked; it holds for BundleRequest, where T is Bundle, but a
        // subclass with another T would only fail later where the result is used.
        this.completionSource.setResult((T) result);
    }

    @Override
    public final String toString() {
        // isComplete is read first so that the flag appended last comes from the subclass.
        boolean complete = isComplete();
        // 55 is only the initial capacity; StringBuilder grows past it as needed.
        StringBuilder builder = new StringBuilder(55);
        char[] part = new char[15];
        part[10] = (char) (0xffffddc8 ^ 0xffffddbf);
        part[11] = (char) (part[10] ^ 0x1f);
        part[3] = (char) (part[11] ^ 0x1d);
        part[6] = (char) (part[11] ^ 0x1c);
        part[9] = (char) (part[10] ^ 0x57);
        part[13] = (char) (part[3] ^ 1);
        part[0] = (char) (part[3] ^ 0x27);
        part[7] = (char) (part[10] ^ 0x57);
        part[14] = (char) (part[3] ^ 0x48);
        part[1] = (char) (part[7] ^ 0x45);
        part[4] = (char) (part[1] ^ 0);
        part[8] = (char) (part[14] ^ 0x46);
        part[12] = (char) (part[10] ^ 0x16);
        part[2] = (char) (part[8] ^ 0xa);
        part[5] = (char) (part[10] ^ 4);
        // Each text part is a separately assembled char array, appended before its value: first
        // the type, then the id, then the completion flag.
        StringBuilder withType = builder.append(new String(part).intern()).append(this.requestType);
        char[] secondPart = new char[4];
        secondPart[1] = (char) (0x2c7a ^ 0x2c13);
        secondPart[0] = (char) (secondPart[1] ^ 0x49);
        secondPart[2] = (char) (secondPart[0] ^ 0x44);
        secondPart[3] = (char) (secondPart[0] ^ 0x1d);
        StringBuilder withId = withType.append(new String(secondPart).intern()).append(requestId);
        char[] thirdPart = new char[8];
        thirdPart[3] = (char) (0x741c ^ 0x7479);
        thirdPart[6] = (char) (thirdPart[3] ^ 0x1c);
        thirdPart[0] = (char) (thirdPart[3] ^ 0x45);
        thirdPart[7] = (char) (thirdPart[3] ^ 0x58);
        thirdPart[4] = (char) (thirdPart[3] ^ 0x32);
        thirdPart[1] = (char) (thirdPart[4] ^ 0x38);
        thirdPart[5] = (char) (thirdPart[4] ^ 0x36);
        thirdPart[2] = (char) (thirdPart[3] ^ 0xb);
        StringBuilder withFlag = withId.append(new String(thirdPart).intern()).append(complete);
        // A one-element array supplies the closing character.
        char[] lastPart = {(char) (0xffffa9f2 ^ 0xffffa98f)};
        return withFlag.append(new String(lastPart).intern()).toString();
    }

    /**
     * BundleRequest always returns false here.
     */
    public abstract boolean isComplete();
}
