package logcollect;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The temporary log of this run: files/TmpLog, an encrypted MMKV there, the key of this process
 * start and the buffer of its lines.
 */
public final class LogStore {

    public static boolean initialized;
    public static String logDir;
    public static final AtomicInteger counter = new AtomicInteger();

    private static final LogStore INSTANCE = new LogStore();

    public MMKV mmkv;
    public String sessionKey;
    public StringBuilder buffer;

    private LogStore() {
    }

    public static LogStore getInstance() {
        return INSTANCE;
    }

    /** The key of a session's log: its start time and number. */
    public static String buildKey(String session) {
        return "log_" + System.currentTimeMillis() + "_" + session;
    }
}
