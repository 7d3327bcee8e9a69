package analytics.upload;

import java.util.ArrayList;
import kotlin.Unit;
import app.util.function.LoadingState;
import app.util.function.ObservableRetry;
import permission.Continuation2;
import permission.LocationPermissionCallback;
import app.callback11.CallbackRouter;

/**
 * The modes of {@code BackgroundTask} (src/main/java) that no file of the program constructs:
 * the measurement logger switch (0), the measurement host's pending task queue (1), the preview
 * loading update (4) and the location permission continuation (5, the default), with the two
 * constructors that only they use: kept here, outside the build.
 */
public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg;

    private BackgroundTask(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    public BackgroundTask(CallbackRouter router, HostConfig hostConfig, Runnable runnable) {
        // Mode 1: target is the runnable to queue and arg is the host config; the router is not
        // kept.
        this(1, runnable, hostConfig);
    }

    public BackgroundTask(LocationPermissionCallback callback, Continuation2 continuation) {
        // Mode 5 reaches the default branch, which resumes the continuation with the callback.
        this(5, continuation, callback);
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((EventLogger) target).setEnabled((Boolean) arg, true);
                return;
            case 1: {
                HostConfig hostConfig = (HostConfig) arg;
                hostConfig.ensureInitialized();
                Runnable runnable = (Runnable) target;
                hostConfig.getScheduler().checkOnWorkerThread();
                // The queue is created lazily on first use, on the worker thread checked just
                // above.
                if (hostConfig.pendingTasks == null) {
                    hostConfig.pendingTasks = new ArrayList<>();
                }
                hostConfig.pendingTasks.add(runnable);
                hostConfig.flushPendingTasks();
                return;
            }
            case 4: {
                ((ObservableRetry) target).previewLoadingView.update((LoadingState) arg);
                return;
            }
            default: {
                ((Continuation2) target).resume((LocationPermissionCallback) arg, Unit.INSTANCE);
            }
        }
    }
}
