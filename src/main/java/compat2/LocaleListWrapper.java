/*
 * Outer value wrapper around LocaleListPlatformWrapper; equality compares the inner wrappers,
 * while hashing and text go straight to the underlying LocaleList.
 */
package compat2;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
  static {
    new LocaleList(new Locale[0]);
  }

  public final LocaleListPlatformWrapper wrapped;

  public LocaleListWrapper(
    final LocaleListPlatformWrapper wrapped
  ) {
    this.wrapped = wrapped;
  }

  @Override
  public final boolean equals(
    final Object other
  ) {
    return
      (other instanceof LocaleListWrapper) &&
      this.wrapped.equals(((LocaleListWrapper) other).wrapped);
  }

  @Override
  public final int hashCode() {
    // Hashes the same list the inner equals compares, so equal wrappers hash alike.
    return this.wrapped.localeList.hashCode();
  }

  @Override
  public final String toString() {
    return this.wrapped.localeList.toString();
  }
}
