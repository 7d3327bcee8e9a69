package boostcallback;

import enginecache.EngineCache;
import flutterengine.BoostEngine;

/**
 * Called by the Flutter container once its engine has started: the engine is kept in the engine
 * cache under the container's key, where later screens look it up.
 */
public final class BoostInitCallback {
    public final Object target;
    public final int kind;

    public BoostInitCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onStart(BoostEngine engine) {
        EngineCache.getInstance().engines.put("flutter_boost_default_engine", engine);
    }
}
