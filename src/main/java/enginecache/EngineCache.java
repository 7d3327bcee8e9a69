package enginecache;

import java.util.HashMap;
import java.util.Map;

/** The Flutter engines of the process, by key. */
public final class EngineCache {

    private static final EngineCache INSTANCE = new EngineCache();

    public final Map<String, Object> engines = new HashMap<>();

    private EngineCache() {
    }

    public static EngineCache getInstance() {
        return INSTANCE;
    }
}
