/*
 * Decides whether one audience filter matches an event or a property value, and records the
 * outcome on the evaluator instance. evaluateEventFilter and evaluatePropertyFilter each cast the
 * shared filter field to their own filter type, so each instance must only be driven through the
 * method that matches its filter. Both methods delegate value tests to the static
 * evaluateStringFilter and evaluateNumericFilter, which return null when a filter is malformed or
 * cannot be applied. A null outcome leaves the instance unchanged and makes the method return
 * false. A definite outcome sets evaluated, may set result, and for enhanced filters stores a
 * timestamp in eventTimestamp or filterTimestamp.
 */
package analytics.upload;

import androidx.collection.ArrayMap;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.a0;
import com.google.android.gms.internal.measurement.d0;
import com.google.android.gms.internal.measurement.o0OO0O0_2;
import com.google.android.gms.internal.measurement.oOO00O_2;
import com.google.android.gms.internal.measurement.oOOO0OO0;
import com.google.android.gms.internal.measurement.oOOOoo00;
import com.google.android.gms.internal.measurement.oOOo0000;
import com.google.android.gms.internal.measurement.oOo0o00;
import com.google.android.gms.internal.measurement.oo000000;
import com.google.android.gms.internal.measurement.s0;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class FilterEvaluator {

    /**
     * Supplies the measurement object, which is cast to MeasurementCore to reach the config store,
     * logger and name formatter, and the service whose utils build the verbose filter description.
     */
    public final AudienceEvaluator context;

    public final int audienceId;

    public final String appId;

    public final int index;

    /**
     * Holds either filter type; evaluateEventFilter casts it to oOOO0OO0 and
     * evaluatePropertyFilter casts it to oOo0o00, so calling the other method throws
     * ClassCastException.
     */
    public final oOO00O_2 filter;

    /**
     * Stays null until an evaluation reaches a non-null outcome, then becomes TRUE; nothing in
     * this class resets it.
     */
    public Boolean evaluated;

    /**
     * Event evaluation only ever writes TRUE here, while property evaluation may write FALSE,
     * subject to the record-only-when-true and current-event checks.
     */
    public Boolean result;

    /**
     * Written only for enhanced filters on a true outcome; which of the two timestamp fields is
     * written depends on a flag of the filter.
     */
    public Long eventTimestamp;

    public Long filterTimestamp;

    public FilterEvaluator(AudienceEvaluator context, String appId, int audienceId, oOO00O_2 filter, int index) {

        this.index = index;
        this.context = context;

        this.appId = appId;

        this.audienceId = audienceId;

        this.filter = filter;
    }

    /**
     * Flips a tri-state result while passing null through unchanged: (TRUE, true) gives FALSE,
     * (FALSE, true) gives TRUE, and (null, either) gives null, so an undecidable test stays
     * undecidable after negation.
     */
    public static Boolean negate(Boolean value, boolean negate) {
        if (value == null) {
            return null;
        }
        return value ^ negate;
    }

    /**
     * Applies one string filter to value. It returns null, meaning undecidable, when value is
     * null, when the global gate app.iterators.OooOo00() is off, when the kind is 1, or when the
     * filter lacks the data its kind needs. When the filter is not case-sensitive, both sides are
     * upper-cased with Locale.ENGLISH before comparison. For example, a prefix filter "abc" tested
     * against "AbCdef" compares "ABCDEF" with "ABC" and returns true.
     */
    public static Boolean evaluateStringFilter(
            String value, oo000000 filter, AppLogger logger) {
        Preconditions.checkNotNull(filter);
        if (value == null || !app.iterators.OooOo00() || filter.OooOoo0() == 1) {
            return null;
        }

        // Kind 7 needs a non-empty list, checked through OooOoO(). Every other kind needs the
        // single filter value, checked through OooOo0().
        if (filter.OooOoo0() == 7) {
            if (filter.OooOoO() == 0) return null;
        } else {
            if (!filter.OooOo0()) return null;
        }

        int kindCode = filter.OooOoo0();

        boolean caseSensitive = filter.OooOo();

        String filterValue = filter.OooOo0O();
        // The single value is not upper-cased for kind 2, where the regex stays as written and
        // case is handled by flags, or for kind 7, which uses the list rather than this value.
        if (!caseSensitive && kindCode != 2 && kindCode != 7)
            filterValue = filterValue.toUpperCase(Locale.ENGLISH);

        List<String> filterList;

        if (filter.OooOoO() == 0) {
            filterList = null;
        } else {
            filterList = (List<String>) filter.OooOoO0();

            // List items are upper-cased into a new unmodifiable list, so the list returned by the
            // filter is never modified.
            if (!caseSensitive) {
                ArrayList<String> uppercaseArray = new ArrayList<>(filterList.size());
                for (String item : filterList) {
                    uppercaseArray.add(item.toUpperCase(Locale.ENGLISH));
                }

                filterList = Collections.unmodifiableList(uppercaseArray);
            }
        }

        // Only kind 2 carries a regex, so every other kind leaves regex null, and the regex branch
        // returns null if regex is still null.
        String regex = kindCode == 2 ? filterValue : null;

        if ((kindCode == 7 ? (filterList == null || filterList.isEmpty()) : filterValue == null)) {
            return null;
        }

        // The event value is upper-cased for every kind except regex, including list membership.
        // This matches the list items, which were upper-cased above.
        if (!caseSensitive && kindCode != 2) {
            value = value.toUpperCase(Locale.ENGLISH);
        }

        // kind codes: 2 regex, 3 prefix, 4 suffix, 5 contains, 6 equals, 7 in list
        switch (kindCode - 1) {
            case 1:
                if (regex == null) {
                    return null;
                } else {
                    // A case-sensitive filter compiles with no flags; otherwise a nonzero flag
                    // value is passed so that matches() compares the whole value regardless of
                    // case.
                    int flags = true != caseSensitive ? 66 : 0;
                    try {

                        return Pattern.compile(regex, flags).matcher(value).matches();
                    } catch (PatternSyntaxException e) {
                        // An invalid pattern is reported only when a logger was supplied, and it
                        // gives null instead of false, so the enclosing filter becomes undecidable
                        // rather than failing.
                        if (logger != null)
                        logger.warnLogger.logMessage(
                                    regex, "Invalid regular expression in REGEXP audience filter. expression");
                        return null;
                    }
                }
            case 2:
                return value.startsWith(filterValue);
            case 3:

                return value.endsWith(filterValue);
            case 4:
                return  value.contains(filterValue);
            case 5:
                return value.equals(filterValue);
            case 6:
                if (filterList == null) return null;
                return filterList.contains(value);
            default:
                return null;
        }
    }

    /**
     * Compares value with a numeric filter whose bounds are held as strings. Each bound must pass
     * AnalyticsUtils.isNumeric and parse as a BigDecimal, otherwise the result is null.
     * currentEpsilon widens only the equality test. Callers pass 0.0 for integers and numeric
     * strings, and Math.ulp of the value for doubles.
     */
    public static Boolean evaluateNumericFilter(
            BigDecimal value, oOOo0000 numericFilter, double currentEpsilon) {

        Preconditions.checkNotNull(numericFilter);

        // The global gate being off, or filter type 1, makes the filter undecidable before any
        // bound is read.
        if (!app.iterators.OooOo00() || numericFilter.OooOooO() == 1) return  null;

        // Type 5 needs both its lower and upper bound present. Every other type needs the single
        // comparison value.
        if (numericFilter.OooOooO() == 5) {
            if (!numericFilter.OooOoO0() || !numericFilter.OooOoOO()) return null;

        } else if (!numericFilter.OooOo0o()) {
            return null;
        }

        int filterType = numericFilter.OooOooO();

        BigDecimal minimumInclusive;
        BigDecimal maximumInclusive;
        BigDecimal baseValue;

        // Exactly one set of bounds is filled: min and max for type 5, or baseValue otherwise. The
        // other set stays null, and the check below guards the set the switch will use.
        if (numericFilter.OooOooO() == 5) {
            if (!AnalyticsUtils.isNumeric(numericFilter.OooOoO())
                    || !AnalyticsUtils.isNumeric(numericFilter.OooOoo0())) {
                return null;
            }
            try {
                minimumInclusive = new BigDecimal(numericFilter.OooOoO());
                maximumInclusive = new BigDecimal(numericFilter.OooOoo0());
                baseValue = null;
            } catch (NumberFormatException e) {
                return null;
            }

        } else {
            if (!AnalyticsUtils.isNumeric(numericFilter.OooOo())) return null;
            try {
                baseValue = new BigDecimal(numericFilter.OooOo());
                minimumInclusive = null;
                maximumInclusive = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        if (filterType == 5) {
            if (minimumInclusive == null) return null;
        } else if (baseValue == null) return null;

        // filter types: 2 less than, 3 greater than, 4 equal, 5 between
        switch(filterType - 1) {
            case 1:
                return value.compareTo(baseValue) < 0;
            case 2:
                return value.compareTo(baseValue) > 0;
            case 3:

                // With a nonzero epsilon, equality becomes an open window of two epsilons on each
                // side of baseValue. For value 1.0, ulp is about 2.2e-16, so any baseValue
                // strictly within about 4.4e-16 of 1.0 counts as equal. Both ends of the window
                // are excluded.
                if (currentEpsilon != 0) {

                    BigDecimal epsilon = new BigDecimal(currentEpsilon);

                    return value.compareTo(baseValue.subtract(epsilon.multiply(new BigDecimal(2)))) > 0
                            && value.compareTo(baseValue.add(epsilon.multiply(new BigDecimal(2)))) < 0;
                }
                return value.compareTo(baseValue) == 0;
            case 4:
                // Both bounds are inclusive. With min 10 and max 20, a value of 20 gives true and
                // 20.5 gives false.
                return !(value.compareTo(minimumInclusive) < 0
                        || value.compareTo(maximumInclusive) > 0);
            default:
                return null;
        }
    }

    /**
     * Evaluates this instance's event filter against eventItem. It first checks an optional count
     * filter, then requires every parameter filter to pass, combining them with AND. A definite
     * false or true is recorded on the instance and makes the method return true. An undecidable
     * outcome, a malformed filter or a rejected filter ID returns false and leaves the state
     * untouched. eventTimestamp and filterTimestamp are the candidate times stored for enhanced
     * filters.
     */
    public boolean evaluateEventFilter(
            Long eventTimestamp,
            Long filterTimestamp,
            a0 eventItem,
            long eventCount,
            EventStats eventTracker,
            boolean excludeCurrentEvent) {

        o0OO0O0_2.OooO00o();

        AudienceEvaluator evaluator = this.context;
        MeasurementCore core = (MeasurementCore) evaluator.measurement;
        ConfigStore configStore = core.configStore;
        AppLogger logger = core.logger;
        NameFormatter nameFormatter = core.nameFormatter;
        // When this per-app flag is on, the caller-supplied timestamps replace the event item's
        // own time, but only for filters that also carry a count filter.
        boolean useTimestamps = configStore.isFlagEnabled(appId, FeatureFlags.eventFilterTimestamps);
        oOOO0OO0 eventFilter = (oOOO0OO0) filter;
        // When OooOooo() is set, the count filter is tested against eventTracker.totalCount
        // instead of the eventCount argument.
        long count = eventFilter.OooOooo() ? eventTracker.totalCount : eventCount;
        MeasurementCore.requireInitializedComponent(logger);
        ErrorLogger verboseLogger = logger.verboseLogger;
        ErrorLogger warnLogger = logger.warnLogger;
        // The multi-line filter description is built only when the logger's tag is loggable at
        // level 2, so its string building costs nothing otherwise.
        boolean loggable = Log.isLoggable(logger.getTag(), 2);
        int audienceId = this.audienceId;
        Boolean filterResult = null;

        if (loggable) {
            MeasurementCore.requireInitializedComponent(logger);
            verboseLogger.logThreeValues("Evaluating filter. audience, filter, event", audienceId,
                    app.iterators.OooOo00() ? Integer.valueOf(eventFilter.OooOo0()) : null,
                    nameFormatter.formatEventName(eventFilter.OooOo0O()));
            MeasurementCore.requireInitializedComponent(logger);
            AnalyticsUtils utils = evaluator.service.utils;
            ComponentRegistry.ensureRegistered(utils);
            StringBuilder builder = new StringBuilder();
            builder.append("\nevent_filter {\n");
            if (app.iterators.OooOo00()) {
                AnalyticsUtils.appendField(builder, 0, "filter_id", eventFilter.OooOo0());
            }
            AnalyticsUtils.appendField(builder, 0, "event_name",
                    ((MeasurementCore) utils.measurement).nameFormatter.formatEventName(eventFilter.OooOo0O()));
            String filterType = AnalyticsUtils.describeFilterType(
                    eventFilter.OooOoo0(), eventFilter.OooOoo(), eventFilter.OooOooo());
            if (!filterType.isEmpty()) {
                AnalyticsUtils.appendField(builder, 0, "filter_type", filterType);
            }
            if (eventFilter.OooOoO()) {
                AnalyticsUtils.appendNumberFilter(builder, 1, "event_count_filter", eventFilter.OooOoOO());
            }
            if (eventFilter.OooOo() > 0) {
                builder.append("  filters {\n");
                for (oOOOoo00 paramFilter : (List<oOOOoo00>) eventFilter.OooOo0o()) {
                    utils.appendParamFilter(builder, 2, paramFilter);
                }
            }
            AnalyticsUtils.appendIndent(1, builder);
            verboseLogger.logMessage(builder.append("}\n}\n").toString(), "Filter definition");
        }

        // Filter IDs above 256 are rejected
        if (app.iterators.OooOo00() && eventFilter.OooOo0() <= 256) {
            // A filter is treated as enhanced if any of the three flags OooOoo0, OooOoo or OooOooo
            // is set. Only enhanced filters record timestamps, and only they are re-evaluated
            // after an earlier true outcome.
            boolean isEnhanced = eventFilter.OooOoo0() || eventFilter.OooOoo() || eventFilter.OooOooo();

            // Returns true without touching evaluated or result, so a filter that already matched
            // and is not enhanced keeps its earlier state.
            if (excludeCurrentEvent && !isEnhanced) {
                MeasurementCore.requireInitializedComponent(logger);
                verboseLogger.logTwoValues(audienceId,
                        "Event filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID",
                        app.iterators.OooOo00() ? Integer.valueOf(eventFilter.OooOo0()) : null);
                return true;
            }

            String eventName = eventItem.OooOoO0();

            // Every exit from this labeled block uses break. If filterResult is still null at that
            // point, the outcome is undecidable. FALSE records a definite mismatch, and TRUE is
            // set only when all checks have passed.
            evaluation: {
                if (eventFilter.OooOoO()) {
                    oOOo0000 countFilter = eventFilter.OooOoOO();
                    Boolean countResult = null;
                    try {
                        countResult = evaluateNumericFilter(new BigDecimal(count), countFilter, 0.0);
                    } catch (NumberFormatException e) {}
                    // An undecidable count filter makes the whole filter undecidable, whereas a
                    // count filter that decides false fails the filter outright.
                    if (countResult == null) {
                        break evaluation;
                    }
                    if (!countResult) {
                        filterResult = Boolean.FALSE;
                        break evaluation;
                    }
                }

                // Any parameter filter with an empty name aborts as undecidable before any event
                // parameter is read.
                HashSet<String> paramNames = new HashSet<>();
                for (oOOOoo00 paramFilter : (List<oOOOoo00>) eventFilter.OooOo0o()) {
                    if (paramFilter.OooOoOO().isEmpty()) {
                        MeasurementCore.requireInitializedComponent(logger);
                        warnLogger.logMessage(nameFormatter.formatEventName(eventName),
                                "null or empty param name in filter. event");
                        break evaluation;
                    }
                    paramNames.add(paramFilter.OooOoOO());
                }

                // Only event parameters named by some filter are collected. If the event repeats a
                // name, the later value replaces the earlier one.
                ArrayMap paramValues = new ArrayMap(0);
                for (d0 param : (List<d0>) eventItem.OooOo0O()) {
                    if (paramNames.contains(param.OooOo0())) {
                        if (param.OooOo()) {
                            // Each parameter's value type is tried in a fixed order: long first,
                            // then double, then string. A parameter with none of the three makes
                            // the filter undecidable.
                            paramValues.put(param.OooOo0(), param.OooOo() ? Long.valueOf(param.OooOoO0()) : null);
                            continue;
                        }
                        if (param.OooOoo0()) {
                            paramValues.put(param.OooOo0(), param.OooOoo0() ? Double.valueOf(param.OooOoo()) : null);
                            continue;
                        }
                        if (param.OooOo0O()) {
                            paramValues.put(param.OooOo0(), param.OooOo0o());
                            continue;
                        }
                        MeasurementCore.requireInitializedComponent(logger);
                        warnLogger.logTwoValues(nameFormatter.formatEventName(eventName),
                                "Unknown value for param. event, param", nameFormatter.formatParamName(param.OooOo0()));
                        break evaluation;
                    }
                }

                for (oOOOoo00 paramFilter : (List<oOOOoo00>) eventFilter.OooOo0o()) {
                    // A parameter filter counts as negated only when both OooOo() and OooOoO0()
                    // are true.
                    boolean negated = paramFilter.OooOo() && paramFilter.OooOoO0();
                    String paramName = paramFilter.OooOoOO();
                    if (paramName.isEmpty()) {
                        MeasurementCore.requireInitializedComponent(logger);
                        warnLogger.logMessage(nameFormatter.formatEventName(eventName), "Event has empty param name. event");
                        break evaluation;
                    }
                    Object paramValue = paramValues.get(paramName);
                    if (paramValue instanceof Long) {
                        if (!paramFilter.OooOo0O()) {
                            MeasurementCore.requireInitializedComponent(logger);
                            warnLogger.logTwoValues(nameFormatter.formatEventName(eventName),
                                    "No number filter for long param. event, param",
                                    nameFormatter.formatParamName(paramName));
                            break evaluation;
                        }
                        long longValue = (Long) paramValue;
                        oOOo0000 numberFilter = paramFilter.OooOo0o();
                        Boolean paramResult = null;
                        try {
                            paramResult = evaluateNumericFilter(new BigDecimal(longValue), numberFilter, 0.0);
                        } catch (NumberFormatException e) {}
                        if (paramResult == null) {
                            break evaluation;
                        }
                        // A test outcome equal to negated fails the filter. For a plain filter,
                        // false fails it. For a negated filter, true fails it.
                        if (paramResult.booleanValue() == negated) {
                            filterResult = Boolean.FALSE;
                            break evaluation;
                        }
                    } else if (paramValue instanceof Double) {
                        if (!paramFilter.OooOo0O()) {
                            MeasurementCore.requireInitializedComponent(logger);
                            warnLogger.logTwoValues(nameFormatter.formatEventName(eventName),
                                    "No number filter for double param. event, param",
                                    nameFormatter.formatParamName(paramName));
                            break evaluation;
                        }
                        double doubleValue = (Double) paramValue;
                        oOOo0000 numberFilter = paramFilter.OooOo0o();
                        Boolean paramResult = null;
                        try {
                            // Doubles pass their own ulp as epsilon, so equality tolerates
                            // rounding a few units in the last place. Longs and numeric strings
                            // compare exactly.
                            paramResult = evaluateNumericFilter(new BigDecimal(doubleValue), numberFilter,
                                    Math.ulp(doubleValue));
                        } catch (NumberFormatException e) {}
                        if (paramResult == null) {
                            break evaluation;
                        }
                        if (paramResult.booleanValue() == negated) {
                            filterResult = Boolean.FALSE;
                            break evaluation;
                        }
                    } else {
                        if (!(paramValue instanceof String)) {
                            // A parameter named by a filter but absent from the event gives a
                            // definite FALSE. Any other non-string type gives an undecidable
                            // result.
                            if (paramValue == null) {
                                MeasurementCore.requireInitializedComponent(logger);
                                verboseLogger.logTwoValues(nameFormatter.formatEventName(eventName),
                                        "Missing param for filter. event, param",
                                        nameFormatter.formatParamName(paramName));
                                filterResult = Boolean.FALSE;
                                break evaluation;
                            }
                            MeasurementCore.requireInitializedComponent(logger);
                            warnLogger.logTwoValues(nameFormatter.formatEventName(eventName),
                                    "Unknown param type. event, param", nameFormatter.formatParamName(paramName));
                            break evaluation;
                        }
                        Boolean paramResult;
                        // With the global gate on, string parameters use the string filter.
                        // Otherwise the string must parse as a number and is tested against the
                        // number filter.
                        if (app.iterators.OooOo00()) {
                            String stringValue = (String) paramValue;
                            oo000000 stringFilter = paramFilter.OooOo0();
                            MeasurementCore.requireInitializedComponent(logger);
                            paramResult = evaluateStringFilter(stringValue, stringFilter, logger);
                        } else {
                            if (!paramFilter.OooOo0O()) {
                                MeasurementCore.requireInitializedComponent(logger);
                                warnLogger.logTwoValues(nameFormatter.formatEventName(eventName),
                                        "No filter for String param. event, param",
                                        nameFormatter.formatParamName(paramName));
                                break evaluation;
                            }
                            String stringValue = (String) paramValue;
                            if (!AnalyticsUtils.isNumeric(stringValue)) {
                                MeasurementCore.requireInitializedComponent(logger);
                                warnLogger.logTwoValues(nameFormatter.formatEventName(eventName),
                                        "Invalid param value for number filter. event, param",
                                        nameFormatter.formatParamName(paramName));
                                break evaluation;
                            }
                            oOOo0000 numberFilter = paramFilter.OooOo0o();
                            // This repeats the isNumeric test already passed just above, so in
                            // practice this branch always goes on to the BigDecimal parse.
                            if (!AnalyticsUtils.isNumeric(stringValue)) {
                                paramResult = null;
                            } else {
                                try {
                                    paramResult = evaluateNumericFilter(new BigDecimal(stringValue), numberFilter, 0.0);
                                } catch (NumberFormatException e) {
                                    paramResult = null;
                                }
                            }
                        }
                        if (paramResult == null) {
                            break evaluation;
                        }
                        if (paramResult.booleanValue() == negated) {
                            filterResult = Boolean.FALSE;
                            break evaluation;
                        }
                    }
                }
                // Reached only when the count filter and every parameter filter have passed, or
                // when there were none to check.
                filterResult = Boolean.TRUE;
            }

            MeasurementCore.requireInitializedComponent(logger);
            verboseLogger.logMessage(filterResult == null ? "null" : filterResult, "Event filter result");
            if (filterResult == null) {
                return false;
            }
            // Marks the filter as evaluated for both TRUE and FALSE, but result is written only on
            // TRUE. A false outcome therefore never clears an earlier true.
            this.evaluated = Boolean.TRUE;
            if (filterResult) {
                this.result = Boolean.TRUE;
                // Stores a time only for enhanced filters and only when eventItem.OooOoO() holds.
                // OooOoo() selects the target field, and the timestamps flag together with a count
                // filter selects the passed-in time over eventItem.OooOoOO().
                if (isEnhanced && eventItem.OooOoO()) {
                    Long eventTime = eventItem.OooOoOO();
                    if (eventFilter.OooOoo()) {
                        this.eventTimestamp = useTimestamps && eventFilter.OooOoO() ? eventTimestamp : eventTime;
                    } else {
                        this.filterTimestamp = useTimestamps && eventFilter.OooOoO() ? filterTimestamp : eventTime;
                    }
                }
            }
            return true;
        }

        // Also reached when the global gate is off. The ID is logged as null in that case, and the
        // method returns false.
        MeasurementCore.requireInitializedComponent(logger);
        warnLogger.logTwoValues(AppLogger.wrapLogString(appId), "Invalid event filter ID. appId, id",
                String.valueOf(app.iterators.OooOo00() ? Integer.valueOf(eventFilter.OooOo0()) : null));
        return false;
    }

    /**
     * Evaluates this instance's property filter against one value of property, dispatching on
     * whether that value is a long, a double or a string. The outcome is passed through negate
     * with the parameter filter's OooOoO0() flag. Returns false for an undecidable outcome and
     * true otherwise. isEvaluatingCurrentEvent limits when result may be overwritten.
     */
    public boolean evaluatePropertyFilter(
            Long eventTimestamp,
            Long filterTimestamp,
            s0 property,
            boolean isEvaluatingCurrentEvent) {

        o0OO0O0_2.OooO00o();

        MeasurementCore core = (MeasurementCore) this.context.measurement;
        ConfigStore configStore = core.configStore;
        NameFormatter nameFormatter = core.nameFormatter;
        AppLogger logger = core.logger;
        boolean useTimestamps = configStore.isFlagEnabled(appId, FeatureFlags.propertyFilterTimestamps);
        oOo0o00 propertyFilter = (oOo0o00) filter;
        // When OooOoOO() is set, a false outcome marks the filter evaluated but changes neither
        // result nor the timestamps.
        boolean recordOnlyWhenTrue = propertyFilter.OooOoOO();
        boolean isEnhanced = propertyFilter.OooOo() || propertyFilter.OooOoO0() || recordOnlyWhenTrue;

        // As on the event path, a non-enhanced filter that already matched returns true
        // immediately and leaves the instance state as it was.
        if (isEvaluatingCurrentEvent && !isEnhanced) {
            MeasurementCore.requireInitializedComponent(logger);
            logger.verboseLogger.logTwoValues(audienceId,
                    "Property filter already evaluated true and it is not associated with an enhanced audience. audience ID, filter ID",
                    app.iterators.OooOo00() ? Integer.valueOf(propertyFilter.OooOo0()) : null);
            return true;
        }

        oOOOoo00 paramFilter = propertyFilter.OooOo0o();
        // Unlike the event path, negation here depends only on OooOoO0(), without also requiring
        // OooOo().
        boolean negated = paramFilter.OooOoO0();
        Boolean propertyResult;

        if (property.OooOoO0()) {
            if (paramFilter.OooOo0O()) {
                long longValue = property.OooOoO();
                oOOo0000 numberFilter = paramFilter.OooOo0o();
                Boolean numberResult = null;
                try {
                    numberResult = evaluateNumericFilter(new BigDecimal(longValue), numberFilter, 0.0);
                } catch (NumberFormatException e) {}
                propertyResult = negate(numberResult, negated);
            } else {
                MeasurementCore.requireInitializedComponent(logger);
                logger.warnLogger.logMessage(nameFormatter.formatUserPropertyName(property.OooOo0O()),
                        "No number filter for long property. property");
                propertyResult = null;
            }
        } else if (property.OooOoo()) {
            if (paramFilter.OooOo0O()) {
                double doubleValue = property.OooOooO();
                oOOo0000 numberFilter = paramFilter.OooOo0o();
                Boolean numberResult = null;
                try {
                    numberResult = evaluateNumericFilter(new BigDecimal(doubleValue), numberFilter, Math.ulp(doubleValue));
                } catch (NumberFormatException e) {}
                propertyResult = negate(numberResult, negated);
            } else {
                MeasurementCore.requireInitializedComponent(logger);
                logger.warnLogger.logMessage(nameFormatter.formatUserPropertyName(property.OooOo0O()),
                        "No number filter for double property. property");
                propertyResult = null;
            }
        } else if (property.OooOo0o()) {
            // With the global gate on, a string property uses the string filter. Otherwise it must
            // have a number filter and a numeric value, and any other case logs a warning and is
            // undecidable.
            if (app.iterators.OooOo00()) {
                String stringValue = property.OooOo();
                oo000000 stringFilter = paramFilter.OooOo0();
                MeasurementCore.requireInitializedComponent(logger);
                propertyResult = negate(evaluateStringFilter(stringValue, stringFilter, logger), negated);
            } else if (!paramFilter.OooOo0O()) {
                MeasurementCore.requireInitializedComponent(logger);
                logger.warnLogger.logMessage(nameFormatter.formatUserPropertyName(property.OooOo0O()),
                        "No string or number filter defined. property");
                propertyResult = null;
            } else if (AnalyticsUtils.isNumeric(property.OooOo())) {
                String stringValue = property.OooOo();
                oOOo0000 numberFilter = paramFilter.OooOo0o();
                Boolean numberResult;
                if (AnalyticsUtils.isNumeric(stringValue)) {
                    try {
                        numberResult = evaluateNumericFilter(new BigDecimal(stringValue), numberFilter, 0.0);
                    } catch (NumberFormatException e) {
                        numberResult = null;
                    }
                } else {
                    numberResult = null;
                }
                propertyResult = negate(numberResult, negated);
            } else {
                MeasurementCore.requireInitializedComponent(logger);
                logger.warnLogger.logTwoValues(nameFormatter.formatUserPropertyName(property.OooOo0O()),
                        "Invalid user property value for Numeric number filter. property, value", property.OooOo());
                propertyResult = null;
            }
        } else {
            MeasurementCore.requireInitializedComponent(logger);
            logger.warnLogger.logMessage(nameFormatter.formatUserPropertyName(property.OooOo0O()),
                    "User property has no value, property");
            propertyResult = null;
        }

        MeasurementCore.requireInitializedComponent(logger);
        logger.verboseLogger.logMessage(propertyResult == null ? "null" : propertyResult, "Property filter result");
        // An undecidable outcome returns false before evaluated is set, so the caller can
        // distinguish "not decided" from "decided false".
        if (propertyResult == null) {
            return false;
        }
        this.evaluated = Boolean.TRUE;
        // With recordOnlyWhenTrue set, only a true outcome passes this gate. Otherwise both true
        // and false pass.
        if (!recordOnlyWhenTrue || propertyResult) {
            // While re-evaluating for the current event, result is overwritten only when
            // propertyFilter.OooOo() is set. In every other case it takes the new outcome, which
            // can be FALSE.
            if (!isEvaluatingCurrentEvent || propertyFilter.OooOo()) {
                this.result = propertyResult;
            }
            if (propertyResult && isEnhanced && app.iterators.OooOo00()) {
                // The time to store starts as property.OooOo0(), is replaced by eventTimestamp
                // when that is non-null, and is replaced again by filterTimestamp when the flag is
                // on, OooOo() is set, OooOoO0() is clear and filterTimestamp is non-null. For
                // example, property time 100, eventTimestamp 200 and filterTimestamp 300 with all
                // conditions met stores 300.
                long timestamp = property.OooOo0();
                if (eventTimestamp != null) {
                    timestamp = eventTimestamp;
                }
                if (useTimestamps && propertyFilter.OooOo() && !propertyFilter.OooOoO0() && filterTimestamp != null) {
                    timestamp = filterTimestamp;
                }
                // OooOoO0() selects the target field: when set, the time goes to eventTimestamp;
                // otherwise it goes to filterTimestamp.
                if (propertyFilter.OooOoO0()) {
                    this.eventTimestamp = timestamp;
                } else {
                    this.filterTimestamp = timestamp;
                }
            }
        }
        // Returns true for any definite outcome, including one that the record-only-when-true rule
        // kept out of result.
        return true;
    }
}
