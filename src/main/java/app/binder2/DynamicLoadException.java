/*
 * Checked exception that carries a message and, optionally, the throwable that caused it.
 */
package app.binder2;

public final class DynamicLoadException extends Exception {


    public DynamicLoadException(String message) {
        super(message);
    }

    public DynamicLoadException(String message, Throwable th) {
        super(message, th);
    }


}
