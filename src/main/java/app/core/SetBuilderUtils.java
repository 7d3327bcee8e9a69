package app.core;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

/**
 * Helpers for Kotlin set builders.
 */
public abstract class SetBuilderUtils {

  /** Returns the builder itself when its backing map holds entries, else the shared empty set. */
  public static SetBuilder emptyOrSelf(SetBuilder usSetBuilder) {
    MapBuilder backing = usSetBuilder.o000oOoO;
    // Called before the size is read.
    backing.OooO0O0();
    // A size of zero falls through to the shared empty set instead of the builder.
    if (backing.OooooO0 > 0) {
      return usSetBuilder;
    }
    return SetBuilder.OoooOOO;
  }
}
