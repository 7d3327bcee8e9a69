package threading;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of a pool by count: arch_disk_io_0, arch_disk_io_1 and so on (MainHandler's
 * disk I/O pool passes mode 0, ExecutorWrapper's pool mode 2).
 */
public final class CountFunc implements ThreadFactory {
    public final int mode;
    public final AtomicInteger threadCount = new AtomicInteger(0);

    public CountFunc(int mode) {
        this.mode = mode;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(String.format(Locale.ROOT, "arch_disk_io_%d", this.threadCount.getAndIncrement()));
        return thread;
    }
}
