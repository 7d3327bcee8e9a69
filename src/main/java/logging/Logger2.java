/*
 * Abstract logging contract with six methods for subclasses to implement. Four of them take a
 * LogMessage alongside a string, while logSimple and logTagged do not, and logTagged takes its
 * Object before its String.
 */
package logging;

public abstract class Logger2 {
    public static final LoggerCompanion Companion = new LoggerCompanion();

    public abstract void logError(String str, Throwable th, LogMessage logMessage);

    public abstract void logValue(String str, Object obj, LogMessage logMessage);

    public abstract void logSimple(String str);

    public abstract void logTagged(Object obj, String str);

    public abstract void logWithExtra(String str, Object obj, LogMessage logMessage);

    public abstract void logData(String str, LogMessage logMessage);
}
