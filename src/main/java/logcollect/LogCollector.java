package logcollect;

/** Where collected log lines go: the temporary log store, once the app has set it. */
public final class LogCollector {

    public static LogStore store;

    private LogCollector() {
    }
}
