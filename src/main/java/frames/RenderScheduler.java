/*
 * Holds shared static state: three atomic counters, a concurrent map and a lazily created Handler.
 * Loading the class creates that Handler and queues warmupTask and then preloadTask on it. seekTo
 * moves a track's position by a delta, clamps it twice, and notifies the track's sync manager only
 * when the position actually changes.
 */
package frames;

import android.os.Handler;

import androidx.room.oo00o_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ranges.RangesKt;

import devicelist.DeviceListAdapter2;
import devicelist.CaseRepository;

import app.util6.LazyValue;

public abstract class RenderScheduler {
    public static final androidx.camera.camera2.internal.OooOOO0_2 preloadTask;
    public static final AtomicInteger activeCount = new AtomicInteger(0);
    public static final AtomicInteger pendingCount = new AtomicInteger(0);
    public static final AtomicInteger totalCount = new AtomicInteger(0);
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final LazyValue mainHandler = new LazyValue(new oo00o_2(5));
    public static final androidx.camera.camera2.internal.OooOOO0_2 warmupTask = new androidx.camera.camera2.internal.OooOOO0_2(11);


    static {
        androidx.camera.camera2.internal.OooOOO0_2 preload = new androidx.camera.camera2.internal.OooOOO0_2(12);
        preloadTask = preload;
        ((Handler) mainHandler.getValue()).post(warmupTask);
        ((Handler) mainHandler.getValue()).post(preload);
    }

    public static void seekTo(DeviceListAdapter2 adapter, int i) {
        int i2 = adapter.total;
        CaseRepository track = adapter.track;
        // The lower bound is half of total, truncated and raised to at least 1: total 7 gives 3.5
        // and a bound of 3, and total 1 gives 0.5 and a bound of 1.
        float f = i2 * 0.5f;
        // The new position may not drop below half of the total (at least 1)
        int minPosition = (int) (f < 1.0f ? 1.0f : f);
        // Example: position 5, delta 4, total 7 gives 9, which is clamped to 7. Kotlin's coerceIn
        // throws IllegalArgumentException when the minimum is above the maximum, as happens when
        // total is 0 and the bound is 1.
        int target = RangesKt.coerceIn(track.position + i, minPosition, i2);
        int current = track.position;
        // When the clamped target equals the current position, nothing is written and no
        // notification is sent.
        if (target != current && target != current) {
            // The second clamp to [1, maxPosition] can store a value other than target, and the
            // notification below sends the stored value.
            track.position = RangesKt.coerceIn(target, 1, track.maxPosition);
            DeviceSyncManager syncManager = track.getSyncManager();
            if (syncManager != null) {
                syncManager.onPositionChanged(track.position);
            }
        }
    }
}
