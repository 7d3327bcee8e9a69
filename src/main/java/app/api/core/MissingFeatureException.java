/*
 * UnsupportedOperationException that carries the Feature found missing and names it in its
 * message.
 */
package app.api.core;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
   public final Feature feature;

   public MissingFeatureException(Feature feature) {
      this.feature = feature;
   }

   /**
    * Builds "Missing " plus the feature's string form; a null feature gives "Missing null".
    */
   @Override
   public final String getMessage() {
      StringBuilder builder = new StringBuilder();
      builder.append("Missing ");
      Feature missing = this.feature;
      builder.append(missing);
      return builder.toString();
   }
}
