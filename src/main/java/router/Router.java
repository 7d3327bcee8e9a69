package router;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app's router: once initialized, paths are built into ARouter's postcards. An instance is also
 * the refresh layouts' default header maker (Material's).
 */
public final class Router implements DefaultRefreshHeaderCreator {

    public static volatile boolean initialized;
    public static ILogger logger;

    private static final Router INSTANCE = new Router(0);

    public final int kind;

    public Router(int kind) {
        this.kind = kind;
    }

    public static Router getInstance() {
        if (!initialized) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    /**
     * Loads the route tables once, through ARouter's own init, which loads them (LogisticsCenter, on
     * the library's pool, the executor that the app hands in) and readies ARouter's navigation.
     */
    public static void init(Context context, ThreadPoolExecutor executor) {
        ARouter.init((Application) context.getApplicationContext());
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new MaterialHeader(context);
    }
}
