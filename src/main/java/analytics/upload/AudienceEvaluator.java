/*
 * Evaluates a batch of analytics events and user properties for one app against the audience
 * filters stored in SQLite, and saves each audience's updated filter results. evaluateAudiences
 * resets the per-call fields and loads the previous results from audience_filter_values. It seeds
 * one EventSummaryBuilder per audience from them, first dropping session-scoped filter results
 * when the batch holds an "_s" event. Each prepared event is then checked against the event
 * filters queried for its name, and unless side effects are skipped each user property is checked
 * against its property filters, with DeviceManager2 doing each check. getOrCreateFilter collects
 * passing checks, and failedAudienceIds records audiences that failed. The builders of audiences
 * that never failed become the returned results and are written back to audience_filter_values, so
 * the next call starts from them.
 */
package analytics.upload;

import ui.overlay.MeteringPoint;

import androidx.collection.ArrayMap;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.o0000O0_2;
import com.google.android.gms.internal.measurement.o0OO0O0_2;
import com.google.android.gms.internal.measurement.oOOO0O0o;
import com.google.android.gms.internal.measurement.oOOO0OO0;
import com.google.android.gms.internal.measurement.oOOo0O00;
import com.google.android.gms.internal.measurement.oOo0o00;
import com.google.android.gms.internal.measurement.oo0o0O0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudienceEvaluator extends InitializableBase {
    /**
     * App id for the current evaluateAudiences call; it is set at the start of each call and used
     * for every database query and new builder.
     */
    public String appId;
    /**
     * Maps audience id to its EventSummaryBuilder. It is replaced with an empty map on each call,
     * seeded from stored results, grown by getOrCreateFilter and finally trimmed of failed
     * audiences before results are built.
     */
    public ArrayMap audienceFilters;
    /**
     * Audience ids with a filter that failed or was invalid in this call; once an id is here,
     * later events and properties skip it and it is left out of the returned results.
     */
    public HashSet failedAudienceIds;
    /**
     * Start and end values of the evaluated window, passed to every filter check and, when
     * timestamp refresh is on, used to overwrite stored filter timestamps; either may be null.
     */
    public Long startTime;
    public Long endTime;

    @Override
    public final void cancelUploads() {
    }

    /**
     * Returns the builder for an audience, creating and storing an empty one the first time. It
     * depends on audienceFilters having been set by evaluateAudiences, since the field is only
     * assigned there.
     */
    public final EventSummaryBuilder getOrCreateFilter(Integer integer) {
        if (this.audienceFilters.containsKey(integer)) {
            return (EventSummaryBuilder) this.audienceFilters.get(integer);
        }
        EventSummaryBuilder filterState = new EventSummaryBuilder(this, this.appId);
        this.audienceFilters.put(integer, filterState);
        return filterState;
    }

    public AudienceEvaluator(HostConfig host) {
        super(host);
    }

    /**
     * Arguments in order: app id, events, user properties, start, end, and a flag that skips side
     * effects. The result is an empty list when the flag is true. Otherwise it holds one result
     * per audience with no failed filter, and each of those is also stored. The app id must be
     * non-empty and both lists non-null, or the Preconditions checks throw before any state
     * changes.
     */
    public final ArrayList evaluateAudiences(String str, List list, List list2, Long l, Long l2, boolean z) {
        String string = str;
        List<com.google.android.gms.internal.measurement.s0> userProperties = list2;
        Long startTime = l;
        Long endTime = l2;
        boolean skipSideEffects = z;
        MeasurementCore measurementCore = (MeasurementCore) this.core;
        Preconditions.checkNotEmpty(string);
        Preconditions.checkNotNull(list);
        Preconditions.checkNotNull(list2);
        // All per-call state is replaced here, so results from a previous call can't leak into
        // this one.
        this.appId = string;
        this.failedAudienceIds = new HashSet();
        this.audienceFilters = new ArrayMap();
        this.startTime = startTime;
        this.endTime = endTime;
        // Becomes true if any event's name equals "_s"; it later drives both the counter reset and
        // the trimming of session-scoped results.
        boolean z2 = false;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if ("_s".equals(((com.google.android.gms.internal.measurement.a0) it.next()).OooOoO0())) {
                z2 = true;
                break;
            }
        }
        o0OO0O0_2.OooO00o();
        // The two flags are read once per call; the timestamp refresh and the extra filter query
        // below only run when both are true.
        boolean useBundleTimestamp = measurementCore.configStore.getBooleanFlag(this.appId, Flags.audienceUseBundleTimestampForEventCountFilters);
        o0OO0O0_2.OooO00o();
        boolean refreshTimestamps = measurementCore.configStore.getBooleanFlag(this.appId, Flags.audienceRefreshEventCountFiltersTimestamp);
        if (z2) {
            // A new session starts: reset the session-scoped event counters.
            AnalyticsStore store = this.host.getStore();
            String[] strArr = new String[1];
            String sessionAppId = this.appId;
            strArr[0] = sessionAppId;
            store.checkOnWorkerThread();
            store.checkInitialized();
            Preconditions.checkNotEmpty(sessionAppId);
            ContentValues contentValues = new ContentValues();
            contentValues.put("current_session_count", 0);
            try {
                // The update covers every events row for the app. A database error is logged and
                // evaluation carries on, so session counts may stay unreset.
                store.getDatabase().update("events", contentValues, "app_id = ?", strArr);
            } catch (SQLiteException e) {
                ((MeasurementCore) store.core).getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(sessionAppId), "Error resetting session-scoped event counts. appId", e);
            }
        }
        // Stays empty unless both flags are on and the query finds rows. Otherwise it maps
        // audience id to the event filters of that audience whose OooOoO() check is true, and
        // these later have their timestamps refreshed.
        Map map = Collections.EMPTY_MAP;
        if (refreshTimestamps && useBundleTimestamp) {
            AnalyticsStore store2 = this.host.getStore();
            MeasurementCore core2 = (MeasurementCore) store2.core;
            String string2 = this.appId;
            Preconditions.checkNotEmpty(string2);
            ArrayMap filtersByAudience = new ArrayMap();
            SQLiteDatabase database = store2.getDatabase();
            Cursor cursor = null;
            try {
                cursor = database.query("event_filters", new String[]{"audience_id", "data"}, "app_id=?", new String[]{string2}, null, null, null);
                if (!cursor.moveToFirst()) {
                    cursor.close();
                } else {
                    do {
                        try {
                            // Each row's blob is parsed on its own. A blob that fails with
                            // IOException is logged and skipped, so one bad row doesn't drop the
                            // other filters.
                            oOOO0OO0 eventFilter = (oOOO0OO0) ((oOOO0O0o) MeasurementUtils.mergeFrom(oOOO0OO0.Oooo000(), cursor.getBlob(1))).OooO0o0();
                            if (eventFilter.OooOoO()) {
                                int audienceId = cursor.getInt(0);
                                List list4 = (List) filtersByAudience.get(audienceId);
                                if (list4 == null) {
                                    list4 = new ArrayList();
                                    filtersByAudience.put(audienceId, list4);
                                }
                                list4.add(eventFilter);
                            }
                        } catch (IOException e) {
                            core2.getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string2), "Failed to merge filter. appId", e);
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                    map = filtersByAudience;
                }
            } catch (SQLiteException e2) {
                // A database error discards any partial grouping and falls back to no refreshable
                // filters.
                core2.getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string2), "Database error querying filters. appId", e2);
                map = Collections.EMPTY_MAP;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        AnalyticsStore store3 = this.host.getStore();
        MeasurementCore core3 = (MeasurementCore) store3.core;
        String string3 = this.appId;
        store3.checkOnWorkerThread();
        store3.checkInitialized();
        Preconditions.checkNotEmpty(string3);
        // Will map audience id to the stored current_results parsed from each row. It stays empty
        // when the table has no rows for the app, and is reset to empty on a database error. An
        // unparsable row is logged with its audience id and left out.
        Map map5 = Collections.EMPTY_MAP;
        SQLiteDatabase database2 = store3.getDatabase();
        Cursor cursor2 = null;
        try {
            cursor2 = database2.query("audience_filter_values", new String[]{"audience_id", "current_results"}, "app_id=?", new String[]{string3}, null, null, null);
            if (!cursor2.moveToFirst()) {
                cursor2.close();
            } else {
                map5 = new ArrayMap();
                do {
                    int i = cursor2.getInt(0);
                    try {
                        map5.put(i, (com.google.android.gms.internal.measurement.l0) ((com.google.android.gms.internal.measurement.k0) MeasurementUtils.mergeFrom(com.google.android.gms.internal.measurement.l0.OooOoo0(), cursor2.getBlob(1))).OooO0o0());
                    } catch (IOException e3) {
                        core3.getLogger().getErrorLogger().logThreeArgs("Failed to merge filter results. appId, audienceId, error", AppLogger.wrapLogString(string3), i, e3);
                    }
                } while (cursor2.moveToNext());
                cursor2.close();
            }
        } catch (SQLiteException e4) {
            core3.getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string3), "Database error querying filter results. appId", e4);
            map5 = Collections.EMPTY_MAP;
        } finally {
            if (cursor2 != null) {
                cursor2.close();
            }
        }
        if (!map5.isEmpty()) {
            // The audience ids are copied before trimming. An audience dropped by the trim below
            // is still visited, then finds no stored results and starts with empty bit sets.
            HashSet<Integer> hashSet = new HashSet<Integer>(map5.keySet());
            // Without a session start the stored results are used untrimmed.
            Map map6 = map5;
            if (z2) {
                // Drop the results of session-scoped filters from the stored results.
                String str2 = this.appId;
                AnalyticsStore store4 = this.host.getStore();
                String string4 = this.appId;
                store4.checkOnWorkerThread();
                store4.checkInitialized();
                Preconditions.checkNotEmpty(string4);
                Map map7 = null;
                ArrayMap scopedFilters = new ArrayMap();
                SQLiteDatabase database3 = store4.getDatabase();
                Cursor cursor3 = null;
                try {
                    // The UNION gathers the ids of session-scoped filters from both event_filters
                    // and property_filters, and the loop groups them as audience id to a list of
                    // filter ids. A database error is logged and leaves no scoped filters, so
                    // nothing is trimmed.
                    cursor3 = database3.rawQuery("select audience_id, filter_id from event_filters where app_id = ? and session_scoped = 1 UNION select audience_id, filter_id from property_filters where app_id = ? and session_scoped = 1;", new String[]{string4, string4});
                    if (!cursor3.moveToFirst()) {
                        map7 = Collections.EMPTY_MAP;
                    } else {
                        while (true) {
                            int i2 = cursor3.getInt(0);
                            int i3 = cursor3.getInt(1);
                            List list6 = (List) scopedFilters.get(i2);
                            if (list6 == null) {
                                list6 = new ArrayList();
                                scopedFilters.put(i2, list6);
                            }
                            list6.add(i3);
                            if (!cursor3.moveToNext()) {
                                break;
                            }
                        }
                        map7 = scopedFilters;
                    }
                } catch (SQLiteException e5) {
                    ((MeasurementCore) store4.core).getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string4), "Database error querying scoped filters. appId", e5);
                    map7 = Collections.EMPTY_MAP;
                } finally {
                    if (cursor3 != null) {
                        cursor3.close();
                    }
                }
                String appId2 = str2;
                Preconditions.checkNotEmpty(appId2);
                ArrayMap trimmedResults = new ArrayMap();
                if (!map5.isEmpty()) {
                    for (Integer integer : (Set<Integer>) map5.keySet()) {
                        com.google.android.gms.internal.measurement.l0 audienceResult = (com.google.android.gms.internal.measurement.l0) map5.get(integer);
                        List<Integer> list8 = (List) map7.get(integer);
                        // Audiences with no session-scoped filters keep their stored results
                        // unchanged.
                        if (list8 == null || list8.isEmpty()) {
                            trimmedResults.put(integer, audienceResult);
                        } else {
                            // The scoped filter ids are cleared from the stored bits through
                            // clearBits. If that leaves nothing, the audience gets no entry in
                            // trimmedResults at all, rather than an emptied one.
                            List remainingResults = this.host.getUtils().clearBits((oo0o0O0) audienceResult.OooOo0O(), list8);
                            if (!remainingResults.isEmpty()) {
                                // A builder copy of the stored results is cleared and refilled
                                // field by field: the remaining bits from both clearBits calls,
                                // then the event and property entries whose id is not in the
                                // scoped list. The rebuilt value replaces the original in
                                // trimmedResults.
                                com.google.android.gms.internal.measurement.k0 builder = (com.google.android.gms.internal.measurement.k0) audienceResult.OooOO0O();
                                builder.OooO();
                                builder.OooO0O0();
                                ((com.google.android.gms.internal.measurement.l0) builder.OoooOOO).Oooo000(remainingResults);
                                List remainingEvaluated = this.host.getUtils().clearBits((oo0o0O0) audienceResult.OooOo00(), list8);
                                builder.OooO0oo();
                                builder.OooO0O0();
                                ((com.google.android.gms.internal.measurement.l0) builder.OoooOOO).OooOooO(remainingEvaluated);
                                ArrayList arrayList = new ArrayList();
                                Iterator it2 = audienceResult.OooOo().iterator();
                                while (it2.hasNext()) {
                                    com.google.android.gms.internal.measurement.y eventResult = (com.google.android.gms.internal.measurement.y) it2.next();
                                    // Example: with scoped ids [3, 7], entries with ids 3 and 7
                                    // are dropped and one with id 5 is kept.
                                    if (!list8.contains(eventResult.OooOo0())) {
                                        arrayList.add(eventResult);
                                    }
                                }
                                builder.OooOO0();
                                builder.OooO0O0();
                                ((com.google.android.gms.internal.measurement.l0) builder.OoooOOO).Oooo00o(arrayList);
                                ArrayList remainingPropertyResults = new ArrayList();
                                Iterator it3 = audienceResult.OooOoO().iterator();
                                while (it3.hasNext()) {
                                    com.google.android.gms.internal.measurement.n0 propertyResult = (com.google.android.gms.internal.measurement.n0) it3.next();
                                    if (!list8.contains(propertyResult.OooOo0())) {
                                        remainingPropertyResults.add(propertyResult);
                                    }
                                }
                                builder.OooOO0O();
                                builder.OooO0O0();
                                ((com.google.android.gms.internal.measurement.l0) builder.OoooOOO).Oooo0O0(remainingPropertyResults);
                                trimmedResults.put(integer, (com.google.android.gms.internal.measurement.l0) builder.OooO0o0());
                            }
                        }
                    }
                    map6 = trimmedResults;
                } else {
                    map6 = trimmedResults;
                }
            }
            // For each audience with stored results, this rebuilds two bit sets and two timestamp
            // maps and seeds a builder with them. The builder then continues from the previous
            // state instead of starting fresh.
            for (Integer integer2 : hashSet) {
                com.google.android.gms.internal.measurement.l0 storedResults = (com.google.android.gms.internal.measurement.l0) map6.get(integer2);
                BitSet bitSet = new BitSet();
                BitSet bitSet2 = new BitSet();
                ArrayMap eventTimestamps = new ArrayMap();
                if (storedResults != null && storedResults.OooOoO0() != 0) {
                    for (com.google.android.gms.internal.measurement.y eventResult : (Iterable<com.google.android.gms.internal.measurement.y>) storedResults.OooOo()) {
                        if (eventResult.OooOo00()) {
                            // Keyed by entry id. The value is null when the entry's OooOo0O()
                            // check is false, and entries whose OooOo00() check is false are not
                            // added at all.
                            eventTimestamps.put(eventResult.OooOo0(), eventResult.OooOo0O() ? Long.valueOf(eventResult.OooOo0o()) : null);
                        }
                    }
                }
                ArrayMap propertyTimestamps = new ArrayMap();
                if (storedResults != null && storedResults.OooOoOO() != 0) {
                    for (com.google.android.gms.internal.measurement.n0 propertyResult : (Iterable<com.google.android.gms.internal.measurement.n0>) storedResults.OooOoO()) {
                        if (propertyResult.OooOo00() && propertyResult.OooOo0o() > 0) {
                            // Only the last element of each property entry's list is kept. For
                            // example, an entry with 3 elements contributes the one at index 2,
                            // and one with 0 elements is skipped by the guard.
                            propertyTimestamps.put(propertyResult.OooOo0(), propertyResult.OooOo(propertyResult.OooOo0o() - 1));
                        }
                    }
                }
                if (storedResults != null) {
                    // Keep the timestamps of filters that were evaluated as true only.
                    for (int i4 = 0; i4 < storedResults.OooOo0() * 64; i4++) {
                        if (MeasurementUtils.isBitSet((oo0o0O0) storedResults.OooOo00(), i4)) {
                            measurementCore.getLogger().getVerboseLogger().logTwoArgs(integer2, "Filter already evaluated. audience ID, filter ID", i4);
                            bitSet2.set(i4);
                            if (MeasurementUtils.isBitSet((oo0o0O0) storedResults.OooOo0O(), i4)) {
                                bitSet.set(i4);
                                continue;
                            }
                        }
                        eventTimestamps.remove(Integer.valueOf(i4));
                    }
                }
                // The builder receives the results as read from the database (map5), while the bit
                // sets above come from the possibly trimmed map6.
                com.google.android.gms.internal.measurement.l0 currentResults = (com.google.android.gms.internal.measurement.l0) map5.get(integer2);
                if (refreshTimestamps && useBundleTimestamp) {
                    List list10 = (List) map.get(integer2);
                    // Refreshing needs the audience to have refreshable filters and both window
                    // bounds present; otherwise the stored timestamps are kept.
                    if (!(list10 == null || this.endTime == null || this.startTime == null)) {
                        for (oOOO0OO0 eventFilter : (List<oOOO0OO0>) list10) {
                            int intValue2 = eventFilter.OooOo0();
                            // The end bound divided by 1000 with integer division is the default,
                            // and the start bound is used instead when the filter's OooOoo() check
                            // is true. For example, an end of 1234567 gives 1234.
                            long longValue = this.endTime / 1000;
                            if (eventFilter.OooOoo()) {
                                longValue = this.startTime / 1000;
                            }
                            // Only ids that already have a timestamp are overwritten; no new
                            // entries are added, so filters dropped by the bit scan stay without
                            // one.
                            if (eventTimestamps.containsKey(Integer.valueOf(intValue2))) {
                                eventTimestamps.put(Integer.valueOf(intValue2), longValue);
                            }
                            if (propertyTimestamps.containsKey(Integer.valueOf(intValue2))) {
                                propertyTimestamps.put(Integer.valueOf(intValue2), longValue);
                            }
                        }
                    }
                }
                EventSummaryBuilder summaryBuilder = new EventSummaryBuilder(this, this.appId, currentResults, bitSet, bitSet2, eventTimestamps, propertyTimestamps);
                this.audienceFilters.put(integer2, summaryBuilder);
            }
        }
        ArrayList arrayList2;
        if (!list.isEmpty()) {
            // Events are processed in list order, and audience failures recorded by an earlier
            // event also apply to later ones.
            MeteringPoint meteringPoint = new MeteringPoint(this);
            ArrayMap eventFilterCache = new ArrayMap();
            for (com.google.android.gms.internal.measurement.a0 event : (List<com.google.android.gms.internal.measurement.a0>) list) {
                com.google.android.gms.internal.measurement.a0 preparedEvent = meteringPoint.prepareEvent(event, this.appId);
                // When prepareEvent returns null the event is ignored entirely: no event record is
                // read or written and no filter is checked.
                if (preparedEvent != null) {
                    // The event record is read and written back for every prepared event, even
                    // when side effects are skipped. Its count is then passed to each filter
                    // check.
                    EventRecord eventRecord = this.host.getStore().getEventRecord(this.appId, event, preparedEvent.OooOoO0());
                    this.host.getStore().putEventRecord("events", eventRecord);
                    if (!skipSideEffects) {
                        long j = eventRecord.count;
                        String eventName = preparedEvent.OooOoO0();
                        // Filters are cached per event name for this call, so a batch with many
                        // events of the same name queries event_filters once. An empty map is
                        // cached too, which also stops repeat queries for names without filters.
                        Map map8 = (Map) eventFilterCache.get(eventName);
                        if (map8 == null) {
                            AnalyticsStore store5 = this.host.getStore();
                            MeasurementCore core5 = (MeasurementCore) store5.core;
                            String string5 = this.appId;
                            store5.checkOnWorkerThread();
                            store5.checkInitialized();
                            Preconditions.checkNotEmpty(string5);
                            Preconditions.checkNotEmpty(eventName);
                            ArrayMap eventFilters = new ArrayMap();
                            SQLiteDatabase database4 = store5.getDatabase();
                            Cursor cursor4 = null;
                            try {
                                cursor4 = database4.query("event_filters", new String[]{"audience_id", "data"}, "app_id=? AND event_name=?", new String[]{string5, eventName}, null, null, null);
                                if (!cursor4.moveToFirst()) {
                                    cursor4.close();
                                    map8 = Collections.EMPTY_MAP;
                                } else {
                                    do {
                                        try {
                                            // A filter blob that fails to parse is logged and left
                                            // out of its audience's list, so that audience is
                                            // checked against its remaining filters only.
                                            oOOO0OO0 eventFilter = (oOOO0OO0) ((oOOO0O0o) MeasurementUtils.mergeFrom(oOOO0OO0.Oooo000(), cursor4.getBlob(1))).OooO0o0();
                                            int audienceId = cursor4.getInt(0);
                                            List list12 = (List) eventFilters.get(audienceId);
                                            if (list12 == null) {
                                                list12 = new ArrayList();
                                                eventFilters.put(audienceId, list12);
                                            }
                                            list12.add(eventFilter);
                                        } catch (IOException e6) {
                                            core5.getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string5), "Failed to merge filter. appId", e6);
                                        }
                                    } while (cursor4.moveToNext());
                                    cursor4.close();
                                    map8 = eventFilters;
                                }
                            } catch (SQLiteException e7) {
                                core5.getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string5), "Database error querying filters. appId", e7);
                                map8 = Collections.EMPTY_MAP;
                            } finally {
                                if (cursor4 != null) {
                                    cursor4.close();
                                }
                            }
                            eventFilterCache.put(eventName, map8);
                        }
                        for (Integer integer3 : (Set<Integer>) map8.keySet()) {
                            int intValue3 = integer3;
                            // An audience that already failed is skipped for this event and all
                            // later ones, and its other filters are not checked.
                            if (this.failedAudienceIds.contains(Integer.valueOf(intValue3))) {
                                measurementCore.getLogger().getVerboseLogger().logOneArg(integer3, "Skipping failed audience ID");
                            } else {
                                boolean z3 = true;
                                for (oOOO0OO0 eventFilter : (List<oOOO0OO0>) map8.get(integer3)) {
                                    // The last argument selects the kind of check: 0 here for
                                    // event filters and 1 below for property filters.
                                    DeviceManager2 evaluator = new DeviceManager2(this, this.appId, intValue3, eventFilter, 0);
                                    Long l3 = this.startTime;
                                    Long l4 = this.endTime;
                                    int filterId = eventFilter.OooOo0();
                                    EventSummaryBuilder existingBuilder = (EventSummaryBuilder) this.audienceFilters.get(integer3);
                                    // The previous boolean value for this filter id is taken from
                                    // the audience's existing builder, or false when there is none
                                    // yet. This lets the check take the earlier outcome into
                                    // account.
                                    z3 = evaluator.evaluateEvent(l3, l4, preparedEvent, j, eventRecord, existingBuilder == null ? false : existingBuilder.boolValues.get(filterId));
                                    // The first failing filter marks the whole audience failed and
                                    // stops checking its remaining filters for this event. Passing
                                    // checks are added to the audience's builder.
                                    if (z3) {
                                        getOrCreateFilter(integer3).recordEvent(evaluator);
                                    } else {
                                        this.failedAudienceIds.add(integer3);
                                        break;
                                    }
                                }
                                // Repeats the failure mark after the loop. The set ignores a
                                // duplicate id, so adding it twice changes nothing.
                                if (!z3) {
                                    this.failedAudienceIds.add(integer3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // When side effects are skipped, no property filter is checked, nothing is written to
        // audience_filter_values, and the caller gets an empty list.
        if (skipSideEffects) {
            arrayList2 = new ArrayList();
        } else {
            if (!userProperties.isEmpty()) {
                ArrayMap propertyFilterCache = new ArrayMap();
                for (com.google.android.gms.internal.measurement.s0 userProperty : userProperties) {
                    String propertyName = userProperty.OooOo0O();
                    // Like the event path, property filters are cached per property name for this
                    // call, including empty results.
                    Map map10 = (Map) propertyFilterCache.get(propertyName);
                    if (map10 == null) {
                        AnalyticsStore store6 = this.host.getStore();
                        MeasurementCore core6 = (MeasurementCore) store6.core;
                        String string6 = this.appId;
                        store6.checkOnWorkerThread();
                        store6.checkInitialized();
                        Preconditions.checkNotEmpty(string6);
                        Preconditions.checkNotEmpty(propertyName);
                        ArrayMap propertyFilters = new ArrayMap();
                        SQLiteDatabase database5 = store6.getDatabase();
                        Cursor cursor5 = null;
                        try {
                            cursor5 = database5.query("property_filters", new String[]{"audience_id", "data"}, "app_id=? AND property_name=?", new String[]{string6, propertyName}, null, null, null);
                            if (!cursor5.moveToFirst()) {
                                cursor5.close();
                                map10 = Collections.EMPTY_MAP;
                            } else {
                                do {
                                    try {
                                        oOo0o00 propertyFilter = (oOo0o00) ((oOOo0O00) MeasurementUtils.mergeFrom(oOo0o00.OooOoo0(), cursor5.getBlob(1))).OooO0o0();
                                        int audienceId = cursor5.getInt(0);
                                        List list14 = (List) propertyFilters.get(audienceId);
                                        if (list14 == null) {
                                            list14 = new ArrayList();
                                            propertyFilters.put(audienceId, list14);
                                        }
                                        list14.add(propertyFilter);
                                    } catch (IOException e8) {
                                        core6.getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string6), "Failed to merge filter", e8);
                                    }
                                } while (cursor5.moveToNext());
                                cursor5.close();
                                map10 = propertyFilters;
                            }
                        } catch (SQLiteException e9) {
                            core6.getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string6), "Database error querying filters. appId", e9);
                            map10 = Collections.EMPTY_MAP;
                        } finally {
                            if (cursor5 != null) {
                                cursor5.close();
                            }
                        }
                        propertyFilterCache.put(propertyName, map10);
                    }
                    for (Integer integer5 : (Set<Integer>) map10.keySet()) {
                        int intValue4 = integer5;
                        // Unlike the event loop, reaching a failed audience here stops checking
                        // the remaining audiences for this property, not just the failed one.
                        if (this.failedAudienceIds.contains(integer5)) {
                            measurementCore.getLogger().getVerboseLogger().logOneArg(integer5, "Skipping failed audience ID");
                            break;
                        }
                        boolean z4 = true;
                        Iterator it5 = ((List) map10.get(integer5)).iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                break;
                            }
                            oOo0o00 propertyFilter = (oOo0o00) it5.next();
                            // Building these log arguments costs extra lookups, so it only happens
                            // when verbose logging (level 2, Log.VERBOSE) is enabled for the
                            // logger's tag.
                            if (Log.isLoggable(measurementCore.getLogger().getTag(), 2)) {
                                Integer valueOf = propertyFilter.OooOo00() ? Integer.valueOf(propertyFilter.OooOo0()) : null;
                                measurementCore.getLogger().getVerboseLogger().logThreeArgs("Evaluating filter. audience, filter, property", integer5, valueOf, measurementCore.getConfigComponent().formatPropertyName(propertyFilter.OooOo0O()));
                                measurementCore.getLogger().getVerboseLogger().logOneArg(this.host.getUtils().describeFilter(propertyFilter), "Filter definition");
                            }
                            // A property filter with no id, or with an id above 256, is logged as
                            // invalid and fails its whole audience. For example, id 300 fails the
                            // audience, while id 256 is still checked.
                            if (!propertyFilter.OooOo00() || propertyFilter.OooOo0() > 256) {
                                String str3 = this.appId;
                                Integer valueOf2 = propertyFilter.OooOo00() ? Integer.valueOf(propertyFilter.OooOo0()) : null;
                                measurementCore.getLogger().getWarnLogger().logTwoArgs(AppLogger.wrapLogString(str3), "Invalid property filter ID. appId, id", String.valueOf(valueOf2));
                                z4 = false;
                                break;
                            }
                            DeviceManager2 evaluator = new DeviceManager2(this, this.appId, intValue4, propertyFilter, 1);
                            Long l5 = this.startTime;
                            Long l6 = this.endTime;
                            int filterId = propertyFilter.OooOo0();
                            EventSummaryBuilder existingBuilder = (EventSummaryBuilder) this.audienceFilters.get(integer5);
                            // As for events, the earlier boolean value for this filter id from the
                            // existing builder, or false, is passed into the check.
                            z4 = evaluator.evaluateProperty(l5, l6, userProperty, existingBuilder == null ? false : existingBuilder.boolValues.get(filterId));
                            if (z4) {
                                getOrCreateFilter(integer5).recordEvent(evaluator);
                            } else {
                                this.failedAudienceIds.add(integer5);
                                break;
                            }
                        }
                        if (!z4) {
                            this.failedAudienceIds.add(integer5);
                        }
                    }
                }
            }
            ArrayList arrayList3 = new ArrayList();
            // keySet is a view backed by audienceFilters, so removeAll also removes the failed
            // audiences from the map itself. For example, audiences {1, 2, 3} with 2 failed leave
            // 1 and 3 to be turned into results.
            Set set2 = this.audienceFilters.keySet();
            HashSet hashSet2 = this.failedAudienceIds;
            set2.removeAll(hashSet2);
            for (Integer integer4 : (Iterable<Integer>) set2) {
                int intValue5 = integer4;
                EventSummaryBuilder summaryBuilder = (EventSummaryBuilder) this.audienceFilters.get(integer4);
                // Every remaining key came from the map, so the builder is expected to be non-null
                // here.
                Preconditions.checkNotNull(summaryBuilder);
                com.google.android.gms.internal.measurement.s proto = summaryBuilder.toProto(intValue5);
                arrayList3.add(proto);
                AnalyticsStore store7 = this.host.getStore();
                MeasurementCore core7 = (MeasurementCore) store7.core;
                String string7 = this.appId;
                o0000O0_2 results = proto.OooOo0O();
                store7.checkOnWorkerThread();
                store7.checkInitialized();
                Preconditions.checkNotEmpty(string7);
                Preconditions.checkNotNull(results);
                // The serialized results are the current_results blob that the next call reads
                // back and parses at the start of evaluation.
                byte[] resultBytes = results.OooO00o();
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("app_id", string7);
                contentValues2.put("audience_id", Integer.valueOf(intValue5));
                contentValues2.put("current_results", resultBytes);
                try {
                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that conflicts
                    // on a unique constraint is replaced. A return of -1 or an SQLiteException is
                    // only logged, and the result is still included in the returned list.
                    if (store7.getDatabase().insertWithOnConflict("audience_filter_values", null, contentValues2, 5) == -1) {
                        core7.getLogger().getErrorLogger().logOneArg(AppLogger.wrapLogString(string7), "Failed to insert filter results (got -1). appId");
                    }
                } catch (SQLiteException e10) {
                    core7.getLogger().getErrorLogger().logTwoArgs(AppLogger.wrapLogString(string7), "Error storing filter results. appId", e10);
                }
            }
            // The returned list has one entry per non-failed audience, in the iteration order of
            // the map's key set.
            return arrayList3;
        }
        return arrayList2;
    }
}
