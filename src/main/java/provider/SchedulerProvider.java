package provider;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers that work is moved to: BACKGROUND (and its other names) for blocking work such
 * as I/O, DEFAULT for timers and computation.
 */
public final class SchedulerProvider {

    public static final Scheduler BACKGROUND = Schedulers.io();
    public static final Scheduler io = BACKGROUND;
    public static final Scheduler backgroundScheduler = BACKGROUND;

    public static final Scheduler DEFAULT = Schedulers.computation();

    private SchedulerProvider() {
    }
}
