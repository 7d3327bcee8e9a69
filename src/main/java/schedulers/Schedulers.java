package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The schedulers that results are moved to: the main thread (through RxAndroid), and RxJava's I/O
 * scheduler for blocking work.
 */
public final class Schedulers {

    public static final Scheduler IO = io.reactivex.schedulers.Schedulers.io();

    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler io() {
        return IO;
    }
}
