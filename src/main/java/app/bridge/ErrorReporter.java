/*
 * Logs an event through SupportLog and then queues a follow-up task on the TaskDispatcher it was
 * built with. postEvent queues a PendingTask of kind 0, which later reads eventHint back from this
 * reporter. postEventData queues a ConfigApplier that carries the map. In both methods the logged
 * text is a fixed prefix built at runtime followed by the event string, under a label that is also
 * built at runtime. Logging happens on the calling thread before the task is handed to
 * executeOrdered.
 */
package app.bridge;

import java.util.HashMap;

import app.executor.TaskDispatcher;

import io.sentry.android.ndk.SupportLog;
import io.sentry.hints.SupportEventsListener;

public final class ErrorReporter {
    /**
     * Both methods send their queued task through this dispatcher; it is final and set once by the
     * constructor.
     */
    public final TaskDispatcher bridge;
    /**
     * PendingTask kind 0 reads this when it runs and does nothing while it is null. It must
     * therefore be set before the queued task executes for that task's warnings to appear.
     */
    public SupportEventsListener eventHint;

    public ErrorReporter(TaskDispatcher taskDispatcher) {
        this.bridge = taskDispatcher;
    }

    /**
     * Builds a 32-char prefix with XOR chains in which each slot derives from one already set, so
     * the order of the assignments matters. The prefix is interned and the event is appended to
     * it.
     */
    public final void postEvent(String event) {
        char[] prefixChars = new char[32];
        prefixChars[13] = (char) (57988 ^ 58090);
        prefixChars[31] = (char) (prefixChars[13] ^ 78);
        prefixChars[6] = (char) (prefixChars[13] ^ 26);
        prefixChars[2] = (char) (prefixChars[6] ^ 0);
        prefixChars[1] = (char) (prefixChars[2] ^ 1);
        prefixChars[26] = (char) (prefixChars[2] ^ 21);
        prefixChars[17] = (char) (prefixChars[2] ^ 29);
        prefixChars[10] = (char) (prefixChars[2] ^ 0);
        prefixChars[4] = (char) (prefixChars[1] ^ 16);
        prefixChars[22] = (char) (prefixChars[31] ^ 12);
        prefixChars[8] = (char) (prefixChars[1] ^ 22);
        prefixChars[21] = (char) (prefixChars[6] ^ 17);
        prefixChars[25] = (char) (prefixChars[8] ^ 6);
        prefixChars[18] = (char) (prefixChars[21] ^ 9);
        prefixChars[23] = (char) (prefixChars[8] ^ 67);
        prefixChars[9] = (char) (prefixChars[10] ^ 21);
        prefixChars[12] = (char) (prefixChars[17] ^ 6);
        prefixChars[16] = (char) (prefixChars[8] ^ 2);
        prefixChars[30] = (char) (prefixChars[2] ^ 78);
        prefixChars[5] = (char) (prefixChars[6] ^ 26);
        prefixChars[20] = (char) (prefixChars[30] ^ 72);
        prefixChars[27] = (char) (prefixChars[4] ^ 22);
        prefixChars[0] = (char) (prefixChars[2] ^ 53);
        prefixChars[11] = (char) (prefixChars[27] ^ 26);
        prefixChars[29] = (char) (prefixChars[21] ^ 11);
        prefixChars[15] = (char) (prefixChars[16] ^ 7);
        prefixChars[24] = (char) (prefixChars[0] ^ 51);
        prefixChars[19] = (char) (prefixChars[5] ^ 27);
        prefixChars[28] = (char) (prefixChars[6] ^ 27);
        prefixChars[7] = (char) (prefixChars[1] ^ 28);
        prefixChars[14] = (char) (prefixChars[15] ^ 70);
        prefixChars[3] = (char) (prefixChars[27] ^ 27);
        // String.concat throws on a null event, so a null event fails here, before anything is
        // logged or queued.
        String message = (new String(prefixChars)).intern().concat(event);
        // The log label is built the same way, from a separate 10-char array.
        char[] labelChars = new char[10];
        labelChars[1] = (char) (57719 ^ 57636);
        labelChars[8] = (char) (labelChars[1] ^ 43);
        labelChars[4] = (char) (labelChars[1] ^ 61);
        labelChars[3] = (char) (labelChars[1] ^ 37);
        labelChars[9] = (char) (labelChars[4] ^ 23);
        labelChars[5] = (char) (labelChars[3] ^ 2);
        labelChars[7] = (char) (labelChars[3] ^ 4);
        labelChars[2] = (char) (labelChars[4] ^ 43);
        labelChars[0] = (char) (labelChars[4] ^ 38);
        labelChars[6] = (char) (labelChars[0] ^ 24);
        SupportLog.a((new String(labelChars)).intern(), message, null);
        // Kind 0 sends the task to the reporter branch of PendingTask.run, with this reporter as
        // its target and the event as its payload.
        PendingTask task = new PendingTask(event, 0, this);
        // The task is queued only after the log call has returned.
        this.bridge.executeOrdered(task);
    }

    /**
     * Same pattern as postEvent, but the follow-up is a ConfigApplier carrying event
     * and data. data is never added to the logged message.
     */
    public final void postEventData(String event, HashMap data) {
        // The prefix here is 16 chars, built by the same kind of dependent XOR chain. Unlike
        // postEvent, it is joined with a StringBuilder, which appends the text null for a null
        // event instead of throwing.
        char[] prefixChars = new char[16];
        prefixChars[8] = (char) (51049 ^ 50954);
        prefixChars[9] = (char) (prefixChars[8] ^ 22);
        prefixChars[13] = (char) (prefixChars[9] ^ 17);
        prefixChars[3] = (char) (prefixChars[8] ^ 13);
        prefixChars[1] = (char) (prefixChars[8] ^ 21);
        prefixChars[15] = (char) (prefixChars[9] ^ 85);
        prefixChars[14] = (char) (prefixChars[15] ^ 26);
        prefixChars[11] = (char) (prefixChars[15] ^ 82);
        prefixChars[4] = (char) (prefixChars[3] ^ 26);
        prefixChars[2] = (char) (prefixChars[14] ^ 95);
        prefixChars[7] = (char) (prefixChars[13] ^ 7);
        prefixChars[0] = (char) (prefixChars[9] ^ 48);
        prefixChars[5] = (char) (prefixChars[15] ^ 0);
        prefixChars[12] = (char) (prefixChars[9] ^ 16);
        prefixChars[6] = (char) (prefixChars[0] ^ 42);
        prefixChars[10] = (char) (prefixChars[3] ^ 28);
        String prefix = (new String(prefixChars)).intern();
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(event);
        String message = builder.toString();
        char[] labelChars = new char[10];
        labelChars[1] = (char) (47085 ^ 47038);
        labelChars[9] = (char) (labelChars[1] ^ 42);
        labelChars[8] = (char) (labelChars[9] ^ 1);
        labelChars[0] = (char) (labelChars[1] ^ 27);
        labelChars[7] = (char) (labelChars[8] ^ 10);
        labelChars[2] = (char) (labelChars[0] ^ 13);
        labelChars[4] = (char) (labelChars[1] ^ 61);
        labelChars[5] = (char) (labelChars[2] ^ 49);
        labelChars[6] = (char) (labelChars[2] ^ 21);
        labelChars[3] = (char) (labelChars[5] ^ 2);
        SupportLog.a((new String(labelChars)).intern(), message, null);
        // The map is not logged; it travels only inside the ConfigApplier, together with this
        // reporter and the event.
        ConfigApplier task = new ConfigApplier(this, event, data);
        this.bridge.executeOrdered(task);
    }
}
