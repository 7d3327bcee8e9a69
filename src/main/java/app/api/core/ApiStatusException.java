/*
 * StatusException subtype adding nothing; it only forwards the Status.
 */
package app.api.core;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends StatusException {
   public ApiStatusException(Status status) {
      super(status);
   }
}
