/*
 * Runs a background timer over an AdvertisingIdClient: if finishedLatch is not counted down within
 * timeoutMillis, or the wait is interrupted, it calls zza() on the client, provided the client is
 * still reachable, and sets finished.
 */
package ads.beacon;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdIdWatchdog extends Thread {
    /**
     * Weak, so this thread alone does not keep the client reachable; once the reference is
     * cleared, run skips the zza() call.
     */
    public final WeakReference<AdvertisingIdClient> clientRef;
    public final CountDownLatch finishedLatch;
    public final long timeoutMillis;
    public boolean finished;

    public AdIdWatchdog(AdvertisingIdClient advertisingIdClient, long timeoutMillis) {
        this.clientRef = new WeakReference<>(advertisingIdClient);
        this.timeoutMillis = timeoutMillis;
        this.finishedLatch = new CountDownLatch(1);
        this.finished = false;
        // The thread starts inside the constructor, so the timeout counts from creation and
        // callers must not call start again, which would throw IllegalThreadStateException.
        start();
    }

    @Override
    public final void run() {
        WeakReference<AdvertisingIdClient> weakReference = this.clientRef;
        try {
            // await returns true only if the latch reached zero before the timeout; false means
            // the time ran out and the client is acted on.
            if (this.finishedLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                return;
            }
            AdvertisingIdClient advertisingIdClient = (AdvertisingIdClient) weakReference.get();
            if (advertisingIdClient != null) {
                advertisingIdClient.zza();
                this.finished = true;
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait is treated the same as a timeout, so zza() still runs
            // if the client survives.
            AdvertisingIdClient advertisingIdClient2 = (AdvertisingIdClient) weakReference.get();
            if (advertisingIdClient2 != null) {
                advertisingIdClient2.zza();
                this.finished = true;
            }
        }
    }
}
