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

/**
 * The app's router: once initialized, paths are built into ARouter's postcards (ARouter is set up
 * with the app's context on first use). An instance is also the refresh layouts' default header
 * maker (Material's).
 */
public final class Router implements DefaultRefreshHeaderCreator {

    public static volatile boolean initialized;
    public static ILogger logger;

    private static final Router INSTANCE = new Router(0);
    private static boolean libraryReady;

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

    public static Postcard build(String path) {
        synchronized (Router.class) {
            if (!libraryReady) {
                ARouter.init((Application) RouterCore.context.getApplicationContext());
                libraryReady = true;
            }
        }
        return ARouter.getInstance().build(path);
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new MaterialHeader(context);
    }
}
