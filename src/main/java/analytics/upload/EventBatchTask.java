/*
 * Runnable that filters a batch of events against stored per-key timestamps, queues the newer ones
 * on an AnalyticsService and then processes its pending queue.
 */
package analytics.upload;

import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzoh;

import java.util.List;

public final class EventBatchTask implements Runnable {
    public final AnalyticsService owner;
    public final List pendingEvents;

    public EventBatchTask(AnalyticsService analyticsService, List list) {
        this.owner = analyticsService;
        this.pendingEvents = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsService analyticsService = this.owner;
        analyticsService.ensureInitialized();
        // Below API level 30 it returns before filtering, so no event is queued and
        // processPendingEvents is not called.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        NetworkManager networkManager = ((MeasurementCore) analyticsService.host).storage;
        MeasurementCore.requireAppComponent(networkManager);
        SparseArray<Long> sparseArray = networkManager.getUriSourceTimestamps();
        for (zzoh event : (List<zzoh>) this.pendingEvents) {
            int i = event.OoooOOo;
            // An event is queued when its OoooOOo key has no stored timestamp or the stored one is
            // strictly lower than its OoooOOO: stored 500 with event 700 queues it, stored 700
            // with event 700 skips it.
            if (!sparseArray.contains(i) || sparseArray.get(i).longValue() < event.OoooOOO) {
                analyticsService.getPendingEvents().add(event);
            }
        }
        analyticsService.processPendingEvents();
    }
}
