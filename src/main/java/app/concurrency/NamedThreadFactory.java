/*
 * Thread factory whose threads all take a name prefix built in the constructor. Because the
 * constructor fixes startIndex at 1, newThread never appends a counter suffix, and the shared
 * counter is left unchanged.
 */
package app.concurrency;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    // A value of 1 keeps the bare prefix as the thread name.
    public final int startIndex;
    public final AtomicInteger counter;

    public NamedThreadFactory(AtomicInteger counter) {
        super();
        char[] chars = new char[9];
        chars[6] = (char) (0xffff83cf ^ 0xffff83ac);
        chars[8] = (char) (chars[6] ^ 2);
        chars[3] = (char) (chars[8] ^ 0);
        chars[7] = (char) (chars[6] ^ 0xb);
        chars[1] = (char) (chars[8] ^ 4);
        chars[0] = (char) (chars[6] ^ 0x11);
        chars[4] = (char) (chars[8] ^ 0x11);
        chars[2] = (char) (chars[6] ^ 0x20);
        chars[5] = (char) (chars[4] ^ 4);
        this.namePrefix = new String(chars).intern();
        this.startIndex = 1;
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.namePrefix;
        if (this.startIndex != 1) {
            name = name + "-" + this.counter.incrementAndGet();
        }

        Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM alive once all non-daemon threads have ended.
        thread.setDaemon(true);
        return thread;
    }
}
