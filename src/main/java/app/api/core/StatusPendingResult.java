/*
 * PendingResult fixed to one Status, handed out whenever a failed result is requested.
 */
package app.api.core;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
   public final Status status;

   public StatusPendingResult(Status status) {
      // Passes a null Looper to the base class.
      super((Looper)null);
      this.status = status;
   }

   /**
    * Ignores the failure argument and always returns the stored status.
    */
   @Override
   public final Status createFailedResult(Status failure) {
      return this.status;
   }
}
