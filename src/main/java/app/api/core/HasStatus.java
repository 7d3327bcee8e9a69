/*
 * Interface for objects that can report a Status.
 */
package app.api.core;

import com.google.android.gms.common.api.Status;

public interface HasStatus {
   Status getStatus();
}
