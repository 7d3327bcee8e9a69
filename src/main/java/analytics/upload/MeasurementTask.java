/*
 * Runs one measurement job picked by taskId against the core of its AnalyticsService, delivering
 * the answer through the shared AtomicReference. Job 0 computes a long flag for the app instance
 * id right away and wakes a thread waiting on the reference. Job 1 and every other id build app
 * info from the event store and hand it to the store's executor with the reference, so the
 * reference is filled later on that executor.
 */
package analytics.upload;

import android.os.Bundle;

import androidx.appcompat.view.menu.OooOO0O_2;

import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {
    public final int taskId;
    public final AtomicReference result;
    public final AnalyticsService owner;

    public MeasurementTask(AnalyticsService owner, AtomicReference result, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                AtomicReference reference = this.result;
                // The value is set and notify is called while holding the reference's monitor.
                // Because notify sits in finally, a waiting caller wakes even if the lookup
                // throws.
                synchronized (reference) {
                    try {
                        MeasurementCore core = (MeasurementCore) this.owner.core;
                        reference.set(core.configStore.getLongFlag(core.getDeepLinkStorage().getAppInstanceIdValue(), Flags.testLongFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 1:
                NetworkManager storage = ((MeasurementCore) this.owner.core).storage;
                MeasurementCore.requireAppComponent(storage);
                // The current default event parameters travel with the app info into the executor
                // task.
                Bundle bundle = storage.defaultEventParams.get();
                ConsentManager eventStore = ((MeasurementCore) this.owner.core).getEventStore();
                AtomicReference atomicReference = this.result;
                eventStore.assertWorkerThread();
                eventStore.assertInitialized();
                zzr appInfo = eventStore.acquire(false);
                eventStore.runOnExecutor(new OooOO0O_2(eventStore, atomicReference, appInfo, bundle, 10, false));
                return;
            default:
                // Any id other than 0 or 1 takes this branch, which sends the SGTM client value
                // instead of a bundle.
                ConsentManager eventStore2 = ((MeasurementCore) this.owner.core).getEventStore();
                zzoo sgtmClient = zzoo.oo0o0Oo(ParamParser.SGTM_CLIENT);
                AtomicReference atomicReference2 = this.result;
                eventStore2.assertWorkerThread();
                eventStore2.assertInitialized();
                zzr appInfo2 = eventStore2.acquire(false);
                eventStore2.runOnExecutor(new OooOO0O_2(eventStore2, atomicReference2, appInfo2, sgtmClient, 11, false));
                return;
        }
    }

    public MeasurementTask(AnalyticsService owner, AtomicReference result) {
        // This constructor always selects job 0, and it rejects a null owner right away.
        this.taskId = 0;
        this.result = result;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
}
