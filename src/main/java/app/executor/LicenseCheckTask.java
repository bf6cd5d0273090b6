/*
 * A Runnable whose behaviour depends on which constructor built it. Built from an AppInitializer,
 * it runs that initializer under a private monitor, then sets a done flag and wakes threads
 * blocked in awaitDone, so another thread can wait for initialization. Built from licensing data,
 * run passes two strings to GoogleAppLicensing.licenseSignatureReceived instead. The payload, lock
 * and state fields hold different objects in each mode, so their casts hold only for the matching
 * mode.
 */
package app.executor;

import app.helpshift.launch.AppInitializer;
import com.sellerex.titan.GoogleAppLicensing;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LicenseCheckTask implements Runnable {

    public final Object payload;
    // 0: run the payload and wake waiters; otherwise forward the two strings to GoogleAppLicensing
    public final int mode;
    public final Object lock;
    public final Object state;

    /**
     * The AppInitializer must be a Runnable, because run casts payload to Runnable. The flag
     * starts false, so awaitDone blocks until run completes.
     */
    public LicenseCheckTask(AppInitializer initializer) {
        this.mode = 0;
        this.lock = new Object();
        this.state = new AtomicBoolean(false);
        this.payload = initializer;
    }

    /**
     * lock holds sig and payload holds json; run reads them back as the two string arguments.
     */
    public LicenseCheckTask(GoogleAppLicensing licensing, String json, String sig) {
        this.mode = 1;
        this.state = licensing;
        this.payload = json;
        this.lock = sig;
    }

    /**
     * Valid only for instances built from an AppInitializer, because state must be the
     * AtomicBoolean; on other instances the cast throws ClassCastException.
     */
    public final void awaitDone() {
        synchronized (lock) {
            try {
                // Rechecking the flag in a loop covers spurious wakeups. It also covers the case
                // where run finished before this call, in which case no wait happens.
                while (!((AtomicBoolean) state).get()) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                char[] tag = new char[17];
                tag[3] = (char) (0xffffb3b1 ^ 0xffffb3d8);
                tag[15] = (char) (tag[3] ^ 5);
                tag[12] = (char) (tag[3] ^ 7);
                tag[16] = (char) (tag[3] ^ 0xc);
                tag[7] = (char) (tag[15] ^ 2);
                tag[6] = (char) (tag[3] ^ 0);
                tag[5] = (char) (tag[3] ^ 0x10);
                tag[11] = (char) (tag[5] ^ 0x17);
                tag[9] = (char) (tag[3] ^ 0x3b);
                tag[14] = (char) (tag[16] ^ 7);
                tag[1] = (char) (tag[9] ^ 0x3d);
                tag[0] = (char) (tag[11] ^ 0x20);
                tag[4] = (char) (tag[1] ^ 9);
                tag[2] = (char) (tag[12] ^ 0x1a);
                tag[13] = (char) (tag[7] ^ 0xf);
                tag[10] = (char) (tag[9] ^ 0x27);
                tag[8] = (char) (tag[2] ^ 0x13);

                char[] message = new char[30];
                message[11] = (char) (0xffffc200 ^ 0xffffc26e);
                message[17] = (char) (message[11] ^ 8);
                message[24] = (char) (message[11] ^ 0);
                message[29] = (char) (message[24] ^ 0xb);
                message[1] = (char) (message[24] ^ 0x16);
                message[3] = (char) (message[11] ^ 0xb);
                message[16] = (char) (message[29] ^ 0xc);
                message[7] = (char) (message[17] ^ 9);
                message[0] = (char) (message[1] ^ 0x3d);
                message[25] = (char) (message[24] ^ 0);
                message[20] = (char) (message[1] ^ 0x16);
                message[13] = (char) (message[3] ^ 0x2b);
                message[18] = (char) (message[25] ^ 0x17);
                message[8] = (char) (message[13] ^ 0x20);
                message[15] = (char) (message[0] ^ 0x31);
                message[12] = (char) (message[0] ^ 0x65);
                message[27] = (char) (message[12] ^ 0x42);
                message[6] = (char) (message[0] ^ 0x2c);
                message[28] = (char) (message[27] ^ 0xe);
                message[4] = (char) (message[24] ^ 0x1e);
                message[23] = (char) (message[13] ^ 0x3b);
                message[2] = (char) (message[28] ^ 0xf);
                message[21] = (char) (message[7] ^ 8);
                message[19] = (char) (message[8] ^ 7);
                message[9] = (char) (message[2] ^ 0x43);
                message[14] = (char) (message[21] ^ 8);
                message[10] = (char) (message[16] ^ 0);
                message[22] = (char) (message[6] ^ 0x3b);
                message[26] = (char) (message[24] ^ 0xf);
                message[5] = (char) (message[21] ^ 0x13);

                io.sentry.android.ndk.SupportLog.a(
                        new String(tag).intern(),
                        new String(message).intern(), e);
                // Restores the interrupt status that the InterruptedException cleared, so the
                // caller can see it. The method then returns even though the initializer may not
                // have finished.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The monitor is held for the whole payload run, so a thread entering awaitDone
                // meanwhile blocks at its synchronized block and checks the flag only after the
                // payload ends.
                synchronized (lock) {
                    try {
                        ((Runnable) payload).run();
                    } finally {
                        ((AtomicBoolean) state).set(true);
                        // The flag is set in the finally block before notifyAll, so waiters see
                        // true even if the payload threw; the payload's exception still propagates
                        // out of run.
                        lock.notifyAll();
                    }
                }
                break;
            default:
                GoogleAppLicensing.licenseSignatureReceived(
                        (String) payload,
                        (String) lock);
        }
    }
}
