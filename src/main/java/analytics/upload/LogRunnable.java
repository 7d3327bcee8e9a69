/*
 * Runs one of two jobs chosen by taskType, with the six shared fields meaning different things per
 * constructor. Type 1 hands a finished upload's url, status, exception, body and headers to a
 * ResponseCallback. Type 0 lazily fills in the logger's scope marker and start time, builds a
 * capped log line, and records it in shared preferences under the ApnSaveCallback keys. That
 * record keeps a running count and replaces the stored line with falling probability, so one
 * sampled line survives however many arrive. Type 0 must run on the storage worker thread.
 */
package analytics.upload;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.util.Map;

import lockHandle.ApnSaveCallback;

import com.google.android.gms.common.util.ProcessUtils;

/**
 * Either dispatches an upload response to its callback (task type 1), or
 * formats an error/warning log line and stores a sampled copy of it in the
 * persisted preferences (task type 0).
 */
public final class LogRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 stores a log line, and any other value takes the callback path.
     */
    public final int taskType;
    // Task 1: the response callback; task 0: first log argument.
    public final Object subject;
    // Task 1: status code; task 0: log level index.
    public final int code;
    // Task 1: the exception; task 0: second log argument.
    public final Object detail;
    // Task 1: the response body; task 0: third log argument.
    public final Object payload;
    // Task 1: the url; task 0: the message format.
    public final String text;
    // Task 1: the response headers; task 0: the logger.
    public final Object owner;

    // Library constructor — callback dispatch
    public LogRunnable(String url, ResponseCallback listener, int statusCode,
                       IOException exception, byte[] responseBody, Map responseHeaders) {
        this.taskType = 1;
        // A null listener fails here at construction rather than later inside run.
        Preconditions.checkNotNull(listener);
        this.subject = listener;
        this.code = statusCode;
        this.detail = exception;
        this.payload = responseBody;
        this.text = url;
        this.owner = responseHeaders;
    }

    // Analytics constructor — log dispatch
    public LogRunnable(AppLogger measurement, int marker, String page,
                       Object obj1, Object obj2, Object obj3) {
        this.taskType = 0;
        this.code = marker;
        this.text = page;
        this.subject = obj1;
        this.detail = obj2;
        this.payload = obj3;
        // The logger is kept so run can reach its core, marker and start time.
        this.owner = measurement;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                AppLogger am = (AppLogger) owner;
                NetworkManager nm = ((MeasurementCore) am.core).storage;
                // Storage is checked as a registered component before its initialized flag is
                // read; if it is uninitialized the line goes only to Log.println below.
                MeasurementCore.requireAppComponent(nm);
                if (nm.initialized) {
                    // A marker of '\0' means not yet computed; once set to 'C' or 'c' this block
                    // is skipped.
                    if (am.marker == '\0') {
                        ConfigFlags configStore = ((MeasurementCore) am.core).configStore;
                        if (configStore.enabledCache == null) {
                            // The cache is checked outside and again inside the lock, so only one
                            // thread computes it and later calls avoid locking.
                            synchronized (configStore) {
                                if (configStore.enabledCache == null) {
                                    MeasurementCore mc = (MeasurementCore) configStore.core;
                                    ApplicationInfo ai = mc.appContext.getApplicationInfo();
                                    String pid = ProcessUtils.getMyProcessName();
                                    if (ai != null) {
                                        String pn = ai.processName;
                                        // This is true only when the manifest process name equals
                                        // the current process name, so a process named
                                        // "app:remote" against "app" gives false.
                                        configStore.enabledCache = pn != null && pn.equals(pid);
                                    }
                                    // The cache is still null only if the application info was
                                    // null; it then defaults to true with a warning.
                                    if (configStore.enabledCache == null) {
                                        configStore.enabledCache = Boolean.TRUE;
                                        AppLogger logger = mc.logger;
                                        MeasurementCore.requireInitializedComponent(logger);
                                        logger.errorLogger.warn("My process not in the list of running processes");
                                    }
                                }
                            }
                        }
                        // The unboxing is safe here because every path above leaves the cache
                        // non-null.
                        if (configStore.enabledCache) {
                            am.marker = 'C';
                        } else {
                            am.marker = 'c';
                        }
                    }
                    // A negative start time means unset; the config is ensured before the fixed
                    // value is assigned, so this runs once.
                    if (am.startTime < 0L) {
                        ((MeasurementCore) am.core).configStore.ensureConfig();
                        am.startTime = 161000L;
                    }
                    int level = code;
                    char scope = am.marker;
                    long stamp = am.startTime;
                    String format = text;
                    Object obj1 = subject;
                    Object obj2 = detail;
                    Object obj3 = payload;
                    // The level indexes a nine-character table, so a level outside 0 to 8 throws
                    // StringIndexOutOfBoundsException.
                    char prefix = "01VDIWEA?".charAt(level);
                    String message = AppLogger.formatMessage(true, format, obj1, obj2, obj3);
                    // This only pre-sizes the builder: one char each for the prefix, the leading
                    // "2" and the scope, the stamp's digits, and one for the colon. For stamp
                    // 161000 that is 10 plus the message length.
                    int capacity = String.valueOf(prefix).length() + 1 + String.valueOf(scope).length()
                            + String.valueOf(stamp).length() + 1;
                    int length = message.length();
                    String line = new StringBuilder(capacity + length).append("2").append(prefix).append(scope)
                            .append(stamp).append(":").append(message).toString();
                    // The line is cut to 1024 characters before it is stored.
                    if (line.length() > 1024) {
                        line = line.substring(0, 1024);
                    }

                    // Without a saver, the formatted line is dropped silently.
                    ApnSaveCallback saver = nm.apnCallback;
                    if (saver != null) {
                        String storageKey = (String) saver.messageKey;
                        NetworkManager store = (NetworkManager) saver.store;
                        store.assertWorkerThread();
                        // A zero or absent flag value triggers saver.reset() before the count is
                        // read.
                        if (((NetworkManager) saver.store).getPreferences().getLong((String) saver.flagKey, 0L) == 0L) {
                            saver.reset();
                        }
                        if (line == null) {
                            line = "";
                        }
                        SharedPreferences sp = store.getPreferences();
                        String countKey = (String) saver.countKey;
                        long count = sp.getLong(countKey, 0L);
                        // The first line is always stored, and the count starts at 1.
                        if (count <= 0L) {
                            SharedPreferences.Editor ed = store.getPreferences().edit();
                            ed.putString(storageKey, line);
                            ed.putLong(countKey, 1L);
                            ed.apply();
                        } else {
                            // Keeps the new line with a probability of about 1 / newCount.
                            BundleUtils bu = ((MeasurementCore) store.core).utils;
                            MeasurementCore.requireAppComponent(bu);
                            // Masking the sign bit keeps rand between 0 and Long.MAX_VALUE. For
                            // example, count 3 gives newCount 4 and a threshold of about a quarter
                            // of the range, so roughly 25% replace.
                            long rand = bu.random().nextLong() & 0x7fffffffffffffffL;
                            long newCount = count + 1L;
                            long threshold = Long.MAX_VALUE / newCount;
                            SharedPreferences.Editor ed = store.getPreferences().edit();
                            if (rand < threshold) {
                                ed.putString(storageKey, line);
                            }
                            // The count grows even when the new line is not kept, so later lines
                            // get proportionally smaller chances.
                            ed.putLong(countKey, newCount);
                            ed.apply();
                        }
                    }
                } else {
                    // Priority 6 is Log.ERROR.
                    Log.println(6, am.getTag(),
                            "Persisted config not initialized. Not logging error/warn");
                }
                break;
            }
            default:
                ((ResponseCallback) subject).onResult(text, code, (Throwable) detail, (byte[]) payload, (Map) owner);
                break;
        }
    }
}
