package provider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers that work is moved to: BACKGROUND (and its other names) for blocking work such
 * as I/O, DEFAULT for timers and computation, ui for the main thread.
 */
public final class SchedulerProvider {

    public static final Scheduler BACKGROUND = Schedulers.io();
    public static final Scheduler io = BACKGROUND;
    public static final Scheduler backgroundScheduler = BACKGROUND;
    public static final Scheduler IO = BACKGROUND;
    public static final Scheduler background = BACKGROUND;
    public static final Scheduler ioScheduler = BACKGROUND;

    public static final Scheduler DEFAULT = Schedulers.computation();
    public static final Scheduler COMPUTATION = DEFAULT;
    public static final Scheduler computation = DEFAULT;
    public static final Scheduler defaultScheduler = DEFAULT;

    // The main (UI) thread, for results shown on screen.
    public static final Scheduler ui = AndroidSchedulers.mainThread();

    public static Scheduler mainThread() {
        return ui;
    }

    private SchedulerProvider() {
    }
}
