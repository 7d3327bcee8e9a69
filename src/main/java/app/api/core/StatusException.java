/*
 * Checked exception that keeps the Status it was created from and builds its message from that
 * status's code and text.
 */
package app.api.core;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
   public final Status status;

   public StatusException(Status status) {
      super(buildMessage(status));
      this.status = status;
   }

   // Formats the message as "<status code>: <status message>"
   private static String buildMessage(Status status) {
      int statusCode = status.getStatusCode();
      String message = status.getStatusMessage();
      if (message == null) {
         message = "";
      }

      // Presizes the builder: for code 16 and "Cancelled" it reserves 2 + 2 + 9 = 13 characters,
      // exactly "16: Cancelled".
      int codeLength = String.valueOf(statusCode).length();
      int messageLength = String.valueOf(message).length();
      StringBuilder builder = new StringBuilder(codeLength + 2 + messageLength);
      builder = builder.append(statusCode);
      builder = builder.append(": ");
      builder = builder.append(message);
      return builder.toString();
   }
}
