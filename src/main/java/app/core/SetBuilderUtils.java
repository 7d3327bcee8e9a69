package app.core;

import kotlin.collections.builders.SetBuilder;

/**
 * Helpers for Kotlin set builders.
 */
public abstract class SetBuilderUtils {

  /** Returns the builder itself when its backing map holds entries, else the shared empty set. */
  public static SetBuilder emptyOrSelf(SetBuilder usSetBuilder) {
    // build() freezes the backing map and gives the builder itself when it holds entries, else the
    // shared empty set.
    return (SetBuilder) usSetBuilder.build();
  }
}
