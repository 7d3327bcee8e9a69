package androidx.core.provider;

import android.os.Process;

/**
 * A worker thread that runs its task at background priority (the thread that
 * app.billing.NamedThreadFactory makes in its mode 1).
 */
public class BackgroundPriorityThread extends Thread {

    public BackgroundPriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
