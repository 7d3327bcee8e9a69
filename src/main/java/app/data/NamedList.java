/*
 * Immutable holder pairing a name with a raw list; the constructor stores the caller's list
 * reference itself, so later changes to that list show through items.
 */
package app.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {

    public final String name;
    public final List items;

    public NamedList(String name, List items) {
        this.name = name;
        this.items = items;
    }

    /**
     * Always zero, assigned once in the static initializer.
     */
    public static final int DEFAULT_FLAG;

    static {
        ArrayList defaults;
        DEFAULT_FLAG = 0;
        defaults = new ArrayList();
        Collections.unmodifiableList(defaults);
    }

}
