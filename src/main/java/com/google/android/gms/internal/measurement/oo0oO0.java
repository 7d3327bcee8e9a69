/*
 * Declares an empty interface: no methods, no constants, no supertypes.
 */
package com.google.android.gms.internal.measurement;

public interface oo0oO0 {
}
