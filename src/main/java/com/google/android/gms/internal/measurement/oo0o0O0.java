/*
 * Declares a subtype of o00O0OO_2 that adds no methods of its own.
 */
package com.google.android.gms.internal.measurement;

public interface oo0o0O0 extends o00O0OO_2 {
}
