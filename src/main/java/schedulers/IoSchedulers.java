package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's I/O scheduler, for blocking work such as file and network access.
 */
public final class IoSchedulers {

    public static final Scheduler io = Schedulers.io();

    private IoSchedulers() {
    }
}
