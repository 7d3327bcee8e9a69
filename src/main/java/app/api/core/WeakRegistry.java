/*
 * Holds one static set whose entries are weakly referenced through a WeakHashMap.
 */
package app.api.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
   public static final Set registry;

   static {
      // Elements can drop out once nothing else strongly references them.
      Set set = Collections.newSetFromMap(new WeakHashMap<>());
      registry = set;
   }
}
