/*
 * Holds a platform LocaleList and delegates equality, hashing and text to it, so two wrappers over
 * equal lists are equal.
 */
package compat2;

import android.os.LocaleList;

public final class LocaleListPlatformWrapper {
  public final LocaleList localeList;

  public LocaleListPlatformWrapper(
    final LocaleList localeList
  ) {
    this.localeList = localeList;
  }

  @Override
  public final boolean equals(
    final Object other
  ) {
    // Assumes the other object is also this wrapper type.
    final LocaleList otherList = ((LocaleListPlatformWrapper) other).localeList;
    return this.localeList.equals(otherList);
  }

  @Override
  public final int hashCode() {
    return this.localeList.hashCode();
  }

  @Override
  public final String toString() {
    return this.localeList.toString();
  }
}
