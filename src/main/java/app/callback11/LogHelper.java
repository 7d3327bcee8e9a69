package app.callback11;

import app.device.FileLogger;

/**
 * Log lines of the P2P setters: the builder gets the value, the text and the device's message,
 * and is written under tag.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder builder, Object value, String text, String message, String tag) {
        builder.append(value);
        builder.append(text);
        builder.append(message);
        FileLogger.logWarn(tag, builder.toString());
    }

    /**
     * Ends a request's log line with the server, the path and the id, writes it under tag, and
     * hands back a fresh builder for the request's URL.
     */
    public static StringBuilder appendRequestLog(StringBuilder builder, Object server, String path, Object id, String tag) {
        builder.append(server);
        builder.append(path);
        builder.append(id);
        FileLogger.logWarn(tag, builder.toString());
        return new StringBuilder();
    }

    public static void logWithValue(StringBuilder builder, Object value, String text, String message, String tag) {
        appendAndLog(builder, value, text, message, tag);
    }

    /**
     * Writes prefix + message at the given level; the caller gets a fresh, empty builder.
     */
    public static StringBuilder logAndCreate(int priority, String tag, String prefix, String message) {
        FileLogger.logWithLevel(priority, tag, prefix, message);
        return new StringBuilder();
    }
}
