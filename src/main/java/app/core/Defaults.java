package app.core;

import java.util.HashMap;

public abstract class Defaults {
    public static final int VALUE;

    static {
        // Only sets VALUE to 0; the map built after it is never kept.
        VALUE = 0;
        new HashMap();
    }
}
