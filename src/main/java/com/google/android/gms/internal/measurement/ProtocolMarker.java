/*
 * Empty marker interface that declares no members.
 */
package com.google.android.gms.internal.measurement;

public interface ProtocolMarker {
}
