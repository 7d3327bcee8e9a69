/*
 * Creates plain threads named flutter-worker- plus a counter that starts at threadCount's current
 * value and rises by one per thread.
 */
package app.flutter;

import java.util.concurrent.ThreadFactory;

public final class FlutterThreadFactory implements ThreadFactory {
    public int threadCount;

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setName("flutter-worker-" + (threadCount++));
        return thread;
    }
}
