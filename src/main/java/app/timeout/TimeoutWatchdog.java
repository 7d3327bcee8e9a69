/*
 * Starts a thread on construction that waits up to timeoutMillis for the latch to be counted down;
 * if that wait times out or is interrupted and the owner is still reachable, it calls the owner's
 * zza and sets fired.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class TimeoutWatchdog extends Thread {
    /**
     * Held weakly so the watchdog does not keep the owner alive; if the owner is collected first,
     * nothing is called.
     */
    public final WeakReference<AdvertisingIdClient> ownerRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean fired;

    public TimeoutWatchdog(AdvertisingIdClient owner, long timeoutMillis) {
        this.ownerRef = new WeakReference<>(owner);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        fired = false;
        start();
    }

    @Override
    public final void run() {
        try {
            // The owner expires unless the latch is released before the timeout
            boolean expired = !latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            // A countDown before the deadline ends the thread without touching the owner.
            if (!expired) return;

            AdvertisingIdClient owner = ownerRef.get();
            if (owner != null) {
                owner.zza();
                fired = true;
            }
        } catch (InterruptedException e) {
            // Interruption is handled the same way as a timeout.
            AdvertisingIdClient owner = ownerRef.get();
            if (owner != null) {
                owner.zza();
                fired = true;
            }
        }
    }
}
