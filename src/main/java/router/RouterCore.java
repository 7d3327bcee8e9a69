/*
 * Holds the router's state in static fields shared across the process; apart from the defaults set
 * below, nothing in this class assigns them.
 */
package router;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.alibaba.android.arouter.utils.DefaultLogger;

import java.util.concurrent.ThreadPoolExecutor;

/** The router's state: its logger, context, executor, main-thread handler and interceptors. */
public final class RouterCore {

    /**
     * Log output goes through ARouter's DefaultLogger under the "ARouter::" tag.
     */
    public static ILogger logger = new DefaultLogger("ARouter::");
    /**
     * volatile, so a write on one thread is seen by reads on others.
     */
    public static volatile boolean hasInit;
    public static Context context;
    /**
     * Starts as ARouter's shared default pool.
     */
    public static ThreadPoolExecutor executor = DefaultPoolExecutor.getInstance();
    public static Handler mainHandler;
    public static InterceptorService interceptorService;

    private RouterCore() {
    }
}
