/*
 * Holds the fixed interval choices "10", "30" and "60" as strings in a sorted set, built once when
 * the class loads.
 */
package app.intercom.setting;

import java.util.TreeSet;

public abstract class IntervalOptions {
    public static final TreeSet durationOptions;
    public static final OptionsCompanion Companion = new OptionsCompanion();

    static {
        String[] elements = {"10", "30", "60"};
        // A TreeSet of strings orders them lexicographically, which matches numeric order only
        // while all entries have the same number of digits.
        TreeSet destination = new TreeSet();
        kotlin.collections.ArraysKt.toCollection(elements, destination);
        durationOptions = destination;
    }

}
