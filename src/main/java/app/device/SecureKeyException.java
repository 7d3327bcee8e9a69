/*
 * Unchecked exception that passes its message and cause straight to RuntimeException.
 */
package app.device;

public final class SecureKeyException extends RuntimeException {
    public SecureKeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
