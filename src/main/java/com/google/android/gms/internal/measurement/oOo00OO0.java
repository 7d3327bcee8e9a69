/*
 * Declares no members, so implementing it adds no methods to a type's contract.
 */
package com.google.android.gms.internal.measurement;

public interface oOo00OO0 {
}
