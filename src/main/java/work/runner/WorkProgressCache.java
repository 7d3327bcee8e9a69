/*
 * Holds a singleton and a static WeakHashMap, whose entries drop once their keys are unreferenced
 * elsewhere.
 */
package work.runner;

import java.util.WeakHashMap;

public final class WorkProgressCache {
    public static final WorkProgressCache INSTANCE = new WorkProgressCache();
    public static final WeakHashMap cache = new WeakHashMap();
}
