package ui.viewpager;

import app.dispatch.ActionDispatcher;
import app.dispatch.ActionDispatcher2;
import app.EventBus;
import android.graphics.Bitmap;
import android.os.SystemClock;
import com.elvifen.module_add_device.view.ChimeClickListener;
import com.google.android.gms.common.internal.Preconditions;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import common.DeviceSyncManager;
import common.ClickListener;
import app.pet.feed.MultiStateHolder;
import reference.ActionHost;
import reference.ActionFuture;
import cache.Entry;
import cache.CacheTrimmable;
import cache.CacheAccess;
import cache.AlarmPage;
import cache.AlarmQueryParams;
import app.device.name.CallbackDispatcher;
import predicate.EntryPredicate;
import app.encoding.ChannelType;
import app.encoding.ProfileEventSnapshot;
import app.encoding.ModelBundle;
import app.encoding.ModelType;
import app.encoding.DeviceParamsListener;
import app.encoding.DeviceViewProvider;
import app.encoding.ErrorCode;
import detection.DeviceListAdapter2;
import barcode.internal.BarcodeUtils;
import com.fenrofen.scene.databinding.ActivitySceneSetDeviceBinding;
import vision.image.InputImage;
import app.player.ClientSettings;

/**
 * The roles of {@code ImageMemoryCache} (src/main/java) that no file of the program constructs,
 * or that only copies of library internals construct: Fresco's counting memory cache (the
 * AlarmQueryParams constructor and its cache members) and the ML Kit barcode logging event that
 * barcode/internal/BarcodeDetectorCore (a copy) builds through getView: kept here, outside the
 * build, with the interfaces they implement.
 */
public final class ImageMemoryCache implements CacheTrimmable, CacheAccess, DeviceViewProvider {
    public Object sizer;
    public Object hotEntries;
    public Object coldEntries;
    public Object paramsSupplier;
    public Object cacheParams;
    public long lastTrimTime;

    public ImageMemoryCache(AlarmQueryParams alarmQueryParams, DeviceSyncManager deviceSyncManager) {
        new WeakHashMap();
        this.sizer = alarmQueryParams;
        this.hotEntries = new ChimeClickListener(new ActionDispatcher2(this, alarmQueryParams));
        this.coldEntries = new ChimeClickListener(new ActionDispatcher2(this, alarmQueryParams));
        this.paramsSupplier = deviceSyncManager;
        AlarmPage alarmPage = (AlarmPage) deviceSyncManager.get();
        // The supplier must never return null; construction fails fast instead of running without
        // limits.
        ClickListener.checkNotNull(alarmPage, "mMemoryCacheParamsSupplier returned null");
        this.cacheParams = alarmPage;
        // Starts the refresh timer so refreshParams waits a full trimInterval before asking the
        // supplier again.
        this.lastTrimTime = SystemClock.uptimeMillis();
    }

    public static void releaseEntry(Entry entry) {
        ActionDispatcher actionDispatcher;
        // Entries without a dispatcher have nobody to notify, so null and dispatcher-less entries
        // are skipped.
        if (entry == null || (actionDispatcher = entry.dispatcher) == null) {
            return;
        }
        actionDispatcher.setListener(entry.key, false);
    }

    public synchronized ActionHost getValueIfUnused(Entry entry) {
        entry.getClass();
        // A value is handed back for closing only once the entry is marked inUse and nobody holds
        // a reference; otherwise the caller closes nothing.
        if (entry.inUse && entry.refCount == 0) {
            return entry.value;
        }
        return null;
    }

