/*
 * Immutable record of a LongPair window, a raw entry list, a RangeHolder and a string label, all
 * set once by the constructor and read as public fields.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Snapshot {

    public final String label;
    public final List entries;
    public final RangeHolder holder;
    public final LongPair window;

    /**
     * Parameters arrive in a different order from the field declarations: window, list, holder,
     * then label.
     */
    public Snapshot(LongPair window, List list, RangeHolder rangeHolder, String str) {
        this.window = window;
        this.entries = list;
        this.holder = rangeHolder;
        this.label = str;
    }

    /**
     * Fixed at zero by the static initializer.
     */
    public static final int DEFAULT_FLAG_2;

    static {
        ArrayList defaultsList;
        DEFAULT_FLAG_2 = 0;
        defaultsList = new ArrayList();
        Collections.unmodifiableList(defaultsList);
    }

}
