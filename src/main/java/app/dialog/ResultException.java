/*
 * Carries an integer error code as a checked exception's only payload.
 */
package app.dialog;

public final class ResultException extends Exception {
  public final int errorCode;  
  public ResultException(int errorCode) { this.errorCode = errorCode; } 
}
