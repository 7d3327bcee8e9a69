/*
 * Accumulates per-filter evaluation results for one package and turns them into a message. Results
 * are keyed by the integer id read from each filter: boolSet marks ids that have an evaluated
 * value, boolValues holds their outcomes, longValues keeps the latest timestamp in seconds, and
 * listValues keeps a list of timestamps in seconds. recordEvent merges one DeviceManager2 result
 * at a time into these collections. toProto then reads all of them into one message, together with
 * the given int, the initialized flag and any stored config.
 */
package analytics.upload;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.o00O00;
import com.google.android.gms.internal.measurement.o0OO0O0_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class EventSummaryBuilder {
    public final BitSet boolValues;
    public final BitSet boolSet;
    public final ArrayMap longValues;
    public final ArrayMap listValues;
    public final boolean initialized;
    public final String packageName;
    public com.google.android.gms.internal.measurement.l0 config;
    public final MeasurementComponent owner;

    /**
     * Starts with fresh state: every collection is empty, no config is set, and initialized is
     * true, which toProto writes into the message.
     */
    public EventSummaryBuilder(MeasurementComponent owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
        this.initialized = true;
        this.boolValues = new BitSet();
        this.boolSet = new BitSet();
        this.longValues = new ArrayMap(0);
        this.listValues = new ArrayMap(0);
    }

    /**
     * Resumes from earlier results. The two BitSets and longValues are kept by reference, so
     * recordEvent also changes the caller's objects. Each Long in initialValues becomes a
     * one-element list in a new listValues map, e.g. {4: 7} gives {4: [7]}. Here initialized is
     * false.
     */
    public EventSummaryBuilder(MeasurementComponent owner, String packageName, com.google.android.gms.internal.measurement.l0 config, BitSet boolValues, BitSet boolSet, ArrayMap longValues, ArrayMap initialValues) {
        this.owner = owner;
        this.packageName = packageName;
        this.boolValues = boolValues;
        this.boolSet = boolSet;
        this.longValues = longValues;
        this.listValues = new ArrayMap(0);

        for (Integer next : (Iterable<Integer>) initialValues.keySet()) {
            List arrayList = new ArrayList();
            arrayList.add((Long) initialValues.get(next));
            this.listValues.put(next, arrayList);
        }
        this.initialized = false;
        this.config = config;
    }

    /**
     * Merges one result; a null field in deviceManager2 leaves the matching collection untouched.
     * The filter id indexes the BitSets, so a negative id makes BitSet.set throw
     * IndexOutOfBoundsException.
     */
    public final void recordEvent(DeviceManager2 deviceManager2) {
        Integer filterId;
        // filterType 0 and any other value hold different filter classes, so the cast must follow
        // the type. Both classes expose the id through OooOo0().
        switch ((deviceManager2).filterType) {
            case 0:
                filterId = ((com.google.android.gms.internal.measurement.oOOO0OO0) (deviceManager2).filter).OooOo0();
                break;
            default:
                filterId = ((com.google.android.gms.internal.measurement.oOo0o00) (deviceManager2).filter).OooOo0();
                break;
        }
        // boolSet records only that an evaluated value exists, not what it is; the outcome itself
        // goes to boolValues below.
        if ((deviceManager2).evaluated != null) {
            this.boolSet.set(filterId.intValue(), true);
        }
        Boolean bool = (deviceManager2).matched;
        if (bool != null) {
            this.boolValues.set(filterId.intValue(), bool.booleanValue());
        }
        Long l = (deviceManager2).timestamp;
        if (l != null) {
            Integer key = filterId;
            ArrayMap timeLapseViewModel = this.longValues;
            Long l2 = (Long) timeLapseViewModel.get(key);
            long longValue = l.longValue();
            // Milliseconds are cut to seconds, and only a later value replaces the stored one. For
            // example, a stored 6 (from 6001 ms) stays when 4000 ms (4) arrives, and becomes 9
            // when 9500 ms arrives.
            long seconds = longValue / 1000;
            if (l2 == null || seconds > l2.longValue()) {
                timeLapseViewModel.put(key, seconds);
            }
        }
        if ((deviceManager2).sequenceTimestamp != null) {
            Integer key = filterId;
            ArrayMap timeLapseViewModel2 = this.listValues;
            // The list is created on the first timestamp for this id and stored in the map before
            // values are added.
            List timestamps = (List) timeLapseViewModel2.get(key);
            if (timestamps == null) {
                timestamps = new ArrayList();
                timeLapseViewModel2.put(key, timestamps);
            }
            boolean sequenceId;
            switch ((deviceManager2).filterType) {
                case 0:
                    sequenceId = false;
                    break;
                default:
                    sequenceId = true;
                    break;
            }

            // For any filterType other than 0, the list is emptied first, so only the newest
            // timestamp is kept.
            if (sequenceId) {
                timestamps.clear();

            }
            o0OO0O0_2.OooO00o();
            MeasurementCore measurementCore = (MeasurementCore) this.owner.previewLoadingView;
            // With the flag on, a type-0 filter whose OooOoO() returns true also clears the list.
            // The flag is read again below to decide the duplicate rule.
            if (measurementCore.configStore.getBooleanFlag(this.packageName, Flags.audienceUseBundleTimestampForEventCountFilters)) {
                boolean clearTimestamps;
                switch ((deviceManager2).filterType) {
                    case 0:
                        clearTimestamps = ((com.google.android.gms.internal.measurement.oOOO0OO0) (deviceManager2).filter).OooOoO();
                        break;
                    default:
                        clearTimestamps = false;
                        break;
                }
                if (clearTimestamps) {
                    timestamps.clear();
                }
            }
            o0OO0O0_2.OooO00o();
            // With the flag on, seconds already in the list are not added again; with it off,
            // duplicates accumulate. For example, 3000 ms and 3400 ms give [3] with the flag and
            // [3, 3] without it.
            if (measurementCore.configStore.getBooleanFlag(this.packageName, Flags.audienceUseBundleTimestampForEventCountFilters)) {
                Long seconds = deviceManager2.sequenceTimestamp / 1000;
                if (!timestamps.contains(seconds)) {
                    timestamps.add(seconds);
                }
            } else {
                timestamps.add((deviceManager2).sequenceTimestamp / 1000);
            }
        }
    }

    /**
     * Builds the summary message from the int argument, the initialized flag and config when it is
     * non-null. A nested results message is assembled from all four collections and attached last.
     */
    public final com.google.android.gms.internal.measurement.s toProto(int i) {
        o00O00 builder = com.google.android.gms.internal.measurement.s.OooOoOO();
        builder.OooO0O0();
        ((com.google.android.gms.internal.measurement.s) builder.OoooOOO).OooOoo0(i);
        builder.OooO0O0();
        ((com.google.android.gms.internal.measurement.s) builder.OoooOOO).OooOooo(this.initialized);
        com.google.android.gms.internal.measurement.l0 currentConfig = this.config;
        if (currentConfig != null) {
            builder.OooO0O0();
            ((com.google.android.gms.internal.measurement.s) builder.OoooOOO).OooOooO(currentConfig);
        }
        o00O00 resultsBuilder = com.google.android.gms.internal.measurement.l0.OooOoo0();
        List boolValueList = ProtoUtils.bitSetToLongs(this.boolValues);
        resultsBuilder.OooO0O0();
        ((com.google.android.gms.internal.measurement.l0) resultsBuilder.OoooOOO).Oooo000(boolValueList);
        List boolSetList = ProtoUtils.bitSetToLongs(this.boolSet);
        resultsBuilder.OooO0O0();
        ((com.google.android.gms.internal.measurement.l0) resultsBuilder.OoooOOO).OooOooO(boolSetList);
        ArrayMap connectFailDialogListener = this.longValues;
        List list = null;
        if (connectFailDialogListener != null) {
            ArrayList arrayList = new ArrayList(connectFailDialogListener.size());
            // Adds one entry per id with a non-null value; ids mapped to null are skipped.
            for (Integer key : (Iterable<Integer>) connectFailDialogListener.keySet()) {
                int intValue = key.intValue();
                Long l = (Long) connectFailDialogListener.get(key);
                if (l != null) {
                    o00O00 entryBuilder = com.google.android.gms.internal.measurement.y.OooOo();
                    entryBuilder.OooO0O0();
                    ((com.google.android.gms.internal.measurement.y) entryBuilder.OoooOOO).OooOoO0(intValue);
                    entryBuilder.OooO0O0();
                    ((com.google.android.gms.internal.measurement.y) entryBuilder.OoooOOO).OooOoO(l.longValue());
                    arrayList.add((com.google.android.gms.internal.measurement.y) entryBuilder.OooO0o0());
                }
            }

            list = arrayList;
        }
        if (list != null) {
            resultsBuilder.OooO0O0();
            ((com.google.android.gms.internal.measurement.l0) resultsBuilder.OoooOOO).Oooo00o(list);
        }
        ArrayMap connectFailDialogListener2 = this.listValues;
        List listEntries;
        if (connectFailDialogListener2 == null) {
            listEntries = Collections.EMPTY_LIST;
        } else {
            ArrayList entries = new ArrayList(connectFailDialogListener2.size());
            for (Integer key : (Iterable<Integer>) connectFailDialogListener2.keySet()) {
                o00O00 listEntryBuilder = com.google.android.gms.internal.measurement.n0.OooOoO0();
                int intValue2 = key.intValue();
                listEntryBuilder.OooO0O0();
                ((com.google.android.gms.internal.measurement.n0) listEntryBuilder.OoooOOO).OooOoO(intValue2);
                List<Long> list2 = (List) connectFailDialogListener2.get(key);
                // Each timestamp list is sorted in place, so the list held in listValues is
                // reordered too. An id with a null list still gets an entry that carries only its
                // id.
                if (list2 != null) {
                    Collections.sort(list2);
                    listEntryBuilder.OooO0O0();
                    ((com.google.android.gms.internal.measurement.n0) listEntryBuilder.OoooOOO).OooOoOO(list2);
                }
                entries.add((com.google.android.gms.internal.measurement.n0) listEntryBuilder.OooO0o0());
            }
            listEntries = entries;
        }
        List list3 = listEntries;
        resultsBuilder.OooO0O0();
        ((com.google.android.gms.internal.measurement.l0) resultsBuilder.OoooOOO).Oooo0O0(list3);
        com.google.android.gms.internal.measurement.l0 results = (com.google.android.gms.internal.measurement.l0) resultsBuilder.OooO0o0();
        builder.OooO0O0();
        ((com.google.android.gms.internal.measurement.s) builder.OoooOOO).OooOoo(results);
        return (com.google.android.gms.internal.measurement.s) builder.OooO0o0();
    }
}
