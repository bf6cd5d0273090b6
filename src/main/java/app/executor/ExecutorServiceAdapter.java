/*
 * Adapts an ExecutorService to the TaskExecutor interface: submit wraps each task in a
 * TaskRunnable and hands it to the executor. Any exception from that hand-off is logged instead of
 * thrown. TaskDispatcher takes instances of this class for its light and io executors.
 */
package app.executor;

import app.platform.TaskRunnable;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceAdapter implements TaskExecutor
{
    public final ExecutorService executor;

    public ExecutorServiceAdapter(ExecutorService executor)
    {
        this.executor = executor;
    }

    @Override
    public final void submit(Runnable task)
    {
        try {
            // The Future returned by ExecutorService.submit is dropped, so this method never
            // reports how the task itself ends. Only a failure to enqueue reaches the catch, such
            // as the RejectedExecutionException an ExecutorService throws after shutdown.
            executor.submit(new TaskRunnable(task, 0));
        } catch (Exception e) {
            char[] tag = new char[10];
            tag[1] = (char) (0x363c ^ 0x366f);
            tag[2] = (char) (tag[1] ^ 7);
            tag[3] = (char) (tag[2] ^ 0x3c);
            tag[4] = (char) (tag[2] ^ 0x26);
            tag[5] = (char) (tag[4] ^ 0x17);
            tag[9] = (char) (tag[2] ^ 0x26);
            tag[0] = (char) (tag[4] ^ 0x3a);
            tag[7] = (char) (tag[9] ^ 0x16);
            tag[6] = (char) (tag[3] ^ 9);
            tag[8] = (char) (tag[3] ^ 0xd);

            char[] message = new char[31];
            message[16] = (char) (0xffff929f ^ 0xffff92f6);
            message[21] = (char) (message[16] ^ 0xe);
            message[14] = (char) (message[16] ^ 0xb);
            message[22] = (char) (message[21] ^ 0x47);
            message[3] = (char) (message[14] ^ 0xd);
            message[30] = (char) (message[14] ^ 0x4c);
            message[13] = (char) (message[30] ^ 0x5b);
            message[11] = (char) (message[13] ^ 0x55);
            message[29] = (char) (message[16] ^ 0x1d);
            message[27] = (char) (message[30] ^ 0x4b);
            message[26] = (char) (message[13] ^ 0);
            message[19] = (char) (message[11] ^ 0x49);
            message[0] = (char) (message[21] ^ 0x22);
            message[17] = (char) (message[0] ^ 0x31);
            message[12] = (char) (message[17] ^ 7);
            message[25] = (char) (message[3] ^ 0x1e);
            message[18] = (char) (message[16] ^ 0x1d);
            message[9] = (char) (message[22] ^ 0x4c);
            message[4] = (char) (message[3] ^ 0x1d);
            message[10] = (char) (message[14] ^ 7);
            message[2] = (char) (message[21] ^ 0x15);
            message[28] = (char) (message[3] ^ 0x1c);
            message[1] = (char) (message[3] ^ 0x1d);
            message[8] = (char) (message[26] ^ 0x1c);
            message[5] = (char) (message[25] ^ 0x51);
            message[6] = (char) (message[17] ^ 3);
            message[15] = (char) (message[29] ^ 0x19);
            message[20] = (char) (message[10] ^ 0xb);
            message[23] = (char) (message[18] ^ 6);
            message[7] = (char) (message[14] ^ 0xa);
            message[24] = (char) (message[26] ^ 0x10);

            // Both strings are assembled from XOR'd constants and interned before being passed
            // with the exception to SupportLog.b.
            io.sentry.android.ndk.SupportLog.b(new String(tag).intern(), new String(message).intern(), e);
        }
    }
}
