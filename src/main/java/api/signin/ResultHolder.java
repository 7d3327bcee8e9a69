/*
 * Pairs a ConnectionResult that the constructor requires to be non-null with an int error code, in
 * two public final fields.
 */
package api.signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ResultHolder {
   public final ConnectionResult connectionResult;
   public final int errorCode;

   public ResultHolder(ConnectionResult connectionResult, int errorCode) {
      Preconditions.checkNotNull(connectionResult);
      this.connectionResult = connectionResult;
      this.errorCode = errorCode;
   }
}