    public ActionFuture putEntry(Object obj, ActionHost actionHost, ActionDispatcher actionDispatcher) {
        Entry entry;
        ActionHost actionHost2;
        ActionFuture future = null;
        boolean z;
        obj.getClass();
        actionHost.getClass();
        refreshParams();
        synchronized (this) {
            // Any previous entry for the key is removed from both maps before the new value is
            // considered, so a key never has two live entries.
            entry = (Entry) ((ChimeClickListener) this.hotEntries).remove(obj);
            Entry entry2 = (Entry) ((ChimeClickListener) this.coldEntries).remove(obj);
            if (entry2 != null) {
                synchronized (this) {
                    // An entry being replaced must not already be marked inUse; marking it here
                    // stops a second path from closing it too.
                    ClickListener.checkState(true ^ entry2.inUse);
                    entry2.inUse = true;
                }
                actionHost2 = getValueIfUnused(entry2);
            } else {
                actionHost2 = null;
            }
            // The size is measured once up front and reused for all three limit checks below.
            int calculateArea = ((AlarmQueryParams) this.sizer).sizeOf(actionHost.getValue());
            // Only cache the value while the entry size, entry count and total size limits allow it
            synchronized (this) {
                // A single value larger than maxBytes is never cached; the call then returns null
                // and the caller keeps ownership.
                if (calculateArea > ((AlarmPage) this.cacheParams).maxBytes) {
                    z = false;
                } else {
                    synchronized (this) {
                        // Admits the entry only if one more would still fit under maxCount, e.g.
                        // maxCount 256 allows at most 255 existing entries.
                        z = ((ChimeClickListener) this.coldEntries).entryCount() - ((ChimeClickListener) this.hotEntries).entryCount() <= ((AlarmPage) this.cacheParams).maxCount - 1;
                    }
                }
                synchronized (this) {
                    // The byte check is written as "used <= maxSize - new" so the new entry's
                    // bytes are counted before insertion.
                    if (z && ((ChimeClickListener) this.coldEntries).totalSize() - ((ChimeClickListener) this.hotEntries).totalSize() <= ((AlarmPage) this.cacheParams).maxSize - calculateArea) {
                        Entry entry3 = new Entry(obj, actionHost, actionDispatcher, -1);
                        ((ChimeClickListener) this.coldEntries).put(obj, entry3);
                        // The new entry starts with one reference held by the returned future, so
                        // it is not an eviction candidate until that future is released.
                        future = createFutureFor(entry3);
                    }
                }
            }
        }
        // Cleanup runs outside the lock so closing values and notifying listeners never happen
        // while holding the cache monitor.
        ActionHost.closeQuietly(actionHost2);
        releaseEntry(entry);
        trimToSize();
        return future;
    }

