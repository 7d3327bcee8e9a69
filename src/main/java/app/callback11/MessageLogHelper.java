package app.callback11;

/**
 * The same log lines as LogHelper, for the setters that name it so.
 */
public final class MessageLogHelper {
    private MessageLogHelper() {
    }

    public static void logWithInt(StringBuilder builder, int value, String text, String message, String tag) {
        LogHelper.appendAndLog(builder, value, text, message, tag);
    }

    public static void logWithText(StringBuilder builder, Object value, String text, String message, String tag) {
        LogHelper.appendAndLog(builder, value, text, message, tag);
    }
}
