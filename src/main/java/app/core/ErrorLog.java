/*
 * Writes diagnostics to standard error: logMessage adds an "SLF4J: " prefix, and logException
 * prints the message and a header line followed by the throwable's stack trace.
 */
package app.core;

public abstract class ErrorLog {
    public static final void logMessage(String message) {
        String fullMsg = "SLF4J: " + message;

        System.err.println(fullMsg);
    }

    public static final void logException(String message, Throwable throwable) {
        System.err.println(message);
        System.err.println("Reported exception:");
        throwable.printStackTrace();
    }
}