    public void markAllExclusive(ArrayList arrayList) {
        synchronized (this) {
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Entry entry = (Entry) it.next();
                    synchronized (this) {
                        entry.getClass();
                        // Each entry may be marked inUse only once; a repeat trips checkState
                        // instead of letting the value be closed twice.
                        ClickListener.checkState(!entry.inUse);
                        entry.inUse = true;
                    }
                }
            }
        }
    }

    public void trimToSize() {
        ArrayList arrayList;
        synchronized (this) {
            ((AlarmPage) this.cacheParams).getClass();
            // Targets are the remaining room under maxCount and maxSize; the byte target is also
            // capped by maxBucket, so candidates shrink below it.
            arrayList = collectEvictions(Math.min(Integer.MAX_VALUE, ((AlarmPage) this.cacheParams).maxCount - (((ChimeClickListener) this.coldEntries).entryCount() - ((ChimeClickListener) this.hotEntries).entryCount())), Math.min(((AlarmPage) this.cacheParams).maxBucket, ((AlarmPage) this.cacheParams).maxSize - (((ChimeClickListener) this.coldEntries).totalSize() - ((ChimeClickListener) this.hotEntries).totalSize())));
            // Marking happens inside the same lock as collection so no other thread can reclaim
            // these entries between the two steps.
            markAllExclusive(arrayList);
        }
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                // Every value is closed before any listener hears of its release, so listeners
                // never see a value that is still open.
                ActionHost.closeQuietly(getValueIfUnused(entry));
            }
        }
        if (arrayList != null) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                releaseEntry((Entry) it2.next());
            }
        }
    }

    public synchronized void refreshParams() {
        // Parameters are re-read at most once per trimInterval milliseconds; calls in between
        // reuse the current ones.
        if (this.lastTrimTime + ((AlarmPage) this.cacheParams).trimInterval > SystemClock.uptimeMillis()) {
            return;
        }
        this.lastTrimTime = SystemClock.uptimeMillis();
        AlarmPage alarmPage = (AlarmPage) ((DeviceSyncManager) this.paramsSupplier).get();
        ClickListener.checkNotNull(alarmPage, "mMemoryCacheParamsSupplier returned null");
        this.cacheParams = alarmPage;
    }

    @Override
    public ActionHost put(Object obj, ActionHost actionHost) {
        // Entries stored through this path have no dispatcher, so their release notifies nobody.
        return putEntry(obj, actionHost, null);
    }

    public ActionFuture createFutureFor(Entry entry) {
        synchronized (this) {
            synchronized (this) {
                // References may only be handed out for entries not yet marked inUse.
                ClickListener.checkState(!entry.inUse);
                entry.refCount++;
            }
            // The future's release callback runs on the calling thread and is expected to drop the
            // reference taken above.
            ActionFuture future = ActionHost.submit(entry.value.getValue(), new EventBus(28, this, entry, false), ActionHost.DIRECT_EXECUTOR);
            try {
                return future;
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
        }
    }

    @Override
    public int removeMatching(EntryPredicate predicate) {
        ArrayList findMatching;
        ArrayList findMatching2;
        synchronized (this) {
            findMatching = ((ChimeClickListener) this.hotEntries).removeMatching(predicate);
            findMatching2 = ((ChimeClickListener) this.coldEntries).removeMatching(predicate);
            // Only entries from coldEntries are marked and closed; the matching hotEntries are
            // only released to their listeners.
            markAllExclusive(findMatching2);
        }
        Iterator it = findMatching2.iterator();
        while (it.hasNext()) {
            ActionHost.closeQuietly(getValueIfUnused((Entry) it.next()));
        }
        Iterator it2 = findMatching.iterator();
        while (it2.hasNext()) {
            releaseEntry((Entry) it2.next());
        }
        refreshParams();
        trimToSize();
        // The count covers every matching entry, including ones still referenced by callers.
        return findMatching2.size();
    }

    public synchronized ArrayList collectEvictions(int i, int i2) {
        // Negative targets mean the cache is over its limits, so they clamp to 0 and evict all
        // candidates.
        int max = Math.max(i, 0);
        int max2 = Math.max(i2, 0);
        // Null, not an empty list, means nothing to evict; callers check for null before
        // iterating.
        if (((ChimeClickListener) this.hotEntries).entryCount() <= max && ((ChimeClickListener) this.hotEntries).totalSize() <= max2) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // Evict the oldest exclusive entries until both limits are met
        while (true) {
            if (((ChimeClickListener) this.hotEntries).entryCount() <= max && ((ChimeClickListener) this.hotEntries).totalSize() <= max2) {
                break;
            }
            ChimeClickListener cameraSettingItemHost = (ChimeClickListener) this.hotEntries;
            Object key;
            synchronized (cameraSettingItemHost) {
                // The first key of the ordered map is the oldest candidate, so eviction runs
                // oldest first.
                key = ((LinkedHashMap) cameraSettingItemHost.second).isEmpty() ? null : ((LinkedHashMap) cameraSettingItemHost.second).keySet().iterator().next();
            }
            if (key != null) {
                ((ChimeClickListener) this.hotEntries).remove(key);
                arrayList.add((Entry) ((ChimeClickListener) this.coldEntries).remove(key));
            } else {
                // A non-empty count or size with no key means the map and its counters disagree,
                // which is treated as fatal.
                throw new IllegalStateException(String.format("key is null, but exclusiveEntries count: %d, size: %d", Integer.valueOf(((ChimeClickListener) this.hotEntries).entryCount()), Integer.valueOf(((ChimeClickListener) this.hotEntries).totalSize())));
            }
        }
        return arrayList;
    }

    @Override
    public ActionHost get(Object obj) {
        Entry entry;
        ActionFuture future;
        obj.getClass();
        synchronized (this) {
            entry = (Entry) ((ChimeClickListener) this.hotEntries).remove(obj);
            ChimeClickListener cameraSettingItemHost = (ChimeClickListener) this.coldEntries;
            Object cached;
            synchronized (cameraSettingItemHost) {
                cached = ((LinkedHashMap) cameraSettingItemHost.second).get(obj);
            }
            Entry cachedEntry = (Entry) cached;
            if (cachedEntry != null) {
                future = createFutureFor(cachedEntry);
            } else {
                future = null;
            }
        }
        releaseEntry(entry);
        refreshParams();
        trimToSize();
        return future;
    }

    @Override
    public ChimeClickListener getView() {
        DeviceListAdapter2 deviceListAdapter2 = (DeviceListAdapter2) this.hotEntries;
        long j = this.lastTrimTime;
        ErrorCode encodingOptions = (ErrorCode) this.coldEntries;
        androidx.appcompat.widget.OooO00o_2 firstSource = (androidx.appcompat.widget.OooO00o_2) this.sizer;
        androidx.appcompat.widget.OooO00o_2 secondSource = (androidx.appcompat.widget.OooO00o_2) this.paramsSupplier;
        InputImage inputImage = (InputImage) this.cacheParams;
        MultiStateHolder multiStateHolder = new MultiStateHolder(10);
        ActivitySceneSetDeviceBinding activitySceneSetDeviceBinding = new ActivitySceneSetDeviceBinding(9, false);
        // The mask clears the sign bit, keeping the timestamp non-negative.
        activitySceneSetDeviceBinding.timestamp = j & Long.MAX_VALUE;
        activitySceneSetDeviceBinding.frame = encodingOptions;
        activitySceneSetDeviceBinding.source = DeviceListAdapter2.DEFAULT_SOURCE;
        Boolean bool = Boolean.TRUE;
        activitySceneSetDeviceBinding.flagA = bool;
        activitySceneSetDeviceBinding.flagB = bool;
        multiStateHolder.valueE = new ProfileEventSnapshot(activitySceneSetDeviceBinding);
        multiStateHolder.valueA = BarcodeUtils.toBarcodeOptions(deviceListAdapter2.options);
        multiStateHolder.valueD = firstSource.OooO0OO();
        multiStateHolder.valueB = secondSource.OooO0OO();
        int i = inputImage.format;
        int allocationByteCount;
        // Format -1 marks a bitmap input, sized by its allocation; formats 17 and 842094169 are
        // sized by the buffer limit.
        if (i == -1) {
            Bitmap bitmap = inputImage.bitmap;
            Preconditions.checkNotNull(bitmap);
            allocationByteCount = bitmap.getAllocationByteCount();
        } else if (i != 17 && i != 842094169) {
            if (i == 35) {
                Preconditions.checkNotNull(null);
                throw null;
            }
            // Formats not listed above report a size of 0.
            allocationByteCount = 0;
        } else {
            Buffer buffer = inputImage.byteBuffer;
            Preconditions.checkNotNull(buffer);
            allocationByteCount = buffer.limit();
        }
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(4);
        // Maps the numeric image format to a channel type; any unlisted value becomes
        // UNKNOWN_FORMAT.
        callbackDispatcher.format = i != -1 ? i != 35 ? i != 842094169 ? i != 16 ? i != 17 ? ChannelType.UNKNOWN_FORMAT : ChannelType.NV21 : ChannelType.NV16 : ChannelType.YV12 : ChannelType.YUV_420_888 : ChannelType.BITMAP;
        // The mask keeps the reported size non-negative.
        callbackDispatcher.size = Integer.MAX_VALUE & allocationByteCount;
        multiStateHolder.valueC = new DeviceParamsListener(callbackDispatcher);
        ClientSettings clientSettings = new ClientSettings(6);
        clientSettings.secondHolder = deviceListAdapter2.thick ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        clientSettings.thirdHolder = new ModelBundle(multiStateHolder);
        return new ChimeClickListener(clientSettings, 0);
    }

}
