/*
 * Unchecked exception carrying only a message, with no cause.
 */
package compat2;

public final class InvalidStateException
  extends RuntimeException {

  public InvalidStateException(
    final String message
  ) {
    super(message.toString());
  }
}
