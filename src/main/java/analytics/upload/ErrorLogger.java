/*
 * Every public method here ends in logThreeValues, which is the only call that reaches
 * AppLogger.log, and any value slot a caller does not fill is passed as null. The four values
 * given to the constructor fix how this logger writes for the whole life of the instance. Callers
 * pick whichever overload matches the order of their own arguments, and the message always comes
 * first in the call that is forwarded.
 */
package analytics.upload;

/**
 * One level of an AppLogger (error, warn, info, debug, verbose; plain, redacted or with a
 * throwable): each call hands the message and up to three values to AppLogger.log with this
 * logger's level and flags. The names differ only in how callers order the message and values.
 */
public final class ErrorLogger {
    public final AppLogger logger;
    /**
     * This value goes to AppLogger.log unchanged on every call, together with the two flags below,
     * and nothing in this class checks or maps its range.
     */
    public final int level;
    public final boolean redacted;
    public final boolean withThrowable;

    /**
     * All four fields are final, so a different level or flag combination needs a second
     * ErrorLogger, which can share the same AppLogger.
     */
    public ErrorLogger(AppLogger logger, int level, boolean redacted, boolean withThrowable) {
        this.logger = logger;
        this.level = level;
        this.redacted = redacted;
        this.withThrowable = withThrowable;
    }

    /**
     * This is the single forwarding point and it reorders nothing: after the level and the two
     * flags, the message, arg1, arg2 and arg3 reach AppLogger.log in that order.
     */
    public final void logThreeValues(String message, Object arg1, Object arg2, Object arg3) {
        this.logger.log(this.level, this.redacted, this.withThrowable, message, arg1, arg2, arg3);
    }

    public final void logThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        logThreeValues(message, arg1, arg2, arg3);
    }

    public final void log(String message) {
        logThreeValues(message, null, null, null);
    }

    /**
     * The one value goes into the first slot and the other two slots are null, as in every
     * single-value overload below.
     */
    public final void log(Object arg, String message) {
        logThreeValues(message, arg, null, null);
    }

    public final void logMessage(String message) {
        logThreeValues(message, null, null, null);
    }

    public final void logMessage(Object arg, String message) {
        logThreeValues(message, arg, null, null);
    }

    public final void info(String message) {
        logThreeValues(message, null, null, null);
    }

    public final void warn(String message) {
        logThreeValues(message, null, null, null);
    }

    public final void logWithValue(Object arg, String message) {
        logThreeValues(message, arg, null, null);
    }

    public final void logValue(Object arg, String message) {
        logThreeValues(message, arg, null, null);
    }

    public final void logWithArg(Object arg, String message) {
        logThreeValues(message, arg, null, null);
    }

    public final void logOneArg(Object arg, String message) {
        logThreeValues(message, arg, null, null);
    }

    public final void logException(Object arg, String message) {
        logThreeValues(message, arg, null, null);
    }

    public final void logThrowable(Object arg, String message) {
        logThreeValues(message, arg, null, null);
    }

    /**
     * The long is autoboxed to a Long so that it fits the Object slot.
     */
    public final void logWithDuration(long duration, String message) {
        logThreeValues(message, duration, null, null);
    }

    /**
     * The message moves ahead of the values here: the call becomes message, arg1, arg2, with the
     * third slot null.
     */
    public final void logTwoValues(Object arg1, String message, Object arg2) {
        logThreeValues(message, arg1, arg2, null);
    }

    public final void logTwoArgs(Object arg1, String message, Object arg2) {
        logThreeValues(message, arg1, arg2, null);
    }

    public final void logValues(Object arg1, String message, Object arg2) {
        logThreeValues(message, arg1, arg2, null);
    }

    public final void logWithDetail(Object arg1, String message, Object arg2) {
        logThreeValues(message, arg1, arg2, null);
    }
}
